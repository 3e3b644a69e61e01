/*
 * Request that removes a sticker set for a user at "/biz/stickersSet/remove", sent as a JSON body.
 * It carries the same two fields as the add request, stickersSetId and userUid, each set through a
 * chained setter that returns this.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

/**
 * 贴文-已使用-删除
 */
public class StickersPackageUsedDeleteApi implements IRequestApi, IRequestType {

    private String stickersSetId;

    private String userUid;

    public StickersPackageUsedDeleteApi setStickersSetId(String stickersSetId) {
        this.stickersSetId = stickersSetId;
        return this;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    public StickersPackageUsedDeleteApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/stickersSet/remove";
    }
}
