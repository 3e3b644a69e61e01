/*
 * Draws an emoji drawable so that its vertical middle lines up with the middle of the surrounding
 * text, rather than sitting on the baseline.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * An emoji picture in a text, centred on the line's text.
 */
public class EmojiImageSpan extends ImageSpan {

    public EmojiImageSpan(@NonNull Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // (descent+ascent)/2 is the text's middle relative to the baseline y; with ascent −40,
        // descent 10 and a drawable 30 tall, the top lands at y−15−15 = y−30.
        int transY = y + (metrics.descent + metrics.ascent) / 2 - drawable.getBounds().bottom / 2;
        // The save and restore pair keeps the translation from shifting whatever the canvas draws
        // next.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
