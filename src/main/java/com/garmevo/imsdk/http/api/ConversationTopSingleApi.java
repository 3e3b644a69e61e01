/*
 * Single-chat form of the group pin request: it posts the logged-in user's uid, the friend's uid
 * and a status to "/biz/message/singleMessageTop" as JSON, with every setter returning this so the
 * request is built in one chain.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 消息置顶/取消置顶接口
 */
public class ConversationTopSingleApi implements IRequestApi, IRequestType {
    /** 这里是当前登陆人的uid */
    private String userUid;
    /** 这里是好友的uid */
    private String friendUserUid;
    /** 0取消置顶 1置顶 */
    private int status;

    @Override
    public @NonNull String getApi() {
        return "/biz/message/singleMessageTop";
    }

    public ConversationTopSingleApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public ConversationTopSingleApi setFriendUserUid(String friendUserUid) {
        this.friendUserUid = friendUserUid;
        return this;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * Without a call here the request carries 0, the cancel value, so pinning needs setStatus(1)
     * explicitly.
     */
    public ConversationTopSingleApi setStatus(int status) {
        this.status = status;
        return this;
    }
}
