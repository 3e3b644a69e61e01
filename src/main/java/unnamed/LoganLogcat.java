package unnamed;

import android.util.Log;

/**
 * Logcat output of the log-file layer (LoganLogger), kept out of the log file itself.
 */
public class LoganLogcat {

    public static final String TAG = "Logan";

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
