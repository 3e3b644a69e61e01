/*
 * Request that sets do-not-disturb for a group conversation. groupId, status and userUid are sent
 * as JSON to the group no-prompt route; ConversationDndSingleApi is the single-chat counterpart.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ConversationDndGroupApi implements IRequestApi, IRequestType {

    private String groupId;
    /**
     * status is a plain int, sent as 0 unless setStatus is called.
     */
    private int status;
    private String userUid;
    @Override
    public @NonNull
    String getApi() {
        return ApiPath.conversationDndGroup;
    }

    @Override
    public @NonNull
    BodyType getBodyType() {
        return BodyType.JSON;
    }

    public ConversationDndGroupApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public ConversationDndGroupApi setStatus(int status) {
        this.status = status;
        return this;
    }

    public ConversationDndGroupApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }
}
