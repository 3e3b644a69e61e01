/*
 * Application base class that keeps the app's chosen language applied to the application context,
 * both at startup and whenever the device configuration changes.
 */
package com.garmevo.base.app;

import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDexApplication;

import unnamed.MultiLanguageManager;

public class BaseApplication extends MultiDexApplication {

    @Override
    public void attachBaseContext(Context base) {
        // The system locale is read from the incoming base context before super wraps it.
        MultiLanguageManager.getInstance().initSystemLocale(base);
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext because the application context is only available
        // once the base context is attached.
        MultiLanguageManager.getInstance().applyConfiguration(getApplicationContext());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change can reset the locale, so the app's language is applied again.
        MultiLanguageManager.getInstance().applyConfiguration(getApplicationContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }
}
