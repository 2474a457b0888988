/*
 * Holds one document record as ten string fields, plus a static list, listview_arr, that every
 * instance shares. Each field is public and also has a getter and setter, so a direct write and a
 * setter call change the same value. No field is checked, so null or empty strings are stored as
 * given.
 */
package com.mivelor.skillinvillage;

import java.util.ArrayList;

public class QunPaperDoc_Module {

    /**
     * The fields are declared in a different order from the constructor's parameters, so build
     * instances from the constructor signature, not from this line.
     */
    public String Document_ID, Document_Date, Document_Time, Document_Name, Document_Path, Document_Type, Document_Status, str_Documentlink, Document_Verification, TopicLevelID;
    /**
     * Being static, one list lasts as long as the class is loaded and is shared by every caller.
     * Nothing in this class adds to it or clears it.
     */
    public static ArrayList<QunPaperDoc_Module> listview_arr = new ArrayList<QunPaperDoc_Module>();

    /**
     * Arguments are assigned by position, and all ten are strings, so swapped arguments still
     * compile. Document_Verification and TopicLevelID come before str_Documentlink, which is the
     * last parameter.
     */
    public QunPaperDoc_Module(String Document_ID, String Document_Date, String Document_Time, String Document_Name, String Document_Path, String Document_Type, String Document_Status, String Document_Verification, String TopicLevelID, String str_Documentlink) {
        this.Document_ID = Document_ID;
        this.Document_Date = Document_Date;
        this.Document_Time = Document_Time;
        this.Document_Name = Document_Name;
        this.Document_Path = Document_Path;
        this.Document_Type = Document_Type;
        this.Document_Status = Document_Status;
        this.Document_Verification = Document_Verification;
        this.TopicLevelID = TopicLevelID;
        this.str_Documentlink = str_Documentlink;
    }

    public String getTopicLevelID() {
        return TopicLevelID;
    }

    public void setTopicLevelID(String topicLevelID) {
        TopicLevelID = topicLevelID;
    }

    public String getDocument_Verification() {
        return Document_Verification;
    }

    public void setDocument_Verification(String document_Verification) {
        Document_Verification = document_Verification;
    }

    public String getDocument_ID() {
        return Document_ID;
    }

    public void setDocument_ID(String document_ID) {
        Document_ID = document_ID;
    }

    public String getDocument_Date() {
        return Document_Date;
    }

    public void setDocument_Date(String document_Date) {
        Document_Date = document_Date;
    }

    public String getDocument_Time() {
        return Document_Time;
    }

    public void setDocument_Time(String document_Time) {
        Document_Time = document_Time;
    }

    public String getDocument_Name() {
        return Document_Name;
    }

    public void setDocument_Name(String document_Name) {
        Document_Name = document_Name;
    }

    public String getDocument_Path() {
        return Document_Path;
    }

    public void setDocument_Path(String document_Path) {
        Document_Path = document_Path;
    }

    public String getDocument_Type() {
        return Document_Type;
    }

    public void setDocument_Type(String document_Type) {
        Document_Type = document_Type;
    }

    public String getDocument_Status() {
        return Document_Status;
    }

    public void setDocument_Status(String document_Status) {
        Document_Status = document_Status;
    }

    public String getStr_Documentlink() {
        return str_Documentlink;
    }

    public void setStr_Documentlink(String str_Documentlink) {
        this.str_Documentlink = str_Documentlink;
    }
}
