/*
 * Builds an account login request whose path is fixed at construction: the boolean constructor
 * argument picks ApiPath.loginV5 when true and ApiPath.loginV4 when false, and getApi returns that
 * choice. The account, password, encrypt key, login type, area code and the various captcha values
 * are filled through setters. The body type is JSON.
 */
package com.garmevo.login.http;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

/**
 * @Description 登录接口
 **/

public class LoginApi implements IRequestApi, IRequestType {

    /**
     * Has no initializer, so it stays 0 unless setType is called.
     */
    private int type;
    /**加密公钥*/
    private String encryptKey;

    /**
     * 登录账号
     */
    private String loginInfo;

    private String userPw;

    /**
     * 登录类型
     */
    private int loginType;

    //图形验证码
    private String code;

    /** 地区号 */
    private String areaCode;

    /**
     * Set only by the constructor, so each instance targets one path for its whole life; for
     * example, new LoginApi(false).getApi() gives /auth/account/v4/login.
     */
    private String url;

    private String captchaVerifyParam;

    private String randstr;
    private String ticket;

    /**
     * 登录失败后的验证码
     */
    private String loginFailVerifyCode;

    public LoginApi setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        return this;
    }

    public LoginApi setLoginFailVerifyCode(String loginFailVerifyCode) {
        this.loginFailVerifyCode = loginFailVerifyCode;
        return this;
    }

    public LoginApi setUserPw(String userPw) {
        this.userPw = userPw;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * Unlike the other setters, this one returns void, so it cannot sit in a setter chain and must
     * be called as a separate statement.
     */
    public void setCaptchaVerifyParam(String captchaVerifyParam) {
        this.captchaVerifyParam = captchaVerifyParam;
    }

    public LoginApi setLoginInfo(String loginInfo) {
        this.loginInfo = loginInfo;
        return this;
    }

    public LoginApi setCode(String code) {
        this.code = code;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return url;
    }

    public LoginApi setType(int type) {
        this.type = type;
        return this;
    }

    public LoginApi setTicket(String ticket) {
        this.ticket = ticket;
        return this;
    }

    public LoginApi setLoginType(int loginType) {
        this.loginType = loginType;
        return this;
    }

    public LoginApi setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
        return this;
    }

    public LoginApi setRandstr(String randstr) {
        this.randstr = randstr;
        return this;
    }

    public LoginApi(boolean isTencent) {
        if (isTencent)
            url = ApiPath.loginV5;
        else
            url = ApiPath.loginV4;
    }
}
