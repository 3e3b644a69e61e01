package unnamed;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;

/**
 * Builds an intent for a screen named by its class name, so modules can open each other's screens
 * without a compile-time dependency.
 */
public class IntentFactory {

    public static Intent create(String className) {
        Intent intent = new Intent();
        intent.setClassName(Utils.getApp(), className);
        return intent;
    }
}
