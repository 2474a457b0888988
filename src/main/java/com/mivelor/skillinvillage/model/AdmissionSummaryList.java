/*
 * A Gson mapping in which every field is a String bound by @SerializedName to one key of the JSON
 * reply. Counts such as Total_Student, Boys and Girls therefore arrive as text and must be parsed
 * before any arithmetic. Keys missing from a reply leave their field null, which is how one class
 * can hold cluster rows, institute rows and student rows. Every field has a getter, and all but
 * clusterHead and trainerName also have setters.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the admission summary: a cluster's or an institute's counts, or one student with the
 * institute's trainer.
 */
public class AdmissionSummaryList {

    /**
     * Names are stored as sent; a row that lacks them parses with null here, not an empty string.
     */
    @SerializedName("Cluster_Name")
    @Expose
    private String clusterName;
    @SerializedName("Institute_Name")
    @Expose
    private String instituteName;
    /**
     * Total, dropout, boys and girls are counts carried as strings, for example "40". A missing
     * key gives null, not "0", so parse with a null check.
     */
    @SerializedName("Total_Student")
    @Expose
    private String totalStudent;
    @SerializedName("Dropout")
    @Expose
    private String dropout;
    @SerializedName("Boys")
    @Expose
    private String boys;
    @SerializedName("Girls")
    @Expose
    private String girls;
    /**
     * The four IDs identify the row's academic year, sandbox, cluster and institute, and they are
     * strings like everything else.
     */
    @SerializedName("Academic_ID")
    @Expose
    private String academicID;
    @SerializedName("Sandbox_ID")
    @Expose
    private String sandboxID;
    @SerializedName("Cluster_ID")
    @Expose
    private String clusterID;
    @SerializedName("Institute_ID")
    @Expose
    private String instituteID;
    /**
     * Applicant and Admission are read as strings like the other figures; nothing in this class
     * checks their content.
     */
    @SerializedName("Applicant")
    @Expose
    private String applicant;
    @SerializedName("Admission")
    @Expose
    private String admission;
    /**
     * Filled only by parsing, because no setter exists for it.
     */
    @SerializedName("Cluster_Head")
    @Expose
    private String clusterHead;
    /**
     * Student_Name through Status describe one student and stay null whenever the reply omits
     * them.
     */
    @SerializedName("Student_Name")
    @Expose
    private String studentName;
    @SerializedName("Application_No")
    @Expose
    private String applicationNo;
    @SerializedName("Education")
    @Expose
    private String education;
    /**
     * Kept as text, so any leading zeros or a plus sign survive unchanged.
     */
    @SerializedName("Mobile_No")
    @Expose
    private String mobileNo;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Like clusterHead, this is readable through its getter but can only be set by Gson.
     */
    @SerializedName("Trainer_Name")
    @Expose
    private String trainerName;

    public String getClusterName() {
        return clusterName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    public String getTotalStudent() {
        return totalStudent;
    }

    public void setTotalStudent(String totalStudent) {
        this.totalStudent = totalStudent;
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

    public String getInstituteID() {
        return instituteID;
    }

    public void setInstituteID(String instituteID) {
        this.instituteID = instituteID;
    }

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getAdmission() {
        return admission;
    }

    public void setAdmission(String admission) {
        this.admission = admission;
    }

    /**
     * There is no matching setter, so code that builds rows by hand cannot fill this field.
     */
    public String getClusterHead() {
        return clusterHead;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getApplicationNo() {
        return applicationNo;
    }

    public void setApplicationNo(String applicationNo) {
        this.applicationNo = applicationNo;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The last getter has no setter pair either, so the value comes only from the parsed reply.
     */
    public String getTrainerName() {
        return trainerName;
    }
}
