package unnamed;

import android.app.Activity;

/**
 * Measures the memory still available to the app and hands the number of bytes to the caller.
 */
public class MemoryChecker {

    public interface Callback {
        void onAvailableMemory(long availableBytes);
    }

    public static void checkAvailableMemory(Activity activity, Callback callback) {
        Runtime runtime = Runtime.getRuntime();
        long used = runtime.totalMemory() - runtime.freeMemory();
        long available = runtime.maxMemory() - used;
        if (callback != null && !activity.isFinishing()) {
            callback.onAvailableMemory(available);
        }
    }
}
