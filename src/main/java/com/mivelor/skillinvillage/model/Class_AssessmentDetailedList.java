/*
 * Maps one row of a detailed assessment reply from JSON through Gson. Each private field is filled
 * from the key named in its SerializedName annotation, and the getters and setters only read and
 * write those fields. Any key the JSON leaves out keeps its field null.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One exam at one institute, with its level and status.
 */
public class Class_AssessmentDetailedList {

    @SerializedName("Exam_Name")
    @Expose
    private String examName;
    @SerializedName("Level_Name")
    @Expose
    private String levelName;
    @SerializedName("Institute_Name")
    @Expose
    private String instituteName;
    /**
     * Kept as free text, because the class puts no limit on the status values the server may send.
     */
    @SerializedName("Assessment_Status")
    @Expose
    private String assessmentStatus;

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

    public String getInstituteName() {
        return instituteName;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    public String getAssessmentStatus() {
        return assessmentStatus;
    }

    public void setAssessmentStatus(String assessmentStatus) {
        this.assessmentStatus = assessmentStatus;
    }
}
