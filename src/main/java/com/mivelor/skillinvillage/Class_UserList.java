/*
 * Holds a user's id and email address as strings, with plain getters and setters.
 */
package com.mivelor.skillinvillage;

public class Class_UserList {

    String User_id;
    String User_EmailID;

    public String getUser_id() {
        return User_id;
    }

    public void setUser_id(String user_id) {
        this.User_id = user_id;
    }

    public String getUser_EmailID() {
        return User_EmailID;
    }

    public void setUser_EmailID(String user_EmailID) {
        this.User_EmailID = user_EmailID;
    }

    /**
     * Returns only the email, so string conversion of this object shows just the email, and null
     * when none was set.
     */
    @Override
    public String toString() {
        return User_EmailID;
    }
}
