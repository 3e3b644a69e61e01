/* Stand-in for CalendarView (com.haibin.calendarview), which no registry here serves: only the members the app's week bar and month view use. */
package com.haibin.calendarview;

/** The settings shared by a calendar's week bar and month views. */
public final class CalendarViewDelegate {

    private final Calendar currentDay = Calendar.of(java.util.Calendar.getInstance(), java.util.Calendar.getInstance());
    private int weekTextSize;
    private int weekTextColor = 0xFF333333;
    private int weekBackground = 0xFFFFFFFF;
    private int calendarPaddingLeft;
    private int calendarPaddingRight;
    private int weekStart = java.util.Calendar.SUNDAY;
    /** the days selected in multi-select mode */
    final java.util.Set<Calendar> mSelectedCalendars = new java.util.HashSet<>();

    CalendarViewDelegate(int weekTextSize) {
        this.weekTextSize = weekTextSize;
    }

    /** Today. */
    public Calendar getCurrentDay() {
        return currentDay;
    }

    public int getWeekTextSize() {
        return weekTextSize;
    }

    public int getWeekTextColor() {
        return weekTextColor;
    }

    public int getWeekBackground() {
        return weekBackground;
    }

    public int getCalendarPaddingLeft() {
        return calendarPaddingLeft;
    }

    public int getCalendarPaddingRight() {
        return calendarPaddingRight;
    }

    public int getWeekStart() {
        return weekStart;
    }
}
