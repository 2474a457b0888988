/*
 * Carries a user ID and an assessment ID that Gson serializes under User_ID and Assessment_ID;
 * with Gson's default settings a null field is left out of the JSON.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class Class_Post_UpdateStudentAssessmentSubmitRequest {

    @SerializedName("User_ID")
    @Expose
    private String UserID;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getAssesmentID() {
        return AssesmentID;
    }

    public void setAssesmentID(String assesmentID) {
        AssesmentID = assesmentID;
    }

    @SerializedName("Assessment_ID")
    @Expose
    private String AssesmentID;


}
