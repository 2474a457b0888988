/*
 * Wraps the attendance-history reply: Gson fills the status flag and the list of
 * Class_AttendanceHistory entries, and the list stays null when the JSON omits it.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Class_AttendHistoryResponse {

    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("lstAttendanceHistory")
    @Expose
    private List<Class_AttendanceHistory> lstAttendanceHistory = null;

    public Boolean getStatus() {
        return status;
    }

    public List<Class_AttendanceHistory> getLstAttendanceHistory() {
        return lstAttendanceHistory;
    }
}
