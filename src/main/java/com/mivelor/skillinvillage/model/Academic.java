/*
 * Gson fills the two fields from the Academic_ID and Academic_Name keys. @Expose matters only to a
 * Gson instance configured to require it.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An academic year. The spinners show it by its name.
 */
public class Academic {

    @SerializedName("Academic_ID")
    @Expose
    private String academicID;
    @SerializedName("Academic_Name")
    @Expose
    private String academicName;

    public String getAcademicID() {
        return academicID;
    }

    public void setAcademicID(String academicID) {
        this.academicID = academicID;
    }

    public String getAcademicName() {
        return academicName;
    }

    public void setAcademicName(String academicName) {
        this.academicName = academicName;
    }

    @Override
    public String toString() {
        // An ArrayAdapter displays whatever toString returns, so only the name appears on screen
        // and the ID never does.
        return academicName;
    }
}
