/*
 * Gson fills status and the AdmissionSummaryList rows. A single list field holds whichever rows
 * the server returned, no Message key is mapped, and a missing list stays null.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply to GetAdminAdmissionSummary: per-cluster, per-institute or per-student rows, as the
 * request narrows them.
 */
public class Get_Admin_Admission_SummaryResponse {

    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("AdmissionSummaryList")
    @Expose
    private List<AdmissionSummaryList> admissionSummaryList = null;

    public Boolean getStatus() {
        return status;
    }

    public List<AdmissionSummaryList> getAdmissionSummaryList() {
        return admissionSummaryList;
    }
}
