/*
 * Shows the state of three security features and routes taps to the screens that change them.
 * Pattern-lock status is read locally for userId. Device-security-code status comes from a server
 * user-info request, made on start and again whenever the set-code or close-code screen returns
 * RESULT_OK. Tapping a feature that is on offers a two-item bottom list for modify or close;
 * tapping one that is off starts its setup. The password row first asks the server whether a
 * password exists, then opens either the old-password screen or the new-password screen.
 */
package com.garmevo.im.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.StringUtils;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.activity.PatternLockActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.UserInfoApi;
import com.garmevo.base.http.api.UserPswExistApi;
import com.garmevo.im.mine.R;
import com.garmevo.im.mine.databinding.ActivitySecuritySettingBinding;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import unnamed.AppSettings;
import unnamed.MessageRepository;
import unnamed.HttpRequester;
import unnamed.PatternLockStorage;

/**
 * Security settings for the login password, the pattern lock kept in PatternLockStorage per user id,
 * and the device security code reported in the server user info.
 */
public class SecurityActivity extends BaseActivity<ActivitySecuritySettingBinding> {
    /**
     * Read from the "userId" extra; keys the pattern storage and the user-info request, and is
     * forwarded to the password screens.
     */
    public String userId;
    /**
     * Sent as the login info in the password-existence check.
     */
    public String userName;
    public boolean hasPatternLock;
    /**
     * Stays false until loadUserInfo succeeds, so before that a tap opens code setup.
     */
    public boolean hasDeviceSecurityCode;
    /**
     * Registered while the field is initialised, because the Activity Result API requires
     * registration before the activity is started.
     */
    public final ActivityResultLauncher<Intent> patternLockLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onPatternLockResult
    );
    public final ActivityResultLauncher<Intent> deviceSecurityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onDeviceSecurityResult
    );

    public final ActivityResultLauncher<Intent> closeDeviceSecurityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onCloseDeviceSecurityResult
    );

    /**
     * The status is re-read from PatternLockStorage rather than derived from the result, so it
     * covers both setting and clearing a pattern.
     */
    private void onPatternLockResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // 更新模式锁状态
            hasPatternLock = PatternLockStorage.hasPattern(userId);
            mBinding.patternLockStatusTv.setText(getString(hasPatternLock ? R.string.mine_pattern_lock_open : R.string.mine_pattern_lock_close));
        }
    }

    private void onDeviceSecurityResult(ActivityResult result) {
        // Only RESULT_OK reloads; a cancelled setup leaves the label unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            loadUserInfo();
        }
    }

    private void onCloseDeviceSecurityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            loadUserInfo();
        }
    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra("userId");
        userName = AppSettings.getInstance().getLoginInfo().getUserName();
        setTitle(getString(R.string.mine_security_setting_title));
        // Read synchronously so the pattern label is correct before any network reply.
        hasPatternLock = PatternLockStorage.hasPattern(userId);
        mBinding.patternLockStatusTv.setText(getString(hasPatternLock ? R.string.mine_pattern_lock_open : R.string.mine_pattern_lock_close));
        loadUserInfo();
    }

    public final void loadUserInfo() {
        HttpRequester.post(this, new UserInfoApi().setUserUid(userId), new HttpCallback<HttpData<UserInfoApi.UserInfo>>(SecurityActivity.this) {

            @Override
            public void onSucceed(HttpData<UserInfoApi.UserInfo> result) {
                hasDeviceSecurityCode = result.getData().isHasSecurityCode();
                mBinding.deviceSecurityTv.setText(hasDeviceSecurityCode ? getString(R.string.mine_pattern_lock_open) : getString(R.string.mine_pattern_lock_close));
                // Saved first, then read back from AppSettings, and MessageRepository receives
                // the stored copy. A null read skips that update.
                AppSettings.getInstance().saveUserInfo(result.getData());
                UserInfoApi.UserInfo userInfo = AppSettings.getInstance().getUserInfo();
                if (userInfo != null) {
                    MessageRepository.getInstance().updateUserInfo(userInfo.getUserName(), userInfo.getNickname(), userInfo.getAvatar());
                }
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    @Override
    public void onEvent() {
        click(mIvLeftBack, this::onBackClick);
        click(mBinding.securitySettingModifyTv, this::onPasswordModifyClick);
        click(mBinding.patternLockLl, this::onPatternLockClick);
        click(mBinding.deviceSecurityLl, this::onDeviceSecurityClick);
    }

    private void onPatternLockClick(View v) {
        if (hasPatternLock) {
            showPatternLockOptions();
        } else {
            // The mode value 100 is passed through unchanged; after RESULT_OK, onPatternLockResult
            // reads the stored pattern again.
            patternLockLauncher.launch(PatternLockActivity.newIntent(this, 100));
        }
    }

    private void onDeviceSecurityClick(View v) {
        if (hasDeviceSecurityCode) {
            showDeviceSecurityOptions();
        } else {
            deviceSecurityLauncher.launch(DeviceSecurityCodeActivity.createIntent(this));
        }
    }

    public final void showPatternLockOptions() {
        String[] options = getResources().getStringArray(R.array.mine_pattern_operation);
        new XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnTouchOutside(true)
                .hasShadowBg(false).dismissOnBackPressed(true).asBottomList("", options, null, -1, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String item) {
                        // Position 0 starts the lock screen without the launcher, so its result
                        // does not refresh the status; any other position goes through
                        // patternLockLauncher and does refresh it.
                        if (position == 0) {
                            PatternLockActivity.start(SecurityActivity.this, 101);
                        } else {
                            Intent intent = PatternLockActivity.newIntent(SecurityActivity.this, 104);
                            patternLockLauncher.launch(intent);
                        }
                    }
                }, R.layout.pop_bottom_list, R.layout.pop_bottom_list_item)
                .show();
    }

    public final void showDeviceSecurityOptions() {
        String[] options = new String[]{
                StringUtils.getString(R.string.mine_modify_device_security_code_tips),
                StringUtils.getString(R.string.mine_close_device_security_code_tips)
        };

        new XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnTouchOutside(true)
                .hasShadowBg(false).dismissOnBackPressed(true).asBottomList("", options, null, -1, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String item) {
                        if (position == 0) {
                            // Modify opens without a launcher, so loadUserInfo is not rerun
                            // afterwards; close goes through closeDeviceSecurityLauncher and
                            // reloads on RESULT_OK.
                            ModifyDeviceSecurityActivity.start(SecurityActivity.this);
                        } else {
                            closeDeviceSecurityLauncher.launch(CloseDeviceSecurityCodeActivity.createIntent(SecurityActivity.this));
                        }
                    }
                }, R.layout.pop_bottom_list, R.layout.pop_bottom_list_item)
                .show();
    }


    private void onPasswordModifyClick(View v) {
        navigateToPasswordSetup();
    }

    private void onBackClick(View v) {
        finish();
    }

    public final void navigateToPasswordSetup() {
        // 检查是否已设置密码
        HttpRequester.post(this, new UserPswExistApi().setLoginInfo(userName).setLoginType(1).setAreaCode(null), new HttpCallback<HttpData<UserPswExistApi.Response>>(SecurityActivity.this) {
            @Override
            public void onSucceed(HttpData<UserPswExistApi.Response> result) {
                // Null data counts as no password and leads to NewPwdActivity.
                boolean pwdExit = false;
                if (result.getData() != null) {
                    pwdExit = result.getData().isPwdExit();
                }
                if (pwdExit) {
                    // false keeps back navigation available on the next screen.
                    OriginPwdActivity.start(SecurityActivity.this, userId, false);
                } else {
                    NewPwdActivity.start(SecurityActivity.this, userId, false);
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // After the base failure handling, the flow still continues to the old-password
                // screen.
                OriginPwdActivity.start(SecurityActivity.this, userId, false);
            }
        });


    }

    /**
     * The id is stored under "userId", the key initView reads.
     */
    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, SecurityActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }
}
