/*
 * Gson fills status and the list of Class_AssessmentDetailedList rows; the key reads
 * lstAccountSummary but its elements are assessment rows. A missing list stays null.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply to GetAssessmentDetailed: one entry per exam and institute.
 */
public class Class_GetAssessmentDetailedresponse {

    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("lstAccountSummary")
    @Expose
    private List<Class_AssessmentDetailedList> lstAccountSummary = null;

    public Boolean getStatus() {
        return status;
    }

    public List<Class_AssessmentDetailedList> getLstAccountSummary() {
        return lstAccountSummary;
    }
}
