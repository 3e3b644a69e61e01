package com.garmevo.redpack.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an amount field take only digits and one decimal point with at most two digits after it;
 * any other edit is refused.
 */
public class DecimalInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.matches("\\d*(\\.\\d{0,2})?")) {
            return null;
        }
        return "";
    }
}
