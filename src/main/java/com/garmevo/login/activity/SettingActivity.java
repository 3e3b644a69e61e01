/*
 * Pre-login settings screen whose two rows open the language picker and the about page, both
 * launched by class name through IntentFactory.
 */
package com.garmevo.login.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garmevo.base.activity.BaseActivity;
import com.garmevo.login.R;
import com.garmevo.login.databinding.ActivitySettingBinding;

import unnamed.IntentFactory;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    public static void start(Context context){
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.common_setting));
    }

    @Override
    public void onEvent() {
        click(mBinding.settingMultiTv, this::onLanguageClick);
        click(mBinding.settingAboutTv, this::onAboutClick);
    }

    private void onLanguageClick(View v) {
        // The activity is named by a fully qualified string, so renaming or moving it breaks this
        // at runtime rather than at compile time; isLogin is passed as false.
        Intent intent = IntentFactory.create("com.garmevo.im.mine.activity.LanguageSelectActivity");
        intent.putExtra("isLogin", false);
        startActivity(intent);
    }

    private void onAboutClick(View v) {
        Intent intent = IntentFactory.create("com.garmevo.im.mine.activity.AboutUsActivity");
        // fromUrlSettings is set to true so the about page receives where it was opened from.
        intent.putExtra("fromUrlSettings", true);
        startActivity(intent);
    }


}
