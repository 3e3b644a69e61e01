package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;

import cn.ndg.im.databinding.ActivityScreenListBinding;

import com.garmevo.base.activity.BaseActivity;

/**
 * The user's favourites.
 */
public class CollectListActivity extends BaseActivity<ActivityScreenListBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CollectListActivity.class));
    }

    @Override
    public void initView() {
    }

    @Override
    public void onEvent() {
    }
}
