/*
 * fitTextSize sets the largest size at once. After layout it lowers the size in 0.5 sp steps until
 * the text's single-line width fits inside the view's padding or the size reaches 10 sp.
 */
package unnamed;

import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Shrinks a one-line text until it fits the width of its view, from the given size down to
 * 10 sp.
 */
public class TextSizeHelper {

    private static final float MIN_SP = 10f;

    public static void fitTextSize(TextView textView, float maxSp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxSp);
        // Posted so that the width is read after layout; a width of zero or less keeps the largest
        // size.
        textView.post(() -> {
            int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            if (available <= 0) {
                return;
            }
            String text = textView.getText().toString();
            TextPaint paint = new TextPaint(textView.getPaint());
            float density = textView.getResources().getDisplayMetrics().scaledDensity;
            float sp = maxSp;
            paint.setTextSize(sp * density);
            // Example: text that fits only at 13 sp, starting from 16 sp, is measured at 16, 15.5,
            // 15 and so on, stopping at 13.
            while (sp > MIN_SP && paint.measureText(text) > available) {
                sp -= 0.5f;
                paint.setTextSize(sp * density);
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        });
    }
}
