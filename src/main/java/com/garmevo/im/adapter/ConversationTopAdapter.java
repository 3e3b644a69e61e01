/*
 * Binds each conversation to one cell of the pinned strip above the conversation list, showing its
 * name, its avatar (the default avatar while loading or on failure) and an unread dot.
 */
package com.garmevo.im.adapter;

import androidx.annotation.NonNull;

import bold.chat.app.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.imsdk.db.greendao.ConversationEntity;

import java.util.List;

import unnamed.ImageLoader;

/**
 * The pinned strip above the conversation list: avatar and name, with a dot while unread.
 */
public class ConversationTopAdapter extends BaseQuickAdapter<ConversationEntity, BaseViewHolder> {

    public ConversationTopAdapter(int layoutResId, List<ConversationEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ConversationEntity item) {
        holder.setText(R.id.item_conversation_top_name_tv, item.getUserName());
        // The dot is hidden only when there is no unread count and the row is not marked unread
        // (read tag 1). For example, count 3 shows it, and count 0 with read tag 1 also shows it.
        holder.setGone(R.id.item_conversation_top_unread_iv, item.getUnReadCount() <= 0 && item.getReadTag() != 1);
        ImageLoader.getInstance().loadUrl(item.getAvatar())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(holder.getView(R.id.item_conversation_top_avatar_iv));
    }
}
