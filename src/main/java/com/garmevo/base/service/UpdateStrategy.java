/*
 * Decides whether an update result should reach the user by comparing its version string with the
 * installed version name, and records the has-new-version flag in AppSettings. Subclasses supply
 * showUpdatePop and may supply an activity-result listener. updateShow shows the popup whenever
 * the versions differ.
 */
package com.garmevo.base.service;

import android.content.Intent;

import com.blankj.utilcode.util.AppUtils;
import com.garmevo.base.http.api.AppUpdateApi;
import com.garmevo.base.view.custom.UpdateExPopup;

import unnamed.AppSettings;

public abstract class UpdateStrategy {
    public UpdateExPopup popup;

    public abstract void showUpdatePop(AppUpdateApi.UpdateResult updateResult);

    /**
     * Any difference counts as newer: installed "1.2" and server "1.1" still set the flag and open
     * the popup.
     */
    public void updateShow(AppUpdateApi.UpdateResult updateResult) {
        if (!updateResult.getVersionNumber().equals(AppUtils.getAppVersionName())) {
            AppSettings.getInstance().setAppCheckUpdateHasNewVersion(true);
            showUpdatePop(updateResult);
        } else {
            AppSettings.getInstance().setAppCheckUpdateHasNewVersion(false);
        }
    }

    public boolean update(AppUpdateApi.UpdateResult updateResult){
        if (!updateResult.getVersionNumber().equals(AppUtils.getAppVersionName())) {
            AppSettings.getInstance().setAppCheckUpdateHasNewVersion(true);
            // && binds tighter than ||, so a forced update always shows. Otherwise the reminder
            // type must be 0 and the version must not be ignored. Example: installed 1.0, server
            // 1.1, type 0, ignored 1.1 → flag true, no popup, returns false.
            if (updateResult.isForceUpdate() ||
                    updateResult.getReminderType() == 0 && !updateResult.getVersionNumber()
                            .equals(AppSettings.getInstance().getAppCheckUpdateIgnoredVersion())) {
                showUpdatePop(updateResult);
                return true;
            }
        } else {
            AppSettings.getInstance().setAppCheckUpdateHasNewVersion(false);
        }
        return false;
    }

    /**
     * Returns null unless a subclass overrides it, so callers must check before use.
     */
    public ActivityResultListener getActivityResultListener(){
        return null;
    }

    public interface ActivityResultListener{
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
