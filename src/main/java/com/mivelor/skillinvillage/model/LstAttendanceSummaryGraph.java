/*
 * Gson-mapped aggregate attendance record: a total schedule value as a string, taken, not-taken
 * and pending figures as Float, and a remarks string.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LstAttendanceSummaryGraph {

    /**
     * Total_Schedules stays a String while its parts are Float, so comparing or summing them means
     * parsing the total first.
     */
    @SerializedName("Total_Schedules")
    @Expose
    private String totalSchedules;
    /**
     * The boxed Float fields stay null when their key is missing, so unboxing one into a float
     * without a null check throws a NullPointerException.
     */
    @SerializedName("Taken")
    @Expose
    private Float taken;
    @SerializedName("Not_Taken")
    @Expose
    private Float notTaken;
    @SerializedName("Pending")
    @Expose
    private Float pending;
    @SerializedName("Remarks")
    @Expose
    private String remarks;

    public String getTotalSchedules() {
        return totalSchedules;
    }

    public void setTotalSchedules(String totalSchedules) {
        this.totalSchedules = totalSchedules;
    }

    public Float getTaken() {
        return taken;
    }

    public void setTaken(Float taken) {
        this.taken = taken;
    }

    public Float getNotTaken() {
        return notTaken;
    }

    public void setNotTaken(Float notTaken) {
        this.notTaken = notTaken;
    }

    public Float getPending() {
        return pending;
    }

    public void setPending(Float pending) {
        this.pending = pending;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

}
