/*
 * Records a voice message into an AAC file under the cache's audio folder while the button is
 * held. A press starts the MediaRecorder, a tick that writes the elapsed seconds, and the voice
 * icon. Moves switch between the recording, want-cancel and recording-back states. Lifting or a
 * cancelled touch stops and frees the recorder, returns to the normal state, and tells the record
 * listener whether a file is ready or was dropped. recorder is non-null only between a successful
 * start and the next release, and without it moves and finish do nothing.
 */
package com.garmevo.im.chat.view.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.garmevo.im.chat.R;

import java.io.File;

/**
 * Hold to record a voice message: pressed it records (state 2), moved off it a release cancels
 * (state 4), moved back it records on (state 3); let go it is back at rest (state 5) and the
 * recording is handed on, or dropped when shorter than a second or cancelled.
 */
public class AudioRecorderButton extends AppCompatImageView {

    public static final int STATE_RECORDING = 2;
    public static final int STATE_RECORDING_BACK = 3;
    public static final int STATE_WANT_CANCEL = 4;
    public static final int STATE_NORMAL = 5;

    /**
     * Recordings shorter than this, timed from start, are deleted and reported as short.
     */
    private static final long MIN_LENGTH_MS = 1000;

    public interface AudioRecordListener {
        void onRecordError();

        void onRecordFinished(String audioPath);

        void onRecordReset();

        void onRecordStopped(boolean recordShort);
    }

    public interface AudioStateListener {
        void onStateChanged(int state);
    }

    private AudioRecordListener recordListener;
    private AudioStateListener stateListener;
    private VoicePlayingIcon voiceImage;
    private TextView voiceLength;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private int state = STATE_NORMAL;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted to the main looper, it writes the elapsed whole seconds into voiceLength and reposts
     * itself each second until release removes it.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (voiceLength != null) {
                // Integer division floors, so 2999 ms shows as 2.
                long seconds = (System.currentTimeMillis() - startTime) / 1000;
                voiceLength.setText(getResources().getString(R.string.audio_length, String.valueOf(seconds)));
            }
            handler.postDelayed(this, 1000);
        }
    };

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioFinishRecorderListener(AudioRecordListener listener) {
        this.recordListener = listener;
    }

    public void setChangeStateListener(AudioStateListener listener) {
        this.stateListener = listener;
    }

    public void setVoiceImage(VoicePlayingIcon voiceImage) {
        this.voiceImage = voiceImage;
    }

    public void setVoiceLength(TextView voiceLength) {
        this.voiceLength = voiceLength;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // When start fails the state is left as it was and recorder stays null, so the
                // moves and the release of this touch are ignored.
                if (start()) {
                    changeState(STATE_RECORDING);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recorder != null) {
                    // Touch coordinates are relative to this view, so leaving its bounds on any
                    // side counts as outside.
                    boolean outside = event.getX() < 0 || event.getX() > getWidth() || event.getY() < 0 || event.getY() > getHeight();
                    // The state changes only when the touch crosses the edge, so the state
                    // listener is not called on every move.
                    if (outside && state != STATE_WANT_CANCEL) {
                        changeState(STATE_WANT_CANCEL);
                    } else if (!outside && state == STATE_WANT_CANCEL) {
                        changeState(STATE_RECORDING_BACK);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is handled like a release off the button: the recording is
                // dropped.
                finish(state == STATE_WANT_CANCEL || event.getAction() == MotionEvent.ACTION_CANCEL);
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private boolean start() {
        try {
            File dir = new File(getContext().getCacheDir(), "audio");
            // Makes the folder when it is absent; naming each file after the current time keeps
            // recordings apart.
            dir.mkdirs();
            file = new File(dir, System.currentTimeMillis() + ".aac");
            recorder = new MediaRecorder();
            // MediaRecorder needs source, output format, encoder and output file set in this order
            // before prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
            handler.post(tick);
            if (voiceImage != null) {
                voiceImage.start();
            }
            return true;
        } catch (Exception e) {
            // Undoes whatever was set up, so a failed start leaves recorder null and no tick or
            // icon running.
            release();
            if (recordListener != null) {
                recordListener.onRecordError();
            }
            return false;
        }
    }

    private void finish(boolean cancel) {
        if (recorder == null) {
            return;
        }
        // The length is measured before stop, so the time spent stopping is not counted.
        long length = System.currentTimeMillis() - startTime;
        boolean stopped = true;
        try {
            // stop throws a RuntimeException when no valid audio was captured; that recording is
            // then treated as unusable.
            recorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        // Whatever the outcome, this frees the recorder and stops the tick and the icon before any
        // callback runs.
        release();
        changeState(STATE_NORMAL);
        // With no listener the file stays on disk, even when the recording was cancelled or short.
        if (recordListener == null) {
            return;
        }
        if (cancel || !stopped || length < MIN_LENGTH_MS) {
            file.delete();
            // The flag is true for a short or failed recording and false for a cancel;
            // onRecordReset follows in both cases.
            recordListener.onRecordStopped(!cancel);
            recordListener.onRecordReset();
        } else {
            recordListener.onRecordFinished(file.getAbsolutePath());
        }
    }

    private void release() {
        handler.removeCallbacks(tick);
        if (voiceImage != null) {
            voiceImage.stop();
        }
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void changeState(int newState) {
        state = newState;
        if (stateListener != null) {
            stateListener.onStateChanged(newState);
        }
    }
}
