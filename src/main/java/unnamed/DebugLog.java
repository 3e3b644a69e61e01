package unnamed;

import android.util.Log;

/**
 * Debug trace of a value, to logcat.
 */
public class DebugLog {

    public static void log(String msg) {
        Log.d("DebugLog", String.valueOf(msg));
    }
}
