package unnamed;

import android.util.Log;

import com.google.gson.Gson;

/**
 * The shared Gson for logging and JSON, and a log line of the JSON adapters.
 */
public class LogUtil2 {

    private static final Gson GSON = new Gson();

    private LogUtil2() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static void logUnexpectedToken() {
        Log.w("LogUtil2", "unexpected JSON token");
    }
}
