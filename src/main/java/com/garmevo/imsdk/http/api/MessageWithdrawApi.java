/*
 * Builds a JSON request to /biz/message/messageRecall that names a message by sMsgId. It adds user
 * ids, the chat type, a status, an operator nickname and a receiver, and each setter returns this
 * for chaining.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class MessageWithdrawApi implements IRequestApi, IRequestType {
    private String sMsgId;
    private String uid;
    private String userUid;
    private String chatType;
    /**
     * Primitive int, so a request built without setStatus carries 0.
     */
    private int status;
    private String operateNick;
    private String receiveId;


    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * The setter is spelled setsMsgId with a lower-case s after set, matching the field sMsgId;
     * callers must use that exact name.
     */
    public MessageWithdrawApi setsMsgId(String sMsgId) {
        this.sMsgId = sMsgId;
        return this;
    }

    public MessageWithdrawApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public MessageWithdrawApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public MessageWithdrawApi setStatus(int status) {
        this.status = status;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/message/messageRecall";
    }

    public MessageWithdrawApi setOperateNick(String operateNick) {
        this.operateNick = operateNick;
        return this;
    }

    public MessageWithdrawApi setReceiveId(String receiveId) {
        this.receiveId = receiveId;
        return this;
    }

    public MessageWithdrawApi setChatType(String chatType) {
        this.chatType = chatType;
        return this;
    }
}
