/*
 * Posts the user uid and a login token to ApiPath.logout as a JSON body, each set by a chained
 * setter.
 */
package com.garmevo.im.mine.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class LogoutApi implements IRequestApi, IRequestType {
    private String userUid;
    /**
     * Null until setTokenLogin runs; nothing ties it to userUid or checks that both are set.
     */
    private String tokenLogin;

    public LogoutApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public LogoutApi setTokenLogin(String tokenLogin) {
        this.tokenLogin = tokenLogin;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.logout;
    }

}
