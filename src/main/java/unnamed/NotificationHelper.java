/*
 * Builds the download service's progress notification. The lazily created singleton makes the
 * channel on Android 8 and later, then a fresh builder, and keeps that builder so later updates
 * change it and post it again.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;

/**
 * The ongoing notification of the app's download service, on its own channel; the builder stays
 * so that progress updates reuse it.
 */
public class NotificationHelper {

    public static final String CHANNEL_ID = "app_update";

    /**
     * Volatile so the double-checked locking below never hands out a half-built instance.
     */
    private static volatile NotificationHelper instance;

    private NotificationCompat.Builder builder;

    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    public Notification createNotification(Context context, int icon) {
        // Channels exist only from Android O; creating one whose id already exists is allowed, so
        // every call may repeat it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, AppUtils.getAppName(),
                    NotificationManager.IMPORTANCE_LOW));
        }
        // Each call replaces the kept builder. Progress starts at 0 of 100 and is determinate, and
        // alerting once keeps later progress updates silent.
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(AppUtils.getAppName())
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false);
        return builder.build();
    }

    /**
     * The builder of the notification made last, null before createNotification.
     */
    public NotificationCompat.Builder getBuilder() {
        return builder;
    }
}
