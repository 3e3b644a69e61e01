package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps only printable ASCII characters (letters, digits and symbols) in account, mail and
 * password fields: spaces, Chinese characters and emoji are dropped as they are typed or pasted.
 */
public class InputCharFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            boolean allowed = c > 0x20 && c < 0x7f;
            if (!allowed && kept == null) {
                kept = new StringBuilder(source.subSequence(start, i));
            } else if (allowed && kept != null) {
                kept.append(c);
            }
        }
        return kept;
    }
}
