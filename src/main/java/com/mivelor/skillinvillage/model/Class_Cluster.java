/*
 * Carries one cluster row from a reply, holding its ID and the academic-year and sandbox IDs it
 * belongs to, each filled by Gson from its SerializedName key. slno has neither annotation, so its
 * value comes from setSlno unless the reply uses that exact field name.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A cluster of a sandbox. The spinners show it by its name; slno is the screen's own row number.
 */
public class Class_Cluster {

    @SerializedName("Cluster_ID")
    @Expose
    private String clusterID;
    @SerializedName("Cluster_Name")
    @Expose
    private String clusterName;
    @SerializedName("Academic_ID")
    @Expose
    private String academicID;
    @SerializedName("Sandbox_ID")
    @Expose
    private String sandboxID;
    private String slno;

    public String getClusterID() {
        return clusterID;
    }

    public void setClusterID(String clusterID) {
        this.clusterID = clusterID;
    }

    public String getClusterName() {
        return clusterName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public String getAcademicID() {
        return academicID;
    }

    public void setAcademicID(String academicID) {
        this.academicID = academicID;
    }

    public String getSandboxID() {
        return sandboxID;
    }

    public void setSandboxID(String sandboxID) {
        this.sandboxID = sandboxID;
    }

    public String getSlno() {
        return slno;
    }

    public void setSlno(String slno) {
        this.slno = slno;
    }

    /**
     * An adapter that renders items through toString shows this bare name; a cluster whose name is
     * missing returns null here.
     */
    @Override
    public String toString() {
        return clusterName;
    }
}
