/*
 * Sends only the user uid as JSON to ApiPath.hasPayPassword.
 */
package com.garmevo.im.mine.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class HasPayPasswordApi implements IRequestType, IRequestApi {
    private String userUid;

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.hasPayPassword;
    }

    /**
     * The only constructor, so a uid is supplied at creation; setUserUid can still replace it
     * later.
     */
    public HasPayPasswordApi(String userUid) {
        this.userUid = userUid;
    }

    public HasPayPasswordApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }
}
