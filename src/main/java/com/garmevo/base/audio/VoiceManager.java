/*
 * Plays one audio source at a time through a single shared MediaPlayer and reports playback events
 * to registered listeners. getInstance builds the instance lazily. Its constructor wires the
 * completion and error callbacks and starts a background thread that, once a second while state is
 * STATE_STARTED, pushes rounded playback seconds to the dispatcher. play resets the player, sets a
 * new data source and prepares it asynchronously, and onPrepared then starts playback. seekTo,
 * play, stop and getCurrentSeconds all read the int state field to decide what the player may do,
 * and release tears down the player, the progress thread and the singleton together.
 */
package com.garmevo.base.audio;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 语音管理器类，使用单例模式实现。
 */
public class VoiceManager {
    public String logTag = "VoiceManager";

    /**
     * 当前播放的音频文件路径。
     */
    public String currentPath;

    /**
     * 播放状态常量。
     */
    public static final int STATE_STARTED = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_STOPPED = 4;

    /**
     * VoiceManager 的单例实例。
     */
    public static volatile VoiceManager instance = null;

    public VoiceManager() {
        mediaPlayer = new MediaPlayer();
        // On a natural end, and also after an error because onPlayerError returns false, the
        // player is reset to idle so the next play can set a new source, and listeners get the
        // path that was playing.
        mediaPlayer.setOnCompletionListener(mp -> {
            state = STATE_STOPPED;
            mediaPlayer.reset();
            if (dispatcher != null) {
                dispatcher.onComplete(currentPath);
            }
        });
        mediaPlayer.setOnErrorListener(this::onPlayerError);
        mediaPlayer.setLooping(false);
        // The thread polls rather than reacting to events: each pass sleeps one second, so
        // listeners see at most one progress update per second, and only while state is
        // STATE_STARTED. It runs until release interrupts it.
        progressThread = new Thread() {
            @Override
            public void run() {
                super.run();
                synchronized (progressThread) {
                    while (!isInterrupted()) {
                        if (state == STATE_STARTED) {
                            // getCurrentSeconds locks this VoiceManager, as release does, so this
                            // read cannot overlap release and returns 0 once the player is gone.
                            int currentSeconds = getCurrentSeconds();
                            if (dispatcher != null) {
                                dispatcher.onProgress(currentSeconds);
                            }
                            LogUtils.dTag(logTag, "获取播放进度线程 运行中");
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            // sleep cleared the flag; set it again so the loop ends
                            interrupt();
                        }
                    }
                }
            }
        };
        progressThread.start();
    }

    // 播放引擎的线程
    public final Thread progressThread;

    /**
     * 跳转指定数据
     *
     * @param position 跳转到的时间（以毫秒为单位）
     */
    public void seekTo(int position) {
        // Seeking is ignored unless playback is running, for example while preparing (state 1) or
        // after stop.
        if (state == STATE_STARTED) {
            mediaPlayer.seekTo(position);
        }
    }


