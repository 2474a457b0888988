/*
 * Holds one question's ID and text from Gson, plus str_slno and b_checkbox. Those two carry no
 * annotations and are not among the reply's mapped keys.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One lesson-plan question for LessonPlanAdapter_new1, with its serial number and tick state.
 */
@SuppressWarnings("ALL")
public class LessonQuestion_list {

    /**
     * Has no SerializedName and is set through setStr_slno, for example to "1" for the first row.
     */
    private String str_slno;

    @SerializedName("LessonQuestion_ID")
    @Expose
    private String lessonQuestionID;

    @SerializedName("Question_Name")
    @Expose
    private String questionName;

    /**
     * Starts false and has a getter but no setter here, so it stays false unless Gson finds a key
     * with this exact name.
     */
    private boolean b_checkbox;

    public String getStr_slno() {
        return str_slno;
    }

    public void setStr_slno(String str_slno) {
        this.str_slno = str_slno;
    }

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

    public boolean isB_checkbox() {
        return b_checkbox;
    }
}
