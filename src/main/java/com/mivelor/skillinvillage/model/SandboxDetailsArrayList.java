/*
 * A plain holder with no Gson annotations, filled one field at a time through its setters. If Gson
 * ever mapped it, the JSON keys would be the field names exactly as spelled, such as
 * totalStudentcount and applicantcount. Every value is a String, counts included, so nothing here
 * checks that a count is numeric or that boys and girls add up to totalStudentcount.
 */
package com.mivelor.skillinvillage.model;

/**
 * One row of the sandbox-wise admission list: a cluster and its counts, copied from the server's
 * AdmissionSummaryList row.
 */
public class SandboxDetailsArrayList {

    private String clusterName;
    private String totalStudentcount;
    private String dropout;
    private String boys;
    private String girls;
    /**
     * The three ids are kept beside the display fields, so a row carries the ids behind it and not
     * only the cluster name it shows.
     */
    private String academicID;
    private String sandboxID;
    private String clusterID;
    /**
     * applicantcount and admissioncount are held apart from totalStudentcount, and the setters
     * store whatever text they are given, null included.
     */
    private String applicantcount;
    private String admissioncount;

    public String getClusterName() {
        return clusterName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public String getTotalStudentcount() {
        return totalStudentcount;
    }

    public void setTotalStudentcount(String totalStudentcount) {
        this.totalStudentcount = totalStudentcount;
    }

    public String getDropout() {
        return dropout;
    }

    public void setDropout(String dropout) {
        this.dropout = dropout;
    }

    public String getBoys() {
        return boys;
    }

    public void setBoys(String boys) {
        this.boys = boys;
    }

    public String getGirls() {
        return girls;
    }

    public void setGirls(String girls) {
        this.girls = girls;
    }

    public String getAcademicID() {
        return academicID;
    }

    public void setAcademicID(String academicID) {
        this.academicID = academicID;
    }

    public String getSandboxID() {
        return sandboxID;
    }

    public void setSandboxID(String sandboxID) {
        this.sandboxID = sandboxID;
    }

    public String getClusterID() {
        return clusterID;
    }

    public void setClusterID(String clusterID) {
        this.clusterID = clusterID;
    }

    public String getApplicantcount() {
        return applicantcount;
    }

    public void setApplicantcount(String applicantcount) {
        this.applicantcount = applicantcount;
    }

    public String getAdmissioncount() {
        return admissioncount;
    }

    public void setAdmissioncount(String admissioncount) {
        this.admissioncount = admissioncount;
    }
}
