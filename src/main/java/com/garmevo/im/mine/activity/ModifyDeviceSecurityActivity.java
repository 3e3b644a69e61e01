package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;

import cn.ndg.im.databinding.ActivityScreenListBinding;

import com.garmevo.base.activity.BaseActivity;

/**
 * Changing the device security code.
 */
public class ModifyDeviceSecurityActivity extends BaseActivity<ActivityScreenListBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ModifyDeviceSecurityActivity.class));
    }

    @Override
    public void initView() {
    }

    @Override
    public void onEvent() {
    }
}
