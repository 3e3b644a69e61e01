package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;

import cn.ndg.im.databinding.ActivityScreenListBinding;

import com.garmevo.base.activity.BaseActivity;

/**
 * Turning the device security code off.
 */
public class CloseDeviceSecurityCodeActivity extends BaseActivity<ActivityScreenListBinding> {

    public static Intent createIntent(Context context) {
        return new Intent(context, CloseDeviceSecurityCodeActivity.class);
    }

    @Override
    public void initView() {
    }

    @Override
    public void onEvent() {
    }
}
