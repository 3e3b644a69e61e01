/*
 * Request for Api.collectDelete with collectId, msgId and userUid, each set by a chained setter
 * and sent with a JSON body; nothing here requires both IDs to be set.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

public class CollectDeleteApi implements IRequestApi, IRequestType {
    /**
     * Same three fields as CollectDetailApi; any that are not set stay null.
     */
    private String collectId;

    private String msgId;

    private String userUid;

    public CollectDeleteApi setMsgId(String msgId) {
        this.msgId = msgId;
        return this;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    public CollectDeleteApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @Override
    public @NonNull String getApi() {
        return Api.collectDelete;
    }

    public CollectDeleteApi setCollectId(String collectId) {
        this.collectId = collectId;
        return this;
    }
}
