/*
 * Sends a sticker set id and a user id to the stickersSet getInfo path as a form body. Both
 * setters return this, so the request can be built in a single chained expression.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

public class StickersPackageDetailApi implements IRequestApi, IRequestType {
    /**
     * Both fields are strings that stay null if their setters are never called.
     */
    private String stickersSetId;
    private String userUid;

    @NonNull
    @Override
    public String getApi() {
        return "/biz/stickersSet/getInfo";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    public StickersPackageDetailApi setUserUid(String s) {
        this.userUid = s;
        return this;
    }

    public StickersPackageDetailApi setStickersSetId(String s) {
        this.stickersSetId = s;
        return this;
    }
}
