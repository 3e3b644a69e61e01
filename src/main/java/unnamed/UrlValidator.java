package unnamed;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Whether a text typed as a web address is one.
 */
public class UrlValidator {

    public static boolean isValid(String url) {
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    public static boolean isValidUrl(String url) {
        return isValid(url);
    }
}
