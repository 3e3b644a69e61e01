package unnamed;

import com.blankj.utilcode.util.Utils;

/**
 * Applies the language chosen in the app's settings to the application's resources.
 */
public class LanguageSetHelper {

    public static void apply() {
        MultiLanguageManager.getInstance().applyConfiguration(Utils.getApp());
    }
}
