/*
 * Holds one question with its ID, text and answer, all read by Gson and changeable through
 * setters.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One lesson-plan question for LessonPlanAdapter_new, with the trainer's "Yes"/"No" answer.
 */
@SuppressWarnings("ALL")
public class LessonQuestion {

    @SerializedName("LessonQuestion_ID")
    @Expose
    private String lessonQuestionID;

    @SerializedName("Question_Name")
    @Expose
    private String questionName;

    /**
     * The answer is text, not a boolean, and the class does not limit it to "Yes" or "No". A
     * missing key leaves it null, so comparisons are written with the literal first, as in
     * "Yes".equals(answer).
     */
    @SerializedName("Schedule_Lesson_Answer")
    @Expose
    private String scheduleLessonAnswer;

    public String getLessonQuestionID() {
        return lessonQuestionID;
    }

    public void setLessonQuestionID(String lessonQuestionID) {
        this.lessonQuestionID = lessonQuestionID;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getScheduleLessonAnswer() {
        return scheduleLessonAnswer;
    }

    /**
     * Changes only this in-memory object; nothing here sends the new answer anywhere.
     */
    public void setScheduleLessonAnswer(String scheduleLessonAnswer) {
        this.scheduleLessonAnswer = scheduleLessonAnswer;
    }
}
