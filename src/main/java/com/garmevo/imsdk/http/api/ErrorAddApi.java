/*
 * Collects an error report for "/biz/error/add", sent as a JSON body. The constructor fills device
 * brand and OS fields from android.os.Build, and the chained setters add the user, app version,
 * device id, API and parameters involved. The class is Serializable, so a built report can be
 * written out with Java serialization before it is sent.
 */
package com.garmevo.imsdk.http.api;

import android.os.Build;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.Serializable;

/**
 * 上报错误信息
 */
public class ErrorAddApi implements IRequestApi, IRequestType, Serializable {
    /** 上报时间 */
    private int reportTime;
    /** app版本 */
    private String version;
    /** 设备id */
    private String deviceId;
    /** 报错类型 */
    private String errorPath;
    /** 当前用户id */
    private String userUid;
    /** 错误的时间 */
    private int errorTime;
    /** 设备品牌 */
    private String deviceBrand;
    /** 设备系统版本 */
    private String deviceOsVersion;
    /** 设备版本 */
    private String deviceVersion;
    /** 网络速度 */
    private String networkSpeed;
    /** 网络类型 wifi 2g 3g 4g等 */
    private String networkType;
    /** 如果是接口返回错误 上传的接口地址 */
    private String oprApi;
    /** 操作步骤 逗号隔开 */
    private String oprStep;
    /** 操作参数 在该参数下发生的错误 - */
    private String oprParams;
    /** ip地址 */
    private String ip;
    /**
     * Has no note and is filled only through setZtid.
     */
    private String ztid;
    private int id;
    /** 错误日志 Android Ios web和java程序 */
    private String device = "Android";
    /** 错误日志 ids 已上传的id */
    private String errorIds;
    private String searchContent;
    /**
     * 页码
     */
    private int pageNum;
    /**
     * 每页多少条
     */
    private int pageSize;

    /**
     * Each new report records the running device's manufacturer, API level and release string when
     * it is built, and no setter exists for these three; fields with no setter here, such as
     * reportTime, errorTime and pageNum, keep their defaults of 0 or null.
     */
    public ErrorAddApi() {
        this.deviceBrand = Build.MANUFACTURER; // 设备品牌
        // SDK_INT is an int stored as text, so a device on API level 33 reports "33", while
        // deviceVersion holds the release name such as "13".
        this.deviceOsVersion = String.valueOf(Build.VERSION.SDK_INT); // 操作系统版本，SDK_INT表示API等级
        this.deviceVersion = Build.VERSION.RELEASE; // 设备版本，如Android 13

    }

    @Override
    public @NonNull String getApi() {
        return "/biz/error/add";
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    public ErrorAddApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public ErrorAddApi setZtid(String ztid) {
        this.ztid = ztid;
        return this;
    }

    public ErrorAddApi setOprApi(String oprApi) {
        this.oprApi = oprApi;
        return this;
    }

    public ErrorAddApi setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public ErrorAddApi setVersion(String version) {
        this.version = version;
        return this;
    }

    public ErrorAddApi setOprParams(String oprParams) {
        this.oprParams = oprParams;
        return this;
    }
}