    /**
     * Synchronized with getCurrentSeconds so the progress thread never reads the player in the
     * middle of release. Clearing instance makes the next getInstance build a fresh player and
     * progress thread.
     */
    public synchronized void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            if (!progressThread.isInterrupted()) {
                progressThread.interrupt();
            }
        }
        instance = null;
    }

    /**
     * 准备完成后开始播放。
     */
    private void onPrepared(MediaPlayer mp) {
        // Runs when the prepareAsync started by play completes, and is where a newly loaded source
        // reaches STATE_STARTED.
        mediaPlayer.start();
        state = STATE_STARTED;
    }

    public void addListener(PlaybackListener listener) {
        dispatcher.addListener(listener);
    }

    /**
     * Rounds the millisecond position to the nearest second: 2600 ms gives 3 and 2400 ms gives 2.
     * It returns 0 when released or not in STATE_STARTED.
     */
    public synchronized int getCurrentSeconds() {
        if (mediaPlayer != null && state == STATE_STARTED) {
            return (int) Math.round(mediaPlayer.getCurrentPosition() / 1000.0);
        }
        return 0;
    }


    /**
     * Fans each event out to every listener. Being a set, it ignores duplicates; addListener
     * skips nulls.
     */
    public static class ListenerDispatcher implements PlaybackListener {
        /**
         * A copy-on-write set lets the progress thread iterate while another thread adds a
         * listener, with no ConcurrentModificationException. Each add copies the backing array.
         */
        public Set<PlaybackListener> listeners = new CopyOnWriteArraySet<>();

        @Override
        public void onComplete(String path) {
            for (PlaybackListener listener : listeners) {
                listener.onComplete(path);
            }
        }

        public void addListener(PlaybackListener listener) {
            if (listener != null) {
                listeners.add(listener);
            }

        }

        @Override
        public void onProgress(int successiveSeconds) {
            if (listeners != null) {
                for (PlaybackListener listener : listeners) {
                    listener.onProgress(successiveSeconds);
                }
            }
        }

        @Override
        public void onPause(String path) {
            for (PlaybackListener listener : listeners) {
                listener.onPause(path);
            }
        }

        @Override
        public void onError() {
            for (PlaybackListener listener : listeners) {
                listener.onError();
            }
        }
    }

    /**
     * Field initializers run before the constructor body, so the dispatcher exists before any
     * player callback can fire.
     */
    public ListenerDispatcher dispatcher = new ListenerDispatcher();

    /**
     * Marks state -1 and reports onError. Returning false tells MediaPlayer the error was not
     * handled, so it then calls the completion listener, which resets the player and also sends
     * onComplete.
     */
    private boolean onPlayerError(MediaPlayer mediaPlayer, int what, int extra) {
        state = -1;
        if (dispatcher != null) {
            dispatcher.onError();
        }
        return false;
    }

    /**
     * 播放状态
     */
    public int state;

    /**
     * 用于播放语音文件。
     */
    public MediaPlayer mediaPlayer;

    /**
     * 播放监听器接口。
     */
    public interface PlaybackListener {
        void onComplete(String path);

        void onProgress(int successiveSeconds);

        void onPause(String path);

        void onError();
    }

    /**
     * 获取 VoiceManager 的单例实例。
     *
     * @return VoiceManager 的单例实例。
     */
    public static VoiceManager getInstance() {
        // Double-checked locking; because instance is volatile, other threads see a fully
        // constructed manager once they skip the lock.
        if (instance == null) {
            synchronized (VoiceManager.class) {
                if (instance == null) {
                    instance = new VoiceManager();
                }
            }
        }
        return instance;
    }


    /**
     * 播放指定路径的语音文件。
     *
     * @param path 语音文件路径。
     */
    public void play(String path) {
        // A running track is stopped and its old path is reported through onPause before
        // switching. A paused one is just resumed, and the new path is ignored.
        if (state == STATE_STARTED) {
            mediaPlayer.stop();
            if (dispatcher != null) {
                dispatcher.onPause(currentPath);
            }
        } else if (state == STATE_PAUSED) {
            mediaPlayer.start();
            state = STATE_STARTED;
            return;
        }
        // State 1 covers the time until onPrepared. During it seekTo does nothing and
        // getCurrentSeconds returns 0.
        state = 1;
        try {
            currentPath = path;
            // reset returns the player to idle, the only state that allows setDataSource, whether
            // it was stopped, completed or failed.
            mediaPlayer.reset();
            LogUtils.dTag(logTag, "要播放的文件路径：" + currentPath);
            // Both branches parse the same string as a Uri and resolve it with the application
            // context, so local paths and http addresses take the same route.
            if (!TextUtils.isEmpty(currentPath) && currentPath.startsWith("http")) {
                mediaPlayer.setDataSource(Utils.getApp().getApplicationContext(), Uri.parse(currentPath));
            } else {
                mediaPlayer.setDataSource(Utils.getApp().getApplicationContext(), Uri.parse(path));
            }
            mediaPlayer.setOnPreparedListener(mp -> onPrepared(mp));
            // The prepared listener set just above starts playback once preparation finishes, so
            // the caller is not blocked while a source loads.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A failure in setDataSource or prepareAsync marks state -1 and notifies listeners
            // through onError.
            state = -1;
            if (dispatcher != null) {
                dispatcher.onError();
            }
            e.printStackTrace();
        }

    }

    /**
     * 停止语音播放。
     */
    public void stop() {
        if (mediaPlayer == null) {
            return;
        }
        // stop is used only on a started or paused player; any other state uses reset instead.
        // Either way listeners get onPause with the last path, even when nothing was playing.
        if (state == STATE_STARTED || state == STATE_PAUSED) {
            mediaPlayer.stop();
        } else {
            mediaPlayer.reset();
        }
        state = STATE_STOPPED;
        if (dispatcher != null) {
            dispatcher.onPause(currentPath);
        }
    }

    /**
     * 播放指定数据源的音频文件。
     *
     * @param path 数据源的路径或URI。
     */
    public void playSource(String path) {
        play(path);
    }

    /**
     * 获取当前播放状态。
     *
     * @return 当前播放状态。
     */
    public int getState() {
        return state;
    }
}
