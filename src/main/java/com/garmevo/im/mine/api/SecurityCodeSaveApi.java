/*
 * Posts a security code with an encryption key and the user uid to ApiPath.saveSecurityCode as
 * JSON. Unlike the update and close requests it sends no password or originalSecurityCode, so the
 * body holds only these three values.
 */
package com.garmevo.im.mine.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class SecurityCodeSaveApi implements IRequestApi, IRequestType {
    /**
     * Stored as passed; this class neither checks its length nor transforms it.
     */
    private String securityCode;
    private String encryptKey;
    private String userUid;

    public SecurityCodeSaveApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public SecurityCodeSaveApi setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public SecurityCodeSaveApi setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.saveSecurityCode;
    }
}
