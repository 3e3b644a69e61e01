/*
 * Ties voice playback to the current activity and a VoiceCallback, and steers audio between
 * loudspeaker and earpiece using the proximity sensor. The singleton constructor registers one
 * PlaybackListener on VoiceManager, which sends completion and progress to callback (progress on
 * the UI thread), completion and pause to playerListener, and turns errors into a stop. setup must
 * run first: it joins the activity's lifecycle, fetches the audio and power services, registers
 * the sensor, picks the output route, then starts, swaps or stops playback. While playing, sensor
 * readings choose the route. ON_DESTROY unregisters everything and releases both this singleton
 * and VoiceManager.
 */
package com.garmevo.base.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.LogUtils;

import java.lang.ref.WeakReference;

import unnamed.VoiceCallback;

public class VoicePlayer implements SensorEventListener, LifecycleObserver {
    public final String logTag = "VoicePlayer";
    /**
     * Identifier passed to callback events; the value actually played is token.
     */
    public String source;
    /**
     * Passed to VoiceManager.playSource, so it is the path or URI that gets played.
     */
    public String token;
    public VoiceCallback callback;
    public static volatile VoicePlayer instance;
    /**
     * Weak, so a destroyed activity referenced by this singleton can still be collected.
     */
    public WeakReference<AppCompatActivity> activityRef;
    public SensorManager sensorManager;
    public Sensor proximitySensor;
    /**
     * Lets repeated setup calls register the sensor listener only once.
     */
    public boolean sensorRegistered = false;
    public PowerManager.WakeLock wakeLock;
    public PowerManager powerManager;
    public AudioManager audioManager;

