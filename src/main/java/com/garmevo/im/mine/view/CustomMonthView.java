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

    public int circleRadius;

    public CustomMonthView(Context context) {
        super(context);
    }

    // Circle radius: two fifths of the shorter side of a day cell.
    @Override
    public void r() {
        // Integer arithmetic divides before multiplying. A minimum of 57 gives 57 / 5 = 11, then
        // 22, not 22.8.
        circleRadius = Math.min(r, q) / 5 * 2;
    }

    @Override
    public void q(int w, int h) {
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Returning true marks the long click as consumed.
     */
    @Override
    public boolean onLongClick(View view) {
        return true;
    }

    @Override
    public void y(Canvas canvas, Calendar calendar, int x, int y) {

    }

    @Override
    public void A(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected, boolean hasScheme) {
        float baseLine = s + y;
        int cx = x + r / 2;
        int cy = y + q / 2;
        // Both circle styles use this colour. The same paint switches between FILL and STROKE on
        // each call, so the style must be set before every draw.
        i.setColor(ColorUtils.getColor(R.color.color_7154F5));
        // Selection is tested before today, so a selected current day gets the filled circle and
        // white text.
        if (isSelected) {
            i.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, circleRadius, i);
        } else if (calendar.isCurrentDay()) {
            i.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(cx, cy, circleRadius, i);
        }

        if (isSelected) {
            m.setColor(ColorUtils.getColor(R.color.color_ffffff_ffffff));
        } else if (calendar.isCurrentDay()) {
            m.setColor(ColorUtils.getColor(R.color.color_7154F5));
        } else {
            // For any other day, a positive differ result against b.j() gets color_666666_666666,
            // and zero or negative gets color_cacaca.
            if (calendar.differ(b.j()) > 0) {
                m.setColor(ColorUtils.getColor(R.color.color_666666_666666));
            } else {
                m.setColor(ColorUtils.getColor(R.color.color_cacaca));
            }
        }
        canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, m);
    }

    @Override
    public boolean z(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return true;
    }
}
