package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;

import cn.ndg.im.databinding.ActivityScreenListBinding;

import com.garmevo.base.activity.BaseActivity;

/**
 * Closing the account: the user confirms with the password first.
 */
public class VerPassActivity extends BaseActivity<ActivityScreenListBinding> {

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, VerPassActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
    }

    @Override
    public void onEvent() {
    }
}
