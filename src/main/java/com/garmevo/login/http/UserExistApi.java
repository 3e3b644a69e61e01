/*
 * Describes a JSON request to the user-exist path, carrying the login info, login type and area
 * code set through chained setters.
 */
package com.garmevo.login.http;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 * Marked deprecated, so callers are warned at compile time; the request itself still works as
 * written.
 */
@Deprecated
public class UserExistApi implements IRequestApi, IRequestType {

    private String loginInfo;
    private int loginType;
    private String areaCode;

    public UserExistApi setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        return this;
    }


    public UserExistApi setLoginInfo(String loginInfo) {
        this.loginInfo = loginInfo;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.userExist;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public UserExistApi setLoginType(int loginType) {
        this.loginType = loginType;
        return this;
    }
}
