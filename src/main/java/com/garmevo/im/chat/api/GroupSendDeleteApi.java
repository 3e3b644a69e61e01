/*
 * Deletes one groupHair task. The caller sets taskId and userUid with chained setters, and the
 * HTTP library posts them as JSON to the groupSendDelete path. No nested reply type is defined
 * here.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 * 群发消息删除
 */
public class GroupSendDeleteApi implements IRequestApi, IRequestType {

    private String taskId;
    private String userUid;

    public GroupSendDeleteApi setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public GroupSendDeleteApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @Override
    public @NonNull String getApi() {
        return ApiPath.groupSendDelete;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }
}
