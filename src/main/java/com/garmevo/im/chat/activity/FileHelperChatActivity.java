package com.garmevo.im.chat.activity;

import android.content.Context;
import android.content.Intent;

import cn.ndg.im.databinding.ActivityScreenListBinding;

import com.garmevo.base.activity.BaseActivity;

/**
 * The chat with the file helper, opened with its id, name and avatar.
 */
public class FileHelperChatActivity extends BaseActivity<ActivityScreenListBinding> {

    public static void start(Context context, String chatId, String chatName, String chatAvatar) {
        Intent intent = new Intent(context, FileHelperChatActivity.class);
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
