/*
 * Gson-mapped payment request carrying a student ID, user ID, mobile number and amount, all held
 * as strings and filled through the setters.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostOnlinePaymentRequest {
    //{"Student_ID":"","MobileNo":"","Amount":"","User_Id":""}

    @SerializedName("Student_ID")
    @Expose
    private String str_studentID;

    /**
     * Fields left unset stay null, and a default Gson instance omits null fields when it
     * serialises, so an unset ID is left out of the body rather than sent empty.
     */
    @SerializedName("User_Id")
    @Expose
    private String str_userID;

    @SerializedName("MobileNo")
    @Expose
    private String str_mobileno;

    /**
     * The amount is a String, so no numeric format is enforced here; whatever text is set is
     * written as the Amount value.
     */
    @SerializedName("Amount")
    @Expose
    private String str_paymentAmount;

    public String getStr_studentID() {
        return str_studentID;
    }

    public void setStr_studentID(String str_studentID) {
        this.str_studentID = str_studentID;
    }

    public String getStr_userID() {
        return str_userID;
    }

    public void setStr_userID(String str_userID) {
        this.str_userID = str_userID;
    }

    public String getStr_mobileno() {
        return str_mobileno;
    }

    public void setStr_mobileno(String str_mobileno) {
        this.str_mobileno = str_mobileno;
    }

    public String getStr_paymentAmount() {
        return str_paymentAmount;
    }

    public void setStr_paymentAmount(String str_paymentAmount) {
        this.str_paymentAmount = str_paymentAmount;
    }
}
