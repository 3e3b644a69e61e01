/*
 * Posts a friend request as JSON to the literal /biz/friend/addFriend path. The body carries the
 * target uid, the sender uid, an add type, an optional name, a reason and a remark. Unlike most
 * request objects here, it also exposes getters for the uids, type and friendUserName. It
 * implements Serializable, so a filled-in request can be read back or passed on as one object.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.io.Serializable;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class SendApplyApi implements IRequestApi, IRequestType, Serializable {

    private String friendUserUid;
    /**
     * Defaults to 1, so callers need setFriendAddType only when they want a different value.
     */
    private int friendAddType = 1;
    private String userUid;


    /**
     * Sent in the body like the other fields, and readable again through getFriendUserName.
     */
    private String friendUserName;
    /** the message the other user reads with the request */
    private String reason;
    /** the remark he gets in this user's contacts once he accepts */
    private String remark;

    public SendApplyApi setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public SendApplyApi setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getFriendUserUid() {
        return friendUserUid;
    }

    @Override
    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public SendApplyApi setFriendUserName(String friendUserName) {
        this.friendUserName = friendUserName;
        return this;
    }

    public String getFriendUserName() {
        return friendUserName;
    }

    public SendApplyApi setFriendUserUid(String friendUserUid) {
        this.friendUserUid = friendUserUid;
        return this;
    }

    public SendApplyApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public int getFriendAddType() {
        return friendAddType;
    }

    public String getUserUid() {
        return userUid;
    }

    @Override
    @NonNull
    public String getApi() {
        return "/biz/friend/addFriend";
    }

    public SendApplyApi setFriendAddType(int friendAddType) {
        this.friendAddType = friendAddType;
        return this;
    }
}
