/*
 * Holds one sandbox row: its ID, its name and its academic-year ID. Each is filled by Gson from
 * its SerializedName key and can be changed through its setter.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sandbox of an academic year. The spinners show it by its name.
 */
public class Class_Sandbox {

    @SerializedName("Sandbox_ID")
    @Expose
    private String sandboxID;
    @SerializedName("Sandbox_Name")
    @Expose
    private String sandboxName;
    @SerializedName("Academic_ID")
    @Expose
    private String academicID;

    public String getSandboxID() {
        return sandboxID;
    }

    public void setSandboxID(String sandboxID) {
        this.sandboxID = sandboxID;
    }

    public String getSandboxName() {
        return sandboxName;
    }

    public void setSandboxName(String sandboxName) {
        this.sandboxName = sandboxName;
    }

    public String getAcademicID() {
        return academicID;
    }

    public void setAcademicID(String academicID) {
        this.academicID = academicID;
    }

    /**
     * Returns the bare name so a spinner lists sandboxes by name; if Sandbox_Name was absent, this
     * returns null.
     */
    @Override
    public String toString() {
        return sandboxName;
    }
}
