package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;

import cn.ndg.im.databinding.ActivityScreenListBinding;

import com.garmevo.base.activity.BaseActivity;

/**
 * The daily sign-in.
 */
public class SignInActivity extends BaseActivity<ActivityScreenListBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SignInActivity.class));
    }

    @Override
    public void initView() {
    }

    @Override
    public void onEvent() {
    }
}
