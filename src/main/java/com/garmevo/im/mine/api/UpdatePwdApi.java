/*
 * Sends a user id, a password and an encrypt key to the password update path as a JSON body. The
 * three setters each return this, so the request is built in one chained expression.
 */
package com.garmevo.im.mine.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class UpdatePwdApi implements IRequestApi, IRequestType {
    private String userUid;
    /**
     * Stored and sent exactly as passed in; this class does no hashing or encryption of the
     * password itself.
     */
    private String encryptKey;
    private String password;


    @NonNull
    @Override
    public String getApi() {
        return ApiPath.updatePwd;
    }

    public UpdatePwdApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public UpdatePwdApi setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
        return this;
    }

    public UpdatePwdApi setPassword(String password) {
        this.password = password;
        return this;
    }


    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
