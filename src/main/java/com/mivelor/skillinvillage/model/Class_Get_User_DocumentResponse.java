/*
 * Gson fills status, message and the lst of Class_Get_User_DocumentList rows, and all three have
 * getters. When the reply omits lst, getLst returns null rather than an empty list, so callers
 * must test for it.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply to getdocumentview: the logged-in user's documents.
 */
public class Class_Get_User_DocumentResponse {

    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("lst")
    @Expose
    private List<Class_Get_User_DocumentList> lst = null;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Class_Get_User_DocumentList> getLst() {
        return lst;
    }
}
