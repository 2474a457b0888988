/*
 * Gson-mapped topic record holding a topic's name and ID, both as strings.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSchedule_Topic_ResponseList
{
    @SerializedName("Topic_Name")
    @Expose
    private String str_topicname;

    @SerializedName("Topic_ID")
    @Expose
    private String str_topicid;

    public String getStr_topicid() {
        return str_topicid;
    }

    public void setStr_topicid(String str_topicid) {
        this.str_topicid = str_topicid;
    }

    public String getStr_topicname() {
        return str_topicname;
    }

    public void setStr_topicname(String str_topicname) {
        this.str_topicname = str_topicname;
    }

    /**
     * Returns only the topic name, so string conversion of the object yields the name alone; it
     * returns null when Topic_Name was missing from the JSON.
     */
    @Override
    public String toString() {
        return str_topicname;
    }
}
