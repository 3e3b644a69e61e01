/*
 * BaseQuickAdapter inflates item_wallet_record per row and calls convert, which builds the title
 * from the business type and target, then sets the time, the signed amount and an icon.
 */
package com.garmevo.redpack.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.im.readpack.R;
import com.garmevo.redpack.api.TradeWaterApi;
import com.garmevo.redpack.view.MoneyUtils;

import unnamed.DateUtils;

/**
 * One wallet record a row: what it was (by business type, as the detail screen names it), when,
 * and the amount, with "-" for money paid out (a sent red packet) and "+" for money in.
 */
public class WalletRecordAdapter extends BaseQuickAdapter<TradeWaterApi.Result.RecordsDTO, BaseViewHolder> {

    public WalletRecordAdapter() {
        super(R.layout.item_wallet_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TradeWaterApi.Result.RecordsDTO item) {
        String title;
        // Types 5 and 6 use a single-chat string when targetType is 0 and a group string
        // otherwise, with the target nick as the format argument; 8 and 22 have fixed strings; any
        // other type shows the nick alone.
        switch (item.getBizType()) {
            case 5:
                title = StringUtils.getString(item.getTargetType() == 0 ? R.string.mine_wallet_record_send_tips
                        : R.string.mine_wallet_record_send_group_tips, item.getTargetNick());
                break;
            case 6:
                title = StringUtils.getString(item.getTargetType() == 0 ? R.string.mine_wallet_record_receive_tips
                        : R.string.mine_wallet_record_receive_group_tips, item.getTargetNick());
                break;
            case 8:
                title = StringUtils.getString(R.string.mine_wallet_record_return_tips);
                break;
            case 22:
                title = StringUtils.getString(R.string.mine_wallet_point_redemption);
                break;
            default:
                title = item.getTargetNick();
                break;
        }
        holder.setText(R.id.item_wallet_record_title_tv, title);
        holder.setText(R.id.item_wallet_record_time_tv, DateUtils.getYearDataFormat(item.getTradeTime()));
        // Only type 5 gets "-"; every other type, returns (8) and 22 included, gets "+". Example:
        // type 5 with money 10 shows "-" followed by the formatted 10.
        holder.setText(R.id.item_wallet_record_money_tv, (item.getBizType() == 5 ? "-" : "+") + MoneyUtils.getInstance().formatMoney(item.getMoney()));
        // Type 22 has its own icon; all other types share the red-packet icon.
        holder.setImageResource(R.id.item_wallet_record_iv, item.getBizType() == 22 ? R.drawable.icon_wallet_withdrawal : R.drawable.icon_wallet_red_package);
    }
}
