/* Stand-in for CalendarView (com.haibin.calendarview), which no registry here serves: only the members the app's sign-in screen uses. */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The current month: the week bar over the month view, both of the classes given, sharing the
 * month view's settings; the multi-selected days are drawn as selected.
 */
public class CalendarView extends LinearLayout {

    private WeekBar mWeekBar;
    private MonthView mMonthView;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * Shows just the current month, as a week bar above one month view, and reads no XML
     * attributes; the library's view pages between months and takes its settings from the layout.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setWeekBar(Class<?> cls) {
        if (mWeekBar != null) {
            removeView(mWeekBar);
        }
        mWeekBar = (WeekBar) create(cls);
        addView(mWeekBar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (mMonthView != null) {
            mWeekBar.setup(mMonthView.mDelegate);
        }
    }

    public final void setMonthView(Class<?> cls) {
        if (mMonthView != null) {
            removeView(mMonthView);
        }
        mMonthView = (MonthView) create(cls);
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (mWeekBar != null) {
            mWeekBar.setup(mMonthView.mDelegate);
        }
    }

    /** Adds the days to the multi-selection. */
    public final void putMultiSelect(Calendar... calendars) {
        if (mMonthView == null) {
            return;
        }
        for (Calendar calendar : calendars) {
            mMonthView.mDelegate.mSelectedCalendars.add(calendar);
        }
        mMonthView.invalidate();
    }

    public final void clearMultiSelect() {
        if (mMonthView == null) {
            return;
        }
        mMonthView.mDelegate.mSelectedCalendars.clear();
        mMonthView.invalidate();
    }

    public final java.util.List<Calendar> getMultiSelectCalendars() {
        java.util.List<Calendar> list = new java.util.ArrayList<>();
        if (mMonthView != null) {
            list.addAll(mMonthView.mDelegate.mSelectedCalendars);
            java.util.Collections.sort(list);
        }
        return list;
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    private Object create(Class<?> cls) {
        try {
            return cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no (Context) constructor in " + cls, e);
        }
    }
}
