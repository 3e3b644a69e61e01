/* Stand-in for UiModeUtil of the app's PictureSelector build (com.luck.picture.lib.utils), which the served PictureSelector 3.11.1 lacks: only the member the app calls. */
package com.luck.picture.lib.utils;

import android.content.Context;
import android.content.res.Configuration;

public class UiModeUtil {

    /** True when the context's configuration is in night (dark) mode. */
    public static boolean isDarkMode(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
