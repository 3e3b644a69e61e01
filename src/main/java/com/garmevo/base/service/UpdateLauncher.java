/*
 * Runs the background form of the update. startUpdate saves the update result and stops every Aria
 * task. It then makes sure notifications are allowed, either at once or through an explanatory
 * popup, before handing the download to UpdateService. Each refusal path resumes the stopped Aria
 * tasks. On success the popup is closed through DismissCallback, all Aria tasks are removed, and
 * the service starts with the version and URL. showUpdatePop is empty here, so the inherited
 * update and updateShow set flags but show nothing.
 */
package com.garmevo.base.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.arialyy.aria.core.Aria;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.garmevo.base.R;
import com.garmevo.base.http.api.AppUpdateApi;
import com.garmevo.base.view.custom.CustomRightBluePopup;

import java.util.List;

import unnamed.StoragePermissionUtils;
import com.lxj.xpopup.XPopup;
import unnamed.ToastHelper;

public class UpdateLauncher extends UpdateStrategy {
    /**
     * The three fields are public. updateResult and callback are filled by startUpdate and read by
     * startUpdateService.
     */
    public Context context;
    public AppUpdateApi.UpdateResult updateResult;
    public DismissCallback callback;

    public UpdateLauncher(Context context) {
        this.context = context;
    }
    @Override
    public void showUpdatePop(AppUpdateApi.UpdateResult updateResult) {

    }

    /**
     * Gives the anonymous callbacks a way to reach the launcher's context, since this inside them
     * is the callback object.
     */
    public static Context getContext(UpdateLauncher launcher) {
        return launcher.context;
    }

    public static void launchUpdateService(UpdateLauncher launcher) {
        launcher.startUpdateService();
    }

    public final void startUpdateService() {
        // Closes the in-app popup first, then clears every Aria task so that only the service's
        // download remains.
        if(callback != null){
            callback.onDismiss();
        }
        Aria.download(this).removeAllTask(true);
        // Must run before startService, because UpdateService.onCreate reads the static icon when
        // it builds its foreground notification.
        UpdateService.setNotificationIcon(R.mipmap.ic_launcher_logo);
        Intent intent = new Intent(context, UpdateService.class);
        // The extra keys "newVersion" and "downUrl" have to match what
        // UpdateService.onStartCommand reads.
        intent.putExtra("newVersion", updateResult.getVersionNumber());
        intent.putExtra("downUrl",updateResult.getStoreUrl());
        context.startService(intent);
    }

    /**
     * If notifications are already allowed, requests through StoragePermissionUtils and starts the
     * service on grant. Otherwise shows an explanatory popup first.
     */
    public final void requestNotificationPermission() {
        // 检查是否已经授权
        int res = ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS);
        if (res == PackageManager.PERMISSION_GRANTED) {
            StoragePermissionUtils.request(new StoragePermissionUtils.PermissionCallback() {
                @Override
                public void onGranted(@NonNull List<String> list) {
                    startUpdateService();
                }

                @Override
                public void onDenied(@NonNull List<String> noGranted, @NonNull List<String> denined) {
                    ToastHelper.showHigh(R.string.permission_denied);
                    // Refusal resumes the Aria tasks that startUpdate stopped, so an in-app
                    // download carries on.
                    Aria.download(this).resumeAllTask();
                }
            });
        } else {
            showPermissionPopup();
        }
    }

    public final void showPermissionPopup() {
        // Built fresh on every call, with ignore and open as its two buttons.
        CustomRightBluePopup popup = new CustomRightBluePopup(context, context.getString(R.string.float_ingore), context.getString(R.string.float_open),
                context.getString(R.string.float_permission_tip),
                context.getString(R.string.notification_permission_tip));
        new XPopup.Builder(context)
                .asCustom(popup)
                .show();

        popup.setOnConfirmClickListener(new CustomRightBluePopup.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                XXPermissions.with(getContext(UpdateLauncher.this)).
                        permission(Manifest.permission.POST_NOTIFICATIONS).request(new OnPermissionCallback() {
                    @Override public void onGranted(List<String> permissions,boolean all) {
                        // A partial grant counts as a refusal: the stopped tasks resume and the
                        // service is not started.
                        if (!all) {
                            Aria.download(this).resumeAllTask();
                            return;
                        }
                        startUpdateService();
                    }

                    @Override public void onDenied(List<String> permissions, boolean never) {
                        Aria.download(this).resumeAllTask();
            // A permanent refusal shows a different long toast from an ordinary one.
            if (never) {
                ToastHelper.showLongHigh(R.string.notification_permission_never);
            } else {
                ToastHelper.showLongHigh(R.string.notification_peimission_denied);
            }
        }
    });
            }
        });

        popup.setOnCancelClickListener(new CustomRightBluePopup.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                // Dismissing the explanation resumes the stopped tasks without asking for the
                // permission.
                Aria.download(this).resumeAllTask();
            }
        });
    }

    public void startUpdate(AppUpdateApi.UpdateResult updateResult,DismissCallback dismissCallback){
        this.updateResult = updateResult;
        this.callback = dismissCallback;
        // Stops the running tasks while the permission is settled; startUpdateService later
        // removes them, and every refusal path resumes them.
        Aria.download(this).stopAllTask();
        requestNotificationPermission();
    }

    /**
     * Called once the service is about to start, so the caller can close its popup.
     */
    public interface DismissCallback{
        void onDismiss();
    }
}
