/*
 * Five public strings are set once in the constructor. Only sandbox, level and name have getters,
 * so path and type are read through the public fields.
 */
package com.mivelor.skillinvillage;

/**
 * One key-answer document row for Doc_DownloadKeyAnsAdapter, shaped like QunPaperDoc_Module_Admin.
 */
public class KeyAnsDoc_Module {

    public String Document_Name, Document_Path, Document_Type, Document_sandbox, Document_level;

    /**
     * Arguments are stored in declaration order without checks, so a null argument stays null.
     */
    public KeyAnsDoc_Module(String Document_Name, String Document_Path, String Document_Type, String Document_sandbox, String Document_level) {
        this.Document_Name = Document_Name;
        this.Document_Path = Document_Path;
        this.Document_Type = Document_Type;
        this.Document_sandbox = Document_sandbox;
        this.Document_level = Document_level;
    }

    public String getDocument_sandbox() {
        return Document_sandbox;
    }

    public String getDocument_level() {
        return Document_level;
    }

    public String getDocument_Name() {
        return Document_Name;
    }
}
