/*
 * Holds one summary of totals and an academic name as Gson maps them from JSON keys such as
 * Cluster_Count, Student_Count and Received_Amount. All eleven fields are Strings, so counts and
 * the received amount must be parsed before any arithmetic, and a missing key leaves its field
 * null. The getters and setters only read and write fields.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * These suppressions only silence the IDE inspections for fields that could be local and for
 * declarations reported as unused; they change nothing at run time.
 */
@SuppressWarnings({"FieldCanBeLocal", "UnusedDeclaration"})
public class Class_Get_Admin_SummaryResponseList {

    @SerializedName("Cluster_Count")
    @Expose
    private String clusterCount;
    @SerializedName("Boys_Count")
    @Expose
    private String boysCount;
    // Boys_Count, Girl_Count and Student_Count are separate keys, and nothing here checks that the
    // first two add up to the third.
    @SerializedName("Student_Count")
    @Expose
    private String studentCount;
    @SerializedName("Girl_Count")
    @Expose
    private String girlCount;
    @SerializedName("Dropout_Count")
    @Expose
    private String dropoutCount;
    // Received_Amount stays text; parse it, for example with new BigDecimal("1500.50"), before
    // summing or formatting.
    @SerializedName("Received_Amount")
    @Expose
    private String receivedAmount;
    @SerializedName("Sandbox_Count")
    @Expose
    private String sandboxCount;
    @SerializedName("Institute_Count")
    @Expose
    private String instituteCount;
    @SerializedName("Academic_Name")
    @Expose
    private String academicName;

    // Applicant and Admission start with a capital letter, so their setters assign without this:
    // the lower-case parameter names don't shadow them.
    @SerializedName("Applicant")
    @Expose
    private String Applicant;

    @SerializedName("Admission")
    @Expose
    private String Admission;


    public String getApplicant() {
        return Applicant;
    }

    public void setApplicant(String applicant) {
        Applicant = applicant;
    }

    public String getAdmission() {
        return Admission;
    }

    public void setAdmission(String admission) {
        Admission = admission;
    }

    public String getAcademicName() {
        return academicName;
    }

    public void setAcademicName(String academicName) {
        this.academicName = academicName;
    }

    public String getSandboxCount() {
        return sandboxCount;
    }

    public void setSandboxCount(String sandboxCount) {
        this.sandboxCount = sandboxCount;
    }

    public String getClusterCount() {
        return clusterCount;
    }

    public void setClusterCount(String clusterCount) {
        this.clusterCount = clusterCount;
    }

    public String getInstituteCount() {
        return instituteCount;
    }

    public void setInstituteCount(String instituteCount) {
        this.instituteCount = instituteCount;
    }

    public String getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(String studentCount) {
        this.studentCount = studentCount;
    }

    public String getBoysCount() {
        return boysCount;
    }

    public void setBoysCount(String boysCount) {
        this.boysCount = boysCount;
    }

    public String getGirlCount() {
        return girlCount;
    }

    public void setGirlCount(String girlCount) {
        this.girlCount = girlCount;
    }

    public String getDropoutCount() {
        return dropoutCount;
    }

    public void setDropoutCount(String dropoutCount) {
        this.dropoutCount = dropoutCount;
    }

    public String getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(String receivedAmount) {
        this.receivedAmount = receivedAmount;
    }
}
