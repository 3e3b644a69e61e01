/*
 * Posts the user uid, a password, an encryption key and originalSecurityCode to
 * ApiPath.closeSecurityCode as JSON. The setters can be called in any order and each returns this.
 * None of them validates its value, and a field never set stays null in the built request.
 */
package com.garmevo.im.mine.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class SecurityCodeCloseApi implements IRequestApi, IRequestType {
    private String password;
    private String encryptKey;
    private String userUid;
    /**
     * The close request carries this value but no securityCode, unlike SecurityCodeUpdateApi.
     */
    private String originalSecurityCode;

    public SecurityCodeCloseApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public SecurityCodeCloseApi setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
        return this;
    }

    public SecurityCodeCloseApi setOriginalSecurityCode(String originalSecurityCode) {
        this.originalSecurityCode = originalSecurityCode;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public SecurityCodeCloseApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.closeSecurityCode;
    }
}
