/*
 * Describes a registration request to ApiPath.register with a JSON body. User name, nickname,
 * register type, sex, encrypt key and password are set through chained setters. The class is
 * marked @Deprecated, so the compiler warns at each use.
 */
package com.garmevo.login.http;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

/**
 * @Description 用户注册
 **/

@Deprecated
public class RegisterApi  implements IRequestApi, IRequestType {

    /**
     * 登录账号
     */
    private String userName;

    /**
     * 昵称
     */
    private String nickName;

    /**
     * registerType and userSex are plain strings, and the class applies no checks to their values.
     */
    private String registerType;

    private String userSex;

    private String encryptKey;

    private String userPw;

    public RegisterApi setUserSex(String userSex) {
        this.userSex = userSex;
        return this;
    }

    public RegisterApi setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
        return this;
    }

    public RegisterApi setUserPw(String userPw) {
        this.userPw = userPw;
        return this;
    }

    public RegisterApi setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public RegisterApi setRegisterType(String registerType) {
        this.registerType = registerType;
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
        // Returns the path that ApiPath itself marks as deprecated.
        return ApiPath.register;
    }

    public RegisterApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }
}
