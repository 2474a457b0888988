/*
 * Gson-mapped attendance summary row for one institute and employee: total schedules and the
 * taken, not-taken and pending counts. Every value, counts included, is stored as a string, and
 * this class does no parsing or checks.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LstAttendanceSummaryDetailed {

    @SerializedName("Institute_Name")
    @Expose
    private String instituteName;
    @SerializedName("Employee_Name")
    @Expose
    private String employeeName;
    /**
     * Counts here are String, unlike the Float counts in LstAttendanceSummaryGraph, so arithmetic
     * needs parsing first, and a missing or non-numeric value only fails at that point.
     */
    @SerializedName("Total_Schedules")
    @Expose
    private String totalSchedules;
    @SerializedName("Taken")
    @Expose
    private String taken;
    @SerializedName("Not_Taken")
    @Expose
    private String notTaken;
    @SerializedName("Pending")
    @Expose
    private String pending;

    public String getInstituteName() {
        return instituteName;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getTotalSchedules() {
        return totalSchedules;
    }

    public void setTotalSchedules(String totalSchedules) {
        this.totalSchedules = totalSchedules;
    }

    public String getTaken() {
        return taken;
    }

    public void setTaken(String taken) {
        this.taken = taken;
    }

    public String getNotTaken() {
        return notTaken;
    }

    public void setNotTaken(String notTaken) {
        this.notTaken = notTaken;
    }

    public String getPending() {
        return pending;
    }

    public void setPending(String pending) {
        this.pending = pending;
    }

}
