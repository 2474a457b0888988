/*
 * Holds one institute's row of amounts. Each field is a string filled by Gson from the key in its
 * SerializedName and can be replaced through its setter.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One institute's amounts, as text: what it should receive, what it has received, and the rest.
 */
public class LstAccountSummary {

    @SerializedName("Institute_Name")
    @Expose
    private String instituteName;
    /**
     * Amounts stay as text, so arithmetic needs parsing first: Double.parseDouble("1500.50") gives
     * 1500.5. A missing key leaves null, which parseDouble rejects with NullPointerException.
     */
    @SerializedName("Receivable")
    @Expose
    private String receivable;
    @SerializedName("Received")
    @Expose
    private String received;
    /**
     * Balance comes from the server as sent; it is not derived here from receivable minus
     * received.
     */
    @SerializedName("Balance")
    @Expose
    private String balance;

    public String getInstituteName() {
        return instituteName;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    public String getReceivable() {
        return receivable;
    }

    public void setReceivable(String receivable) {
        this.receivable = receivable;
    }

    public String getReceived() {
        return received;
    }

    public void setReceived(String received) {
        this.received = received;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
