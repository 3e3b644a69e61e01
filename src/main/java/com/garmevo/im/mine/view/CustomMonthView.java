/*
 * Draws the day cells of a month grid for the calendar library's MonthView. onPreviewHook sizes a
 * circle from the cell dimensions before drawing. onDrawText then handles each day: it paints a
 * filled circle for the selected day or an outlined one for today, and picks the number's color as
 * selected, today, or by the day's differ result against the current day. The scheme and selection
 * hooks draw nothing, and taps are ignored.
 */
package com.garmevo.im.mine.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.garmevo.im.mine.R;

public class CustomMonthView extends MonthView {

    /**
     * Stays 0 until onPreviewHook has run.
     */
    public int circleRadius;

    public CustomMonthView(Context context) {
        super(context);
    }

    // Circle radius: two fifths of the shorter side of a day cell.
    @Override
    public void onPreviewHook() {
        // Integer division happens before the multiply: a 100 by 120 cell gives 100 / 5 * 2 = 40,
        // and a side of 12 gives 12 / 5 * 2 = 4.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    public void onLoopStart(int w, int h) {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true marks the long press as handled, so it does not go on to other listeners.
        return true;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The shared baseline is shifted by the cell's top y. cx and cy are the cell's center;
        // with x 200 and a cell width of 100, cx is 250.
        float baseLine = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The shared paint gets its color reset on each call, then its style is chosen per case.
        // Other days draw no circle at all.
        mSelectedPaint.setColor(ColorUtils.getColor(R.color.color_7154F5));
        if (isSelected) {
            mSelectedPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);
        } else if (calendar.isCurrentDay()) {
            mSelectedPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);
        }

        if (isSelected) {
            // White text sits on the filled circle of the selected day.
            mCurMonthTextPaint.setColor(ColorUtils.getColor(R.color.color_ffffff_ffffff));
        } else if (calendar.isCurrentDay()) {
            mCurMonthTextPaint.setColor(ColorUtils.getColor(R.color.color_7154F5));
        } else {
            // For any other day, a positive differ result against the current day gets color_666666_666666,
            // and zero or negative gets color_cacaca.
            if (calendar.differ(mDelegate.getCurrentDay()) > 0) {
                mCurMonthTextPaint.setColor(ColorUtils.getColor(R.color.color_666666_666666));
            } else {
                mCurMonthTextPaint.setColor(ColorUtils.getColor(R.color.color_cacaca));
            }
        }
        canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mCurMonthTextPaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Returns true without drawing anything; the selected day's filled circle comes from
        // onDrawText instead.
        return true;
    }
}
