package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

/**
 * Tells whether the app was installed again since the last start, by comparing the package's
 * first-install time with the one recorded at the previous start.
 */
public class InstallChecker {

    private static final String PREFS = "install_checker";
    private static final String KEY_FIRST_INSTALL = "first_install_time";

    public static boolean isReinstalled(Context context) {
        long firstInstallTime;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            firstInstallTime = info.firstInstallTime;
        } catch (Exception e) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long recorded = prefs.getLong(KEY_FIRST_INSTALL, -1L);
        prefs.edit().putLong(KEY_FIRST_INSTALL, firstInstallTime).apply();
        return recorded != -1L && recorded != firstInstallTime;
    }
}
