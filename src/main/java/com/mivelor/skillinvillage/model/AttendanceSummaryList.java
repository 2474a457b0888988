/*
 * Holds one attendance summary read from JSON by Gson: each of the four fields is filled from the
 * key named in its @SerializedName, and the getters and setters only read and write those fields.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class AttendanceSummaryList {

    /**
     * Counts arrive as Strings, so a JSON number such as 12 is stored as "12" and callers must
     * parse it; a missing key leaves the field null.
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
