package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import unnamed.IRequestBody;
import unnamed.IRequestApi;

/**
 * Asks whether a user has a pay password set. The constructor takes the user uid, and setUserUid
 * replaces it and returns this.
 */
public class HasPayPasswordApi implements IRequestBody, IRequestApi {

    private String userUid;

    public HasPayPasswordApi(String userUid) {
        this.userUid = userUid;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/user/hasPayPassword";
    }

    public HasPayPasswordApi setUserUid(String s) {
        this.userUid = s;
        return this;
    }
}
