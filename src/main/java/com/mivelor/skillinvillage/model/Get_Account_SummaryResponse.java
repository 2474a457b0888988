/*
 * Gson fills status, message and lstAccountSummary, whose LstAccountSummary rows carry their
 * amounts as strings. The list stays null when the reply lacks it, so callers test it before
 * iterating.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply to GetAccountSummary: one row of amounts per institute.
 */
public class Get_Account_SummaryResponse {

    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("lstAccountSummary")
    @Expose
    private List<LstAccountSummary> lstAccountSummary = null;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<LstAccountSummary> getLstAccountSummary() {
        return lstAccountSummary;
    }
}
