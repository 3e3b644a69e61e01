package unnamed;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;

/**
 * Starts the app over from its launcher activity in a fresh task.
 */
public class AppRestartHelper {

    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile AppRestartHelper instance;

    /**
     * Looks up the app's launch intent and starts it with NEW_TASK and CLEAR_TASK, so the launcher
     * activity becomes the only screen of a new task.
     */
    private final Restarter restarter = () -> {
        Application app = Utils.getApp();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A package without a launcher activity has no launch intent; restart then does nothing.
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        app.startActivity(intent);
    };

    public static AppRestartHelper getInstance() {
        if (instance == null) {
            synchronized (AppRestartHelper.class) {
                if (instance == null) {
                    instance = new AppRestartHelper();
                }
            }
        }
        return instance;
    }

    public Restarter getRestarter() {
        return restarter;
    }

    public interface Restarter {
        void restart();
    }
}
