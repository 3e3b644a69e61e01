/* Stand-in for CalendarView (com.haibin.calendarview), which no registry here serves: only the members the app's week bar and month view use. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A month as a grid of 7 columns: for each day onLoopStart, then (if selected) onDrawSelected,
 * then onDrawText. A tap selects the day under it.
 */
public abstract class MonthView extends BaseView {

    private int mLineCount;
    private float mX;
    private float mY;

    public MonthView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mCurMonthTextPaint.setTextSize(textSize);
        mOtherMonthTextPaint.setTextSize(textSize);
        // This stub makes its own delegate with a 14sp text size and today's month. In the
        // library, the calendar hands its one shared delegate to each month view instead.
        mDelegate = new CalendarViewDelegate((int) textSize);
        initMonth(mDelegate.getCurrentDay().getYear(), mDelegate.getCurrentDay().getMonth());
    }

    /** Shows the month (1-12) of the year, from the first day of its first week. */
    final void initMonth(int year, int month) {
        mItems.clear();
        java.util.Calendar today = java.util.Calendar.getInstance();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(year, month - 1, 1);
        int monthDays = day.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int offset = (day.get(java.util.Calendar.DAY_OF_WEEK) - mDelegate.getWeekStart() + 7) % 7;
        day.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        mLineCount = (offset + monthDays + 6) / 7;
        for (int i = 0; i < mLineCount * 7; i++) {
            Calendar calendar = Calendar.of(day, today);
            calendar.setCurrentMonth(calendar.getMonth() == month);
            mItems.add(calendar);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        setMeasuredDimension(width, itemHeight * Math.max(mLineCount, 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLineCount == 0 || getWidth() == 0) {
            return;
        }
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / mLineCount;
        android.graphics.Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            boolean selected = i == mCurrentItem || mDelegate.mSelectedCalendars.contains(calendar);
            // hasScheme is fixed at false in this stub, so onDrawScheme is never reached and
            // onDrawSelected always gets false. The library takes it from the day's own scheme and
            // draws schemes for marked days whether selected or not.
            boolean hasScheme = false;
            if (selected && onDrawSelected(canvas, calendar, x, y, hasScheme) && hasScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mX = event.getX();
            mY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        if (mItemWidth == 0 || mItemHeight == 0) {
            return;
        }
        int index = (int) (mY / mItemHeight) * 7 + (int) (mX / mItemWidth);
        if (index >= 0 && index < mItems.size() && mItems.get(index).isCurrentMonth()) {
            mCurrentItem = index;
            invalidate();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    /** Before each day is drawn, at its cell's top-left corner. */
    protected void onLoopStart(int x, int y) {
    }

    /** Draws the selection; true to draw the scheme on top as well. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
