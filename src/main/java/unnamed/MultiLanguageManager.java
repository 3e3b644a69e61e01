/*
 * Keeps a user-chosen language type, an integer from 0 to 21 saved under "language" in the
 * "multiLanguage" SPUtils store, and turns it into a Locale applied to the app's resources.
 * saveLanguageType writes the type and re-applies it. attachBaseContext wraps the context in a
 * localized configuration on API 24 and above, and otherwise updates the shared resources in place
 * through applyConfiguration. Type 0 means follow the system: getLanguageLocale then uses the
 * static currentLocale, which initSystemLocale must capture first or it stays English.
 * getRealLanguageType instead resolves 0 from the system language, and getLanguageCode maps that
 * resolved type to a code string.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.Locale;

public class MultiLanguageManager {

    /**
     * Created lazily by getInstance; the static entry points below reach the stored state through
     * it.
     */
    public static MultiLanguageManager instance;

    /**
     * Returns the stored type unchanged unless it is 0, which is resolved from LanguageUtils'
     * system language, not from currentLocale. Chinese splits on country (TW or HK give 2, any
     * other gives 1), each listed language gets the number used in getLanguageLocale's table, and
     * anything unlisted becomes 3. Example: stored 0 on a zh_HK system gives 2; stored 5 gives 5.
     */
    public int getRealLanguageType() {
        int languageType = getLanguageType();
        if (0 == languageType) {
            Locale locale = LanguageUtils.getSystemLanguage();
            String language = locale.getLanguage();
            if ("zh".equalsIgnoreCase(language)) {
                String country = locale.getCountry();
                if ("TW".equalsIgnoreCase(country) || "HK".equalsIgnoreCase(country)) {
                    //tw|hk
                    languageType = 2;
                } else {
                    //cn
                    languageType = 1;
                }
            } else if ("ru".equalsIgnoreCase(language)) {
                languageType = 4;
            } else if ("ar".equalsIgnoreCase(language)) {
                languageType = 5;
            } else if ("fr".equalsIgnoreCase(language)) {
                languageType = 6;
            } else if ("ky".equalsIgnoreCase(language)) {
                languageType = 7;
            } else if ("uz".equalsIgnoreCase(language)) {
                languageType = 8;
            } else if ("fa".equalsIgnoreCase(language)) {
                languageType = 9;
            } else if ("hi".equalsIgnoreCase(language)) {
                languageType = 10;
            } else if ("es".equalsIgnoreCase(language)) {
                languageType = 11;
            } else if ("tr".equalsIgnoreCase(language)) {
                languageType = 12;
            } else if ("bn".equalsIgnoreCase(language)) {
                languageType = 13;
            } else if ("in".equalsIgnoreCase(language)) {
                languageType = 14;
            } else if ("pt".equalsIgnoreCase(language)) {
                languageType = 15;
            } else if ("vi".equalsIgnoreCase(language)) {
                languageType = 16;
            } else if ("ko".equalsIgnoreCase(language)) {
                languageType = 17;
            } else if ("cs".equalsIgnoreCase(language)) {
                languageType = 18;
            } else if ("de".equalsIgnoreCase(language)) {
                languageType = 19;
            } else if ("hr".equalsIgnoreCase(language)) {
                languageType = 20;
            } else if ("sv".equalsIgnoreCase(language)) {
                languageType = 21;
            } else {
                //en
                languageType = 3;
            }

        }
        new StringBuilder().append("getRealLanguageType, type= ").append(languageType);
        return languageType;
    }

    /**
     * System locale, used when the language type follows the system.
     */
    public static Locale currentLocale = Locale.ENGLISH;

    /**
     * Every read and write here uses the store named "multiLanguage"; getLanguageLocale opens the
     * same name directly, so the two must stay in step.
     */
    public final SPUtils getPreferences() {
        return SPUtils.getInstance("multiLanguage");
    }

    /**
     * <p>
     * 0 跟随系统
     * 1  简体中文
     * 2  繁體中文
     * 3  english
     * 4 Русский
     * 5  عربي
     * 6 french
     * 7 Кыргызча
     * 8  O’zbekcha
     * 9  فارسی
     * 10  हिंदी
     * 11  Español
     * 12  Türkçe
     * 13  বাংলা
     * 14 Indonesia
     * 15  Portuguesa
     * 16 Tiếng việt
     * 17 한국어
     * 18 Čeština
     * 19 German
     * 20 Croatian
     * 21 Svenska
     *
     * @param context the context
     * @param type    the type
     */
    public void saveLanguageType(Context context, int type) {
        // The type is stored before applying because applyConfiguration reads it back through
        // getLanguageLocale.
        getPreferences().put("language", type);
        applyConfiguration(context);
    }

    public Locale getLanguageLocale(Context applicationContext) {
        // Reads the stored type straight from the preference store, getting 0 (follow system) when
        // nothing is saved.
        int saveLanguageType = SPUtils.getInstance("multiLanguage").getInt("language", 0);
        // A type outside 0 to 21 matches no branch and keeps this simplified Chinese default; for
        // example, a stored 22 yields zh_CN.
        Locale returnLocale = Locale.SIMPLIFIED_CHINESE;
        if (0 == saveLanguageType) {
            // Uses the snapshot from initSystemLocale, not Locale.getDefault, because
            // applyConfiguration overwrites the default with the chosen locale.
            returnLocale = currentLocale;
        } else if (3 == saveLanguageType) {
            returnLocale = Locale.ENGLISH;
        } else if (1 == saveLanguageType) {
            returnLocale = Locale.SIMPLIFIED_CHINESE;
        } else if (2 == saveLanguageType) {
            returnLocale = Locale.TRADITIONAL_CHINESE;
        } else if (4 == saveLanguageType) {
            // Languages without a Locale constant are built from the language code alone, so their
            // country is empty and localeToTag gives, for example, "ru_".
            returnLocale = new Locale("ru");
        } else if (5 == saveLanguageType) {
            returnLocale = new Locale("ar");
        } else if (6 == saveLanguageType) {
            returnLocale = Locale.FRENCH;
        } else if (7 == saveLanguageType) {
            returnLocale = new Locale("ky");
        } else if (8 == saveLanguageType) {
            returnLocale = new Locale("uz");
        } else if (9 == saveLanguageType) {
            returnLocale = new Locale("fa");
        } else if (10 == saveLanguageType) {
            returnLocale = new Locale("hi");
        } else if (11 == saveLanguageType) {
            returnLocale = new Locale("es");
        } else if (12 == saveLanguageType) {
            returnLocale = new Locale("tr");
        } else if (13 == saveLanguageType) {
            returnLocale = new Locale("bn");
        } else if (14 == saveLanguageType) {
            returnLocale = new Locale("in");
        } else if (15 == saveLanguageType) {
            returnLocale = new Locale("pt");
        } else if (16 == saveLanguageType) {
            returnLocale = new Locale("vi");
        } else if (17 == saveLanguageType) {
            returnLocale = new Locale("ko");
        } else if (18 == saveLanguageType) {
            returnLocale = new Locale("cs");
        } else if (19 == saveLanguageType) {
            returnLocale = new Locale("de");
        } else if (20 == saveLanguageType) {
            returnLocale = new Locale("hr");
        } else if (21 == saveLanguageType) {
            returnLocale = new Locale("sv");
        }
        new StringBuilder().append("getLanguageLocale  ").append(localeToTag(returnLocale));
        return returnLocale;
    }

    /**
     * Returns the language code of the effective language type.
     */
    public String getLanguageCode() {
        String languageType = "";
        // Switches on the resolved type, so the follow-system setting yields the code of the
        // system language. Numbers not listed fall back to "en". The codes differ in form from the
        // locales: Chinese uses script subtags, Indonesian "in_id" and Portuguese "pt-BR".
        switch (getRealLanguageType()) {
            case 0: //系统语言
                languageType = "en";
                break;
            case 1: //中文
                languageType = "zh-Hans";
                break;
            case 2: //繁體中文
                languageType = "zh-Hant";
                break;
            case 3: //english
                languageType = "en";
                break;
            case 4: //Русский
                languageType = "ru";
                break;
            case 5: //عربي
                languageType = "ar";
                break;
            case 6://french
                languageType = "fr";
                break;
            case 7://Кыргызча
                languageType = "ky";
                break;
            case 8: //O’zbekcha
                languageType = "uz";
                break;
            case 9:  //فارسی
                languageType = "fa";
                break;
            case 10: //हिंदी
                languageType = "hi";
                break;
            case 11: //Español
                languageType = "es";
                break;
            case 12: //Türkçe
                languageType = "tr";
                break;
            case 13: //বাংলা
                languageType = "bn";
                break;
            case 14: //Indonesia
                languageType = "in_id";
                break;
            case 15: //Portuguesa
                languageType = "pt-BR";
                break;
            case 16: //Tiếng việt
                languageType = "vi";
                break;
            case 17: //한국어
                languageType = "ko";
                break;
            case 18: //Čeština
                languageType = "cs";
                break;
            case 19: //German
                languageType = "de";
                break;
            case 20: //Croatian
                languageType = "hr";
                break;
            case 21: //Svenska
                languageType = "sv";
                break;
            default:
                languageType = "en";
                break;

        }
        return languageType;
    }


    public void initSystemLocale(Context applicationContext) {
        // On API 24 and above it takes the first entry of the default LocaleList, since the user
        // may rank several languages. Call this before applyConfiguration, which replaces Locale's
        // default.
        currentLocale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? LocaleList.getDefault().get(0) : Locale.getDefault();
    }

    public final String localeToTag(final Locale locale) {
        // Joins language and country with an underscore; for example, TRADITIONAL_CHINESE gives
        // "zh_TW".
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    public void applyConfiguration(Context context) {
        // A null context is ignored rather than failing.
        if (null == context) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        new StringBuilder().append("setConfiguration ").append(context);
        Locale locale = getLanguageLocale(applicationContext);
        // Also sets the JVM-wide default, so code that formats with Locale.getDefault follows the
        // chosen language.
        Locale.setDefault(locale);
        Configuration config = applicationContext.getResources().getConfiguration();
        config.setLocale(locale);
        context.createConfigurationContext(config);
        Resources resources = applicationContext.getResources();
        // Updates the shared application Resources in place, so later lookups through the
        // application context use the new locale; this is the route attachBaseContext takes below
        // API 24.
        resources.updateConfiguration(config, resources.getDisplayMetrics());

    }


    /**
     * Double-checked creation under the class lock: the second null check stops two threads that
     * both passed the first check from each creating an instance.
     */
    public static MultiLanguageManager getInstance() {
        if (instance == null) {
            synchronized (MultiLanguageManager.class) {
                if (instance == null) {
                    instance = new MultiLanguageManager();
                }
            }
        }
        return instance;
    }


    /**
     * Returns a context that uses the configured locale.
     */
    public static Context attachBaseContext(Context context) {
        // From API 24 the locale goes into a new configuration context instead of the shared
        // resources; older versions update the application's resources and return the given
        // context unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createLocalizedContext(context);
        }
        MultiLanguageManager.getInstance().applyConfiguration(context);
        return context;
    }

    public int getLanguageType() {
        // Returns 0 (follow system) when no type has been saved.
        int languageType = getPreferences().getInt("language", 0);
        new StringBuilder().append("getLanguageType  ").append(languageType);
        return languageType;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Context createLocalizedContext(Context context) {
        Resources res = context.getResources();
        Configuration configuration = res.getConfiguration();
        Locale locale = MultiLanguageManager.getInstance().getLanguageLocale(context);
        // A one-entry LocaleList makes the chosen locale the only preference. It becomes the
        // process default list and the configuration of the new context. The caller must use the
        // returned context for the locale to take effect.
        LocaleList localeList = new LocaleList(new Locale[]{locale});
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }


}
