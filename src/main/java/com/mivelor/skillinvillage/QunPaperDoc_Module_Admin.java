/*
 * Holds one document entry as five string fields: name, path, type, sandbox and level. It also
 * keeps a static list, listview_arr_admin, that all instances share. Fields are public and can
 * also be reached through getters and setters. No value is checked, so null is stored as given.
 */
package com.mivelor.skillinvillage;

import java.util.ArrayList;

public class QunPaperDoc_Module_Admin {

    public String Document_Name, Document_Path, Document_Type, Document_sandbox, Document_level;
    /**
     * There is one list for the loaded class, shared by every caller. Nothing in this class fills
     * or clears it.
     */
    public static ArrayList<QunPaperDoc_Module_Admin> listview_arr_admin = new ArrayList<QunPaperDoc_Module_Admin>();

    /**
     * Parameters follow the field order and are all strings, so swapped arguments still compile.
     */
    public QunPaperDoc_Module_Admin(String Document_Name, String Document_Path, String Document_Type, String Document_sandbox, String Document_level) {
        this.Document_Name = Document_Name;
        this.Document_Path = Document_Path;
        this.Document_Type = Document_Type;
        this.Document_sandbox = Document_sandbox;
        this.Document_level = Document_level;
    }

    public String getDocument_sandbox() {
        return Document_sandbox;
    }

    public void setDocument_sandbox(String document_sandbox) {
        Document_sandbox = document_sandbox;
    }

    public String getDocument_level() {
        return Document_level;
    }

    public void setDocument_level(String document_level) {
        Document_level = document_level;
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

}
