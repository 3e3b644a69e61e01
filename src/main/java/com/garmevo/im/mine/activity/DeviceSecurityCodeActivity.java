package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;

import cn.ndg.im.databinding.ActivityScreenListBinding;

import com.garmevo.base.activity.BaseActivity;

/**
 * Setting the device security code.
 */
public class DeviceSecurityCodeActivity extends BaseActivity<ActivityScreenListBinding> {

    public static Intent createIntent(Context context) {
        return new Intent(context, DeviceSecurityCodeActivity.class);
    }

    @Override
    public void initView() {
    }

    @Override
    public void onEvent() {
    }
}