    public static VoicePlayer getInstance() {
        if (instance == null) {
            synchronized (VoicePlayer.class) {
                if (instance == null) {
                    instance = new VoicePlayer();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so only getInstance builds it. The listener joins whichever VoiceManager exists at
     * that moment; because onDestroy clears both singletons, the next getInstance pairs a new
     * player with a new manager.
     */
    private VoicePlayer() {
        VoiceManager.PlaybackListener listener = new VoiceManager.PlaybackListener() {
            @Override
            public void onComplete(String path) {
                if (callback != null && source != null) {
                    callback.onVoiceStop(source);
                }
                if (playerListener != null) {
                    playerListener.onComplete(path);
                }
            }

            @Override
            public void onProgress(final int seconds) {
                // Called once a second on VoiceManager's progress thread; runOnUiThread moves the
                // callback onto the activity's UI thread.
                if (callback != null && activityRef.get() != null) {
                    activityRef.get().runOnUiThread(() -> reportProgress(seconds));
                }
            }

            @Override
            public void onPause(String path) {
                if (playerListener != null) {
                    playerListener.onPause(path);
                }
            }

            // An error ends the session the same way a manual stop does, but only when a callback
            // is set.
            @Override
            public void onError() {
                if (callback != null) {
                    stopPlayback();
                }
            }

            private void reportProgress(int seconds) {
                if (callback != null) {
                    callback.onVoiceProgress(source, seconds);
                }
            }
        };
        VoiceManager.getInstance().addListener(listener);
    }

    public VoiceManager.PlaybackListener playerListener;
    /**
     * When false, onSensorChanged never chooses the speaker while playing.
     */
    public boolean speakerByDefault = true;

    /**
     * context must be an AppCompatActivity, since it is cast directly. The route is switched
     * before playback is decided, so switchToEarpiece may send onVoiceStart to the old callback.
     * If playing with the same callback, playback stops. With a different callback, the old one
     * gets onVoiceStop and the new source starts. If playing with no callback, nothing changes and
     * the new callback is not stored. When not playing, the new source starts.
     */
    public void setup(VoiceCallback callback, String path, String token, Context context, boolean speakerByDefault) {
        this.speakerByDefault = speakerByDefault;
        AppCompatActivity previous = getActivity();
        // Removes the lifecycle observer from a previous, different activity so its destruction no
        // longer tears this player down.
        if (previous != null && previous != context) {
            previous.getLifecycle().removeObserver(this);
        }
        activityRef = new WeakReference<>((AppCompatActivity) context);
        if (getActivity() != null) {
            if (getActivity() != null) {
                getActivity().getLifecycle().addObserver(this);
            }
            if (audioManager == null) {
                audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            }
            if (powerManager == null) {
                powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
            }
            registerSensor();
        }
        if (speakerByDefault) {
            switchToSpeaker();
        } else {
            switchToEarpiece();
        }
        if (VoiceManager.getInstance().getState() == VoiceManager.STATE_STARTED) {
            if (this.callback != null) {
                if (this.callback == callback) {
                    resumeCurrent();
                } else {
                    stopPlayback();
                    this.source = path;
                    this.callback = callback;
                    this.token = token;
                    attachCallback(callback);
                }
            }
        } else {
            this.callback = callback;
            this.source = path;
            this.token = token;
            attachCallback(callback);
        }
    }

    /**
     * True only in STATE_STARTED; a source still preparing counts as not playing.
     */
    public boolean isPlaying() {
        return VoiceManager.getInstance().getState() == VoiceManager.STATE_STARTED;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Headset or Bluetooth output makes the sensor be ignored. While playing, a reading at the
     * sensor's maximum range means nothing is near. With range 5, a reading of 5 keeps the speaker
     * if speakerByDefault; a reading of 0 restarts the track, sends onVoiceStop and then
     * onVoiceStart through switchToEarpiece, and routes to the earpiece. When not playing, the
     * speaker is restored.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (audioManager == null) {
            return;
        }
        if (isWiredHeadsetConnected()) {
            return;
        }
        if (VoiceManager.getInstance().getState() == VoiceManager.STATE_STARTED) {
            if (event.values[0] >= proximitySensor.getMaximumRange() && speakerByDefault) {
                switchToSpeaker();
                LogUtils.dTag(logTag, "onSensorChanged: 外放");
            } else {
                // The track restarts from the beginning each time the earpiece branch runs,
                // including on repeated near readings.
                VoiceManager.getInstance().seekTo(0);
                if (callback != null) callback.onVoiceStop(source);
                switchToEarpiece();
                LogUtils.dTag(logTag, "onSensorChanged: 听筒");
                audioManager.setSpeakerphoneOn(false);
            }
        } else {
            switchToSpeaker();
        }
    }

    public void switchToSpeaker() {
        // The screen-off wake lock is dropped first, even when audioManager is null, so choosing
        // the speaker always gives the screen back.
        releaseWakeLock();
        if (audioManager == null) {
            return;
        }
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
    }

    /**
     * Sends onVoiceStart with source before playback is requested. The callback must be non-null.
     */
    public void attachCallback(VoiceCallback callback) {
        //通知开始播放状态
        callback.onVoiceStart(source);
        VoiceManager.getInstance().playSource(token);
    }

    /**
     * callback must be non-null here; it gets onVoiceStop before VoiceManager stops and reports
     * onPause.
     */
    public void stopPlayback() {
        callback.onVoiceStop(source);
        VoiceManager.getInstance().stop();
    }

    /**
     * Stops playback if it is running, telling the callback when one is set; otherwise it does
     * nothing.
     */
    public void resume() {
        if (VoiceManager.getInstance().getState() == VoiceManager.STATE_STARTED) {
            if (callback != null) {
                stopPlayback();
            } else {
                VoiceManager.getInstance().stop();
            }
        }
    }

    /**
     * Same effect as stopPlayback: reports onVoiceStop and stops VoiceManager.
     */
    public void resumeCurrent() {
        callback.onVoiceStop(source);
        VoiceManager.getInstance().stop();
    }

    /**
     * Runs when the observed activity is destroyed. Clearing instance and releasing VoiceManager
     * together means neither singleton outlives the activity, and the next getInstance rebuilds
     * both and registers the listener again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
        if (wakeLock != null) {
            releaseWakeLock();
        }
        if (activityRef != null) {
            activityRef = null;
        }
        sensorRegistered = false;
        callback = null;
        source = null;
        token = null;
        instance = null;
        VoiceManager.getInstance().release();
        LogUtils.dTag(logTag, "onDestroy");
    }

    public final void releaseWakeLock() {
        if (wakeLock != null) {
            // Turning off reference counting lets one release drop every acquire made by repeated
            // turnScreenOff calls. Nulling the field makes the next call build a fresh lock.
            wakeLock.setReferenceCounted(false);
            wakeLock.release(); // 释放唤醒锁
            wakeLock = null;
        }
    }

    public final AppCompatActivity getActivity() {
        if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }

    public final boolean isWiredHeadsetConnected() {
        if (audioManager == null) {
            return false;
        }
        // From API 23 every device is scanned, so Bluetooth SCO/A2DP, USB and BLE outputs also
        // count; older releases only report a wired headset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
            for (AudioDeviceInfo device : devices) {
                int type = device.getType();
                if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                        type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                        type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                        type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                        type == AudioDeviceInfo.TYPE_USB_HEADSET ||
                        type == AudioDeviceInfo.TYPE_BLE_HEADSET ||
                        type == AudioDeviceInfo.TYPE_BLE_SPEAKER) {
                    return true;
                }
            }
            return false;
        } else {
            return audioManager.isWiredHeadsetOn();
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    public final void turnScreenOff() {
        LogUtils.dTag(logTag, "setScreenOff: 熄灭屏幕");
        // powerManager is filled by setup, so setup with an activity must run first. A
        // proximity-screen-off lock blanks the screen only while the sensor reports something
        // near, and the timeout frees it even if releaseWakeLock is never called.
        if (wakeLock == null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "VoicePlayer");
        }
        wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
    }

    public void switchToEarpiece() {
        //开启息屏
        turnScreenOff();
        if (audioManager == null) {
            return;
        }
        // Speakerphone off together with communication mode sends playback to the earpiece.
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        //通知开始播放状态
        if (callback != null) {
            callback.onVoiceStart(source);
        }
    }

    /**
     * Needs a live activity. It fetches the sensor service and the default proximity sensor once
     * and reuses them, and registers at most once until onDestroy resets the flag.
     */
    public final void registerSensor() {
        if (getActivity() == null) {
            return;
        }
        if (sensorManager == null) {
            sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        }
        if (sensorManager == null) {
            return;
        }
        if (proximitySensor == null) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
        if (!sensorRegistered) {
            sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
            sensorRegistered = true;
        }
    }
}
