/*
 * Settings screen for the signed-in user: three switches for new-message notifications, voice and
 * vibration, plus the cache size, a hint naming the device maker, and entries for language, about,
 * account cancellation, clearing the cache and logging out. A switch change calls updateSetting
 * with a flag (0 notify, 1 voice, 2 vibration), which sends the change to the server. On success
 * the value is stored per user in AppSettings and pushed to the live message client. On failure
 * revertSwitchState flips the switch back with its listener detached, so the revert does not send
 * another request. Clearing the cache and logging out each go through a confirmation popup first.
 */
package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.base.view.custom.CustomPopup;
import com.garmevo.base.view.custom.button.SwitchButton;
import com.garmevo.base.view.web.WebViewActivity;
import com.garmevo.base.quickweb.QuickWebManager;
import com.garmevo.im.mine.R;
import com.garmevo.im.mine.api.LogoutApi;
import com.garmevo.im.mine.api.UpdateSystemSettingApi;
import com.garmevo.im.mine.databinding.ActivitySystemSettingBinding;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.lxj.xpopup.XPopup;

import unnamed.AccountRouter;
import unnamed.AppSettings;
import unnamed.BrandUtils;
import unnamed.CacheUtils;
import unnamed.HttpRequester;
import unnamed.ImLogger;
import unnamed.LocalDataManager;
import unnamed.MessageRepository;
import unnamed.ToastHelper;

public class SystemSettingActivity extends BaseActivity<ActivitySystemSettingBinding> {
    /**
     * Session token read from the launching intent and sent only with the logout request.
     */
    public String token;
    /**
     * Id of the user whose settings are shown; it keys every AppSettings read and write here and
     * is sent with both the logout and the setting-update requests. Both fields are null when the
     * intent lacks these extras.
     */
    public String userId;

    @Override
    public void initView() {
        setTitle(getString(R.string.mine_system_setting_title));
        token = getIntent().getStringExtra("token");
        userId = getIntent().getStringExtra("userId");
        // Initial switch states come from values stored locally for this user, not from the
        // server; the server is contacted only when a bound listener reports a change.
        boolean isOpenNotify = AppSettings.getInstance().isOpenNotify(userId);
        boolean isOpenVoice = AppSettings.getInstance().isOpenVoice(userId);
        boolean isOpenShock = AppSettings.getInstance().isOpenShock(userId);
        mBinding.mineNotifySwitch.setChecked(isOpenNotify);
        mBinding.mineVoiceSwitch.setChecked(isOpenVoice);
        mBinding.mineShockSwitch.setChecked(isOpenShock);

        // 获取缓存数据
        refreshCacheSize();

        // 显示品牌引导提示
        showBrandGuideTip();
    }

    @Override
    public void onEvent() {
        click(mIvLeftBack, this::onBackClick);
        click(mBinding.systemSettingMultilingualTv, this::onMultilingualClick);
        click(mBinding.systemSettingAboutUsTv, this::onAboutUsClick);
        click(mBinding.systemSettingClearCacheLayout, this::onClearCacheClick);
        click(mBinding.systemSettingLogoutTv, this::onLogoutClick);
        // These listeners are the only path from a switch to updateSetting; revertSwitchState
        // detaches and reattaches them around its own setChecked calls.
        bindNotifySwitchListener();
        bindVoiceSwitchListener();
        bindShockSwitchListener();
        click(mBinding.unsubscribeTv, this::onUnsubscribeClick);

        // 引导点击
        click(mBinding.guideTv, this::onGuideClick);
    }

    /**
     * Routes the notification switch to flag 0; the unbind method below removes it so that a
     * programmatic setChecked does not start a request.
     */
    public final void bindNotifySwitchListener() {
        mBinding.mineNotifySwitch.setOnCheckedChangeListener((button, isChecked) -> onNotifySwitchChanged(button, isChecked));
    }

    public final void unbindNotifySwitchListener() {
        mBinding.mineNotifySwitch.setOnCheckedChangeListener(null);
    }

