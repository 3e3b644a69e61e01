package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.garmevo.imsdk.http.easyhttp.config.IRequestApi;
import com.garmevo.imsdk.http.easyhttp.config.IRequestType;
import com.garmevo.imsdk.http.easyhttp.model.BodyType;

/**
 * Token refresh request, sent as a JSON body. Its path is under /auth, not the /biz prefix the
 * other requests here use.
 */
public class RefreshTokenApi implements IRequestApi, IRequestType {
    private String userUid;
    private String token;


    public RefreshTokenApi() {

    }

    public RefreshTokenApi setToken(String token) {
        this.token = token;
        return this;
    }

    public RefreshTokenApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/auth/account/v2/autoToken";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
