/*
 * Gson fills status, message and the lst entries of type Get_Admin_Detailed_List. Message has no
 * getter, so other code reads only status and the list, and both are null when the reply lacks
 * them.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply to GetAdminDetailed: the years, sandboxes, clusters, institutes and levels the user
 * can see.
 */
public class Class_Get_Admin_DetailedResponse {

    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("lst")
    @Expose
    private List<Get_Admin_Detailed_List> lst = null;

    public Boolean getStatus() {
        return status;
    }

    public List<Get_Admin_Detailed_List> getLst() {
        return lst;
    }
}
