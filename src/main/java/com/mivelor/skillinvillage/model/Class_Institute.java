/*
 * Carries one institute row with its own ID and the academic-year, cluster and sandbox IDs above
 * it, each filled by Gson from its SerializedName key. The cluster and sandbox IDs are plain
 * strings, so matching an institute to a Class_Cluster compares getClusterID values with equals.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An institute of a cluster. The spinners show it by its name; serialno is the screen's own row number.
 */
public class Class_Institute {

    @SerializedName("Institute_ID")
    @Expose
    private String instituteID;
    @SerializedName("Institute_Name")
    @Expose
    private String instituteName;
    @SerializedName("Academic_ID")
    @Expose
    private String academicID;
    @SerializedName("Cluster_ID")
    @Expose
    private String clusterID;
    @SerializedName("Sandbox_ID")
    @Expose
    private String sandboxID;
    /**
     * Has no annotation, so Gson fills it only from a key with that exact name; otherwise it stays
     * null until setSerialno is called.
     */
    private String serialno;

    public String getInstituteID() {
        return instituteID;
    }

    public void setInstituteID(String instituteID) {
        this.instituteID = instituteID;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    public String getAcademicID() {
        return academicID;
    }

    public void setAcademicID(String academicID) {
        this.academicID = academicID;
    }

    public String getClusterID() {
        return clusterID;
    }

    public void setClusterID(String clusterID) {
        this.clusterID = clusterID;
    }

    public String getSandboxID() {
        return sandboxID;
    }

    public void setSandboxID(String sandboxID) {
        this.sandboxID = sandboxID;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    /**
     * Returns the bare name for adapters that draw items through toString; a missing name makes
     * this return null.
     */
    @Override
    public String toString() {
        return instituteName;
    }
}
