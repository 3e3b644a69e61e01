package unnamed;

import java.util.Locale;

/**
 * A web address as typed, made loadable: trimmed, with http:// when it names no scheme.
 */
public class UrlNormalizer {

    public static String normalize(String url) {
        if (url == null) {
            return null;
        }
        String trimmed = url.trim();
        String lower = trimmed.toLowerCase(Locale.ROOT);
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return trimmed;
        }
        return "http://" + trimmed;
    }

    public static String normalizeUrl(String url) {
        return normalize(url);
    }
}
