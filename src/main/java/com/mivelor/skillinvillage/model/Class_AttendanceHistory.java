/*
 * Carries one row of attendance history as Gson maps it from JSON: each field takes the value
 * under the key named in its @SerializedName, whatever the Java field is called. Every value,
 * including counts, times and dates, is held as a String, so any sums, comparisons or date
 * handling fall to the caller after parsing. The getters and setters do no checking or conversion,
 * and a key missing from the JSON leaves its field null.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class Class_AttendanceHistory {

    @SerializedName("Level_Name")
    @Expose
    private String str_levelname;
    @SerializedName("Schedule_ID")
    @Expose
    private String str_scheduleid;
    @SerializedName("Start_Time")
    @Expose
    private String str_starttime;
    @SerializedName("End_Time")
    @Expose
    private String str_endtime;
    @SerializedName("Lesson_Name")
    @Expose
    private String str_lessonname;
    @SerializedName("Topic_Name")
    @Expose
    private String str_topicname;
    /**
     * The Java name differs from the key: Schedule_Photo lands in str_image, and renaming the
     * field changes nothing in the JSON as long as the annotation keeps the key.
     */
    @SerializedName("Schedule_Photo")
    @Expose
    private String str_image;
    @SerializedName("Schedule_Updated_Date")
    @Expose
    private String str_updatedon;
    /**
     * Present_Count and Absent_Count come in as text; a JSON number 25 becomes "25", so parse it
     * with Integer.parseInt before adding, and guard against null when a key is absent.
     */
    @SerializedName("Present_Count")
    @Expose
    private String str_presentcount;
    @SerializedName("Absent_Count")
    @Expose
    private String str_absentcount;
    /**
     * Subject_Name maps to the field spelled str_subectname, and code must use that spelling and
     * the getStr_subectname accessor.
     */
    @SerializedName("Subject_Name")
    @Expose
    private String str_subectname;
    /**
     * Boys and girls present counts are separate keys, and nothing here checks that they add up to
     * Present_Count.
     */
    @SerializedName("Boys_PresentCount")
    @Expose
    private String str_boyscount;
    @SerializedName("Girls_PresentCount")
    @Expose
    private String str_girlscount;
    @SerializedName("Schedule_Status")
    @Expose
    private String str_schedule_status;
    @SerializedName("Updated_By")
    @Expose
    private String str_updatedby;
    /**
     * Schedule_Date is kept as the server's text with no date parsing, so its format is whatever
     * the JSON sends.
     */
    @SerializedName("Schedule_Date")
    @Expose
    private String str_scheduledate;

    public String getStr_scheduleid() {
        return str_scheduleid;
    }

    public void setStr_scheduleid(String str_scheduleid) {
        this.str_scheduleid = str_scheduleid;
    }

    public String getStr_levelname() {
        return str_levelname;
    }

    public void setStr_levelname(String str_levelname) {
        this.str_levelname = str_levelname;
    }

    public String getStr_scheduledate() {
        return str_scheduledate;
    }

    public void setStr_scheduledate(String str_scheduledate) {
        this.str_scheduledate = str_scheduledate;
    }


    public String getStr_starttime() {
        return str_starttime;
    }

    public void setStr_starttime(String str_starttime) {
        this.str_starttime = str_starttime;
    }

    public String getStr_endtime() {
        return str_endtime;
    }

    public void setStr_endtime(String str_endtime) {
        this.str_endtime = str_endtime;
    }

    public String getStr_lessonname() {
        return str_lessonname;
    }

    public void setStr_lessonname(String str_lessonname) {
        this.str_lessonname = str_lessonname;
    }

    public String getStr_topicname() {
        return str_topicname;
    }

    public void setStr_topicname(String str_topicname) {
        this.str_topicname = str_topicname;
    }

    public String getStr_image() {
        return str_image;
    }

    public void setStr_image(String str_image) {
        this.str_image = str_image;
    }

    public String getStr_updatedon() {
        return str_updatedon;
    }

    public void setStr_updatedon(String str_updatedon) {
        this.str_updatedon = str_updatedon;
    }

    public String getStr_presentcount() {
        return str_presentcount;
    }

    public void setStr_presentcount(String str_presentcount) {
        this.str_presentcount = str_presentcount;
    }

    public String getStr_absentcount() {
        return str_absentcount;
    }

    public void setStr_absentcount(String str_absentcount) {
        this.str_absentcount = str_absentcount;
    }

    public String getStr_subectname() {
        return str_subectname;
    }

    public void setStr_subectname(String str_subectname) {
        this.str_subectname = str_subectname;
    }

    public String getStr_boyscount() {
        return str_boyscount;
    }

    public void setStr_boyscount(String str_boyscount) {
        this.str_boyscount = str_boyscount;
    }

    public String getStr_girlscount() {
        return str_girlscount;
    }

    public void setStr_girlscount(String str_girlscount) {
        this.str_girlscount = str_girlscount;
    }

    public String getStr_updatedby() {
        return str_updatedby;
    }

    public void setStr_updatedby(String str_updatedby) {
        this.str_updatedby = str_updatedby;
    }

    public String getStr_schedule_status() {
        return str_schedule_status;
    }

    public void setStr_schedule_status(String str_schedule_status) {
        this.str_schedule_status = str_schedule_status;
    }
}
