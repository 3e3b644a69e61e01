/*
 * Static logging helpers that write every line under one fixed Android log tag, so the SDK's
 * output can be filtered together. The caller's tag is put in front of the message. The long-named
 * methods forward to the short ones. The one-argument forms write the message with no caller
 * prefix.
 */
package unnamed;

import android.util.Log;

/**
 * The IM SDK's logger. Every level goes to android.util.Log under the SDK's tag; j is used for
 * warnings and c for debug lines.
 */
public class ImLogger {

    private static final String TAG = "『IM-BUSINESS』";

    private ImLogger() {
    }

    public static void i(String tag, String msg) {
        // For tag "Login" and msg "ok", the logged line reads "Login: ok".
        Log.i(TAG, tag + ": " + msg);
    }

    public static void d(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }

    public static void w(String tag, String msg) {
        Log.w(TAG, tag + ": " + msg);
    }

    public static void e(String tag, String msg) {
        Log.e(TAG, tag + ": " + msg);
    }

    public static void j(String tag, String msg) {
        w(tag, msg);
    }

    public static void c(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * log writes at info level, the same as info(msg).
     */
    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }
}
