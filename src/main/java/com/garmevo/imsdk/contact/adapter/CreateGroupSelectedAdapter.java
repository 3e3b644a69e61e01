/*
 * Shows each picked SecondNode as an avatar only, with a delete button whose taps reach the host
 * as child clicks.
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
 * The strip of picked members above the picker, each with a remove button.
 */
public class CreateGroupSelectedAdapter extends BaseQuickAdapter<SecondNode, BaseViewHolder> {

    public CreateGroupSelectedAdapter(List<SecondNode> data) {
        super(R.layout.item_contact_invite_selected, data);
        // Registering the button id makes the base adapter report its taps to the child click
        // listener; the adapter itself removes nothing.
        addChildClickViewIds(R.id.bt_delete);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SecondNode item) {
        ImageLoader.getInstance().loadUrl(item.getAvatar())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(holder.getView(R.id.item_contact_invite_selected_avatar_iv));
    }
}
