/*
 * Wraps a response holding a Response string and a list of UserConfig items, both filled by Gson
 * from the matching JSON keys.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("ALL")
public class Class_ConfigListCount {

    @SerializedName("Response")
    @Expose
    private String response;
    /**
     * Starts as null, so if the UserConfig key is absent the getter returns null rather than an
     * empty list.
     */
    @SerializedName("UserConfig")
    @Expose
    private List<UserConfig> userconfig = null;

    public List<UserConfig> getUserconfig() {
        return userconfig;
    }

    public void setUserconfig(List<UserConfig> userconfig) {
        this.userconfig = userconfig;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
