/*
 * Holds one lesson with its topic ID, lesson ID, name, order, objective and summary, filled by
 * Gson from the key in each @SerializedName. toString returns the lesson name, so text displays of
 * the object show it, or null if Lesson_Name was absent.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class Class_Schedule_LessonName {

    @SerializedName("Topic_ID")
    @Expose
    private String str_topicid;

    @SerializedName("Lesson_ID")
    @Expose
    private String str_lessonid;

    @SerializedName("Lesson_Name")
    @Expose
    private String str_lessonname;

    /**
     * Lesson_Order is a String, so sorting on it compares text and puts "10" before "2"; parse it
     * with Integer.parseInt to order lessons numerically.
     */
    @SerializedName("Lesson_Order")
    @Expose
    private String str_lessonorder;

    /**
     * The field and its accessors use a capital O in str_lessonObjective, unlike the other field
     * names, and callers must match that spelling.
     */
    @SerializedName("Lesson_Objective")
    @Expose
    private String str_lessonObjective;

    @SerializedName("Lesson_Summary")
    @Expose
    private String str_lessonsummary;

    public String getStr_topicid() {
        return str_topicid;
    }

    public void setStr_topicid(String str_topicid) {
        this.str_topicid = str_topicid;
    }

    public String getStr_lessonid() {
        return str_lessonid;
    }

    public void setStr_lessonid(String str_lessonid) {
        this.str_lessonid = str_lessonid;
    }

    public String getStr_lessonname() {
        return str_lessonname;
    }

    public void setStr_lessonname(String str_lessonname) {
        this.str_lessonname = str_lessonname;
    }

    public String getStr_lessonorder() {
        return str_lessonorder;
    }

    public void setStr_lessonorder(String str_lessonorder) {
        this.str_lessonorder = str_lessonorder;
    }

    public String getStr_lessonObjective() {
        return str_lessonObjective;
    }

    public void setStr_lessonObjective(String str_lessonObjective) {
        this.str_lessonObjective = str_lessonObjective;
    }

    public String getStr_lessonsummary() {
        return str_lessonsummary;
    }

    public void setStr_lessonsummary(String str_lessonsummary) {
        this.str_lessonsummary = str_lessonsummary;
    }

    @Override
    public String toString() {
        return str_lessonname;
    }
}
