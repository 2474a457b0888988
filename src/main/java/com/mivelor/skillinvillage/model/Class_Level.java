/*
 * Holds a level with its ID and name plus academic, sandbox, cluster and institute IDs, each
 * filled by Gson from the key in its @SerializedName. toString returns the level name, so anything
 * that displays the object as text shows that name.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class Class_Level {

    @SerializedName("Level_ID")
    @Expose
    private String level_ID;
    @SerializedName("Level_Name")
    @Expose
    private String level_Name;

    @SerializedName("Academic_ID")
    @Expose
    private String academicID;


    public String getAcademicID() {
        return academicID;
    }

    public void setAcademicID(String academicID) {
        this.academicID = academicID;
    }

    public String getSandbox_ID() {
        return sandbox_ID;
    }

    public void setSandbox_ID(String sandbox_ID) {
        this.sandbox_ID = sandbox_ID;
    }

    /**
     * Fields declared between accessors map the same way as the rest, since Gson matches by the
     * annotated key, not by where the field sits.
     */
    @SerializedName("Sandbox_ID")
    @Expose
    private String sandbox_ID;

    public String getCluster_ID() {
        return cluster_ID;
    }

    public void setCluster_ID(String cluster_ID) {
        this.cluster_ID = cluster_ID;
    }

    @SerializedName("Cluster_ID")
    @Expose
    private String cluster_ID;

    public String getInstitute_ID() {
        return institute_ID;
    }

    public void setInstitute_ID(String institute_ID) {
        this.institute_ID = institute_ID;
    }

    @SerializedName("Institute_ID")
    @Expose
    private String institute_ID;

    public String getLevel_ID() {
        return level_ID;
    }

    public void setLevel_ID(String level_ID) {
        this.level_ID = level_ID;
    }

    public String getLevel_Name() {
        return level_Name;
    }

    public void setLevel_Name(String level_Name) {
        this.level_Name = level_Name;
    }

    /**
     * Returns null when Level_Name was absent from the JSON.
     */
    @Override
    public String toString() {
        return level_Name;
    }
}
