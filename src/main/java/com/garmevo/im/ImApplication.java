package com.garmevo.im;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.garmevo.base.app.BaseApplication;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.live.LiveAbilityListenerImpl;

import unnamed.AppSettings;
import unnamed.CallAbilityManager;
import unnamed.HeaderStore;
import unnamed.HttpRequester;
import unnamed.LiveAbility;
import unnamed.MessageRepository;
import unnamed.StartupInitializer;

/**
 * The app's Application: the start-up that every screen relies on, before the launcher activity
 * runs.
 */
public class ImApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // MMKV, the log files (Logan), the sensitive-word database and the Glide module
        StartupInitializer.init();
        // The IM SDK's set-up (MessageRepository is its facade; GroupSettingsManager does not build).
        MessageRepository.getInstance().init(this);
        // The live screens open through the live ability's listener.
        LiveAbility.getInstance().bindOnLiveAbilityListener(new LiveAbilityListenerImpl());
        // The app's front/back state reaches the call part (a call page comes back with the app).
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                CallAbilityManager.getInstance().updateAppStatus(true);
            }

            @Override
            public void onBackground(Activity activity) {
                CallAbilityManager.getInstance().updateAppStatus(false);
            }
        });

        // The server of the last boot stays in use until the splash boots again; a stored login
        // carries its token on the first requests.
        BootInfo bootInfo = AppSettings.getInstance().getBootInfo();
        if (bootInfo != null && bootInfo.getConfigInfo() != null && !TextUtils.isEmpty(bootInfo.getConfigInfo().getUrl())) {
            HttpRequester.init(this, bootInfo.getConfigInfo().getUrl());
        }
        LoginModel loginInfo = AppSettings.getInstance().getLoginInfo();
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getToken())) {
            HeaderStore.getInstance().put("token", loginInfo.getToken());
        }
    }
}
