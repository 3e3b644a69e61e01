package unnamed;

import android.content.Context;

/**
 * Screen facts the layouts depend on.
 */
public final class DisplayHelper {
    private DisplayHelper() {
    }

    /** A tablet-sized screen: its smallest side is at least 600dp. */
    public static boolean isLargeScreen(Context context) {
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
