/*
 * Gson fills status, message and the list of LstAccountSummaryPending rows. Whether the list holds
 * per-trainer rows or a single totals row depends on the request, and nothing in this class tells
 * them apart, so callers must know which they asked for.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply to GetAccountPending: one row per institute and trainer, or, for one institute, one row
 * of its totals. Its list has the same getter name as the summary reply's.
 */
public class Get_Account_PendingResponse {

    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("lstAccountSummary")
    @Expose
    private List<LstAccountSummaryPending> lstAccountSummary = null;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<LstAccountSummaryPending> getLstAccountSummary() {
        return lstAccountSummary;
    }
}
