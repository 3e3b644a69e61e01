/*
 * Fills one row per record from the item layout; the adapter keeps no state beyond the fixed
 * layout passed to its superclass.
 */
package com.garmevo.im.mine.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.im.mine.R;
import com.garmevo.im.mine.api.SignInGetPointRecordApi;

/**
 * A month's point records: what each was for, when, and the points.
 */
public class AcSignInPointRecordRvAdapter extends BaseQuickAdapter<SignInGetPointRecordApi.RecordEntity, BaseViewHolder> {

    public AcSignInPointRecordRvAdapter() {
        super(R.layout.item_ac_sign_in_point_record_rv);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SignInGetPointRecordApi.RecordEntity item) {
        holder.setText(R.id.tv_remark, item.getRemark());
        // createTime is read as epoch milliseconds and shown in yyyy-MM-dd HH:mm form, so seconds
        // are dropped.
        holder.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        holder.setText(R.id.tv_money, item.getMoney());
    }
}
