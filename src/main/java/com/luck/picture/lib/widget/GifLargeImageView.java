/*
 * A frame layout that stacks two full-size children and shows one at a time: a LargeImageView for
 * static or decoder-backed images and a plain ImageView for animated GIFs. Each setImage overload
 * switches visibility so that the other child is gone. Glide GifDrawables go to the ImageView and
 * are started, while any other drawable, bitmap or decoder factory goes to the LargeImageView.
 */
package com.luck.picture.lib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.shizhefei.view.largeimage.LargeImageView;
import com.shizhefei.view.largeimage.factory.BitmapDecoderFactory;

public class GifLargeImageView extends FrameLayout {

    private LargeImageView largeImageView;
    private ImageView       gifImageView;

    public GifLargeImageView(Context context) {
        super(context);
        init(context);
    }

    public GifLargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        largeImageView = new LargeImageView(context);
        gifImageView = new ImageView(context);
        // -1 is MATCH_PARENT, so both children fill the frame. The GIF view is added second and so
        // draws on top.
        addView(largeImageView, new FrameLayout.LayoutParams(-1, -1));
        addView(gifImageView, new FrameLayout.LayoutParams(-1, -1));

        // The frame starts with the large-image child showing.
        gifImageView.setVisibility(GONE);
    }

    public void setImage(BitmapDecoderFactory image) {
        gifImageView.setVisibility(GONE);
        largeImageView.setVisibility(VISIBLE);
        largeImageView.setImage(image, null);
    }

    public void setImage(Drawable bitmap) {
        setImageDrawable(bitmap);
    }

    public void setImage(Bitmap source) {
        // A Bitmap wrapped in a BitmapDrawable never matches the GifDrawable check, so it always
        // goes to the LargeImageView.
        setImageDrawable(new BitmapDrawable(getResources(), source));
    }

    public void setImageDrawable(Drawable drawable) {
        // Only Glide's GifDrawable takes the GIF path. A null drawable fails instanceof and goes
        // to the large-image branch.
        if (drawable instanceof GifDrawable) {
            gifImageView.setVisibility(VISIBLE);
            largeImageView.setVisibility(GONE);

            gifImageView.setImageDrawable(drawable);
            ((GifDrawable) drawable).start();
        } else {
            gifImageView.setVisibility(GONE);
            largeImageView.setVisibility(VISIBLE);

            largeImageView.setImage(drawable);
        }

    }
}
