/*
 * Wraps the detailed attendance reply: Gson fills the status flag and the lstAttendanceSummary
 * list of LstAttendanceSummaryDetailed rows, and either is left null when absent.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAttendanceDetailedResponse {

    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("lstAttendanceSummary")
    @Expose
    private List<LstAttendanceSummaryDetailed> lstAttendanceSummary = null;

    public Boolean getStatus() {
        return status;
    }

    public List<LstAttendanceSummaryDetailed> getLstAttendanceSummary() {
        return lstAttendanceSummary;
    }
}
