package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;

import cn.ndg.im.databinding.ActivityScreenListBinding;

import com.blankj.utilcode.util.AppUtils;
import com.garmevo.base.activity.BaseActivity;

/**
 * About the app: its name and version.
 */
public class AboutUsActivity extends BaseActivity<ActivityScreenListBinding> {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    public void initView() {
        mBinding.tvEmpty.setText(AppUtils.getAppName() + " " + AppUtils.getAppVersionName());
    }

    @Override
    public void onEvent() {
    }
}
