/*
 * Describes a security-code login request to ApiPath.securityCodeLogin with a JSON body.
 * encryptKey, securityCode and scKey are set through chained setters and have no getters.
 */
package com.garmevo.login.http;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

/**
 * @Description 安全码登录
 **/

public class SecurityCodeLoginApi implements IRequestApi, IRequestType {

    /**加密公钥*/
    private String encryptKey;

    /**
     * securityCode and scKey start as null and stay so unless their setters are called; the class
     * checks neither.
     */
    private String securityCode;

    private String scKey;

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }


    public SecurityCodeLoginApi setScKey(String scKey) {
        this.scKey = scKey;
        return this;
    }

    public SecurityCodeLoginApi setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.securityCodeLogin;
    }

    public SecurityCodeLoginApi setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
        return this;
    }
}
