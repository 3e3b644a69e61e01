/*
 * Keeps a call alive by running a foreground service that shows a low-importance "on calling"
 * notification. Callers use start and stop in the companion, which skip the request when the
 * service is already in that state. onCreate posts the notification at once, and removing the
 * app's task stops the service.
 */
package com.garmevo.call.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.StringUtils
import com.garmevo.call.R
import unnamed.CallAbilityManager

class CallKeepLiveService : Service() {

    /**
     * Built from the class name so the channel id stays fixed across launches. Android keeps a
     * channel's importance and vibration after first creation, so editing them here does not
     * change a channel already on the device.
     */
    private val CHANNEL_ID = "com.example.livekit.service." +
    CallKeepLiveService::class.java.name

    private val CHANNEL_NAME = "CallKeepLiveService"
    private val CHANNEL_DESCRIPTION = "Keep call alive"

    override fun onBind(intent: Intent): IBinder? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    private fun createForegroundNotification(resId: Int): Notification {
        // 创建 Android 8.0 以上的渠道
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
            channel.description = CHANNEL_DESCRIPTION
            // Off and on times in milliseconds: no delay, vibrate 1 s, pause 0.5 s, vibrate 1 s.
            channel.vibrationPattern = longArrayOf(
                0, // 延迟
                1000, // 震动
                500, // 延迟
                1000 // 震动
            )
            channel.enableVibration(true)
            // If the system service is unavailable, the safe cast gives null and channel creation
            // is skipped.
            manager?.createNotificationChannel(channel)
        }
        // 创建通知
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
        builder.setSmallIcon(resId)
        builder.setContentTitle(StringUtils.getString(R.string.call_tips_on_calling))
        return builder.build()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // The system will not recreate the service after killing it, so the call is not kept alive
        // past that.
        return  Service.START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        // Stops the service when the user swipes the app away, so the notification does not
        // outlive the task.
        stopSelf()
    }

    override fun onCreate() {
        super.onCreate()
        // Must run promptly, since a service started with startForegroundService has to call
        // startForeground within a few seconds. getNotificationIcon() is used as the small-icon resource
        // id, so it must return a valid drawable.
        startForeground(NOTIFICATION_ID, createForegroundNotification(CallAbilityManager.getInstance().getNotificationIcon()))
    }

    companion object {

        private const val NOTIFICATION_ID = 6001

        fun stop(context: Context) {
            if (!ServiceUtils.isServiceRunning(CallKeepLiveService::class.java.name)) return

            val intent = Intent(context, CallKeepLiveService::class.java)
            context.stopService(intent)
        }

        fun start(context: Context) {
            // Avoids a second start while running. On Android 8.0 and later,
            // startForegroundService requires a startForeground call, which onCreate makes.
            if (ServiceUtils.isServiceRunning(CallKeepLiveService::class.java.name)) return

            val intent = Intent(context, CallKeepLiveService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }

}
