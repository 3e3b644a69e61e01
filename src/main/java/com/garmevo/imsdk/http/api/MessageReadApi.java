/*
 * Carries a read request for one message to /biz/message/readMessage as JSON. The caller chains
 * setters to fill the sender, group, chat type, message id and reading user, and the HTTP library
 * takes the path and encoding from the two overrides.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Every field is a String, so any one left unset stays null.
 */
public class MessageReadApi implements IRequestApi, IRequestType {
    private String sendMsgUserUid;
    private String groupId;
    private String chatType;
    private String smsgId;
    private String userUid;


    public MessageReadApi() {

    }

    public MessageReadApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public MessageReadApi setSmsgId(String smsgId) {
        this.smsgId = smsgId;
        return this;
    }

    public MessageReadApi setSendMsgUserUid(String sendMsgUserUid) {
        this.sendMsgUserUid = sendMsgUserUid;
        return this;
    }

    public MessageReadApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public MessageReadApi setChatType(String chatType) {
        this.chatType = chatType;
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
        return "/biz/message/readMessage";
    }
}
