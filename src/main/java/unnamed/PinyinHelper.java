/*
 * Converts names character by character through pinyin4j, set for lowercase syllables without tone
 * marks and with ü written as v. A character with a reading contributes its first reading; any
 * other character contributes itself in lowercase. The group letter is derived from the full
 * pinyin, so it follows the same rules.
 */
package unnamed;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Locale;

/**
 * Sort keys of a name: its full pinyin, its initials and the letter of its A-Z group ("#" when the
 * name does not start with a letter or a Chinese character). Characters other than Chinese are
 * kept as they are.
 */
public final class PinyinHelper {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private PinyinHelper() {
    }

    private static String syllable(char c) {
        try {
            String[] pinyins = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            // Polyphonic characters have several readings and only the first is used; characters
            // with no reading, such as Latin letters and digits, give null.
            return pinyins != null && pinyins.length > 0 ? pinyins[0] : null;
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }

    public static String getPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String syllable = syllable(c);
            // For "张三 Li" this gives "zhangsan li".
            sb.append(syllable != null ? syllable : String.valueOf(c).toLowerCase(Locale.ROOT));
        }
        return sb.toString();
    }

    public static String getAbbreviation(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String syllable = syllable(c);
            // For "张三 Li" this gives "zs l": each syllable gives its first letter, and other
            // characters stay as lowercase.
            sb.append(syllable != null ? syllable.charAt(0) : Character.toLowerCase(c));
        }
        return sb.toString();
    }

    public static String getFirstLetter(String text) {
        // Trimmed first, so leading spaces do not push a name into "#"; "李" gives "L", while
        // "1abc" and "" give "#".
        String pinyin = getPinyin(text == null ? "" : text.trim());
        if (!pinyin.isEmpty()) {
            char first = Character.toUpperCase(pinyin.charAt(0));
            if (first >= 'A' && first <= 'Z') {
                return String.valueOf(first);
            }
        }
        return "#";
    }
}
