/*
 * A text span that draws and measures text in a chosen Typeface instead of a font family name.
 * Both update hooks route the paint through applyTypeface.
 */
package com.garmevo.login.utils;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import org.jetbrains.annotations.NotNull;

@SuppressLint("ParcelCreator")
class SpannableStringUtil$CustomTypefaceSpan extends TypefaceSpan {

    /**
     * Assigned directly by callers; applyTypeface calls getStyle on it, so it must be set before
     * the span is measured or drawn.
     */
    public Typeface typeface;

    public final void applyTypeface(final Paint paint,Typeface tf){
        Typeface old=paint.getTypeface();
        int oldStyle= old==null ? 0 : old.getStyle();
        // 旧样式中有而新字体没有的样式，用伪粗体/伪斜体补上
        int style=(oldStyle & ~tf.getStyle());
        if((style & 1) != 0){
            paint.setFakeBoldText(true);
        }
        if((style & 2) != 0){
            paint.setTextSkewX(-0.25f);
        }
        paint.getShader();
        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(@NotNull TextPaint paint) {//更新绘制时的画笔
        applyTypeface(paint,typeface);
    }

    @Override
    public void updateMeasureState(@NotNull TextPaint paint) {//更新测量时的画笔
        applyTypeface(paint,typeface);
    }

    protected SpannableStringUtil$CustomTypefaceSpan() {
        super((String) null);
    }
}
