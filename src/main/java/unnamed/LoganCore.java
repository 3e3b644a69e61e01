/*
 * Writes log records to one file per day and uploads a chosen day's file. init stores the
 * LoganRequest and creates its folder. If that fails, the request stays null, and then write and
 * getFileMap do nothing and upload reports -1. write takes the time on the caller's thread, then
 * appends on one single-thread executor, so records land in call order and flush can wait behind
 * them. upload takes its address from LoganLogger.config and posts on a separate thread. The
 * CommandListener hears init 0 or -1, and -1 for each failed write.
 */
package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The log file writer under LoganLogger: one file a day (named yyyy-MM-dd) in the folder given
 * at init, one JSON line per record {c: content, f: type, l: time}, written in order on one
 * thread; upload posts a day's file to the configured address.
 */
public class LoganCore {

    private static final String TAG = "LoganCore";
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    /**
     * volatile so that a request set or cleared by init is seen by the writer and upload threads.
     * Each method reads it once into a local, so one call works with a single consistent request.
     */
    private static volatile LoganRequest request;
    private static boolean debug;
    private static CommandListener commandListener;

    public static void init(LoganRequest loganRequest) {
        request = loganRequest;
        File dir = new File(loganRequest.filePath);
        // When the folder is missing and can't be created, the request is cleared again so logging
        // stays off.
        if (!dir.exists() && !dir.mkdirs()) {
            request = null;
            notifyCommand("init", -1);
            return;
        }
        notifyCommand("init", 0);
    }

    public static boolean isEnabled() {
        return request != null;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void setCommandListener(CommandListener listener) {
        commandListener = listener;
    }

    public static void write(String log, int type) {
        final LoganRequest current = request;
        if (current == null) {
            return;
        }
        // The time is taken before queuing, so both the record's stamp and the day file it goes
        // into follow the moment write was called, not the moment the executor gets to it.
        final long time = System.currentTimeMillis();
        WRITER.execute(() -> {
            File file = dayFile(current, new Date(time));
            // Checked before opening, because opening in append mode creates the file; only a file
            // that did not exist yet gets the header line first.
            boolean isNew = !file.exists();
            try (FileOutputStream out = new FileOutputStream(file, true)) {
                if (isNew && current.fileHeader != null) {
                    out.write((current.fileHeader + "\n").getBytes(StandardCharsets.UTF_8));
                }
                JSONObject line = new JSONObject();
                line.put("c", log);
                line.put("f", type);
                line.put("l", time);
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                if (debug) {
                    Log.d(TAG, log);
                }
            } catch (IOException | JSONException e) {
                // The record is dropped; the only trace is a write -1 sent to the command
                // listener.
                notifyCommand("write", -1);
            }
        });
    }

    /**
     * Waits until every record handed to write before this call is in its file.
     */
    public static void flush() {
        try {
            // The empty task runs only after every task queued before it on the single writer
            // thread, so get returns once they are done. An interruption or failure just ends the
            // wait.
            WRITER.submit(() -> { }).get();
        } catch (Exception ignored) {
        }
    }

    /**
     * The day files: name (yyyy-MM-dd) to size in bytes.
     */
    public static Map<String, Long> getFileMap() {
        HashMap<String, Long> map = new HashMap<>();
        LoganRequest current = request;
        if (current == null) {
            return map;
        }
        // listFiles gives null when the folder is gone or unreadable; that yields an empty map.
        File[] files = new File(current.filePath).listFiles();
        if (files != null) {
            for (File file : files) {
                map.put(file.getName(), file.length());
            }
        }
        return map;
    }

    public static void upload(String appId, String date, String deviceId, String userId, String appKey, String os,
                              String appVersion, UploadListener listener) {
        LoganRequest current = request;
        LoganConfig config = LoganLogger.config;
        String url = config != null ? config.getPublishUrl() : null;
        // Without a request or an address, the listener gets -1 right away, on the caller's
        // thread.
        if (current == null || url == null || url.isEmpty()) {
            listener.onResult(-1, null);
            return;
        }
        // date must be a day file name exactly as dayFile builds it (yyyy-MM-dd).
        File file = new File(current.filePath, date);
        if (!file.exists()) {
            listener.onResult(-1, null);
            return;
        }
        new Thread(() -> {
            // String.valueOf turns a null argument into the text "null", so every header gets a
            // value.
            Request httpRequest = new Request.Builder()
                    .url(url)
                    .header("appId", String.valueOf(appId))
                    .header("fileDate", date)
                    .header("deviceId", String.valueOf(deviceId))
                    .header("unionId", String.valueOf(userId))
                    .header("appKey", String.valueOf(appKey))
                    .header("platform", "android " + os)
                    .header("appVersion", String.valueOf(appVersion))
                    .post(RequestBody.create(file, MediaType.parse("application/octet-stream")))
                    .build();
            try (Response response = new OkHttpClient().newCall(httpRequest).execute()) {
                // The listener runs on the upload thread with the HTTP status and the body bytes.
                // A network error gives -1 and the exception message as bytes.
                listener.onResult(response.code(), response.body() != null ? response.body().bytes() : null);
            } catch (IOException e) {
                listener.onResult(-1, String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
            }
        }, "logan-upload").start();
    }

    private static File dayFile(LoganRequest current, Date date) {
        // The date is formatted in the device's default time zone, so the day boundary follows the
        // device clock.
        return new File(current.filePath, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date));
    }

    private static void notifyCommand(String cmd, int code) {
        if (commandListener != null) {
            commandListener.onCommand(cmd, code);
        }
    }

    public interface CommandListener {
        void onCommand(String cmd, int code);
    }

    public interface UploadListener {
        void onResult(int statusCode, byte[] body);
    }
}
