package unnamed;

import android.util.Log;

import com.google.gson.Gson;

/**
 * The shared Gson for logging and JSON, and two log lines of the JSON adapters.
 */
public class LogUtil2 {

    private static final Gson GSON = new Gson();

    private LogUtil2() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static void warning(String msg, Throwable e) {
        Log.w("LogUtil2", msg, e);
    }

    public static void logUnexpectedToken() {
        Log.w("LogUtil2", "unexpected JSON token");
    }
}
