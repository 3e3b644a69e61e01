/*
 * Request to the delete-friend endpoint. It carries the user's uid, the friend's uid and name, and
 * an add-type code, all set through chained setters and sent as JSON.
 */
package com.garmevo.imsdk.contact.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.io.Serializable;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 * 删除好友
 */
public class DeleteFriendApi implements IRequestApi, IRequestType, Serializable {
    private String userUid,friendUserUid,friendUserName;
    /**
     * Defaults to 1 when setFriendAddType is never called; the code gives the value no meaning of
     * its own.
     */
    private int friendAddType = 1;

    public int getFriendAddType() {
        return friendAddType;
    }

    /**
     * Each setter returns this, so setters can be chained.
     */
    public DeleteFriendApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public String getUserUid() {
        return userUid;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.DELETE_FRIEND;
    }

    public DeleteFriendApi setFriendUserUid(String friendUserUid) {
        this.friendUserUid = friendUserUid;
        return this;
    }

    public String getFriendUserName() {
        return friendUserName;
    }

    public DeleteFriendApi setFriendUserName(String friendUserName) {
        this.friendUserName = friendUserName;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * Overrides the default of 1; any int is accepted.
     */
    public DeleteFriendApi setFriendAddType(int friendAddType) {
        this.friendAddType = friendAddType;
        return this;
    }

    public String getFriendUserUid() {
        return friendUserUid;
    }
}
