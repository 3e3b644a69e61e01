/*
 * Holds the appearance settings for a toast: text, size, color, side drawables and dimensions.
 * Each setter returns this so calls can be chained, and the getters expose the stored values.
 * Gravity, padding and typeface have no setters here, so they keep their defaults of 0, 0 and null
 * unless the public fields are assigned directly.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

public class ToastBuilder {
    public Context context;
    public Drawable leftDrawable;
    public Drawable rightDrawable;
    public String text;
    public ColorStateList textColor;
    public int textSize;
    public Typeface typeface;
    /**
     * The width and height defaults of -2 apply until setWidth or setHeight is called.
     */
    public int width = -2;
    public int height = -2;
    public int gravity;
    public int padding = 0;

    public ToastBuilder(Context context) {
        this.context = context;
    }

    public Drawable getLeftDrawable() {
        return this.leftDrawable;
    }

    public Drawable getRightDrawable() {
        return this.rightDrawable;
    }

    public int getTextSize() {
        return this.textSize;
    }

    public String getText() {
        return this.text;
    }

    public ColorStateList getTextColor() {
        return this.textColor;
    }

    public Typeface getTypeface() {
        return this.typeface;
    }

    public int getPadding() {
        return this.padding;
    }

    public int getGravity() {
        return this.gravity;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public ToastBuilder setLeftDrawable(Drawable drawable) {
        this.leftDrawable = drawable;
        return this;
    }

    public ToastBuilder setLeftDrawableRes(@DrawableRes int i) {
        // Resolves the resource through the stored context, so the context must be usable at the
        // time of the call.
        return setLeftDrawable(ContextCompat.getDrawable(this.context, i));
    }

    public ToastBuilder setRightDrawable(Drawable drawable) {
        this.rightDrawable = drawable;
        return this;
    }

    public ToastBuilder setRightDrawableRes(@DrawableRes int i) {
        return setRightDrawable(ContextCompat.getDrawable(this.context, i));
    }

    public ToastBuilder setTextColor(@ColorInt int i) {
        // Wraps the single color in a ColorStateList, so the same color applies in every view
        // state.
        this.textColor = ColorStateList.valueOf(i);
        return this;
    }

    public ToastBuilder setText(String str) {
        this.text = str;
        return this;
    }

    public ToastBuilder setTextSize(int i) {
        this.textSize = i;
        return this;
    }

    public ToastBuilder setWidth(int i) {
        this.width = i;
        return this;
    }

    public ToastBuilder setHeight(int i) {
        this.height = i;
        return this;
    }
}
