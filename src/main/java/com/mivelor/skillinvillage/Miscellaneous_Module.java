/*
 * Holds one document record as ten public String fields with getters and setters, all filled at
 * once by the constructor. The static listview_arr is one list shared by every user of the class,
 * so entries added anywhere stay visible everywhere else until something removes them. Because the
 * fields are public, callers can also read and write them directly instead of going through the
 * accessors.
 */
package com.mivelor.skillinvillage;

import java.util.ArrayList;

public class Miscellaneous_Module {

    /**
     * Static and mutable, this single list lives as long as the class is loaded rather than per
     * screen, and nothing in this class clears it.
     */
    public static ArrayList<Miscellaneous_Module> listview_arr=new ArrayList<Miscellaneous_Module>();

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

    /**
     * These are the same fields the accessors above read and write, so direct access and the
     * setters change the same value.
     */
    public String Document_ID,Document_Date,Document_Time,Document_Name,
            Document_Path,Document_Type,Document_Status,Document_Verification,TopicLevelID,str_Documentlink;

    /**
     * Takes all ten values by position, in the same order as the field declaration. Since every
     * parameter is a String, two swapped arguments still compile without error.
     */
    public Miscellaneous_Module(String document_ID, String document_Date, String document_Time,
                                String document_Name, String document_Path, String document_Type,
                                String document_Status, String document_Verification,String TopicLevelID,String str_Documentlink) {
        this.Document_ID = document_ID;
        this.Document_Date = document_Date;
        this.Document_Time = document_Time;
        this.Document_Name = document_Name;
        this.Document_Path = document_Path;
        this.Document_Type = document_Type;
        this.Document_Status = document_Status;
        this.Document_Verification = document_Verification;
        this.TopicLevelID = TopicLevelID;
        this.str_Documentlink = str_Documentlink;
    }

}
