/*
 * Gson fills this from the JSON reply of both login calls, setting the private fields by
 * reflection from the keys in @SerializedName. There are only getters, so callers read it but
 * never build one. The getter names need not match the fields, because Gson looks only at fields.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply to getNormalLoginPost: on success the user's ID, name and role, and the employee ID and
 * employee role that the screens read; otherwise Status false and a Message.
 */
public class NormalLogin_Response {

    /**
     * A boxed Boolean that stays null when the reply has no Status key, so writing if
     * (getStatus()) can throw NullPointerException.
     */
    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("User_ID")
    @Expose
    private String userID;
    @SerializedName("User_Name")
    @Expose
    private String userName;
    @SerializedName("Role_Name")
    @Expose
    private String roleName;
    @SerializedName("Employee_ID")
    @Expose
    private String employeeID;
    @SerializedName("Employee_RoleName")
    @Expose
    private String employeeRoleName;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUser_ID() {
        return userID;
    }

    public String getUser_Name() {
        return userName;
    }

    public String getRole_Name() {
        return roleName;
    }

    public String getEmployee_ID() {
        return employeeID;
    }

    public String getEmployee_RoleName() {
        return employeeRoleName;
    }
}
