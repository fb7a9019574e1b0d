/*
 * Serializable bean that carries one crash report as plain strings. CrashHandler fills it through
 * the setters, Java serialization stores it in a file, and CrashLog reads it back and turns the
 * getter values into JSON. No serialVersionUID is declared, so changing the set or the types of
 * the fields changes the computed one, and files written before the change then fail to load.
 */
package com.dorvolor.rider.utils.crash;

import java.io.Serializable;

public class CrashInfo implements Serializable{
    private String time;//创建时间


    public String getAppVersionCode() {
        return appVersionCode;
    }

    private String osVersion;//出现问题的操作系统版本
    private String appVersionName;//app版本

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getCpuAbi() {
        return cpuAbi;
    }

    public String getCrashCause() {
        return crashCause;
    }

    public String getCrashInfo() {
        return crashInfo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getIsWifiOn() {
        return isWifiOn;
    }

    public String getModel() {
        return model;
    }

    /**
     * Holds the int versionCode turned into text.
     */
    private String appVersionCode;
    private String vendor;
    private String model;
    private String cpuAbi;
    /**
     * Wi-Fi and power states are stored as the text "true" or "false" rather than as booleans;
     * collectCrashInfo always sets isPowaOn to "false".
     */
    private String isWifiOn;
    private String isPowaOn;

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    /**
     * token has no setter or getter and is never assigned, so it shows up only as null in toString
     * and in the serialized form.
     */
    private String token;
    /**
     * userId, userName, shopId and shopName have getters but no setters, so they stay null, and
     * CrashLog.formatRecord writes each one as the string null.
     */
    private String userId; //登录用户ID
    private String userName;//登录用户name
    private String shopId;//门店ID
    private String shopName; //门店名称
    private String crashInfo; //崩溃详情
    private String crashCause;//崩溃原因
    /**
     * deviceId and pos have setters but no getters, so formatRecord leaves them out; they survive
     * only in toString, the Gson debug log and the serialized file.
     */
    private String deviceId;
    private String pos;

    public String getTime() {
        return time;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }


    public void setTime(String time) {
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getUserName() {
        return userName;
    }

    public String getVendor() {
        return vendor;
    }

    @Override
    public String toString() {
        // Lists all eighteen fields for logging, printing null fields as the text null.
        return "CrashInfo{" +
                "time='" + time + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", appVersionName='" + appVersionName + '\'' +
                ", appVersionCode='" + appVersionCode + '\'' +
                ", vendor='" + vendor + '\'' +
                ", model='" + model + '\'' +
                ", cpuAbi='" + cpuAbi + '\'' +
                ", isWifiOn='" + isWifiOn + '\'' +
                ", isPowaOn='" + isPowaOn + '\'' +
                ", token='" + token + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", shopId='" + shopId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", crashInfo='" + crashInfo + '\'' +
                ", crashCause='" + crashCause + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", pos='" + pos + '\'' +
                '}';
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setCpuAbi(String cpuAbi) {
        this.cpuAbi = cpuAbi;
    }

    public void setCrashCause(String crashCause) {
        this.crashCause = crashCause;
    }

    public void setCrashInfo(String crashInfo) {
        this.crashInfo = crashInfo;
    }

    public String getIsPowaOn() {
        return isPowaOn;
    }

    public void setIsPowaOn(String isPowaOn) {
        this.isPowaOn = isPowaOn;
    }

    public void setIsWifiOn(String isWifiOn) {
        this.isWifiOn = isWifiOn;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
