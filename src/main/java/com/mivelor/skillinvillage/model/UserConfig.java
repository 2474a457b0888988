/*
 * Gson-mapped configuration entry with a name, a value and a value-list field, all stored as
 * strings.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserConfig {
    @SerializedName("Config_Name")
    @Expose
    private String str_configname;

    @SerializedName("Config_Value")
    @Expose
    private String str_configvalue;

    /**
     * Config_ValueList is a single String, not a JSON array; if the server sent an array under
     * that key, Gson would fail to parse it instead of joining it into text.
     */
    @SerializedName("Config_ValueList")
    @Expose
    private String str_configValuelist;

    public String getStr_configname() {
        return str_configname;
    }

    public void setStr_configname(String str_configname) {
        this.str_configname = str_configname;
    }

    public String getStr_configvalue() {
        return str_configvalue;
    }

    public void setStr_configvalue(String str_configvalue) {
        this.str_configvalue = str_configvalue;
    }

    public String getStr_configValuelist() {
        return str_configValuelist;
    }

    public void setStr_configValuelist(String str_configValuelist) {
        this.str_configValuelist = str_configValuelist;
    }
}
