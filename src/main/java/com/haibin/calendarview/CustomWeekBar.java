/*
 * A calendar week header that inflates cv_week_bar into itself, then takes its text size,
 * background and side padding from the delegate. It colours the label of the current weekday with
 * one fixed colour and every other label with another.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.garmevo.im.mine.R;

public class CustomWeekBar extends WeekBar {

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cv_week_bar, this, true);
    }

    @Override
    public void setup(CalendarViewDelegate config) {
        super.setup(config);
        setTextSize(config.getWeekTextSize());
        setTextColor(config.getWeekTextColor());
        setBackgroundColor(config.getWeekBackground());
        setPadding(config.getCalendarPaddingLeft(), 0, config.getCalendarPaddingRight(), 0);
    }

    /**
     * Ignores the color argument and uses two fixed colour resources instead. Child index i is
     * compared with the current day's week value, so children must be ordered to match that
     * numbering, and each child must be a TextView. It reads mDelegate, which setup calls after
     * super.setup.
     */
    @Override
    public void setTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            if (i == mDelegate.getCurrentDay().getWeek()) {
                ((TextView) getChildAt(i)).setTextColor(ColorUtils.getColor(R.color.color_7154F5));
            } else {
                ((TextView) getChildAt(i)).setTextColor(ColorUtils.getColor(R.color.color_999999));
            }
        }
    }

}
