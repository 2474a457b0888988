/*
 * Holds one version entry; Gson fills appVersion from App_Version and keeps it as text, not a
 * number.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAppVersionList {

    @SerializedName("App_Version")
    @Expose
    private String appVersion;

    public String getAppVersion() {
        return appVersion;
    }
}
