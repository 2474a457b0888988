/*
 * Holds one payment record read from JSON by Gson: level name, payment mode, amount, date,
 * receiver, bank transaction ID, student ID and order number. Everything except the student ID is
 * a String taken as sent with no parsing, and the accessors only read and write fields.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class Class_PaymenthistoryList {

    @SerializedName("Level_Name")
    @Expose
    private String str_levelname;
    @SerializedName("Payment_Mode")
    @Expose
    private String str_paymentmode;
    @SerializedName("Payment_Amount")
    @Expose
    private String str_paymentamount;
    @SerializedName("PaymentDate")
    @Expose
    private String str_paymentdate;
    /**
     * The key Payment_Received is stored in str_paymentreceivedby; the Java name does not change
     * what Gson reads.
     */
    @SerializedName("Payment_Received")
    @Expose
    private String str_paymentreceivedby;
    /**
     * Bank_Transaction_Id maps to the field spelled str_banktranscationid, and its accessors keep
     * that spelling.
     */
    @SerializedName("Bank_Transaction_Id")
    @Expose
    private String str_banktranscationid;

    /**
     * Unlike the other fields this is an Integer: Gson accepts 42 or "42", throws
     * JsonSyntaxException on a value such as "42.5" or plain text, and leaves null when the key is
     * missing, so unboxing needs a null check.
     */
    @SerializedName("Student_ID")
    @Expose
    private Integer str_studentid;

    public Integer getStr_studentid() {
        return str_studentid;
    }

    public void setStr_studentid(Integer str_studentid) {
        this.str_studentid = str_studentid;
    }

    public String getStr_levelname() {
        return str_levelname;
    }

    public void setStr_levelname(String str_levelname) {
        this.str_levelname = str_levelname;
    }

    public String getStr_paymentmode() {
        return str_paymentmode;
    }

    public void setStr_paymentmode(String str_paymentmode) {
        this.str_paymentmode = str_paymentmode;
    }

    public String getStr_paymentamount() {
        return str_paymentamount;
    }

    public void setStr_paymentamount(String str_paymentamount) {
        this.str_paymentamount = str_paymentamount;
    }

    public String getStr_paymentdate() {
        return str_paymentdate;
    }

    public void setStr_paymentdate(String str_paymentdate) {
        this.str_paymentdate = str_paymentdate;
    }

    public String getStr_paymentreceivedby() {
        return str_paymentreceivedby;
    }

    public void setStr_paymentreceivedby(String str_paymentreceivedby) {
        this.str_paymentreceivedby = str_paymentreceivedby;
    }

    public String getStr_banktranscationid() {
        return str_banktranscationid;
    }

    public void setStr_banktranscationid(String str_banktranscationid) {
        this.str_banktranscationid = str_banktranscationid;
    }


    @SerializedName("Order_Number")
    @Expose
    private String str_ordernumber;

    public String getStr_ordernumber() {
        return str_ordernumber;
    }

    public void setStr_ordernumber(String str_ordernumber) {
        this.str_ordernumber = str_ordernumber;
    }
}
