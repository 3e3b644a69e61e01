package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;

import cn.ndg.im.databinding.ActivityScreenListBinding;

import com.garmevo.base.activity.BaseActivity;

/**
 * The sign-in helper conversation: the user's sign-in records.
 */
public class SignInHelperActivity extends BaseActivity<ActivityScreenListBinding> {

    public static void start(Context context, String chatId) {
        Intent intent = new Intent(context, SignInHelperActivity.class);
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
