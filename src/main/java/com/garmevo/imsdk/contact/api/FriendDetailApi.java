/*
 * Request for one friend's detail, keyed by the user's uid and the friend's uid and sent as JSON
 * to FRIEND_DETAIL; the two fields are set only through chained setters.
 */
package com.garmevo.imsdk.contact.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 * 获取好友详情
 */
public class FriendDetailApi implements IRequestApi, IRequestType{

    private String   userUid,friendUserUid;




    public FriendDetailApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }
    /**
     * Both uids stay null until set, and nothing here checks them.
     */
    public FriendDetailApi setFriendUserUid(String friendUserUid) {
        this.friendUserUid = friendUserUid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.FRIEND_DETAIL;
    }
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }


}
