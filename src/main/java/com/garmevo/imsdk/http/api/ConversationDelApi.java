/*
 * Request that deletes one conversation, posted as JSON to the dialog-delete route. peerUid and
 * dialogType identify the conversation, and userUid the user.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ConversationDelApi implements IRequestApi, IRequestType {
    private String peerUid;
    /**
     * An int field, so it is sent as 0 if setDialogType is never called.
     */
    private int dialogType;
    private String userUid;

    @Override
    public @NonNull String getApi() {
        return ApiPath.conversationDel;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    public ConversationDelApi setPeerUid(String peerUid) {
        this.peerUid = peerUid;
        return this;
    }

    public ConversationDelApi setDialogType(int dialogType) {
        this.dialogType = dialogType;
        return this;
    }

    public ConversationDelApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }
}
