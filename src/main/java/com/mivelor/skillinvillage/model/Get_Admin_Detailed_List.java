/*
 * Gson target for a response that bundles several lists (Academic, Sandbox, Cluster, Institute and
 * Level entries) with a single Response string. Each list is parsed into its own element type. The
 * getters and setters hand the list references straight through, so a caller that changes a
 * returned list changes this object's state.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Get_Admin_Detailed_List {

    /**
     * The lists start as null and stay null when their key is missing from the JSON, so callers
     * must check for null before iterating rather than expect an empty list.
     */
    @SerializedName("Academic")
    @Expose
    private List<Academic> academic = null;
    @SerializedName("Sandbox")
    @Expose
    private List<Class_Sandbox> sandbox = null;
    @SerializedName("Cluster")
    @Expose
    private List<Class_Cluster> cluster = null;
    @SerializedName("Institute")
    @Expose
    private List<Class_Institute> institute = null;
    @SerializedName("Response")
    @Expose
    private String response;

    @SerializedName("Level")
    @Expose
    private List<Class_Level> level = null;

    public List<Academic> getAcademic() {
        return academic;
    }

    public void setAcademic(List<Academic> academic) {
        this.academic = academic;
    }

    public List<Class_Sandbox> getSandbox() {
        return sandbox;
    }

    public void setSandbox(List<Class_Sandbox> sandbox) {
        this.sandbox = sandbox;
    }

    public List<Class_Cluster> getCluster() {
        return cluster;
    }

    public void setCluster(List<Class_Cluster> cluster) {
        this.cluster = cluster;
    }

    public List<Class_Institute> getInstitute() {
        return institute;
    }

    public void setInstitute(List<Class_Institute> institute) {
        this.institute = institute;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public List<Class_Level> getLevel() {
        return level;
    }

    public void setLevel(List<Class_Level> level) {
        this.level = level;
    }

}
