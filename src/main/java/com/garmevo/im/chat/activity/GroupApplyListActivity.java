package com.garmevo.im.chat.activity;

import android.content.Context;
import android.content.Intent;

import cn.ndg.im.databinding.ActivityScreenListBinding;

import com.garmevo.base.activity.BaseActivity;

/**
 * The applications to join the user's groups.
 */
public class GroupApplyListActivity extends BaseActivity<ActivityScreenListBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, GroupApplyListActivity.class));
    }

    @Override
    public void initView() {
    }

    @Override
    public void onEvent() {
    }
}
