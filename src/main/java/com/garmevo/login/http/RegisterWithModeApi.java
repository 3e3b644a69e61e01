/*
 * Describes a registration request to ApiPath.registerWithMode with a JSON body. Setters fill the
 * account, password, nickname, code, invite code, area code and login type, each returning this
 * for chaining. Getters read back login info, login type, code, password and area code.
 * Implementing Serializable lets a filled instance travel as a serialized object and be read back
 * through those getters.
 */
package com.garmevo.login.http;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.io.Serializable;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

/**
 * @Description 注册
 **/

public class RegisterWithModeApi implements IRequestApi, IRequestType, Serializable {


    /**
     * encryptKey, nickName and inviteCode have setters but no getters, so they can be written but
     * not read back through this class. type stays 1, as nothing here assigns it again.
     */
    private String encryptKey;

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

    /**
     * 登录类型
     */
    private int loginType;

    private String nickName;

    private String userPw;

    /**
     * 邀请码
     */
    private String inviteCode;

    /** 地区号 */
    private String areaCode;

    public RegisterWithModeApi setCode(String code) {
        this.code = code;
        return this;
    }

    public RegisterWithModeApi setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        return this;
    }

    public RegisterWithModeApi setLoginType(int loginType) {
        this.loginType = loginType;
        return this;
    }

    public RegisterWithModeApi setLoginInfo(String loginInfo) {
        this.loginInfo = loginInfo;
        return this;
    }

    public String getLoginInfo() {
        return loginInfo;
    }

    public RegisterWithModeApi setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
        return this;
    }

    /**
     * Returns 0 if setLoginType was never called.
     */
    public int getLoginType() {
        return loginType;
    }

    public RegisterWithModeApi setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
        return this;
    }

    public String getCode() {
        return code;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.registerWithMode;
    }

    public RegisterWithModeApi setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public String getUserPw() {
        return userPw;
    }

    public RegisterWithModeApi setUserPw(String userPw) {
        this.userPw = userPw;
        return this;
    }

    public String getAreaCode() {
        return areaCode;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
