/*
 * Holds one configuration value that Gson reads from JSON.
 */
package com.mivelor.skillinvillage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Class_config {

    @Expose
    @SerializedName("Config_Value")
    public String str_congfigvalue;

    public String getStr_congfigvalue() {
        return str_congfigvalue;
    }

    public void setStr_congfigvalue(String str_congfigvalue) {
        this.str_congfigvalue = str_congfigvalue;
    }
}
