/*
 * Binds the same LinkItem rows as the link bar, for the links setting list. A row with link data
 * shows its tag name with its edit and delete buttons, while a row without data shows an empty
 * name and hides both buttons.
 */
package com.garmevo.im.chat.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.im.chat.R;

import java.util.List;

/**
 * The links in the links setting: name, with edit and delete buttons for the conversation's links.
 */
public class ChatLinksSettingPopRvAdapter extends BaseQuickAdapter<ChatLinkRvAdapter.LinkItem, BaseViewHolder> {

    public ChatLinksSettingPopRvAdapter(List<ChatLinkRvAdapter.LinkItem> items) {
        super(R.layout.item_pop_chat_links_setting_rv, items);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChatLinkRvAdapter.LinkItem item) {
        boolean isLink = item.getData() != null;
        holder.setText(R.id.tv_name, isLink ? item.getData().getTagName() : "");
        holder.setGone(R.id.bt_edit, !isLink);
        holder.setGone(R.id.bt_delete, !isLink);
    }
}
