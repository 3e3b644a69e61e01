/*
 * Request for Api.BLACK_CHECK carrying the two user IDs, userUid and friendUserUid, set through
 * chained setters and sent with a JSON body.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

public class BlackCheckApi implements IRequestApi, IRequestType {
    private String userUid;
    /**
     * Stays null if setFriendUserUid is never called.
     */
    private String friendUserUid;

    public BlackCheckApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public @NonNull String getApi() {
        return Api.BLACK_CHECK;
    }

    public BlackCheckApi setFriendUserUid(String friendUserUid) {
        this.friendUserUid = friendUserUid;
        return this;
    }


}
