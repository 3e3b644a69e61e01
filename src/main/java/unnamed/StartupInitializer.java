package unnamed;

import android.app.Application;

import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.garmevo.base.app.CustomGlideModule;
import com.garmevo.base.db.SensitiveWordManager;
import com.tencent.mmkv.MMKV;

/**
 * The app-wide set-up the base screens rely on, done once per process (every activity calls it
 * from attachBaseContext, the Application may call it first): the MMKV store, the log files, the
 * sensitive-word database, the app's Glide module (SVG, OkHttp loader) and the downloader (Aria)
 * that the app update uses from objects that are not a Context.
 */
public class StartupInitializer {

    private static boolean initialized;

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        Application app = Utils.getApp();
        MMKV.initialize(app);
        LoganLogger.initConfig(app);
        LoganLogger.getInstance().initLoganCore(AppUtils.isAppDebug(), app.getPackageName(),
                app.getFilesDir().getAbsolutePath());
        SensitiveWordManager.getInstance().init(app);
        CustomGlideModule module = new CustomGlideModule();
        GlideBuilder builder = new GlideBuilder();
        module.applyOptions(app, builder);
        Glide.init(app, builder);
        Glide glide = Glide.get(app);
        module.registerComponents(app, glide, glide.getRegistry());
        Aria.init(app);
    }
}
