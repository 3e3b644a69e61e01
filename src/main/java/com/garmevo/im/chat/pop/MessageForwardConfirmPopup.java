/*
 * Lists, in a quick adapter, the conversations a forward will go to, one row per SecondNode. For
 * each row, convert decides between group and person from whether a group id is set. It then fills
 * the name and loads the matching avatar, showing the default avatar while it loads and when
 * loading fails.
 */
package com.garmevo.im.chat.pop;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.im.chat.R;
import com.garmevo.imsdk.contact.bean.SecondNode;

import java.util.List;

import unnamed.ImageLoader;

/**
 * Confirming a forward to the chosen conversations.
 */
public class MessageForwardConfirmPopup {

    /**
     * The chosen conversations, one avatar and name each (the group's for a group).
     */
    public static class ForwardRvAdapter extends BaseQuickAdapter<SecondNode, BaseViewHolder> {

        public ForwardRvAdapter(int layoutResId, List<SecondNode> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, SecondNode item) {
            // A null or empty group id means a single contact, shown by nickname or remark.
            boolean group = !TextUtils.isEmpty(item.getGroupId());
            holder.setText(R.id.tv_name, group ? item.getGroupName() : item.getNickNameOrRemark());
            ImageLoader.getInstance().loadUrl(group ? item.getGroupAvatar() : item.getAvatar())
                    .placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .into(holder.getView(R.id.iv_avatar));
        }
    }
}
