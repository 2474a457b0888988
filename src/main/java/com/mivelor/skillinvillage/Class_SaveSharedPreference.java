/*
 * Static helpers over one private preferences file. Each getter reads a string key and falls back
 * to an empty string when the key was never written. Each setter goes through set, which writes
 * with apply. Only the user ID, user name and role name have getters here; the other keys are only
 * written through this class.
 */
package com.mivelor.skillinvillage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user's details, kept in the app's preferences. Every logout clears the user name
 * (the home screen's also the user ID), so an empty user ID or user name means nobody is logged in.
 */
public class Class_SaveSharedPreference {
    /**
     * Name of the preferences file; changing it leaves every value already stored under the old
     * name unreadable here.
     */
    static final String PREF_FILE = "Class_SaveSharedPreference";
    static final String PREF_UserID = "PREF_UserID";
    static final String PREF_UserName = "PREF_UserName";
    static final String PREF_RoleName = "PREF_RoleName";
    static final String PREF_MENU_link = "PREF_MENU_link";
    static final String PREF_FLAG_USERMANUAL = "PREF_FLAG_USERMANUAL";
    static final String PREF_SupportEmail = "PREF_SupportEmail";
    static final String PREF_UserMailID = "PREF_UserMailID";
    static final String PREF_SupportPhone = "PREF_SupportPhone";

    static SharedPreferences getSharedPreferences(Context ctx) {
        // MODE_PRIVATE restricts the file to this app.
        return ctx.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private static void set(Context ctx, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // straight after a set already sees the new value.
        getSharedPreferences(ctx).edit().putString(key, value).apply();
    }

    public static String getPREF_UserID(Context ctx) {
        // The empty-string default lets callers test isEmpty both for an absent key and for a
        // cleared one.
        return getSharedPreferences(ctx).getString(PREF_UserID, "");
    }

    public static void setPREF_UserID(Context ctx, String userId) {
        set(ctx, PREF_UserID, userId);
    }

    public static String getUserName(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_UserName, "");
    }

    public static void setUserName(Context ctx, String userName) {
        set(ctx, PREF_UserName, userName);
    }

    public static String getPREF_RoleName(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_RoleName, "");
    }

    public static void setPREF_RoleName(Context ctx, String roleName) {
        set(ctx, PREF_RoleName, roleName);
    }

    public static void setPREF_MENU_link(Context ctx, String menuLink) {
        set(ctx, PREF_MENU_link, menuLink);
    }

    public static void setPrefFlagUsermanual(Context ctx, String flag) {
        set(ctx, PREF_FLAG_USERMANUAL, flag);
    }

    public static void setSupportEmail(Context ctx, String email) {
        set(ctx, PREF_SupportEmail, email);
    }

    public static void setUserMailID(Context ctx, String mailId) {
        set(ctx, PREF_UserMailID, mailId);
    }

    public static void setSupportPhone(Context ctx, String phone) {
        set(ctx, PREF_SupportPhone, phone);
    }
}
