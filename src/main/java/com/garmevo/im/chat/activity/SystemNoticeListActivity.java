package com.garmevo.im.chat.activity;

import android.content.Context;
import android.content.Intent;

import cn.ndg.im.databinding.ActivityScreenListBinding;

import com.garmevo.base.activity.BaseActivity;

/**
 * The system notices of one notice conversation.
 */
public class SystemNoticeListActivity extends BaseActivity<ActivityScreenListBinding> {

    public static void start(Context context, String chatId) {
        Intent intent = new Intent(context, SystemNoticeListActivity.class);
        intent.putExtra("chatId", chatId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
    }

    @Override
    public void onEvent() {
    }
}
