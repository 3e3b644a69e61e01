/*
 * Builds the account-closing request. Callers fill the credential and login fields through setters
 * that each return this, so the calls chain. The com.hjq.http request library then reads getApi
 * for the ApiPath.accountClose path and getBodyType, which sends the fields as a JSON body.
 */
package com.garmevo.im.mine.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class AccountCloseApi implements IRequestApi, IRequestType {
    private String encryptKey;
    private String userPw;
    // 登录账号信息 -- 手机号或者邮箱
    private String loginInfo;
    // 登录账号类型
    private int loginType;
    // 区号
    private String areaCode;


    public AccountCloseApi setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
        return this;
    }

    public AccountCloseApi setUserPw(String userPw) {
        this.userPw = userPw;
        return this;
    }

    public AccountCloseApi setLoginInfo(String loginInfo) {
        this.loginInfo = loginInfo;
        return this;
    }

    public AccountCloseApi setAreaCode(String areaCode) {
        this.areaCode = areaCode;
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
        return ApiPath.accountClose;
    }

    /**
     * loginType is an int, so it holds 0 until this is called, whereas the String fields stay
     * null.
     */
    public AccountCloseApi setLoginType(int loginType) {
        this.loginType = loginType;
        return this;
    }
}
