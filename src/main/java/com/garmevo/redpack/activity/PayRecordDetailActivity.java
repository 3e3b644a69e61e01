/*
 * Shows one wallet record, either passed whole under the "item" extra or fetched by order id.
 * bindRecord fills the header, then picks a title, an icon and links by business type, and a
 * status line by status. A sent packet with status 2 starts queryRefund, which adds the refund
 * block and points orderId at the refund record. The order and refund links open another instance
 * with currentType 1, and on such an instance the same links close it.
 */
package com.garmevo.redpack.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.utils.DateUtils;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.im.readpack.R;
import com.garmevo.im.readpack.databinding.ActivityRedPackageDetailBinding;
import com.garmevo.redpack.api.TradeWaterApi;
import com.garmevo.redpack.api.TradeWaterInfoApi;
import com.garmevo.redpack.api.TradeWaterRefundApi;
import com.garmevo.redpack.view.MoneyUtils;
import com.hjq.http.listener.HttpCallback;

import unnamed.HttpRequester;
import unnamed.MessageRepository;
import unnamed.ToastHelper;

/**
 * 钱包记录
 */
public class PayRecordDetailActivity extends BaseActivity<ActivityRedPackageDetailBinding> {
    /**
     * The order id that the links open; it is not the launch id. bindRecord sets it to the source
     * order for a refund record, and queryRefund sets it to the refund order for a refunded sent
     * packet.
     */
    public String orderId;
    public int currentType = 0; // 0 原始，1 从退款详情进
    /**
     * Packet id opened by the details link. It is set only for business types 5, 6 and 8, so the
     * link does nothing for other records.
     */
    public String bizId;

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, PayRecordDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * currentType 1 marks a page opened from another detail page, which makes its links close it
     * instead of opening yet another one.
     */
    public static void startWithType(Context context, String orderId, int currentType) {
        Intent intent = new Intent(context, PayRecordDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("currentType", currentType);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitle("");
        // A whole record under "item" is shown as is; otherwise the record is fetched by order id.
        // currentType is read only on the second path, so an "item" page keeps 0.
        if (getIntent().hasExtra("item")) {
            TradeWaterApi.Result.RecordsDTO record = (TradeWaterApi.Result.RecordsDTO) getIntent().getSerializableExtra("item");
            bindRecord(record);
        } else {
            // This local id is used only for the request and does not set the orderId field.
            String orderId = getIntent().getStringExtra("orderId");
            queryRecord(orderId);

            if (getIntent().hasExtra("currentType")) {
                currentType = getIntent().getIntExtra("currentType", 0);
            }
        }
    }

    @Override
    public void onEvent() {
        mBinding.tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(bizId)) {
                    return;
                }
                EnvelopeDetailActivity.start(PayRecordDetailActivity.this, bizId);
            }
        });

        mBinding.tvOrderDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(orderId)) {
                    return;
                }
                // On a page opened from a link, this closes it and returns to the page that opened
                // it, instead of stacking another page.
                if (currentType == 1) {
                    finish();
                } else {
                    startWithType(PayRecordDetailActivity.this, orderId, 1);
                }
            }
        });

        //查看退款详情
        mBinding.llReturnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the order link: an original page opens the refund record, whose id
                // queryRefund set, as a type 1 page, and a type 1 page closes.
                if (currentType == 0) {
                    startWithType(PayRecordDetailActivity.this, orderId, 1);
                } else {
                    finish();
                }
            }
        });
    }

    public final void queryRecord(String orderId) {
        HttpRequester.execute(this,
                new TradeWaterInfoApi()
                        .setUserUid(MessageRepository.getInstance().getLoginInfo().getUserUID())
                        .setOrderId(orderId),
                new HttpCallback<HttpData<TradeWaterApi.Result.RecordsDTO>>(null) {
                    @Override
                    public void onSucceed(HttpData<TradeWaterApi.Result.RecordsDTO> response) {
                        if (response != null) {
                            TradeWaterApi.Result.RecordsDTO record = response.getData();
                            if (record != null) {
                                bindRecord(record);
                            }
                        }
                    }
                });
    }

    /**
     * Its reply arrives after bindRecord has set the status line, so the expired text written here
     * replaces it. The refund record's order id replaces orderId for the refund link.
     */
    public final void queryRefund(String orderId) {
        HttpRequester.execute(this,
                new TradeWaterRefundApi()
                        .setUserUid(MessageRepository.getInstance().getLoginInfo().getUserUID())
                        .setOrderId(orderId),
                new HttpCallback<HttpData<TradeWaterApi.Result.RecordsDTO>>(null) {
                    @Override
                    public void onSucceed(HttpData<TradeWaterApi.Result.RecordsDTO> response) {
                        if (response != null) {
                            TradeWaterApi.Result.RecordsDTO record = response.getData();
                            if (record != null) {
                                mBinding.tvStatus.setText(StringUtils.getString(R.string.payment_wallet_red_pack_expire));
                                mBinding.llReturnRecord.setVisibility(View.VISIBLE);
                                mBinding.vLine.setVisibility(View.VISIBLE);
                                mBinding.tvReturnMoney.setText(StringUtils.getString(R.string.mine_wallet_record_back) + MoneyUtils.getInstance().formatMoney(record.getMoney()));
                                mBinding.tvReturnTime.setText(DateUtils.getYearDataFormat(record.getTradeTime()));
                                PayRecordDetailActivity.this.orderId = record.getOrderId();
                            }
                        }
                    }
                });
    }

    public final void bindRecord(TradeWaterApi.Result.RecordsDTO record) {
        // A null record only shows the failure toast and leaves the views unfilled.
        if (record == null) {
            ToastHelper.showHighTextIfNotEmpty(StringUtils.getString(R.string.common_operate_fail));
            return;
        }

        // The target's nickname is the default title. The business type cases below replace it, so
        // types other than 5, 6, 8 and 22 keep it.
        mBinding.tvTitle.setText(record.getTargetNick());
        mBinding.tvMoney.setText(MoneyUtils.getInstance().formatMoney(record.getMoney()));
        mBinding.tvOrder.setText(record.getOrderId());
        mBinding.tvTime.setText(DateUtils.getYearDataFormat(record.getTradeTime()));

        switch (record.getBizType()) {
            case 5://发送红包
                // Target type 0 uses the plain text and any other value uses the group text, both
                // filled with the nickname; receiving below works the same way.
                if (record.getTargetType() == 0) {
                    mBinding.tvTitle.setText(StringUtils.getString(R.string.mine_wallet_record_send_tips, record.getTargetNick()));
                } else {
                    mBinding.tvTitle.setText(StringUtils.getString(R.string.mine_wallet_record_send_group_tips, record.getTargetNick()));
                }
                mBinding.ivRedPackageDetailImg.setImageResource(R.drawable.icon_wallet_red_package);
                bizId = record.getBizId();

                // Status 2 starts the refund lookup. The status switch below has no case for 2, so
                // the status line stays unset until that reply.
                if (record.getStatus() == 2) {
                    queryRefund(record.getOrderId());
                }
                break;
            case 6://领取红包
                if (record.getTargetType() == 0) {
                    mBinding.tvTitle.setText(StringUtils.getString(R.string.mine_wallet_record_receive_tips, record.getTargetNick()));
                } else {
                    mBinding.tvTitle.setText(StringUtils.getString(R.string.mine_wallet_record_receive_group_tips, record.getTargetNick()));
                }
                mBinding.ivRedPackageDetailImg.setImageResource(R.drawable.icon_wallet_red_package);
                bizId = record.getBizId();
                break;
            case 8: //退款
                mBinding.tvTitle.setText(StringUtils.getString(R.string.mine_wallet_record_return_tips));
                mBinding.ivRedPackageDetailImg.setImageResource(R.drawable.icon_wallet_red_package);
                mBinding.llOrderDetails.setVisibility(View.VISIBLE);
                // A refund record links back to the order it refunds: orderId becomes the source
                // order, which the now visible order link opens.
                orderId = record.getSourceOrderId();
                bizId = record.getBizId();
                break;
            case 22: //提现
                mBinding.tvTitle.setText(StringUtils.getString(R.string.mine_wallet_point_redemption));
                mBinding.ivRedPackageDetailImg.setImageResource(R.drawable.icon_wallet_withdrawal);
                break;
        }

        // Only statuses 0 and 1 set text here; any other status leaves the status line as it was
        // or to queryRefund.
        switch (record.getStatus()) {
            case 0: //失败
                mBinding.tvStatus.setText(StringUtils.getString(R.string.payment_wallet_transaction_failed));
                break;
            case 1://成功
                // Success reads as paid to wallet for received packets and refunds, as payment
                // success for sent packets, and as plain transaction success for any other type,
                // such as 22.
                if (record.getBizType() == 6 || record.getBizType() == 8) {
                    mBinding.tvStatus.setText(StringUtils.getString(R.string.payment_wallet_payment_to_wallet));
                } else if (record.getBizType() == 5) {
                    mBinding.tvStatus.setText(StringUtils.getString(R.string.payment_wallet_payment_success));
                } else {
                    mBinding.tvStatus.setText(StringUtils.getString(R.string.payment_wallet_transaction_success));
                }
                break;
        }
    }

}
