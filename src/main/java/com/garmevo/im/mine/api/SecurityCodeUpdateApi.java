/*
 * Posts to ApiPath.updateSecurityCode with the widest set of values among the security-code
 * requests: user uid, password, encryption key, originalSecurityCode and securityCode. All five
 * are set through chained setters in any order and sent as JSON, with any unset ones left null.
 */
package com.garmevo.im.mine.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class SecurityCodeUpdateApi implements IRequestApi, IRequestType {
    private String encryptKey;
    private String password;
    private String originalSecurityCode;
    private String userUid;
    /**
     * This is the only security-code request that carries both securityCode and
     * originalSecurityCode; save sends just the first, and close just the second.
     */
    private String securityCode;

    public SecurityCodeUpdateApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.updateSecurityCode;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }


    public SecurityCodeUpdateApi setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
        return this;
    }

    public SecurityCodeUpdateApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public SecurityCodeUpdateApi setOriginalSecurityCode(String originalSecurityCode) {
        this.originalSecurityCode = originalSecurityCode;
        return this;
    }

    public SecurityCodeUpdateApi setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
        return this;
    }
}
