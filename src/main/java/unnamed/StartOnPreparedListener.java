/*
 * Starts the MediaPlayer as soon as asynchronous preparation finishes, which PushNotifier relies
 * on after calling prepareAsync.
 */
package unnamed;

import android.media.MediaPlayer;

public class StartOnPreparedListener implements MediaPlayer.OnPreparedListener {
    private final PushNotifier pushNotifier;

    public StartOnPreparedListener(PushNotifier pushNotifier) {
        this.pushNotifier = pushNotifier;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
