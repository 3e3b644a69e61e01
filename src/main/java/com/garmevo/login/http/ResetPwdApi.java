/*
 * Describes a password reset request to ApiPath.resetPwd with a JSON body. Code, login info, area
 * code, code type, login type, password and encrypt key are set through setters that return this,
 * so a request is built in one chain. The class is Serializable and has no getters.
 */
package com.garmevo.login.http;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.io.Serializable;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

/**
 * @Description 忘记密码
 **/

public class ResetPwdApi implements IRequestApi, IRequestType, Serializable {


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
     * 验证码类型
     */
    private int type;


    /**
     * 登录类型
     */
    private int loginType;

    /**
     * password
     */
    private String userPw;

    /**
     * 加密公钥
     */
    private String encryptKey;

    public ResetPwdApi setLoginType(int loginType) {
        this.loginType = loginType;
        return this;
    }

    public ResetPwdApi setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
        return this;
    }

    /**
     * Unlike the other request classes whose type field starts at 1, type here starts at 0 and
     * keeps that value unless this setter is called.
     */
    public ResetPwdApi setType(int type) {
        this.type = type;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.resetPwd;
    }

    public ResetPwdApi setUserPw(String userPw) {
        this.userPw = userPw;
        return this;
    }

    public ResetPwdApi setCode(String code) {
        this.code = code;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public ResetPwdApi setLoginInfo(String loginInfo) {
        this.loginInfo = loginInfo;
        return this;
    }

    public ResetPwdApi setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        return this;
    }
}
