package com.garmevo.im.chat.adapter;

import com.garmevo.imsdk.http.api.ChatLinkGetListApi;

/**
 * The links of a conversation.
 */
public class ChatLinkRvAdapter {

    /**
     * One link row; data is null for a row that is not one of the conversation's links.
     */
    public static class LinkItem {
        private final ChatLinkGetListApi.ChatLinkDTO data;

        public LinkItem(ChatLinkGetListApi.ChatLinkDTO data) {
            this.data = data;
        }

        public ChatLinkGetListApi.ChatLinkDTO getData() {
            return data;
        }
    }
}
