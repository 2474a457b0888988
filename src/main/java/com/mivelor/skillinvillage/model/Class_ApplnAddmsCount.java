/*
 * Holds an applicant count and an admission count that Gson maps from the keys Count_Applicant and
 * Count_Admission, both kept as Strings.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class Class_ApplnAddmsCount {

    @SerializedName("Count_Applicant")
    @Expose
    private String Str_Count_Applicant;
    @SerializedName("Count_Admission")
    @Expose
    private String Str_Count_Admission;

    public String getStr_Count_Applicant() {
        return Str_Count_Applicant;
    }

    /**
     * The setter can assign without this because the parameter name differs from the field in the
     * case of its first letter, so it does not shadow the field.
     */
    public void setStr_Count_Applicant(String str_Count_Applicant) {
        Str_Count_Applicant = str_Count_Applicant;
    }

    public String getStr_Count_Admission() {
        return Str_Count_Admission;
    }

    public void setStr_Count_Admission(String str_Count_Admission) {
        Str_Count_Admission = str_Count_Admission;
    }
}
