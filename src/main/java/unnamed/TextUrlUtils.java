/*
 * extractUrls returns, in order, each match of Android's Patterns.WEB_URL in a text, and an empty
 * list for null.
 */
package unnamed;

import android.util.Patterns;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Finds the web addresses in a text message.
 */
public class TextUrlUtils {

    private TextUrlUtils() {
    }

    public static List<String> extractUrls(String text) {
        List<String> urls = new ArrayList<>();
        if (text == null) {
            return urls;
        }
        // Patterns.WEB_URL also matches bare domains without a scheme, so such matches are
        // returned as written.
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            urls.add(matcher.group());
        }
        return urls;
    }
}
