/* Stand-in for LargeImageView (com.shizhefei.view.largeimage), which no registry here serves: only the members the app calls. */
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.shizhefei.view.largeimage.factory.BitmapDecoderFactory;

import java.io.IOException;

/**
 * Shows an image fitted into the view and centred: a drawable, or a large image read through a
 * region decoder at the sample size that fits the view (the default drawable shows until then,
 * and stays when the image can't be read).
 */
public class LargeImageView extends View {

    private Drawable drawable;
    private BitmapDecoderFactory factory;

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Drawable drawable) {
        factory = null;
        this.drawable = drawable;
        invalidate();
    }

    public void setImage(BitmapDecoderFactory factory, Drawable defaultDrawable) {
        this.factory = factory;
        this.drawable = defaultDrawable;
        if (getWidth() > 0 && getHeight() > 0) {
            decode();
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (factory != null && w > 0 && h > 0) {
            decode();
        }
    }

    /**
     * The whole image is decoded once into one bitmap on the calling thread, at a power-of-two
     * sample size, with no tiles, zoom or drag as the library's view offers.
     */
    private void decode() {
        BitmapDecoderFactory source = factory;
        factory = null;
        try {
            int[] info = source.getImageInfo();
            BitmapRegionDecoder decoder = source.made();
            int width = info != null && info[0] > 0 ? info[0] : decoder.getWidth();
            int height = info != null && info[1] > 0 ? info[1] : decoder.getHeight();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (width / (options.inSampleSize * 2) >= getWidth() && height / (options.inSampleSize * 2) >= getHeight()) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = decoder.decodeRegion(new Rect(0, 0, width, height), options);
            decoder.recycle();
            if (bitmap != null) {
                drawable = new BitmapDrawable(getResources(), bitmap);
            }
        } catch (IOException | RuntimeException e) {
            // the default drawable stays
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable d = drawable;
        if (d == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int dw = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : getWidth();
        int dh = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : getHeight();
        float scale = Math.min(getWidth() / (float) dw, getHeight() / (float) dh);
        int w = Math.round(dw * scale);
        int h = Math.round(dh * scale);
        int left = (getWidth() - w) / 2;
        int top = (getHeight() - h) / 2;
        d.setBounds(left, top, left + w, top + h);
        d.draw(canvas);
    }
}
