/*
 * Drives an in-app update from a popup. On the update action it checks the install permission,
 * then the storage permission. If an earlier download of the same version is still in place and
 * passes checks, it installs that file; otherwise it fetches the APK with Aria into the app's
 * "apk" directory. Aria's progress, completion and failure callbacks come back through the
 * matching listener proxy. Each callback is filtered by store URL, and the finished file is
 * installed only if its package name matches this app. updateShow or update must run first: they
 * store updateResult, which every later step reads, and they register with Aria.
 */
package com.garmevo.base.service;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.garmevo.base.R;
import com.garmevo.base.http.api.AppUpdateApi.UpdateResult;
import com.garmevo.base.view.custom.CustomRightBluePopup;
import com.garmevo.base.view.custom.UpdateExPopup;

import java.io.File;
import java.io.IOException;
import java.util.List;

import unnamed.AppSettings;
import unnamed.InstallPermissionUtils;
import com.garmevo.base.view.custom.UpdateExPopup.OnUpdateListener;
import unnamed.StoragePermissionUtils;
import com.lxj.xpopup.XPopup;
import unnamed.ToastHelper;

/**
 * 应用内更新策略
 */
public class InAppUpdateStrategy extends UpdateStrategy {

    private Context context;
    /**
     * -1 means no Aria task is known; download sets it to the found or newly created task id.
     */
    private long downloaderId = -1;
    /**
     * Set by updateShow and update; the popup actions, the activity-result listener and every
     * download callback read this field, not the result passed to showUpdatePop.
     */
    private UpdateResult updateResult;
    /**
     * Created lazily on first use and reused afterwards, so its buttons are rebound every time it
     * is shown.
     */
    CustomRightBluePopup installPopup;

    @Override
    public ActivityResultListener getActivityResultListener() {
        return listener;
    }

    /**
     * Reopens the update popup only when request code 123 returns RESULT_OK; any other code or
     * result is ignored.
     */
    private ActivityResultListener listener =(requestCode,resultCode,data)->{
            // 如果是安装未知来源权限返回的结果
        if(requestCode == 123) {
            // 检查用户是否在设置中授予了安装权限
            if (resultCode == Activity.RESULT_OK) {
                showUpdatePop(updateResult);
            }
        }

     };

    public InAppUpdateStrategy(Context context) {
        this.context = context;
    }

    @Override
    public void showUpdatePop(UpdateResult result) {
        if (result == null) return;

        // Both popups are closed first, so only one is on screen when the fresh update popup
        // opens.
        if (installPopup != null && installPopup.isShow())
            installPopup.dismiss();

        if (popup != null && popup.isShow())
            popup.dismiss();
        // A new popup is built on every call and stored in the inherited field, where the download
        // callbacks find it.
        popup = new UpdateExPopup(context, result);
        popup.setOnUpdateListener(new OnUpdateListener() {
            @Override
            public void onUpdate() {
                boolean hasInstallPermission = InstallPermissionUtils.hasInstallPermission(context);
                if (hasInstallPermission) {
                    // With install permission already held, the flow goes straight to the storage
                    // permission and then to the download. Without it, the user is first asked to
                    // open the install-permission setting.
                    checkPermission();
                } else {
                    showInstallPop(updateResult.isForceUpdate(), updateResult.getVersionNumber());
                }
            }

            @Override
            public void onExit() {
                AppUtils.exitApp();
            }

            @Override
            public void onIgnore(String version) {
                // Recording the version makes UpdateStrategy.update skip the popup next time for a
                // non-forced update with reminder type 0 and the same version.
                AppSettings.getInstance().setAppCheckUpdateIgnoredVersion(version);
                popup.dismiss();
            }

            @Override
            public void onBackgroundUpdate() {
                // Hands the update to UpdateLauncher, which stops the in-app tasks and moves the
                // download to UpdateService; its dismiss callback closes this popup.
                UpdateLauncher launcher = new UpdateLauncher(context);
                launcher.startUpdate(updateResult, new UpdateLauncher.DismissCallback() {
                    @Override
                    public void onDismiss() {
                        if (popup != null && popup.isShow())
                            popup.dismiss();
                    }
                });
            }
        });
        // For a forced update, neither Back nor a touch outside closes the popup.
        new XPopup.Builder(context)
                .dismissOnBackPressed(!result.isForceUpdate())
                .dismissOnTouchOutside(!result.isForceUpdate())
                .asCustom(popup)
                .show();
    }

