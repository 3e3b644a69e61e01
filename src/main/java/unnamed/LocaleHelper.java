package unnamed;

import java.util.Locale;

/**
 * Locale questions about the language the app currently shows.
 */
public class LocaleHelper {

    public static boolean isChineseLocale() {
        Locale locale = MultiLanguageManager.currentLocale != null ? MultiLanguageManager.currentLocale : Locale.getDefault();
        return "zh".equalsIgnoreCase(locale.getLanguage());
    }
}
