/*
 * Plays a notification sound and an optional vibration for incoming pushes, at most once every 2
 * seconds, and builds the low-importance ongoing notification. notifyWithSound checks the throttle
 * against lastPlayTime, then the ringer mode. After those checks, playWithMute unmutes the
 * notification stream and posts playRingtone to a lazily started background HandlerThread. There
 * the single shared MediaPlayer is reset, prepared asynchronously and started by
 * StartOnPreparedListener. The completion callback runs when playback ends, when preparation
 * fails, or at once when no sound is played.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.core.app.NotificationCompat;

import com.garmevo.imsdk.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class PushNotifier {
    public static PushNotifier instance;
    public static PushNotifier getInstance() {
        // Created lazily on the first call; later calls return the same object.
        if(instance == null){
            instance = new PushNotifier();
        }
        return instance;
    }
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
       // A null or empty process list is treated as background.
       List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null || processes.size() == 0) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process whose name equals the package name and whose importance is exactly
            // foreground counts.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && process.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null until set; notifyWithSound fills in the default notification ringtone on first need,
     * and that value then stays for later calls.
     */
    public Uri ringtoneUri;

    public void setRingtoneUri(Context context, Uri ringtone) {
        // A null context or ringtone leaves the current URI unchanged.
        if(context == null || ringtone == null) return;
        ringtoneUri = ringtone;
    }

    public String channelId = "com.garmevo.imsdk.utils." + PushNotifier.class.getName();
    public String channelName = "CimPushKeepService";
    public String channelDescription = "Keep Cim push alive";

    public interface CompletionCallback {
        void onComplete();
    }

    @SuppressLint("MissingPermission")
    public void notifyWithSound(Context context, boolean playSound, boolean playVibrate, CompletionCallback callback) {
        long now = Clock.now();
        long lastMs = lastPlayTime.get();
        // Example: last play at 10000 ms and a call at 11500 ms gives 1500 < 2000, so the callback
        // runs at once with no sound and no vibration. The constructor stamps lastPlayTime, so
        // calls within 2 seconds of creation are skipped too.
        if (now - lastMs < 2000) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        // The timestamp is updated before any sound starts, so throttling counts from the attempt,
        // not from the end of playback.
        lastPlayTime.set(now);

        if (playSound) {
            // In silent or vibrate ringer mode the sound is skipped but the callback still runs,
            // and the vibration below still happens.
            if (isRingerNormal(context)) {
                if(ringtoneUri == null) {
                    ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                }
                playWithMute(context, ringtoneUri, callback);
            } else {
                if (callback != null) {
                    callback.onComplete();
                }
            }
        } else {
            if (callback != null) {
                callback.onComplete();
            }
        }

        if (playVibrate) {
            VibratorUtil.vibrate(600);
        }
    }

    /**
     * One player is reused for every sound, so each new play stops and resets whatever it was
     * doing.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public AtomicLong lastPlayTime = new AtomicLong();
    /**
     * Null until the first playWithMute, then bound to a background thread that keeps running for
     * later plays.
     */
    public Handler handler;

    public PushNotifier() {
        lastPlayTime.set(Clock.now());
    }

    private void playRingtone(final CompletionCallback callback, final Context context, final Uri ringtone) {
        // Runs on the handler thread. A player still playing is stopped first.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // The old prepared listener is cleared before reset so that a pending preparation cannot
        // start the previous sound.
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnCompletionListener((mp) -> onPlayerComplete(callback, mp));
        // reset returns the player to the Idle state, which setDataSource requires.
        mediaPlayer.reset();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .build());
        try {
            mediaPlayer.setDataSource(context, ringtone);
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnPreparedListener(new StartOnPreparedListener(this));
            // Playback starts later in StartOnPreparedListener.onPrepared; the completion listener
            // then runs the callback.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A failure to load or prepare the URI still completes the callback, so callers are
            // not left waiting.
            if (callback != null) {
                callback.onComplete();
            }
        }
    }

    public static void onPlayerComplete(CompletionCallback callback, MediaPlayer mp) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    public static void setStreamMute2(Context context, boolean mute) {
        try {
            AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Unmutes only the notification stream; any exception, such as a null manager, is
            // printed and swallowed.
            mAudioManager.setStreamMute(AudioManager.STREAM_NOTIFICATION, mute);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean isRingerNormal(Context context) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Any failure to read the ringer mode counts as not normal, so the sound is skipped.
            return audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        } catch (Exception e) {
            // dont care
        }
        return false;
    }

    public final void playWithMute(Context context, Uri ringtone, CompletionCallback callback) {
        // The stream is unmuted before playback is posted to the handler thread.
        setStreamMute2(context, false);
        if (handler == null) {
            HandlerThread thread = new HandlerThread("Handler-NotificationUtil");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        handler.post(() -> playRingtone(callback, context, ringtone));
    }

    public Notification buildNotification(Context context, int smallIcon) {
        // On API 26 and above the builder's channel is switched to channelId below; the channel id
        // passed here is used only as-is on older versions.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "cim_push");
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Low importance; Android leaves an existing channel with the same id in place and
            // only updates its name and description.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(channelDescription);
            if(notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            builder.setChannelId(channelId);
        }
        Intent intent = new Intent();
        intent.setAction("com.garmevo.im.MainActivity");
        // An implicit intent limited to this package, so only an activity of this app that handles
        // the action can open it.
        intent.setPackage(context.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(smallIcon);
        builder.setContentTitle(context.getString(R.string.receive_message_ing));
        builder.setAutoCancel(true);
        // Both auto-cancel and ongoing are set, so a swipe does not dismiss it and a tap cancels
        // it.
        builder.setOngoing(true);
        return builder.build();
    }
}
