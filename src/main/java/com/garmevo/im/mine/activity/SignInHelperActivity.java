/*
 * Lists the signed-in user's sign-in records for the current month and writes the month's total
 * points into tvEmpty. initView builds the adapter and starts the record request. If the
 * conversation found for the given chat id has unread messages, it also marks that conversation
 * read through the message repository. The screen sets no click handling.
 */
package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import cn.ndg.im.databinding.ActivityTitledListBinding;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.im.mine.R;
import com.garmevo.im.mine.api.SignInGetRecordApi;
import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.hjq.http.listener.HttpCallback;

import java.util.Calendar;

import unnamed.AppSettings;
import unnamed.ConversationManager;
import unnamed.HttpRequester;
import unnamed.MessageRepository;

/**
 * The sign-in helper conversation: the user's sign-in records of this month (each day's points
 * and bonus) with the month's total. Opening it reads the conversation.
 */
public class SignInHelperActivity extends BaseActivity<ActivityTitledListBinding> {

    /**
     * The id used to look up the conversation to mark read; it is null when the intent has none.
     */
    private String chatId;
    public BaseQuickAdapter<SignInGetRecordApi.RecordEntity, BaseViewHolder> recordAdapter;

    public static void start(Context context, String chatId) {
        Intent intent = new Intent(context, SignInHelperActivity.class);
        intent.putExtra("chatId", chatId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.mine_sign_in));
        chatId = getIntent().getStringExtra("chatId");
        // Each row shows the record's time as yyyy-MM-dd HH:mm, the daily points with the bonus,
        // and the record's points.
        recordAdapter = new BaseQuickAdapter<SignInGetRecordApi.RecordEntity, BaseViewHolder>(R.layout.item_sign_in_record) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, SignInGetRecordApi.RecordEntity item) {
                holder.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
                holder.setText(R.id.tv_detail, getString(R.string.sign_in_record_detail, item.getSignMoneyDay(), item.getSignMoneyAway()));
                holder.setText(R.id.tv_money, getString(R.string.sign_in_record_points, item.getMoney()));
            }
        };
        mBinding.rv.setAdapter(recordAdapter);
        loadRecords();
        ConversationEntity conversation = ConversationManager.getInstance().findConversation(chatId);
        // The read state is set only when the conversation exists and has unread messages;
        // otherwise no update is made.
        if (conversation != null && conversation.getUnReadCount() > 0) {
            MessageRepository.getInstance().setReadState(conversation, 0, true, null);
        }
    }

    @Override
    public void onEvent() {
    }

    private void loadRecords() {
        LoginModel loginModel = AppSettings.getInstance().getLoginInfo();
        Calendar now = Calendar.getInstance();
        // With no stored login the uid is empty. The month is one-based, as on the sign-in page.
        HttpRequester.post(this, new SignInGetRecordApi().setUserUid(loginModel != null ? loginModel.getUserUID() : "")
                .setYear(String.valueOf(now.get(Calendar.YEAR)))
                .setMonth(String.valueOf(now.get(Calendar.MONTH) + 1)), new HttpCallback<HttpData<SignInGetRecordApi.Response>>(this) {
            @Override
            public void onSucceed(HttpData<SignInGetRecordApi.Response> result) {
                if (result.getData() == null) {
                    return;
                }
                // setList replaces the whole list, and the total is written into tvEmpty even when
                // records exist.
                recordAdapter.setList(result.getData().getSignInRecords());
                mBinding.tvEmpty.setText(getString(R.string.sign_in_record_total, result.getData().getTotalLoyalty()));
            }
        });
    }
}
