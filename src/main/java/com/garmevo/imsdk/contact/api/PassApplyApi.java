/*
 * Describes a JSON request to the friend request verification endpoint that names the current user
 * and the friend concerned. Every setter returns this, so the fields can be filled in one chain.
 * The HTTP library then takes the path from getApi and the body encoding from getBodyType.
 * Implementing Serializable lets a prepared request be stored in an Intent or Bundle.
 */
package com.garmevo.imsdk.contact.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.io.Serializable;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class PassApplyApi implements IRequestApi, IRequestType, Serializable {
    /**
     * Starts at 1, so a request built without calling setFriendAddType still carries 1.
     */
    private int friendAddType = 1;
    private String friendUserName;
    private String friendUserUid;
    private String userUid;

    public String getUserUid() {
        return userUid;
    }

    public PassApplyApi setFriendUserUid(String friendUserUid) {
        this.friendUserUid = friendUserUid;
        return this;
    }

    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @NonNull
    public String getApi() {
        return "/biz/friend/friendReqVerify";
    }

    public int getFriendAddType() {
        return this.friendAddType;
    }

    public PassApplyApi setFriendUserName(String friendUserName) {
        this.friendUserName = friendUserName;
        return this;
    }

    public String getFriendUserName() {
        return this.friendUserName;
    }

    public String getFriendUserUid() {
        return this.friendUserUid;
    }

    public PassApplyApi setFriendAddType(int friendAddType) {
        this.friendAddType = friendAddType;
        return this;
    }

    public PassApplyApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }
}
