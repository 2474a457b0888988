/*
 * Gson-mapped summary row for one institute, level and topic, with a total count and the updated,
 * pending and not-updated counts. The names and the total are strings, and the three breakdown
 * counts are Float, the same split as in LstAttendanceSummaryGraph.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LstLPSummary {

    @SerializedName("Institute_Name")
    @Expose
    private String instituteName;
    @SerializedName("Level_Name")
    @Expose
    private String levelName;
    @SerializedName("Topic_Name")
    @Expose
    private String topicName;
    /**
     * Total_Count is a String, so a share must parse it first; with total "20" and updatedCount
     * 5.0f, Float.parseFloat gives 20.0 and the share is 0.25.
     */
    @SerializedName("Total_Count")
    @Expose
    private String totalCount;
    /**
     * These Float fields are null when their key is absent, so unboxing them needs a null check.
     */
    @SerializedName("Updated_Count")
    @Expose
    private Float updatedCount;
    @SerializedName("Pending_Count")
    @Expose
    private Float pendingCount;
    @SerializedName("NotUpdated_Count")
    @Expose
    private Float notUpdatedCount;

    public String getInstituteName() {
        return instituteName;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public Float getUpdatedCount() {
        return updatedCount;
    }

    public void setUpdatedCount(Float updatedCount) {
        this.updatedCount = updatedCount;
    }

    public Float getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(Float pendingCount) {
        this.pendingCount = pendingCount;
    }

    public Float getNotUpdatedCount() {
        return notUpdatedCount;
    }

    public void setNotUpdatedCount(Float notUpdatedCount) {
        this.notUpdatedCount = notUpdatedCount;
    }

}
