/*
 * Builds a dialog around two NumberPickers, one for the year and one for the month, preset from a
 * date and bounded by the options. On confirm it turns the picked year and month into the first
 * day of that month and passes it to the listener; cancel calls nothing. The buttons are coloured
 * only after show, because before that the dialog has no buttons to return.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Opens a year-month picker (two wheels) preset to a date; the listener gets the first day of the
 * picked month when the user confirms.
 */
public class DatePickerHelper {

    public interface OnDatePickedListener {
        void onDatePicked(Date date);
    }

    public static AlertDialog show(Activity activity, Date preset, DatePickerOptions options, OnDatePickedListener listener) {
        Calendar calendar = Calendar.getInstance();
        // This year is read before setTime, so the range follows today rather than the preset;
        // with yearRange 10, startOffset 0 and current year Y, the wheel spans Y−10 to Y.
        int thisYear = calendar.get(Calendar.YEAR);
        calendar.setTime(preset);

        final NumberPicker year = new NumberPicker(activity);
        year.setMinValue(thisYear - options.yearRange);
        year.setMaxValue(thisYear + options.startOffset);
        // A preset year outside the range is pinned to the nearest end rather than rejected.
        year.setValue(Math.max(year.getMinValue(), Math.min(year.getMaxValue(), calendar.get(Calendar.YEAR))));
        // Without wrapping, scrolling past the last year stops there instead of jumping to the
        // first.
        year.setWrapSelectorWheel(false);
        final NumberPicker month = new NumberPicker(activity);
        month.setMinValue(1);
        month.setMaxValue(12);
        // Calendar.MONTH is zero-based, so January 0 is shown as 1.
        month.setValue(calendar.get(Calendar.MONTH) + 1);

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        wheels.setBackgroundColor(options.backgroundColor);
        wheels.addView(year);
        wheels.addView(month);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(wheels)
                .setNegativeButton(options.cancelText, null)
                .setPositiveButton(options.submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar picked = Calendar.getInstance();
                        // clear zeroes the hour, minute, second and millisecond fields, so the
                        // result is midnight at the start of the first day.
                        picked.clear();
                        // Subtracting one maps the wheel's 1–12 back to Calendar's 0–11.
                        picked.set(year.getValue(), month.getValue() - 1, 1);
                        listener.onDatePicked(picked.getTime());
                    }
                })
                .create();
        dialog.show();
        // getButton returns null until the dialog is shown, so these calls must follow show.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(options.cancelTextColor);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(options.submitTextColor);
        return dialog;
    }
}
