/*
 * Describes the graphic captcha request: getApi returns ApiPath.captcha, the body type is JSON,
 * and deviceId and type hold the values set on the request.
 */
package com.garmevo.login.http;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

/**
 * @Description 图形验证码 获取接口
 **/
public class CaptchaApi implements IRequestApi, IRequestType {

    private String deviceId;

    private String type;

    /**
     * Setters return this, so a request can be built in one chained expression.
     */
    public CaptchaApi setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.captcha;
    }

    public CaptchaApi setType(String type) {
        this.type = type;
        return this;
    }
}
