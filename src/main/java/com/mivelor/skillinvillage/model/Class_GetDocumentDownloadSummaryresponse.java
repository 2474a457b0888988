/*
 * Gson fills the status flag and a list of Class_DOCList rows under the lstAccountSummary key. The
 * class exposes them through getters only, and either one stays null when the reply omits it.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply to GetDocumentDownloadSummary: one row per document, sandbox and level.
 */
public class Class_GetDocumentDownloadSummaryresponse {

    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("lstAccountSummary")
    @Expose
    private List<Class_DOCList> lstAccountSummary = null;

    public Boolean getStatus() {
        return status;
    }

    public List<Class_DOCList> getLstAccountSummary() {
        return lstAccountSummary;
    }
}
