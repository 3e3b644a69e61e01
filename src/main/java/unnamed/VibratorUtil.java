/*
 * Static wrappers around the system vibrator for one-shot, patterned and cancelled vibration; each
 * does nothing when no vibrator service is available.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

import androidx.annotation.RequiresPermission;

public class VibratorUtil {
    /**
     * Cached after the first non-null lookup; a null lookup is tried again on the next call.
     */
    public static Vibrator vibrator;

    public VibratorUtil() {
    }

    public static Vibrator getVibrator() {
        if (null == vibrator) {
            vibrator = (Vibrator) MessageRepository.getInstance().getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        return vibrator;
    }

    /**
     * 振动
     */
    @RequiresPermission("android.permission.VIBRATE")
    public static void vibrate(long milliseconds) {
        Vibrator vibrator = getVibrator();
        if (vibrator == null) {
            return;
        }
        vibrator.vibrate(milliseconds);
    }

    /**
     * 振动
     */
    @RequiresPermission("android.permission.VIBRATE")
    public static void vibratePattern(long[] pattern, int repeat) {
        Vibrator vibrator = getVibrator();
        if (vibrator == null) {
            return;
        }
        // A repeat of -1 plays the pattern once; any other value is the pattern index to loop from
        // until cancelVibrate is called.
        vibrator.vibrate(pattern, repeat);
    }

    /**
     * 关闭/取消振动
     */
    @RequiresPermission("android.permission.VIBRATE")
    public static void cancelVibrate() {
        Vibrator vibrator = getVibrator();
        if (vibrator == null) {
            return;
        }
        vibrator.cancel();
    }
}
