/*
 * Static lookups of device and app facts; most of them answer "" or 0 instead of throwing when a
 * value is missing. getDeviceId prefers ANDROID_ID and otherwise falls back to a random id kept in
 * SharedPreferences, so it stays the same for this install. attach prepends or appends a one-line
 * summary of the build, app version and network state to a report text.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.AppUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

/**
 * Facts about the device and the installed app, for logs and reports.
 */
public class DeviceInfo {

    public static long getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.getLongVersionCode();
        } catch (Exception e) {
            // Any lookup failure yields 0, so callers cannot tell it from a real version code of
            // 0.
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSimOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // "" when the device has no telephony service or no SIM operator.
        return tm == null || tm.getSimOperator() == null ? "" : tm.getSimOperator();
    }

    public static String getOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null || tm.getNetworkOperatorName() == null ? "" : tm.getNetworkOperatorName();
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // An empty ANDROID_ID counts as missing, just like null.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && !id.isEmpty()) {
            return id;
        }
        // Without ANDROID_ID, an id of this install, made once and kept.
        SharedPreferences prefs = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
        id = prefs.getString("install_id", null);
        if (id == null) {
            // A random UUID with its dashes removed, giving 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            // apply writes in the background; a second call made at once still reads the value
            // from the in-memory preferences.
            prefs.edit().putString("install_id", id).apply();
        }
        return id;
    }

    /**
     * The day before today: with today it names the recent log files.
     */
    public static Date getDate() {
        Calendar calendar = Calendar.getInstance();
        // Adding −1 day crosses month and year boundaries, so the first of a month gives the last
        // day of the month before.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTime();
    }

    /**
     * The text with a block of device facts, before it (atTop) or after it.
     */
    public static String attach(String content, boolean atTop) {
        String device = "brand=" + Build.BRAND + ", model=" + Build.MODEL
                + ", android=" + Build.VERSION.RELEASE + " (sdk " + Build.VERSION.SDK_INT + ")"
                + ", app=" + AppUtils.getAppVersionName() + " (" + AppUtils.getAppVersionCode() + ")"
                + ", network=" + NetTypeResolver.getNetType()
                + ", vpn=" + NetTypeResolver.isVPNConnected() + ", proxy=" + NetTypeResolver.isUsingProxy();
        // A blank line always separates the device block from the content, whichever comes first.
        return atTop ? device + "\n\n" + content : content + "\n\n" + device;
    }
}
