/*
 * Gson fills the status flag and a list of AttendanceSummaryList rows from lstAttendanceSummary.
 * No Message key is mapped, and absent keys stay null.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Get_Attendance_SummaryResponse {

    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("lstAttendanceSummary")
    @Expose
    private List<AttendanceSummaryList> lstAttendanceSummary = null;

    public Boolean getStatus() {
        return status;
    }

    public List<AttendanceSummaryList> getLstAttendanceSummary() {
        return lstAttendanceSummary;
    }
}
