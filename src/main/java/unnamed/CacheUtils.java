/*
 * Both operations run their file work as a ThreadUtils task on an IO thread and report through a
 * one-method callback from the task's onSuccess. clearCache empties the internal cache and then
 * the external one through CleanUtils. getCacheSize adds up the byte lengths of both folders and
 * turns the total into a readable size string.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;

/**
 * The app's cache folders (internal and external): their size, and emptying them, off the main
 * thread with the answer on it.
 */
public final class CacheUtils {
    /**
     * Only static helpers, so no instance is ever made.
     */
    private CacheUtils() {
    }

    public interface ClearCallback {
        void onCleared();
    }

    public interface SizeCallback {
        void onSize(String cacheSize);
    }

    /**
     * The callback fires when the task completes, even if either clean returned false, because the
     * combined result is not passed on.
     */
    public static void clearCache(Context context, ClearCallback callback) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                // Each clean is its own statement, so the external cache is still emptied when the
                // internal clean fails.
                boolean internal = CleanUtils.cleanInternalCache();
                boolean external = CleanUtils.cleanExternalCache();
                return internal && external;
            }

            @Override
            public void onSuccess(Boolean result) {
                callback.onCleared();
            }
        });
    }

    public static void getCacheSize(Context context, SizeCallback callback) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                long size = FileUtils.getLength(context.getCacheDir());
                // getExternalCacheDir can return null when external storage is unavailable, so its
                // length is added only when the folder exists.
                if (context.getExternalCacheDir() != null) {
                    size += FileUtils.getLength(context.getExternalCacheDir());
                }
                // Two decimals: a total of 1,536,000 bytes is 1536000 / 1048576, which gives about
                // 1.46 MB.
                return ConvertUtils.byte2FitMemorySize(size, 2);
            }

            @Override
            public void onSuccess(String result) {
                callback.onSize(result);
            }
        });
    }
}
