/*
 * Signs one user in for today: setUserUid fills the only field, getApi gives the path from
 * ApiPath, and getBodyType makes the HTTP layer send it as JSON.
 */
package com.garmevo.im.mine.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class SignInTodayApi implements IRequestApi, IRequestType {

    private String userUid;

    public SignInTodayApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.signInToday;
    }

}
