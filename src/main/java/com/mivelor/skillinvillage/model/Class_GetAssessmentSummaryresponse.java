/*
 * Gson maps the reply's Status, Message and lstAccountSummary keys onto these fields, and the list
 * holds Class_AssessmentSummaryList counts. Absent keys leave each field null, so a caller reading
 * the list must test it first.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply to GetAssessmentSummary: one entry per exam, then a totals entry named "All".
 */
public class Class_GetAssessmentSummaryresponse {

    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("lstAccountSummary")
    @Expose
    private List<Class_AssessmentSummaryList> lstAccountSummary = null;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Class_AssessmentSummaryList> getLstAccountSummary() {
        return lstAccountSummary;
    }
}
