package com.garmevo.im.chat.activity;

import android.content.Context;
import android.content.Intent;

import cn.ndg.im.databinding.ActivityScreenListBinding;

import com.garmevo.base.activity.BaseActivity;

/**
 * A one-to-one chat, opened with the other user's id, name and avatar.
 */
public class SingleChatActivity extends BaseActivity<ActivityScreenListBinding> {

    public static void start(Context context, String chatId, String chatName, String chatAvatar) {
        Intent intent = new Intent(context, SingleChatActivity.class);
        intent.putExtra("chatId", chatId);
        intent.putExtra("chatName", chatName);
        intent.putExtra("chatAvatar", chatAvatar);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitle(getIntent().getStringExtra("chatName"));
    }

    @Override
    public void onEvent() {
    }
}
