/*
 * Tells which maker built the phone by comparing lower-cased Build.BRAND and Build.MANUFACTURER
 * with fixed names, a null field counting as empty. Sub-brands are kept apart: isHuawei rejects a
 * phone whose brand is honor and isXiaomi one whose brand is redmi, and those two checks read the
 * brand alone.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

/**
 * The phone's maker, read from Build.BRAND and Build.MANUFACTURER, for the keep-alive guide.
 */
public final class BrandUtils {
    private BrandUtils() {
    }

    /**
     * True when either field equals any given name exactly, with no prefix or substring match, so
     * callers pass lower-case names.
     */
    private static boolean is(String... names) {
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        for (String name : names) {
            if (brand.equals(name) || maker.equals(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHuawei() {
        return is("huawei") && !isHonor();
    }

    public static boolean isHonor() {
        return Build.BRAND != null && Build.BRAND.toLowerCase(Locale.ROOT).equals("honor");
    }

    public static boolean isOppo() {
        // A realme phone counts as oppo.
        return is("oppo", "realme");
    }

    public static boolean isOnePlus() {
        return is("oneplus");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isRedmi() {
        return Build.BRAND != null && Build.BRAND.toLowerCase(Locale.ROOT).equals("redmi");
    }

    public static boolean isXiaomi() {
        return is("xiaomi") && !isRedmi();
    }

    public static boolean isSmartisan() {
        return is("smartisan");
    }

    public static boolean isSamsung() {
        return is("samsung");
    }

    /** The brand in lower case, as the guide page's company parameter. */
    public static String getCompany() {
        // A null brand gives an empty string.
        return Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
    }
}
