/*
 * Gson fills status, message and listVersion from the reply. The version sits inside an element of
 * listVersion, so a caller must check that the list is non-null and non-empty before calling
 * get(0).
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply to getAppVersion: the latest released version code.
 */
public class GetAppVersion {

    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("listVersion")
    @Expose
    private List<GetAppVersionList> listVersion = null;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<GetAppVersionList> getlistVersion() {
        return listVersion;
    }

    /**
     * Lists every field for logging. Each list element prints with Object's default toString,
     * because GetAppVersionList does not override it.
     */
    @Override
    public String toString() {
        return "GetAppVersion{status=" + status + ", message=" + message + ", listVersion=" + listVersion + "}";
    }
}
