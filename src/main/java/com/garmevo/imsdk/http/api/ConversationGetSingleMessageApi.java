/*
 * Batched fetch of the latest messages for several single-chat conversations. peerUidList, limit
 * and userUid go as JSON to the latest-single-messages route, and the reply is parsed into
 * Response, a map from conversation id to message rows. The rows reuse FindSingleMessageApi's
 * RowsBean type, so they have the same shape as rows from the message queries.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;
import java.util.Map;

public class ConversationGetSingleMessageApi implements IRequestApi, IRequestType {

    private List<String> peerUidList;
    private int limit;
    private String userUid;
    @Override
    public @NonNull
    String getApi() {
        return ApiPath.conversationGetSingleMsg;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    public ConversationGetSingleMessageApi setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public ConversationGetSingleMessageApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public ConversationGetSingleMessageApi setPeerUidList(List<String> peerUidList) {
        this.peerUidList = peerUidList;
        return this;
    }

    /**
     * conversation stays null unless the parsed reply fills it, so guard before reading entries
     * from the map.
     */
    public static final class Response {

        // 会话id -> 该会话的最新消息
        private Map<String, List<FindSingleMessageApi.Response.RowsBean>> conversation;

        public void setConversation(Map<String, List<FindSingleMessageApi.Response.RowsBean>> conversation) {
            this.conversation = conversation;
        }

        public Map<String, List<FindSingleMessageApi.Response.RowsBean>> getConversation() {
            return conversation;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "conversation=" + conversation +
                    '}';
        }
    }
}
