/*
 * Builds the JSON request that sets a user's payment password, carrying the uid, the password and
 * an encryptKey value.
 */
package com.garmevo.redpack.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

/**
 * 设置支付密码
 */
public class SetPayPasswordApi implements IRequestType, IRequestApi {
    private String userUid;
    private String encryptKey;
    /**
     * payPw and encryptKey are stored exactly as the caller passes them; no hashing or encryption
     * happens in this class.
     */
    private String payPw;

    /**
     * The setters return this, so the three values can be set in one chain; the getters read back
     * what was set.
     */
    public SetPayPasswordApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public String getUserUid() {
        return userUid;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.setPayPassword;
    }

    public SetPayPasswordApi setPayPw(String payPw) {
        this.payPw = payPw;
        return this;
    }

    public SetPayPasswordApi setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
        return this;
    }

    public String getPayPw() {
        return payPw;
    }
}
