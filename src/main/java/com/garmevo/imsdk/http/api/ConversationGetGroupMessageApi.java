/*
 * Asks for the latest messages of several group conversations in one call. The list of ids, a
 * limit and the user id go as JSON to the latest-group-messages route.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

public class ConversationGetGroupMessageApi implements IRequestApi, IRequestType {

    private List<String> peerUidList;
    /**
     * Sent as 0 unless setLimit is called.
     */
    private int limit;
    private String userUid;
    @Override
    public @NonNull
    String getApi() {
        return ApiPath.conversationGetGroupMsg;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * The list is stored as given, not copied. Changes the caller makes to it afterwards still
     * show up in the request until it is serialized.
     */
    public ConversationGetGroupMessageApi setPeerUidList(List<String> peerUidList) {
        this.peerUidList = peerUidList;
        return this;
    }

    public ConversationGetGroupMessageApi setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public ConversationGetGroupMessageApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }
}
