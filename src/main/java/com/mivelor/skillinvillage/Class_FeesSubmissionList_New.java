/*
 * Holds one fee submission's student name, application number and payment amount, each read and
 * written through a plain getter and setter.
 */
package com.mivelor.skillinvillage;

public class Class_FeesSubmissionList_New {

    String studentname_feesSubmit;
    String applicationNo_feesSubmit;
    /**
     * Stored as text, so the amount is never parsed or checked here.
     */
    String paymentamount;
    /**
     * Has no accessor, so only code in this package can set or read it.
     */
    int _id;

    public String getApplicationNo_feesSubmit() {
        return applicationNo_feesSubmit;
    }

    public void setApplicationNo_feesSubmit(String mApplication_no_fees_submit) {
        this.applicationNo_feesSubmit = mApplication_no_fees_submit;
    }

    public String getStudentname_feesSubmit() {
        return studentname_feesSubmit;
    }

    public void setStudentname_feesSubmit(String mstudentname_feesSubmit) {
        this.studentname_feesSubmit = mstudentname_feesSubmit;
    }

    public String getPaymentamount() {
        return paymentamount;
    }

    public void setPaymentamount(String mPaymentamt) {
        this.paymentamount = mPaymentamt;
    }

}
