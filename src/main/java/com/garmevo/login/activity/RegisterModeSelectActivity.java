/*
 * Shows the registration entry points that the boot config's register method allows, and opens the
 * registration form for the tapped mode.
 */
package com.garmevo.login.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.login.R;
import com.garmevo.login.databinding.ActivityRegisterModeSelectBinding;

import unnamed.AppSettings;

public class RegisterModeSelectActivity extends BaseActivity<ActivityRegisterModeSelectBinding> {
    /**
     * All three flags default to shown, but initView overwrites them from the boot config before
     * the views are updated.
     */
    public boolean phoneModeEnabled=true;
    public boolean emailModeEnabled=true;
    public boolean accountModeEnabled=true;

    public static void startWithLoginType(Context context, int loginType){
        Intent intent = new Intent(context, RegisterModeSelectActivity.class);
        intent.putExtra("loginType", loginType);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.register_title));
        BootInfo bootInfo = AppSettings.getInstance().getBootInfo();
        // With no boot info or no config info the code is 0, which matches none of the cases
        // below, so all three entries are hidden.
        int regType=(null==bootInfo||null==bootInfo.getConfigInfo())?0:bootInfo.getConfigInfo().getRegisterMethod();

        // Each code enables a fixed set of modes: 5 gives phone and account but not email, 7 gives
        // all three, and 1, 2 and 3 each give a single mode.
        phoneModeEnabled=regType==3
                ||regType==4
                ||regType==5
                ||regType==7;
        emailModeEnabled=regType==2
                ||regType==4
                ||regType==6
                ||regType==7;
        accountModeEnabled=regType==1
                ||regType==5
                ||regType==6
                ||regType==7;

        updateModeVisibility(accountModeEnabled, phoneModeEnabled, emailModeEnabled);
    }

    @Override
    public void onEvent() {
        click(mBinding.registerModePhone, this::onPhoneModeClick);
        click(mBinding.registerModeEmail, this::onEmailModeClick);
        click(mBinding.registerModeAccount, this::onAccountModeClick);
    }

    private void onPhoneModeClick(View v) {
        // The code passed is the register method value that enables phone alone (3); email and
        // account below use 2 and 1 in the same way.
        RegisterWithModeActivity.start(this, 3);
    }

    private void onEmailModeClick(View v) {
        RegisterWithModeActivity.start(this, 2);
    }

    private void onAccountModeClick(View v) {
        RegisterWithModeActivity.start(this, 1);
    }

    /** 设置账号、手机、邮箱三个入口的显示/隐藏 */
    public final void updateModeVisibility(boolean username, boolean phone, boolean email) {
        mBinding.registerModeAccount.setVisibility(username ? View.VISIBLE : View.GONE);
        mBinding.registerModePhone.setVisibility(phone ? View.VISIBLE : View.GONE);
        mBinding.registerModeEmail.setVisibility(email ? View.VISIBLE : View.GONE);
    }

}