    @Override
    public void updateShow(UpdateResult updateResult) {
        this.updateResult = updateResult;
        super.updateShow(updateResult);
        // Registers this object with Aria after the popup logic has run, so download events reach
        // onPre, onTaskRunning, onTaskComplete and onTaskFail.
        Aria.download(this).register();
    }

    @Override
    public boolean update(UpdateResult updateResult) {
        this.updateResult = updateResult;
        boolean result = super.update(updateResult);
        Aria.download(this).register();
        return result;
    }

    private void showInstallPop(boolean isForceUpdate, String version) {
        // The cancel button reads as exit for a forced update and as ignore otherwise.
        String cancelStr = context.getString(isForceUpdate ? R.string.common_exit : R.string.float_ingore);
        if (installPopup == null) {
            installPopup = new CustomRightBluePopup(context, false, cancelStr,
                    context.getString(R.string.float_open),
                    context.getString(R.string.tip),
                    context.getString(R.string.float_install_tip));
        }
        // The listeners are set again on each call because the reused popup must use this call's
        // force flag and version.
        installPopup.setOnConfirmClickListener(new CustomRightBluePopup.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                InstallPermissionUtils.requestInstallPermission(ActivityUtils.getTopActivity());
            }
        });
        installPopup.setOnCancelClickListener(new CustomRightBluePopup.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                if (isForceUpdate) {
                    AppUtils.exitApp();
                } else {
                    // Skipping the install permission on an optional update records the version as
                    // ignored, the same as onIgnore in the update popup.
                    AppSettings.getInstance().setAppCheckUpdateIgnoredVersion(version);
                    installPopup.dismiss();
                }
            }
        });
        new XPopup.Builder(context).asCustom(installPopup).show();
    }

    private void checkPermission() {
        StoragePermissionUtils.request(new StoragePermissionUtils.PermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions) {
                // Takes the fast path only when the stored version equals the target version and
                // the file exists inside the apk directory as this app's package. Then it installs
                // and exits. For example, stored "2.1" with target "2.1" reuses apk/2.1.apk, while
                // any failed check downloads again.
                String localVersion = AppSettings.getInstance().getAppLocalApkVersion();
                if (!TextUtils.isEmpty(localVersion) &&
                        localVersion.equals(updateResult.getVersionNumber())) {
                    String downloadDir = context.getExternalFilesDir("apk").getPath();
                    File apkFile = new File(downloadDir, localVersion + ".apk");
                    if (apkFile.exists() && isInDir(downloadDir, apkFile) && isOwnPackage(apkFile)) {
                        AppUtils.installApp(apkFile.getPath());
                        AppUtils.exitApp();
                    } else {
                        download();
                    }
                } else {
                    download();
                }
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, @NonNull List<String> deniedPermissions) {
                ToastHelper.showHigh(R.string.permission_denied);
            }
        });
    }

    private void download() {
        // Without a store URL there is nothing to fetch, so the user is shown an error and the
        // download state is never switched on.
        if (TextUtils.isEmpty(updateResult.getStoreUrl())) {
            ToastHelper.showHigh(R.string.pop_update_download_error);
            return;
        }
        // Puts the popup into its downloading state; the catch below switches it back if setup
        // throws.
        popup.toggleDownloadStatus(true);
        try {
            String downloadDir = context.getExternalFilesDir("apk").getPath();
            // Clears older files and the stored version first. The version is written again only
            // in onTaskComplete after the package check, so a partly downloaded file is never
            // taken as ready.
            FileUtils.deleteAllInDir(downloadDir);
            AppSettings.getInstance().setAppLocalApkVersion("");
            File apkFile = new File(downloadDir, updateResult.getVersionNumber() + ".apk");
            // The name is built from the server's version string, so a value such as "../x" would
            // resolve outside the directory. The canonical check rejects it, and the catch below
            // reports the error.
            if (!isInDir(downloadDir, apkFile)) {
                throw new IllegalArgumentException("apk path outside download directory");
            }
            // An Aria record already kept for this URL is resumed by id; otherwise a new task is
            // created with the target path.
            AbsEntity first = Aria.download(this).getFirstDownloadEntity(updateResult.getStoreUrl());
            downloaderId = first != null ? first.getId() : -1;
            // the apk dir is the app's own, which needs no storage permission (not granted from Android 11 on)
            if (downloaderId == -1) {
                downloaderId = Aria.download(this)
                        .load(updateResult.getStoreUrl())
                        .setFilePath(apkFile.getPath())
                        .ignoreCheckPermissions()
                        .create();
            } else {
                Aria.download(this)
                        .load(downloaderId)
                        .ignoreCheckPermissions()
                        .resume(true);
            }
        } catch (Exception e) {
            ToastHelper.showHigh(R.string.pop_update_download_error);
            popup.toggleDownloadStatus(false);
        }
    }

    private boolean isCurrentDownloadTask(DownloadTask task) {
        // Aria reports tasks by URL, so only the task whose URL equals the current store URL
        // drives this popup; any other task is ignored.
        return task != null && task.getDownloadEntity().getUrl().equals(updateResult.getStoreUrl());
    }

    /**
     * Compares the canonical parent of the file with the canonical directory, which resolves ".."
     * and links. Only a direct child passes, and an IOException counts as outside.
     */
    private static boolean isInDir(String dir, File file) {
        try {
            File parent = file.getCanonicalFile().getParentFile();
            return parent != null && parent.equals(new File(dir).getCanonicalFile());
        } catch (IOException e) {
            return false;
        }
    }

    private boolean isOwnPackage(File apkFile) {
        // getPackageArchiveInfo returns null for a file it cannot parse, which counts as a failed
        // check.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkFile.getPath(), 0);
        return info != null && context.getPackageName().equals(info.packageName);
    }

    public void onTaskComplete(DownloadTask task) {
        if (!isCurrentDownloadTask(task)) return;
        File apkFile = new File(task.getFilePath());
        // A file from another package is deleted and its Aria record is removed, so the next
        // attempt starts a fresh download.
        if (!isOwnPackage(apkFile)) {
            FileUtils.delete(apkFile);
            // its record goes too: a retry downloads anew instead of resuming the rejected file's record
            Aria.download(this).load(task.getEntity().getId()).removeRecord();
            if (popup != null) popup.toggleDownloadStatus(false);
            ToastHelper.showHigh(R.string.pop_update_download_error);
            return;
        }
        // Recording the version lets checkPermission install this file directly next time without
        // downloading again.
        AppSettings.getInstance().setAppLocalApkVersion(updateResult.getVersionNumber());
        if (popup != null) popup.updateFileDownLoadingProgress(100);
        AppUtils.installApp(task.getFilePath());
        // On a forced update the popup stays open after the installer starts.
        if (!updateResult.isForceUpdate()) {
            if (popup != null)
                popup.dismiss();
        }
    }

    public void onPre(DownloadTask task) {
        if (!isCurrentDownloadTask(task)) return;
        if (popup != null) popup.updateFileDownLoadingProgress(0);
    }

    public void onTaskRunning(DownloadTask task) {
        if (!isCurrentDownloadTask(task)) return;
        // Shows the percent Aria reports for the task.
        if (popup != null) popup.updateFileDownLoadingProgress(task.getPercent());
    }

    public void onTaskFail(DownloadTask task) {
        if (!isCurrentDownloadTask(task)) return;
        if (popup != null) popup.toggleDownloadStatus(false);
        ToastHelper.showHigh(R.string.pop_update_download_error);
    }
}
