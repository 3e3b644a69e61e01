/*
 * Describes the verification code check at ApiPath.checkVerification, with a JSON body. Callers
 * fill the code, login info, area code and login type through chained setters. The class also
 * implements Serializable, so a filled instance can be kept or passed as a serialized object.
 */
package com.garmevo.login.http;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.io.Serializable;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

/**
 * @Description 验证code 检验接口
 **/
public class CheckVerificationApi implements IRequestApi, IRequestType, Serializable {

    /**
     * 验证码类型
     */
    private int type = 1;

    /**
     * 验证码
     */
    private String code;

    /**
     * 用户登录信息
     */
    private String loginInfo;

    /** 地区号 */
    private String areaCode;


    /**
     * 登录类型
     */
    private int loginType;


    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * loginType is 0 when this setter is never called, while type stays 1 because no setter
     * changes it.
     */
    public CheckVerificationApi setLoginType(int loginType) {
        this.loginType = loginType;
        return this;
    }

    public CheckVerificationApi setCode(String code) {
        this.code = code;
        return this;
    }

    public CheckVerificationApi setLoginInfo(String loginInfo) {
        this.loginInfo = loginInfo;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.checkVerification;
    }

    public CheckVerificationApi setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        return this;
    }
}
