/*
 * Parses the attendance graph reply: Gson fills status, message and the lstAttendanceSummary list
 * of LstAttendanceSummaryGraph entries. Each field is null when its key is absent, and the getters
 * return the fields unchanged.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Get_Attendance_SummaryGraphResponse {

    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("lstAttendanceSummary")
    @Expose
    private List<LstAttendanceSummaryGraph> lstAttendanceSummary = null;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<LstAttendanceSummaryGraph> getLstAttendanceSummary() {
        return lstAttendanceSummary;
    }
}