    public final void bindVoiceSwitchListener() {
        mBinding.mineVoiceSwitch.setOnCheckedChangeListener((button, isChecked) -> onVoiceSwitchChanged(button, isChecked));
    }

    public final void unbindVoiceSwitchListener() {
        mBinding.mineVoiceSwitch.setOnCheckedChangeListener(null);
    }

    public final void bindShockSwitchListener() {
        mBinding.mineShockSwitch.setOnCheckedChangeListener((button, isChecked) -> onShockSwitchChanged(button, isChecked));
    }

    public final void unbindShockSwitchListener() {
        mBinding.mineShockSwitch.setOnCheckedChangeListener(null);
    }

    /**
     * 多语言点击
     */
    private void onMultilingualClick(View view) {
        LanguageSelectActivity.start(SystemSettingActivity.this);
    }

    /**
     * 关于我们点击
     */
    private void onAboutUsClick(View view) {
        AboutUsActivity.launch(SystemSettingActivity.this);
    }

    /**
     * 清理缓存点击
     */
    private void onClearCacheClick(View view) {
        showClearCacheDialog();
    }

    /**
     * 退出登录点击
     */
    private void onLogoutClick(View view) {
        showLogoutDialog();
    }

    private void onNotifySwitchChanged(SwitchButton button, boolean isChecked) {
        // Flag 0 selects the new-message notification field; the voice and vibration handlers
        // below pass 1 and 2, matching the branches in updateSetting and revertSwitchState.
        updateSetting(isChecked, 0);
    }

    private void onVoiceSwitchChanged(SwitchButton button, boolean isChecked) {
        updateSetting(isChecked, 1);
    }

    private void onShockSwitchChanged(SwitchButton button, boolean isChecked) {
        updateSetting(isChecked, 2);
    }

    /**
     * 返回点击
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 注销点击
     */
    private void onUnsubscribeClick(View view) {
        // Account cancellation starts at VerPassActivity with the current user id; the token is
        // not passed on.
        VerPassActivity.start(this, userId);
    }

    /**
     * 引导点击
     */
    private void onGuideClick(View view) {
        openGuideUrl();
    }

    private void logout() {
        // Builds the logout request from the token and user id read in initView.
        LogoutApi param = new LogoutApi()
                .setTokenLogin(token)
                .setUserUid(userId);
        HttpRequester.request(this, param, new LogoutCallback(this, this));
    }

    /**
     * Static nested callback that holds the activity for the local logout; the activity is also
     * passed as the OnHttpListener, so the base HttpCallback reports request events to it.
     */
    public static class LogoutCallback extends HttpCallback<HttpData<String>> {
        private final SystemSettingActivity activity;

        public LogoutCallback(SystemSettingActivity activity, OnHttpListener callback) {
            super(callback);
            this.activity = activity;
        }

        @Override
        public void onSucceed(HttpData<String> result) {
            // Success and failure both tear down QuickWebManager and run the local logout, so the
            // user is signed out on this device even when the server call fails; only the failure
            // path also hands the exception to HttpExceptionHandler.
            ImLogger.log("退出登录请求成功.....");
            QuickWebManager.getInstance().unInit();
            AccountRouter.getInstance().getLoginService().logout(activity);
        }

        @Override
        public void onFail(Exception e) {
            ImLogger.log("退出登录请求失败....." + e.getLocalizedMessage());
            HttpExceptionHandler.resolveException(e);
            QuickWebManager.getInstance().unInit();
            AccountRouter.getInstance().getLoginService().logout(activity);
        }
    }

    public final void showLogoutDialog() {
        CustomPopup customPopup = new CustomPopup(this, getResources().getString(R.string.mine_logout), getResources().getString(R.string.mine_logout_tip));
        // Touching outside the popup does not dismiss it, so the user must pick a button;
        // confirming runs logout.
        new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(customPopup).show();
        customPopup.setOnConfirmClickListener(this::logout);
    }

