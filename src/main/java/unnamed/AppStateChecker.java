package unnamed;

import android.text.TextUtils;

import com.hjq.http.EasyConfig;

/**
 * Run when a screen is restored: once a server is known, the app's HTTP set-up (made by the boot
 * sequence) must exist in this process; when the system killed the process and restored only the
 * screen, it does not, and the check throws.
 */
public class AppStateChecker {

    private static volatile AppStateChecker instance;

    public static AppStateChecker getInstance() {
        if (instance == null) {
            synchronized (AppStateChecker.class) {
                if (instance == null) {
                    instance = new AppStateChecker();
                }
            }
        }
        return instance;
    }

    public void check() {
        if (TextUtils.isEmpty(AppSettings.getInstance().getBaseUrl())) {
            return;
        }
        EasyConfig config;
        try {
            config = EasyConfig.getInstance();
        } catch (IllegalStateException e) {
            config = null;
        }
        if (config == null) {
            throw new IllegalStateException("app state lost: the boot sequence has not run in this process");
        }
    }
}
