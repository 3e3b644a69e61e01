/*
 * Builds the JSON request that exchanges sign-in points for a user. The caller chains setPoints
 * and setUserUid, and the library reads the route from getApi.
 */
package com.garmevo.redpack.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class SignInExchangeApi implements IRequestType, IRequestApi {

    /**
     * Points are text, so the caller formats the number before it is sent.
     */
    private String points;
    private String userUid;

    public SignInExchangeApi setPoints(String points) {
        this.points = points;
        return this;
    }
    public SignInExchangeApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }
    @NonNull
    @Override
    public String getApi() {
        return ApiPath.signInExchange;
    }
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }


}
