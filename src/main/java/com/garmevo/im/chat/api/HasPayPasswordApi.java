/*
 * Carries a single user id to the hasPayPassword path as a JSON body.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class HasPayPasswordApi implements IRequestType, IRequestApi {

    private String userUid;

    /**
     * The constructor sets userUid. A later setUserUid call replaces it and returns this so it can
     * be chained.
     */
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
