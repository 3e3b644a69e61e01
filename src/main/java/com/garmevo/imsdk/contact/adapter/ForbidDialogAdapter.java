/*
 * Shows each mute-duration string one per row, in the layout passed to the constructor.
 */
package com.garmevo.imsdk.contact.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.imsdk.contact.R;

/**
 * The mute durations offered for a group member.
 */
public class ForbidDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ForbidDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // The string is set as given; no formatting happens here.
        holder.setText(R.id.item_forbid_tv, item);
    }
}
