/*
 * An activity that hosts the picture selector's custom fragment and styles itself from the shared
 * SelectorConfig held by SelectorProviders. attachBaseContext wraps the base context with the
 * configured language before the activity is created. onCreate then sets the bar colors, inflates
 * the container layout and injects the fragment. finish plays the configured exit animation, and a
 * configuration change reapplies the language unless the config opts out.
 */
package com.luck.picture.lib.basic;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelectorCustomFragment;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.language.PictureLanguageUtils;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.utils.StyleUtils;
import com.luck.picture.lib.utils.UiModeUtil;
import com.garmevo.mediapick.R;

public class PictureSelectorSupporterCustomActivity extends AppCompatActivity {
    /**
     * Returns without change when language is -2 or the selector runs in camera-only mode,
     * otherwise passes both the configured and the default language on.
     */
    public void initAppLanguage() {
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        if (config.language == -2 || config.isOnlyCamera) {
            return;
        }
        // 设置应用语言
        PictureLanguageUtils.setAppLanguage(this, config.language, config.defaultLanguage);
    }

    private void immersive() {
        SelectMainStyle mainStyle = SelectorProviders.getInstance().getSelectorConfig().selectorStyle.getSelectMainStyle();
        int statusBarColor = mainStyle.getStatusBarColor();
        int navigationBarColor = mainStyle.getNavigationBarColor();
        boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
        boolean isDarkMode = UiModeUtil.isDarkMode(getApplicationContext());
        if (!StyleUtils.checkStyleValidity(statusBarColor)) {
            statusBarColor = ContextCompat.getColor(this, R.color.psu_color_status_bar_color);
        }
        if (!StyleUtils.checkStyleValidity(navigationBarColor)) {
            navigationBarColor = ContextCompat.getColor(this, R.color.psu_color_navigation_bar_color);
        }
        // Dark status-bar icons are used only when the style asks for them and the system is not
        // in dark mode.
        ImmersionBar.with(this).statusBarColorInt(statusBarColor).navigationBarColorInt(navigationBarColor).statusBarDarkFont(isDarkStatusBarBlack && !isDarkMode).init();
    }


    /**
     * Runs before onCreate, so the wrapped context decides the language of resources for the whole
     * activity, including its inflated layout.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        Context newContext = PictureContextWrapper.wrap(newBase, config.language, config.defaultLanguage);
        super.attachBaseContext(newContext);
    }


    @Override
    public void finish() {
        super.finish();
        // Set after super.finish, this makes the configured exit animation play. The 0 means no
        // enter animation for the activity that is revealed.
        overridePendingTransition(0, SelectorProviders.getInstance().getSelectorConfig().selectorStyle.getWindowAnimationStyle().activityExitAnimation);
    }

    private void setupFragment() {
        FragmentInjectManager.injectFragment(this, PictureSelectorCustomFragment.TAG, PictureSelectorCustomFragment.newInstance());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersive();
        setContentView(R.layout.ps_activity_container);
        // Runs after setContentView so the container layout exists when the fragment is injected.
        setupFragment();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initAppLanguage();
    }

}
