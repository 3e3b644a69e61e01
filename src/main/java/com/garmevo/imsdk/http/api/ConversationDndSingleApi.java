/*
 * Single-chat counterpart of ConversationDndGroupApi. The friend's id takes the place of the group
 * id, and friendUserUid, status and userUid go as JSON to the single-chat prompt route.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ConversationDndSingleApi implements IRequestApi, IRequestType {

    private String friendUserUid;
    /**
     * Sent as 0 unless setStatus is called, so an unset request still carries a status value.
     */
    private int status;

    private String userUid;

    public ConversationDndSingleApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public ConversationDndSingleApi setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public @NonNull
    BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public @NonNull
    String getApi() {
        return ApiPath.conversationDndSingle;
    }

    public ConversationDndSingleApi setFriendUserUid(String friendUserUid) {
        this.friendUserUid = friendUserUid;
        return this;
    }
}