    public final void showClearCacheDialog() {
        CustomPopup customPopup = new CustomPopup(this, getResources().getString(R.string.mine_clear_immediate), getResources().getString(R.string.mine_clear_cache), getResources().getString(R.string.mine_clear_cache_tip));
        new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(customPopup).show();
        customPopup.setOnConfirmClickListener(this::clearCache);
    }

    private void clearCache() {
        // The loading dialog stays up until CacheUtils reports completion in onCleared below.
        showLoadingDialog("");
        // Local data is cleared synchronously before the file cache clear starts.
        LocalDataManager.getInstance().clear(false);
        CacheUtils.clearCache(this, new CacheUtils.ClearCallback() {
            @Override
            public void onCleared() {
                // 清理结束后刷新缓存大小
                hideDialog();
                ToastHelper.showHigh(R.string.mine_clear_cache_success);
                // Re-reading the size after clearing shows what actually remains instead of
                // assuming zero.
                refreshCacheSize();
            }
        });
    }

    /**
     * 刷新缓存大小
     */
    public final void refreshCacheSize() {
        // The size arrives through a callback as an already formatted string, which is shown
        // unchanged.
        CacheUtils.getCacheSize(this, new CacheUtils.SizeCallback() {
            @Override
            public void onSize(String cacheSize) {
                mBinding.systemSettingCacheSizeTv.setText(cacheSize);
            }
        });
    }

    /**
     * 更新用户设置
     */
    public final void updateSetting(boolean isOpen, int flag) {
        UpdateSystemSettingApi updateSystemSettingApi = new UpdateSystemSettingApi();
        // Example: turning voice off gives flag 1 and isOpen false, so only setVoiceNotice("0") is
        // filled in. Any flag other than 0 or 1 falls through to the vibration field.
        if (flag == 0) {
            updateSystemSettingApi.setNewMsgNotify(isOpen ? "1": "0");
        } else if (flag == 1) {
            updateSystemSettingApi.setVoiceNotice(isOpen ? "1": "0");
        } else {
            updateSystemSettingApi.setShakeNotice(isOpen ? "1": "0");
        }
        updateSystemSettingApi.setUserUid(userId);
        HttpRequester.request(this, updateSystemSettingApi, new HttpCallback<HttpData<String>>(this) {

            @Override
            public void onSucceed(HttpData<String> result) {
                // The local store and the message client change only after the server accepts the
                // update, so a failed request leaves both with the old value.
                if (flag == 0) {
                    AppSettings.getInstance().setOpenNotify(userId, isOpen);
                    MessageRepository.getInstance().getClient().setNotifyOpen(isOpen);
                } else if (flag == 1) {
                    AppSettings.getInstance().setOpenVoice(userId, isOpen);
                    MessageRepository.getInstance().getClient().setVoiceOpen(isOpen);
                } else if (flag == 2) {
                    AppSettings.getInstance().setOpenShock(userId, isOpen);
                    MessageRepository.getInstance().getClient().setShockOpen(isOpen);
                }
            }

            @Override
            public void onFail(Exception e) {
                HttpExceptionHandler.resolveException(e);
                // 服务器接口保存失败，还原状态
                revertSwitchState(isOpen, flag);
            }
        });
    }

    /**
     * 还原开关状态
     */
    public final void revertSwitchState(boolean isOpen, int flag) {
        // The switch is set to the opposite of the requested value, which is its state before the
        // tap. For example, a failed request to turn notifications on (isOpen true) sets the
        // notification switch back to unchecked. Detaching the listener first keeps this
        // setChecked from calling updateSetting again. A flag outside 0 to 2 changes nothing.
        if (flag == 0) {
            // 通知开关
            unbindNotifySwitchListener();
            mBinding.mineNotifySwitch.setChecked(!isOpen);
            bindNotifySwitchListener();
        } else if (flag == 1) {
            // 语音开关
            unbindVoiceSwitchListener();
            mBinding.mineVoiceSwitch.setChecked(!isOpen);
            bindVoiceSwitchListener();
        } else if (flag == 2) {
            // 震动开关
            unbindShockSwitchListener();
            mBinding.mineShockSwitch.setChecked(!isOpen);
            bindShockSwitchListener();
        }
    }

