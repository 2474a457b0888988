/*
 * Holds one row of a detailed document list read by Gson: sandbox, document, status, institute and
 * level, each a String taken from the key named in its @SerializedName.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class Class_DownloadDetailedList {

    @SerializedName("Sandbox_Name")
    @Expose
    private String sandboxName;
    @SerializedName("Document_Name")
    @Expose
    private String documentName;

    /**
     * Document_Status is kept as raw text; its possible values come from the server, and nothing
     * here restricts them.
     */
    @SerializedName("Document_Status")
    @Expose
    private String documentStatus;



    @SerializedName("Institute_Name")
    @Expose
    private String instituteName;
    @SerializedName("Level_Name")
    @Expose
    private String levelName;

    /**
     * The accessors follow a different order from the fields and only read or write the field they
     * name; a key absent from the JSON yields null.
     */
    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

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

    public String getInstituteName() {
        return instituteName;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }



    public String getDocumentStatus() {
        return documentStatus;
    }

    public void setDocumentStatus(String documentStatus) {
        this.documentStatus = documentStatus;
    }
}
