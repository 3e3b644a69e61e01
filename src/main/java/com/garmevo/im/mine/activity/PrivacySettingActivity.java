/*
 * Lets the user choose whether their offline status is shown. The switch first reflects the cached
 * user info from AppSettings. A fresh user-info request then corrects the cache and the switch if
 * the server value differs. Toggling the switch sends ShowOffLineStatusApi. On success the cached
 * flag is stored as 1 or 0; on failure the switch is flipped back while its listener is detached,
 * so the revert does not send another request.
 */
package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.base.http.api.UserInfoApi;
import com.garmevo.base.view.custom.button.SwitchButton;
import com.garmevo.im.mine.R;
import com.garmevo.im.mine.api.ShowOffLineStatusApi;
import com.garmevo.im.mine.databinding.ActivityPrivacySettingBinding;
import com.hjq.http.listener.HttpCallback;

import unnamed.AppSettings;
import unnamed.HttpRequester;

public class PrivacySettingActivity extends BaseActivity<ActivityPrivacySettingBinding> {

    @Override
    public void onEvent() {
        bindSwitchListener();

    }

    @Override
    public void initView() {
        setTitle(getString(R.string.mine_privacy_setting_title));
        UserInfoApi.UserInfo userInfo = AppSettings.getInstance().getUserInfo();
        int currentStatus = userInfo.getShowOfflineStatus();
        // A stored value of 1 means checked; any other value shows the switch off.
        mBinding.mineOnlineSwitch.setChecked(currentStatus == 1);
        HttpRequester.post(this, new UserInfoApi().setUserUid(userInfo.getUserUid()), new HttpCallback<HttpData<UserInfoApi.UserInfo>>(PrivacySettingActivity.this) {

            @Override
            public void onSucceed(HttpData<UserInfoApi.UserInfo> result) {
                int showOfflineStatus = result.getData().getShowOfflineStatus();
                // The cache and the switch are only rewritten when the server disagrees with the
                // value shown at start.
                if (currentStatus != showOfflineStatus) {
                    userInfo.setShowOfflineStatus(showOfflineStatus);
                    AppSettings.getInstance().saveUserInfo(userInfo);
                    mBinding.mineOnlineSwitch.setChecked(showOfflineStatus == 1);
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    private void onSwitchChanged(SwitchButton buttonView, boolean isChecked) {
        updateShowOfflineStatus(isChecked);
    }

    public final void bindSwitchListener() {
        mBinding.mineOnlineSwitch.setOnCheckedChangeListener(this::onSwitchChanged);
    }

    /**
     * Detaches the listener so that a programmatic setChecked does not reach onSwitchChanged.
     */
    public final void clearSwitchListener() {
        mBinding.mineOnlineSwitch.setOnCheckedChangeListener(null);
    }


    public final void updateShowOfflineStatus(boolean show) {
        ShowOffLineStatusApi api = new ShowOffLineStatusApi();
        // The user id comes from the login info, not from the cached user info.
        api.setUserUid(AppSettings.getInstance().getLoginInfo().getUserUID());

        HttpRequester.post(this, api, new HttpCallback<HttpData<Boolean>>(PrivacySettingActivity.this) {

            @Override
            public void onSucceed(HttpData<Boolean> result) {
                UserInfoApi.UserInfo userInfo = AppSettings.getInstance().getUserInfo();
                // true is stored as 1 and false as 0, matching the == 1 checks when the switch is
                // set.
                userInfo.setShowOfflineStatus(show ? 1 : 0);
                AppSettings.getInstance().saveUserInfo(userInfo);
            }

            @Override
            public void onFail(Exception e) {
                HttpExceptionHandler.resolveException(e);
                clearSwitchListener();
                // !show restores the switch to where it was before the user's toggle.
                mBinding.mineOnlineSwitch.setChecked(!show);
                bindSwitchListener();
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PrivacySettingActivity.class);
        context.startActivity(intent);
    }

}
