/*
 * Gson fills status, message and lstAccountSummary, which here is a list of LstLPSummary rows. The
 * totals row comes first, so the per-institute rows begin at index 1, and a null or empty list
 * holds neither.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply to GetLessonPlanSummary: lesson-plan counts per institute, level and topic, after a
 * first row of the user's totals (institute "All").
 */
public class Get_LessonPlan_SummaryResponse {

    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("lstAccountSummary")
    @Expose
    private List<LstLPSummary> lstAccountSummary = null;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<LstLPSummary> getLstAccountSummary() {
        return lstAccountSummary;
    }
}
