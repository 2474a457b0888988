/*
 * Holds one document row. Every field is a string read by Gson from the key in its SerializedName,
 * including the date and time, which stay as unparsed text. The class has only getters, so rows
 * are built from JSON and then only read.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of the user's documents in the getdocumentview reply.
 */
public class Class_Get_User_DocumentList {

    @SerializedName("Document_ID")
    @Expose
    private String documentID;
    /**
     * Date and time arrive as separate strings; nothing here joins or validates them, so their
     * format is whatever the server sends.
     */
    @SerializedName("Document_Date")
    @Expose
    private String documentDate;
    @SerializedName("Document_Time")
    @Expose
    private String documentTime;
    @SerializedName("Document_Name")
    @Expose
    private String documentName;
    @SerializedName("Document_Path")
    @Expose
    private String documentPath;
    @SerializedName("Document_Type")
    @Expose
    private String documentType;
    /**
     * Status and verification are separate fields, and neither is checked against a fixed set of
     * values here.
     */
    @SerializedName("Document_Status")
    @Expose
    private String documentStatus;
    @SerializedName("Document_Verification")
    @Expose
    private String documentVerification;
    /**
     * Kept as text, so comparing it with a numeric level ID needs an explicit conversion first.
     */
    @SerializedName("TopicLevel_ID")
    @Expose
    private String topicLevelID;
    @SerializedName("Document_Link")
    @Expose
    private String documentLink;

    public String getDocumentID() {
        return documentID;
    }

    public String getDocumentDate() {
        return documentDate;
    }

    public String getDocumentTime() {
        return documentTime;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getDocumentPath() {
        return documentPath;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getDocumentStatus() {
        return documentStatus;
    }

    public String getDocumentVerification() {
        return documentVerification;
    }

    public String getTopicLevelID() {
        return topicLevelID;
    }

    public String getDocumentLink() {
        return documentLink;
    }
}
