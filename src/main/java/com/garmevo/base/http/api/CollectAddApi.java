/*
 * Request for Api.collectAdd naming a message by smsgId, the user by userUid and the chat type as
 * a string, all set through chained setters and sent with a JSON body.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

public class CollectAddApi implements IRequestApi, IRequestType {
    private String smsgId;

    private String userUid;
    /**
     * Left null if setChatType is skipped; no default is filled in.
     */
    private String chatType;

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    public CollectAddApi setSmsgId(String smsgId) {
        this.smsgId = smsgId;
        return this;
    }

    public CollectAddApi setChatType(String chatType) {
        this.chatType = chatType;
        return this;
    }

    public CollectAddApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @Override
    public @NonNull String getApi() {
        return Api.collectAdd;
    }
}
