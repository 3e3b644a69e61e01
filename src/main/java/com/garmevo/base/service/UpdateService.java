/*
 * Downloads an APK in a foreground service and shows its progress as a notification. The version
 * and URL come from the start intent. onCreate goes to the foreground, and onStartCommand
 * registers with Aria before starting the download. Progress updates, removal on stop and the
 * foreground calls all use notification id 100012. A finished file is installed only if its
 * package name matches this app, and completion or failure stops the service. onDestroy cancels
 * the known task and unregisters from Aria.
 */
package com.garmevo.base.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.garmevo.base.R;

import java.io.File;
import java.io.IOException;

import unnamed.NotificationHelper;
import unnamed.ToastHelper;

public class UpdateService extends Service {

    /**
     * Static and read in onCreate, so it has to be set before the service starts, as
     * UpdateLauncher does.
     */
    public static int notificationIcon;
    /**
     * -1 until startDownload finds or creates a task; onDestroy cancels only a known id.
     */
    public long downloadId = -1;
    public String newVersion, downloadUrl;

    public static void setNotificationIcon(int iconId) {
        notificationIcon = iconId;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Below Android O the service stays a plain background service; a failed startForeground
        // is caught and the service keeps running.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
            // 创建通知并启动前台服务
            Notification notification = NotificationHelper.getInstance().createNotification(this,notificationIcon);
            // 在这里启动前台服务
            try {
                startForeground(100012, notification);
            } catch (Exception e) {
                String msg = e.getMessage();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The keys match the extras UpdateLauncher puts on the intent; START_NOT_STICKY below
        // means the service is not restarted with an empty intent.
        newVersion = intent.getStringExtra("newVersion");
        downloadUrl = intent.getStringExtra("downUrl");
        // Registering before the download starts means onPre and the early progress events are not
        // missed.
        Aria.download(this).register();
        startDownload();

        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadId != -1)
            Aria.download(this).load(downloadId).cancel();
        Aria.download(this).unRegister();
    }

    public final void startDownload() {
        // An empty URL ends the service at once, with an error toast and the foreground state
        // removed.
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastHelper.showHigh(R.string.pop_update_download_error);
            stopForeground(true);
            stopSelf();
            return;
        }
        try {
            String downloadDir = getExternalFilesDir("apk").getPath();
            // Clears older files, so each run writes a fresh file named after the version.
            FileUtils.deleteAllInDir(downloadDir);
            File apkFile = new File(downloadDir, newVersion + ".apk");
            // The version string is part of the file name, so a value containing ".." could point
            // outside the directory; this check makes the catch stop the service instead.
            if (!isInDir(downloadDir, apkFile)) {
                throw new IllegalArgumentException("apk path outside download directory");
            }
            // Resumes Aria's existing record for this URL when there is one; otherwise creates a
            // task that writes to the checked path.
            AbsEntity first = Aria.download(this).getFirstDownloadEntity(downloadUrl);
            downloadId = first != null ? first.getId() : -1;
            // the apk dir is the app's own, which needs no storage permission (not granted from Android 11 on)
            if (downloadId == -1) {
                downloadId = Aria.download(this)
                        .load(downloadUrl)
                        .setFilePath(apkFile.getPath())
                        .ignoreCheckPermissions()
                        .create();
            } else {
                Aria.download(this)
                        .load(downloadId)
                        .ignoreCheckPermissions()
                        .resume(true);
            }
        } catch (Exception e) {
            String message = "download: " + e.getMessage();
            ToastHelper.showHigh(R.string.pop_update_download_error);
            stopForeground(true);
            stopSelf();
        }

    }

    public final boolean isCurrentDownloadTask(DownloadTask task) {
        // Only the task with this service's URL counts; callbacks for other downloads are ignored.
        return task != null && task.getDownloadEntity().getUrl().equals(downloadUrl);
    }

    /**
     * Passes only a file directly inside dir after both are made canonical; an IOException counts
     * as outside.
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
        PackageInfo info = getPackageManager().getPackageArchiveInfo(apkFile.getPath(), 0);
        return info != null && getPackageName().equals(info.packageName);
    }

    public void onTaskComplete(DownloadTask task) {
        if (!isCurrentDownloadTask(task)) return;
        File apkFile = new File(task.getFilePath());
        // A file from another package is deleted with an error toast and not installed; either way
        // the service then tears down.
        if (isOwnPackage(apkFile)) {
            AppUtils.installApp(task.getFilePath());
        } else {
            FileUtils.delete(apkFile);
            ToastHelper.showHigh(R.string.pop_update_download_error);
        }
        stopForeground(true);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // Removes the progress notification, which shares its id with startForeground.
        notificationManager.cancel(100012);
        stopSelf();
    }

    public void onPre(DownloadTask task) {
        if (!isCurrentDownloadTask(task)) return;
        updateProgress(0);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public void onTaskRunning(DownloadTask task) {
        if (!isCurrentDownloadTask(task)) return;
        updateProgress(task.getPercent());
    }

    @SuppressLint("SetTextI18n")
    public final void updateProgress(int percent) {
        // Negative values are raised to zero, so -1 shows 0 while 42 shows 42 of 100. Calling
        // startForeground again with the same id replaces the visible notification; with no
        // builder nothing is updated.
        int newPercent = Math.max(0, percent);
        NotificationCompat.Builder builder = NotificationHelper.getInstance().getBuilder();
        if (builder != null) {
            builder.setProgress(100, newPercent,false);
            startForeground(100012, builder.build());
        }
    }

    /**
     * A failure ends the service at once; the notification is taken down with the foreground
     * state.
     */
    public void onTaskFail(DownloadTask task) {
        if (!isCurrentDownloadTask(task)) return;
        ToastHelper.showHigh(R.string.pop_update_download_error);
        stopForeground(true);
        stopSelf();
    }
}
