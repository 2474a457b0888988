/*
 * Gson fills msg from the reply's Message key; when that key is absent, getMsg returns null.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body of a failed reply: the server's message.
 */
public class DefaultResponse {

    @SerializedName("Message")
    @Expose
    private String msg;

    public String getMsg() {
        return msg;
    }
}
