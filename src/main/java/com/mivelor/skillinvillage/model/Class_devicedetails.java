/*
 * Carries device details in both directions. The setters fill the request fields, Gson serializes
 * them under the keys in each SerializedName, and when the reply is parsed into the same type only
 * getStatus and getMessage are read back. Every value, including width, height and versions, is
 * sent as text, so numbers must be turned into strings first.
 */
package com.mivelor.skillinvillage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The device details posted by the home screen. The server answers with the same shape, its
 * Status as text ("true" or "false") and a Message.
 */
public class Class_devicedetails {

    /**
     * The request fields have setters only, so values the reply sends back for them cannot be read
     * through this class.
     */
    @SerializedName("User_ID")
    @Expose
    private String user_ID;
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;
    @SerializedName("OSVersion")
    @Expose
    private String oSVersion;
    @SerializedName("Manufacturer")
    @Expose
    private String manufacturer;
    @SerializedName("ModelNo")
    @Expose
    private String modelNo;
    @SerializedName("SDKVersion")
    @Expose
    private String sDKVersion;
    @SerializedName("DeviceSrlNo")
    @Expose
    private String deviceSrlNo;
    @SerializedName("ServiceProvider")
    @Expose
    private String serviceProvider;
    @SerializedName("SIMSrlNo")
    @Expose
    private String sIMSrlNo;
    /**
     * Screen size travels as strings; for example, a pixel width of 1080 is set as "1080".
     */
    @SerializedName("DeviceWidth")
    @Expose
    private String deviceWidth;
    @SerializedName("DeviceHeight")
    @Expose
    private String deviceHeight;
    @SerializedName("AppVersion")
    @Expose
    private String appVersion;
    /**
     * Status and Message are filled only when Gson parses the reply. A request built with the
     * setters leaves them null, and Gson by default drops null fields when serializing, so they
     * are not sent.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Message")
    @Expose
    private String message;

    public void setUser_ID(String user_ID) {
        this.user_ID = user_ID;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOSVersion(String oSVersion) {
        this.oSVersion = oSVersion;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public void setSDKVersion(String sDKVersion) {
        this.sDKVersion = sDKVersion;
    }

    public void setDeviceSrlNo(String deviceSrlNo) {
        this.deviceSrlNo = deviceSrlNo;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public void setSIMSrlNo(String sIMSrlNo) {
        this.sIMSrlNo = sIMSrlNo;
    }

    public void setDeviceWidth(String deviceWidth) {
        this.deviceWidth = deviceWidth;
    }

    public void setDeviceHeight(String deviceHeight) {
        this.deviceHeight = deviceHeight;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Returns the status as text. "true".equals(getStatus()) is false both for "false" and for a
     * reply without Status, and it never throws on null.
     */
    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
