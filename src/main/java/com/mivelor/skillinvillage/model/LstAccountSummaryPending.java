/*
 * Gson fills one instance per pending row from the JSON keys named in @SerializedName. The plain
 * Gson that GsonConverterFactory.create() builds ignores @Expose, so those annotations change
 * nothing there. The setters let code build a row by hand.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The payments that one trainer collected at one institute and has not yet passed on: their count
 * and amount, as text.
 */
public class LstAccountSummaryPending {

    @SerializedName("Institute_Name")
    @Expose
    private String instituteName;
    @SerializedName("Employee_Name")
    @Expose
    private String employeeName;
    /**
     * Count and amount stay strings: a JSON number in the reply is read as its text, such as 1500,
     * so a caller must parse it before adding amounts together.
     */
    @SerializedName("Payment_Count")
    @Expose
    private String paymentCount;
    @SerializedName("Payment_Amount")
    @Expose
    private String paymentAmount;

    public String getInstituteName() {
        return instituteName;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getPaymentCount() {
        return paymentCount;
    }

    public void setPaymentCount(String paymentCount) {
        this.paymentCount = paymentCount;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
}
