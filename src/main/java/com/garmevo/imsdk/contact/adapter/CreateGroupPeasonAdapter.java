/*
 * Draws one picker search result per row from its SecondNode: name, avatar and a check mark read
 * from the node's own selected flag, so the host ticks rows by changing the nodes and refreshing.
 */
package com.garmevo.imsdk.contact.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.bean.SecondNode;

import java.util.List;

import unnamed.ImageLoader;

/**
 * Search results of the contact picker, with their check marks; maxCount below 0 means no limit.
 */
public class CreateGroupPeasonAdapter extends BaseQuickAdapter<SecondNode, BaseViewHolder> {

    public final int maxCount;

    public CreateGroupPeasonAdapter(List<SecondNode> data, int maxCount) {
        super(R.layout.item_contact_invite, data);
        this.maxCount = maxCount;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SecondNode item) {
        holder.setText(R.id.item_contact_invite_name_tv, item.getNickNameOrRemark());
        // The mark follows the node's flag, so the same SecondNode shown in another list shows the
        // same state.
        holder.getView(R.id.item_contact_invite_check_iv).setSelected(item.isSelected());
        ImageLoader.getInstance().loadUrl(item.getAvatar())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(holder.getView(R.id.item_contact_invite_avatar_iv));
    }
}
