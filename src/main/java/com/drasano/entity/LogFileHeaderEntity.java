/*
 * Carries device and app details for the header of a log file. The constructor fills the device
 * brand and OS version from the platform's Build fields; the operator code, operator name and both
 * app version fields stay null until set.
 */
package com.drasano.entity;

import android.os.Build;

public class LogFileHeaderEntity {

    private String deviceOsVersion;//设备系统版本
    private String deviceBrand;//设备品牌
    private String simOperator;//运营商编号

    private String operatorName;//运营商名称
    private String appVersionCode;//app版本
    private String appVersionName;//app版本名称



    public LogFileHeaderEntity() {
        // Joins manufacturer and model with a hyphen: manufacturer "Acme" and model "X1" give
        // "Acme-X1".
        deviceBrand = Build.MANUFACTURER + "-" + Build.MODEL;
        // Stores the numeric API level as text, such as 33 becoming "33", rather than a release
        // name.
        deviceOsVersion = String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * Overwrites the value the constructor derived from Build; the brand setter works the same
     * way.
     */
    public void setDeviceOsVersion(String deviceOsVersion) {
        this.deviceOsVersion = deviceOsVersion;
    }

    public void setSimOperator(String simOperator) {
        this.simOperator = simOperator;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }


    public String getSimOperator() {
        return simOperator;
    }

    public String getDeviceOsVersion() {
        return deviceOsVersion;
    }


    public String getAppVersionName() {
        return appVersionName;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }
}
