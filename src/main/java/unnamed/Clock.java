package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The server-corrected clock: the offset between the server's time (from the "date" of its
 * responses) and this device's is kept, and now() adds it.
 */
public class Clock {

    private static volatile long offset;

    private Clock() {
    }

    public static long now() {
        return System.currentTimeMillis() + offset;
    }

    /**
     * Takes the server's HTTP date (RFC 1123, e.g. "Tue, 15 Nov 1994 08:12:31 GMT") or epoch
     * milliseconds; anything else is ignored.
     */
    public static void saveServerDate(Context context, String date) {
        if (TextUtils.isEmpty(date)) {
            return;
        }
        long serverTime;
        try {
            serverTime = Long.parseLong(date.trim());
        } catch (NumberFormatException e) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                Date parsed = format.parse(date);
                if (parsed == null) {
                    return;
                }
                serverTime = parsed.getTime();
            } catch (Exception ignored) {
                return;
            }
        }
        offset = serverTime - System.currentTimeMillis();
    }

    public static void syncTime(Context context, String date) {
        saveServerDate(context, date);
    }

    /**
     * Seconds as "mm:ss", or "hh:mm:ss" from one hour on.
     */
    public static String formatDuration(int seconds) {
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static String formatDuring(int seconds) {
        return formatDuration(seconds);
    }

    public static String formatTime(int seconds) {
        return formatDuration(seconds);
    }
}
