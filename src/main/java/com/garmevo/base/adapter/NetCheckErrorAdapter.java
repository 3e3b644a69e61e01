/*
 * Shows each message of an expanded check row as one line of text, coloured by whether it is an
 * error; NetCheckDetailAdapter creates it and feeds it copies of an item's message list.
 */
package com.garmevo.base.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.base.R;
import com.garmevo.base.entity.NetCheckErrorEntity;

public class NetCheckErrorAdapter extends BaseQuickAdapter<NetCheckErrorEntity, BaseViewHolder> {

    public NetCheckErrorAdapter() {
        super(R.layout.adapter_net_check_item_error);
    }

    @Override
    public void convert(BaseViewHolder holder, NetCheckErrorEntity NetCheckErrorEntity) {
        // Errors use color_F93A2F and other messages color_00D971, resolved against the adapter's
        // context on each bind.
        holder.setText(R.id.tv_error, NetCheckErrorEntity.getContent())
                .setTextColor(R.id.tv_error, ContextCompat.getColor(getContext(), (NetCheckErrorEntity.isError() ? R.color.color_F93A2F : R.color.color_00D971)));
    }

}
