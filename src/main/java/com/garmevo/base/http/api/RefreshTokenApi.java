/*
 * Posts token and userUid, both filled through chained setters, as a JSON body to the
 * Api.refreshToken path.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class RefreshTokenApi implements IRequestApi, IRequestType {

    /**
     * Both fields stay null unless set, and no check here requires either one before sending.
     */
    private String token;

    private String userUid;

    public RefreshTokenApi setToken(String token) {
        this.token = token;
        return this;
    }

    public RefreshTokenApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @Override
    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    @NonNull
    public String getApi() {
        return Api.refreshToken;
    }
}
