/*
 * Posts only the user uid to ApiPath.setShowOffLineStatus as JSON; the body holds no on or off
 * value, just that uid set through the chained setter.
 */
package com.garmevo.im.mine.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

/**
 * @desc: 设置隐身
 */
public class ShowOffLineStatusApi implements IRequestApi, IRequestType {
    private String userUid;

    public ShowOffLineStatusApi setUserUid(String userUid) {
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
        return ApiPath.setShowOffLineStatus;
    }
}
