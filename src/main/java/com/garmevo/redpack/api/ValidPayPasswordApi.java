/*
 * Describes a JSON request that checks a pay password for a user. It carries the user UID, an
 * encrypt key and the pay password. Each of these has a getter and a chained setter that returns
 * this, and nothing is checked or transformed when a value is set.
 */
package com.garmevo.redpack.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

/**
 * @description: 验证支付密码接口
 */
public class ValidPayPasswordApi implements IRequestType, IRequestApi {
    public String getUserUid() {
        return userUid;
    }

    public ValidPayPasswordApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    private String userUid;


    @Override
    @NonNull
    public String getApi() {
        return "/biz/user/validPayPassword";
    }

    @Override
    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public ValidPayPasswordApi setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
        return this;
    }

    public String getPayPw() {
        return payPw;
    }

    public ValidPayPasswordApi setPayPw(String payPw) {
        this.payPw = payPw;
        return this;
    }

    /**
     * Declared after their accessors. If never set, both stay null.
     */
    private String encryptKey;
    private String payPw;
}
