/*
 * Request for the sticker sets a user already has, at "/biz/stickersSet/findYetUseList", sent
 * form-encoded. It carries only userUid and lastUpdateTime, and lastUpdateTime is a long that
 * stays 0 when its setter is never called. Unlike the mall list, it declares no Response type of
 * its own.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

/**
 * 贴文-已使用-列表
 */
public class StickersPackageUsedGetListApi implements IRequestApi, IRequestType {
    private long lastUpdateTime;
    private String userUid;

    public StickersPackageUsedGetListApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.FORM;
    }

    @Override
    public @NonNull String getApi() {
        return "/biz/stickersSet/findYetUseList";
    }

    public StickersPackageUsedGetListApi setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
        return this;
    }


}
