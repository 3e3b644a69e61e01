package com.garmevo.im.chat.activity;

import android.content.Context;
import android.content.Intent;

import cn.ndg.im.databinding.ActivityScreenListBinding;

import com.garmevo.base.activity.BaseActivity;

/**
 * The group-send assistant: the messages sent to many chats at once.
 */
public class GroupSendListActivity extends BaseActivity<ActivityScreenListBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, GroupSendListActivity.class));
    }

    @Override
    public void initView() {
    }

    @Override
    public void onEvent() {
    }
}
