/*
 * Request for Api.authLogin: ewmKey, step, deviceUuid and userUid are filled through setters that
 * return this, and the object is sent with a JSON body.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 * authLogin 授权登录
 */

public class AuthLoginApi implements IRequestApi, IRequestType {
    private String ewmKey;
    /**
     * An int, so it is 0 unless setStep is called; the string fields stay null when their setters
     * are skipped.
     */
    private int step;
    private String deviceUuid;
    private String userUid;

    public AuthLoginApi setEwmKey(String ewmKey) {
        this.ewmKey = ewmKey;
        return this;
    }

    public AuthLoginApi setStep(int step) {
        this.step = step;
        return this;
    }

    public AuthLoginApi setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
        return this;
    }


    @Override
    public @NonNull String getApi() {
        return Api.authLogin;
    }

    public AuthLoginApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }
}
