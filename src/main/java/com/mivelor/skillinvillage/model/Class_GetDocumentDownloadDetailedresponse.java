/*
 * Gson fills status and the list of Class_DownloadDetailedList rows from the keys shown. There are
 * only getters, so the object is only read after parsing. A missing list is null.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply to GetDocumentDownloadDetailed: one row per document and institute with its status.
 */
public class Class_GetDocumentDownloadDetailedresponse {

    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("lstAccountSummary")
    @Expose
    private List<Class_DownloadDetailedList> lstAccountSummary = null;

    public Boolean getStatus() {
        return status;
    }

    public List<Class_DownloadDetailedList> getLstAccountSummary() {
        return lstAccountSummary;
    }
}
