/*
 * Fills each group row with the group's name and its avatar, which is loaded from its URL and
 * shows the default avatar while loading or when loading fails.
 */
package com.garmevo.imsdk.contact.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.model.GroupEntity;

import unnamed.ImageLoader;

/**
 * Groups of the user: avatar and name.
 */
public class GroupListAdapter extends BaseQuickAdapter<GroupEntity, BaseViewHolder> {

    /**
     * The layout given here is used for every row and must hold the name and avatar views that
     * convert sets.
     */
    public GroupListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GroupEntity item) {
        holder.setText(R.id.item_contact_group_name_tv, item.getGroupName());
        // A recycled row shows the default avatar until the new image arrives, rather than keeping
        // the last group's picture.
        ImageLoader.getInstance().loadUrl(item.getGroupAvatar())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(holder.getView(R.id.item_contact_group_avatar_iv));
    }
}
