/*
 * A TextView that moves its start-side compound drawable after every layout so it sits higher when
 * the text wraps. onLayout calls adjustDrawablePosition once the line count and size are known.
 */
package com.garmevo.login.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class SpecialTextView extends androidx.appcompat.widget.AppCompatTextView {


    public SpecialTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        adjustDrawablePosition();
    }


    public final void adjustDrawablePosition() {
        Drawable leftDrawable = getCompoundDrawablesRelative()[0];
        if (leftDrawable == null) {
            return;
        }

        // 获取当前总行数和最大行数（避免超过最大行数）
        int maxLinesActual = Math.min(getLineCount(), getMaxLines());
        // The shift grows with the visible line count: with 1 line the ratio is 0 and nothing
        // moves; with 3 lines it is 2/3.
        float gravityRatio = 1.0F - 1.0F / (float) maxLinesActual;
        // 计算TextView实际显示的高度（排除padding）
        int totalHeight = getBottom() - getTop()
                - (getCompoundPaddingBottom() + getCompoundPaddingTop());
        // 计算Drawable的偏移量（负值表示向上偏移）
        int offset = (int) ((float) totalHeight * gravityRatio * -1.0F / 2.0F);
        // 设置Drawable的位置和大小
        leftDrawable.setBounds(0, offset,
                leftDrawable.getIntrinsicWidth(),
                leftDrawable.getIntrinsicHeight() + offset);
        // 更新TextView的Drawable（保持其他方向的Drawable不变）
        this.setCompoundDrawablesRelative(getCompoundDrawablesRelative()[0],
                getCompoundDrawablesRelative()[1],
                getCompoundDrawablesRelative()[2],
                getCompoundDrawablesRelative()[3]);
    }

}
