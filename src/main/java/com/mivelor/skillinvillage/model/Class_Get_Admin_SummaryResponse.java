/*
 * Gson parses status, message and the lstSummary list of Class_Get_Admin_SummaryResponseList
 * entries. Only status and the list have getters, and message is not exposed. Absent keys leave
 * the fields null.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply to GetAdminSummary: one entry of counts per academic year, the current year first.
 */
public class Class_Get_Admin_SummaryResponse {

    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("lstSummary")
    @Expose
    private List<Class_Get_Admin_SummaryResponseList> lstSummary = null;

    public Boolean getStatus() {
        return status;
    }

    public List<Class_Get_Admin_SummaryResponseList> getLstSummary() {
        return lstSummary;
    }
}
