/*
 * Holds one document record read from JSON by Gson, with sandbox, level and document names, a
 * document type and three counts; the accessors only get and set fields.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class Class_DOCList {

    @SerializedName("Sandbox_Name")
    @Expose
    private String sandboxName;
    @SerializedName("Level_Name")
    @Expose
    private String levelName;
    @SerializedName("Document_Name")
    @Expose
    private String documentName;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value: a string gives
     * String, a number Double, an object a Map and an array a List.
     */
    @SerializedName("Document_Type")
    @Expose
    private Object documentType;
    /**
     * Total_Count is a String while Download_Count and Pending_Count are Float, so compare them
     * only after parsing, for example Float.parseFloat("10") against 4.0f.
     */
    @SerializedName("Total_Count")
    @Expose
    private String totalCount;
    /**
     * Gson reads a number or numeric string into this Float, so 3 becomes 3.0f; a null or missing
     * key leaves it null, and unboxing it in arithmetic would throw NullPointerException.
     */
    @SerializedName("Download_Count")
    @Expose
    private Float downloadCount;
    @SerializedName("Pending_Count")
    @Expose
    private Float pendingCount;

    public String getSandboxName() {
        return sandboxName;
    }

    public void setSandboxName(String sandboxName) {
        this.sandboxName = sandboxName;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public Object getDocumentType() {
        return documentType;
    }

    public void setDocumentType(Object documentType) {
        this.documentType = documentType;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public Float getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(Float downloadCount) {
        this.downloadCount = downloadCount;
    }

    public Float getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(Float pendingCount) {
        this.pendingCount = pendingCount;
    }

}
