/*
 * BaseQuickAdapter inflates item_envelope_receive for each row and calls convert with that row's
 * receiver; EnvelopeDetailActivity fills the list through setList.
 */
package com.garmevo.redpack.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.im.readpack.R;
import com.garmevo.redpack.api.RedPacketReceiveListBean;
import com.garmevo.redpack.view.MoneyUtils;

import unnamed.ImageLoader;

/**
 * One receiver of a red packet a row: avatar, name, time and the amount taken.
 */
public class EnvelopeReceiveAdapter extends BaseQuickAdapter<RedPacketReceiveListBean, BaseViewHolder> {

    public EnvelopeReceiveAdapter() {
        super(R.layout.item_envelope_receive);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RedPacketReceiveListBean item) {
        // The default avatar shows both while loading and when the load fails.
        ImageLoader.getInstance().loadUrl(item.getReceiveUserAvatar())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(holder.getView(R.id.item_envelope_receive_avatar));
        holder.setText(R.id.item_envelope_receive_name_tv, item.getReceiveUserName());
        // The receive time is shown as received, with no formatting.
        holder.setText(R.id.item_envelope_receive_time_tv, item.getReceiveTime());
        // The amount goes through the same MoneyUtils formatting as the detail header.
        holder.setText(R.id.item_envelope_receive_amount_tv, MoneyUtils.getInstance().formatMoney(item.getReceiveAmount()));
    }
}
