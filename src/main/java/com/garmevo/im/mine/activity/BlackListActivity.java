package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;

import cn.ndg.im.databinding.ActivityScreenListBinding;

import com.garmevo.base.activity.BaseActivity;

/**
 * The users the current user has blocked.
 */
public class BlackListActivity extends BaseActivity<ActivityScreenListBinding> {

    public static void start(Context context, String userUid) {
        Intent intent = new Intent(context, BlackListActivity.class);
        intent.putExtra("userUid", userUid);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
    }

    @Override
    public void onEvent() {
    }
}
