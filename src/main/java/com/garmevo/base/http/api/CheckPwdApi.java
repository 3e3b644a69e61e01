/*
 * Request for Api.checkUserPassword carrying encryptKey, userUid and password, each set through a
 * chained setter and sent with a JSON body.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

public class CheckPwdApi implements IRequestApi, IRequestType {
    private String encryptKey;
    private String userUid;

    /**
     * Stored exactly as passed; no encryption or hashing happens in this class, whatever
     * encryptKey holds.
     */
    private String password;

    public CheckPwdApi setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
        return this;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    public CheckPwdApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @Override
    public @NonNull String getApi() {
        return Api.checkUserPassword;
    }

    public CheckPwdApi setPassword(String password) {
        this.password = password;
        return this;
    }
}
