/*
 * start puts the packet id in the intent; initView reads it, sets up the receiver list and calls
 * loadInfo once. loadInfo requests the packet and, on a non-empty answer, bindInfo fills the
 * header views and hands the receivers to the adapter. The id and adapter are kept in fields so
 * that these later steps can reach them.
 */
package com.garmevo.redpack.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.im.readpack.R;
import com.garmevo.im.readpack.databinding.ActivityEnvelopeDetailBinding;
import com.garmevo.redpack.adapter.EnvelopeReceiveAdapter;
import com.garmevo.redpack.api.RedPackInfoApi;
import com.garmevo.redpack.view.MoneyUtils;
import com.hjq.http.listener.HttpCallback;

import unnamed.HttpRequester;
import unnamed.ImageLoader;

/**
 * One red packet (by its id): who sent it, the greeting, what the current user took from it, how
 * many of its parts are taken, and the receivers (/biz/redPacket/getInfo).
 */
public class EnvelopeDetailActivity extends BaseActivity<ActivityEnvelopeDetailBinding> {
    public String redPacketId;
    public EnvelopeReceiveAdapter adapter;

    public static void start(Context context, String redPacketId) {
        Intent intent = new Intent(context, EnvelopeDetailActivity.class);
        intent.putExtra("redPacketId", redPacketId);
        // Starting an activity from a context that is not an Activity, such as an Application,
        // needs FLAG_ACTIVITY_NEW_TASK, or the platform throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.chat_envelope_detail_title));
        // Read before loadInfo because the request uses it; a missing extra leaves it null.
        redPacketId = getIntent().getStringExtra("redPacketId");
        adapter = new EnvelopeReceiveAdapter();
        mBinding.envelopeDetailRv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.envelopeDetailRv.setAdapter(adapter);
        // The info is loaded once, on creation; nothing in this screen reloads it.
        loadInfo();
    }

    @Override
    public void onEvent() {
    }

    public final void loadInfo() {
        HttpRequester.request(this, new RedPackInfoApi().setRedPacketId(redPacketId),
                new HttpCallback<HttpData<RedPackInfoApi.Result>>(null) {
                    @Override
                    public void onSucceed(HttpData<RedPackInfoApi.Result> response) {
                        // A null response or null data leaves the screen as laid out, with an
                        // empty list.
                        RedPackInfoApi.Result info = response == null ? null : response.getData();
                        if (info != null) {
                            bindInfo(info);
                        }
                    }
                });
    }

    public final void bindInfo(RedPackInfoApi.Result info) {
        ImageLoader.getInstance().loadUrl(info.getSenderUserAvatar())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(mBinding.envelopeDetailAvatar);
        mBinding.envelopeDetailSenderTv.setText(info.getSenderUserName());
        mBinding.envelopeDetailDescTv.setText(info.getPacketDesc());
        // the amount shown is what this user took; a sender who took nothing sees the packet's sum
        String amount = TextUtils.isEmpty(info.getCurrentUserReceiveAmount()) ? info.getAmount() : info.getCurrentUserReceiveAmount();
        // When both amounts are missing, formatMoney gets "" rather than null. Example: a
        // current-user amount of "" and a packet amount of "10.00" puts the formatted "10.00"
        // here.
        mBinding.envelopeDetailAmountTv.setText(MoneyUtils.getInstance().formatMoney(amount == null ? "" : amount));
        // The format string receives the taken count first and the total parts second, for example
        // 3 and 5.
        mBinding.envelopeDetailCountTv.setText(StringUtils.getString(R.string.chat_envelope_detail_received, info.getReceiveCount(), info.getPacketCount()));
        // setList replaces every row with the receivers from this answer.
        adapter.setList(info.getRedPacketReceiveVOList());
    }
}