    /**
     * 显示品牌引导提示
     */
    public final void showBrandGuideTip() {
        // The first maker check that matches decides the name put into the guide text, so the
        // order of these checks matters if more than one could hold. Devices that match none get
        // the generic Android label.
        if (BrandUtils.isHuawei()) {
            mBinding.brandGuideTip.setText(String.format(getString(R.string.system_setting_guide), getString(R.string.brand_huawei)));
        } else if (BrandUtils.isHonor()) {
            mBinding.brandGuideTip.setText(String.format(getString(R.string.system_setting_guide), getString(R.string.brand_honor)));
        } else if (BrandUtils.isOppo()) {
            mBinding.brandGuideTip.setText(String.format(getString(R.string.system_setting_guide), getString(R.string.brand_oppo)));
        } else if (BrandUtils.isOnePlus()) {
            mBinding.brandGuideTip.setText(String.format(getString(R.string.system_setting_guide), getString(R.string.brand_oneplus)));
        } else if (BrandUtils.isVivo()) {
            mBinding.brandGuideTip.setText(String.format(getString(R.string.system_setting_guide), getString(R.string.brand_vivo)));
        } else if (BrandUtils.isXiaomi()) {
            mBinding.brandGuideTip.setText(String.format(getString(R.string.system_setting_guide), getString(R.string.brand_xiaomi)));
        } else if (BrandUtils.isRedmi()) {
            mBinding.brandGuideTip.setText(String.format(getString(R.string.system_setting_guide), getString(R.string.brand_redmi)));
        } else if (BrandUtils.isSmartisan()) {
            mBinding.brandGuideTip.setText(String.format(getString(R.string.system_setting_guide), getString(R.string.brand_smartisan)));
        } else if (BrandUtils.isSamsung()) {
            mBinding.brandGuideTip.setText(String.format(getString(R.string.system_setting_guide), getString(R.string.brand_samsung)));
        } else {
            mBinding.brandGuideTip.setText(String.format(getString(R.string.system_setting_guide), getString(R.string.brand_android)));
        }
    }

    /**
     * 打开引导
     */
    public final void openGuideUrl() {
        BootInfo bootInfo = AppSettings.getInstance().getBootInfo();
        // A missing boot info, a missing config info or an empty URL each logs its own cause and
        // shows the invalid-link toast instead of opening a page.
        if (bootInfo == null || bootInfo.getConfigInfo() == null) {
            ImLogger.log("guideUrl获取异常 BootInfo 或 ConfigInfo 为空");
            ToastHelper.showDefaultText(StringUtils.getString(R.string.chat_link_toast_url_invalid));
            return;
        }
        String guideUrl = bootInfo.getConfigInfo().getAndroidKeppliveUrl();
        if (TextUtils.isEmpty(guideUrl)) {
            ImLogger.log("guideUrl获取异常 guideUrl为空");
            ToastHelper.showDefaultText(StringUtils.getString(R.string.chat_link_toast_url_invalid));
            return;
        }
        // The maker name and the platform API level are appended as a new query string. For
        // example, on API level 33 the suffix is ?company= followed by BrandUtils.getCompany(),
        // then &version=33.
        String url = guideUrl + String.format("?company=%s&version=%d", BrandUtils.getCompany(), Build.VERSION.SDK_INT);
        WebViewActivity.startWithContent(this, 1, url);
    }

    /**
     * initView reads these exact extra keys, so both values must be supplied here.
     */
    public static void start(Context context, String token, String userId) {
        Intent intent = new Intent(context, SystemSettingActivity.class);
        intent.putExtra("token", token);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }
}
