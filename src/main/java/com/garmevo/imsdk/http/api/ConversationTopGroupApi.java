/*
 * Holds the parameters of a JSON request to "/biz/message/groupMsgTop": the user, the group and a
 * status flag, filled through chained setters and sent by EasyHttp using getApi as the path and
 * getBodyType for the encoding.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 消息置顶/取消置顶接口
 */
public class ConversationTopGroupApi implements IRequestApi , IRequestType {
    private String userUid;
    /**  群组id */
    private String groupId;
    /**  0取消置顶 1置顶 */
    private int status;

    /**
     * Status is an int, not a boolean, so any value is stored unchecked; left unset it stays 0,
     * the un-pin value.
     */
    public ConversationTopGroupApi setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public @NonNull String getApi() {
        return "/biz/message/groupMsgTop";
    }

    public ConversationTopGroupApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public ConversationTopGroupApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }
}
