/*
 * Request that adds a sticker set for a user at "/biz/stickersSet/add" and sends it as a JSON
 * body. The chained setters fill stickersSetId and userUid and return this, so the whole request
 * can be built in one expression.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

/**
 * 贴文-已使用-添加
 */
public class StickersPackageUsedAddApi implements IRequestApi, IRequestType {
    private String stickersSetId;
    private String userUid;


    @Override
    public @NonNull String getApi() {
        return "/biz/stickersSet/add";
    }


    public StickersPackageUsedAddApi setStickersSetId(String stickersSetId) {
        this.stickersSetId = stickersSetId;
        return this;
    }

    public StickersPackageUsedAddApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

}
