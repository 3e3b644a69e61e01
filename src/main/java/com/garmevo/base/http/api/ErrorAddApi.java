/*
 * Builds an error report posted as JSON to /biz/error/add. The device description is taken from
 * android.os.Build when the object is created. A caller then chains the setters, each returning
 * this, to add the device id, user, version and the failing API call with its parameters. Because
 * the class is Serializable, the whole report can be written out with Java serialization.
 */
package com.garmevo.base.http.api;

import android.os.Build;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.io.Serializable;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class ErrorAddApi implements IRequestApi, IRequestType, Serializable {

    private String deviceId;
    private String errorIds;
    private String errorPath;
    private int errorTime;
    private int id;
    private String ip;
    private String networkSpeed;
    private String networkType;
    private String oprStep;
    private int pageNum;
    private int pageSize;
    private int reportTime;
    private String searchContent;
    /**
     * These four fields are set at construction and no method here changes them. deviceOsVersion
     * holds the SDK level as text, so level 33 becomes "33", while deviceVersion holds the
     * user-visible release string.
     */
    private String device = "Android";
    private String deviceBrand = Build.MANUFACTURER;
    private String deviceOsVersion = String.valueOf(Build.VERSION.SDK_INT);
    private String deviceVersion = Build.VERSION.RELEASE;
    private String oprApi; // 接口名称
    private String oprParams; // 接口参数
    private String version;
    private String userUid;
    private String ztid;

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/error/add";
    }

    public ErrorAddApi setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public ErrorAddApi setOprParams(String oprParams) {
        this.oprParams = oprParams;
        return this;
    }

    public ErrorAddApi setOprApi(String oprApi) {
        this.oprApi = oprApi;
        return this;
    }

    public ErrorAddApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public ErrorAddApi setZtid(String ztid) {
        this.ztid = ztid;
        return this;
    }

    public ErrorAddApi setVersion(String version) {
        this.version = version;
        return this;
    }
}
