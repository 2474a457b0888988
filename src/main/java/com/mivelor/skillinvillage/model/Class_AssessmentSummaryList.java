/*
 * Holds one exam's counts from the assessment summary reply, read by Gson from the JSON key in
 * each SerializedName. The counts are boxed Float values, so a missing key stays null rather than
 * zero, and a caller that unboxes one must check it first.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Counts of one exam: scheduled (Total), started, completed and pending.
 */
public class Class_AssessmentSummaryList {

    @SerializedName("Exam_Name")
    @Expose
    private String examName;
    @SerializedName("Level_Name")
    @Expose
    private String levelName;
    /**
     * A Float, so a count sent as 3 or as 3.0 parses either way; unboxing a null value throws
     * NullPointerException.
     */
    @SerializedName("Pending")
    @Expose
    private Float pending;
    @SerializedName("Started")
    @Expose
    private Float started;
    @SerializedName("Completed")
    @Expose
    private Float completed;
    /**
     * Total is its own field and is not computed from the others; nothing here checks that
     * pending, started and completed add up to it.
     */
    @SerializedName("Total")
    @Expose
    private Float total;

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public Float getPending() {
        return pending;
    }

    public void setPending(Float pending) {
        this.pending = pending;
    }

    public Float getStarted() {
        return started;
    }

    public void setStarted(Float started) {
        this.started = started;
    }

    public Float getCompleted() {
        return completed;
    }

    public void setCompleted(Float completed) {
        this.completed = completed;
    }

    public Float getTotal() {
        return total;
    }

    public void setTotal(Float total) {
        this.total = total;
    }
}
