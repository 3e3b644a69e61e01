package com.garmevo.im.chat.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.im.chat.R;
import com.garmevo.imsdk.http.api.ChatLinkGetListApi;

import java.util.List;

/**
 * The links of a conversation, in the bar over its messages: each link by its name, and the row
 * without a link that adds one.
 */
public class ChatLinkRvAdapter extends BaseQuickAdapter<ChatLinkRvAdapter.LinkItem, BaseViewHolder> {

    public ChatLinkRvAdapter(List<LinkItem> items) {
        super(R.layout.item_chat_link, items);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LinkItem item) {
        holder.setText(R.id.tv_name, item.getData() == null
                ? getContext().getString(R.string.chat_link_tv_add) : item.getData().getTagName());
    }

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
