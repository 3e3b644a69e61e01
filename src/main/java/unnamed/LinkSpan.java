package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.core.content.ContextCompat;

import bold.client.app.R;

/**
 * A tappable piece of text in the app's link colour, without underline.
 */
public abstract class LinkSpan extends ClickableSpan {

    private final int color;

    public LinkSpan(Context context) {
        this.color = ContextCompat.getColor(context, R.color.color_4791FF);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
