/*
 * Describes the captcha check request to ApiPath.captchaValid with a JSON body. code, deviceId and
 * type are filled through setters that each return this for chaining.
 */
package com.garmevo.login.http;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

/**
 * @Description 图形验证码 检验接口
 **/
public class CaptchaValidApi implements IRequestApi, IRequestType {

    /**
     * Unset fields stay null, since nothing in the class gives them defaults.
     */
    private String code;

    private String deviceId;

    private String type;

    public CaptchaValidApi setCode(String code) {
        this.code = code;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public CaptchaValidApi setType(String type) {
        this.type = type;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.captchaValid;
    }

    public CaptchaValidApi setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}
