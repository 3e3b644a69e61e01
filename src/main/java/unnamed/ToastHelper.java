/*
 * Builds and shows toasts with white text on the bg_toast background through ToastUtils, in four
 * placements. The placements are centered, centered with a vertical offset of 20% of the app
 * screen height, bottom with 200dp, and top with 100dp. Each make method returns a configured
 * ToastUtils and the caller's show call supplies a resource id or text. Passing true selects the
 * long duration; false leaves the library default.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garmevo.base.R;

public class ToastHelper {
    public static void showHigh(int resId) {
        makeHighToast(false).show(resId);
    }

    public static void showBottom(int resId) {
        makeBottomToast(false).show(resId);
    }

    public static void showBottomText(CharSequence text) {
        makeBottomToast(false).show(text);
    }

    public static void showTopText(CharSequence text) {
        makeTopToast(false).show(text);
    }

    public static ToastUtils makeHighToast(boolean showIsLang) {
        // For an app screen height of 2050 px this is 410, the cast dropping any fraction.
        int offsetY = (int) (ScreenUtils.getAppScreenHeight() * 0.2d);
        ToastUtils utils = ToastUtils.make()
                .setTextColor(Color.parseColor("#ffffff"))
                .setBgResource(R.drawable.bg_toast).setGravity(Gravity.CENTER, 0, offsetY);
        if (showIsLang) {
            utils.setDurationIsLong(true);
        }
        return utils;
    }

    public static ToastUtils makeBottomToast(boolean showIsLang) {
        // dp2px scales by screen density, for example 200dp becomes 600 px at density 3.
        int offsetY = SizeUtils.dp2px(200);
        ToastUtils utils = ToastUtils.make()
                .setTextColor(Color.parseColor("#ffffff"))
                .setBgResource(R.drawable.bg_toast).setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, offsetY);
        if (showIsLang) {
            utils.setDurationIsLong(true);
        }
        return utils;
    }

    public static ToastUtils makeDefaultToast(boolean showIsLang) {
        ToastUtils utils = ToastUtils.make()
                .setTextColor(Color.parseColor("#ffffff"))
                .setBgResource(R.drawable.bg_toast).setGravity(Gravity.CENTER, 0, 0);
        if (showIsLang) {
            utils.setDurationIsLong(true);
        }
        return utils;
    }

    public static void showHighTextIfNotEmpty(CharSequence text) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(text)) return;
        makeHighToast(false).show(text);
    }

    public static void showLongHigh(int resId) {
        makeHighToast(true).show(resId);
    }

    public static void showDefaultText(CharSequence text) {
        makeDefaultToast(false).show(text);
    }

    public static ToastUtils makeTopToast(boolean showIsLang) {
        int offsetY = SizeUtils.dp2px(100);
        ToastUtils utils = ToastUtils.make()
                .setTextColor(Color.parseColor("#ffffff"))
                .setBgResource(R.drawable.bg_toast).setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, offsetY);
        if (showIsLang) {
            utils.setDurationIsLong(true);
        }
        return utils;
    }

}
