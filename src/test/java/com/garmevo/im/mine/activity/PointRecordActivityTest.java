/*
 * Seeds a user's points ledger straight into the server's store, with one record from last month
 * and two from this month, then logs the user in and opens the points record screen. The first
 * load is checked against the current month's records and its earned and used totals. The calendar
 * dialog's year and month wheels are then set to last month and confirmed, after which the list,
 * the month label and the earned total must all switch to the single older record. findWheels
 * walks the dialog's view tree to reach the two wheels.
 */
package com.garmevo.im.mine.activity;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.garmevo.im.mine.R;
import com.garmevo.im.WithServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;

import server.Store;

/**
 * The sign-in points record: a month's records and totals from the user's points on the
 * replacement server, another month picked in the calendar.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PointRecordActivityTest extends WithServer {

    /**
     * Builds a ledger entry whose createTime is the given calendar's instant in milliseconds, so
     * the month that instant falls in decides which month's query returns it. In this test,
     * opeType 1 entries count toward the earned total and opeType 2 toward the used total, as the
     * asserted totals show.
     */
    private static Store.PointRecord record(Calendar when, int opeType, String remark, long money) {
        Store.PointRecord p = new Store.PointRecord();
        p.createTime = when.getTimeInMillis();
        p.opeType = opeType;
        p.remark = remark;
        p.money = money;
        return p;
    }

    @Test
    public void theMonthShowsItsRecordsAndTotalsAndAnotherMonthCanBePicked() {
        String[] alice = register(server, "alice31", "Alice");
        Calendar now = Calendar.getInstance();
        Calendar lastMonth = Calendar.getInstance();
        // Pinning the day to 1 before stepping back gives a fixed date in the previous month
        // whatever today is. In January it steps back to December of the year before, which the
        // year wheel then picks up.
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        lastMonth.add(Calendar.MONTH, -1);
        ArrayList<Store.PointRecord> ledger = new ArrayList<>();
        ledger.add(record(lastMonth, 1, "Sign-in", 5));
        ledger.add(record(now, 1, "Sign-in", 10));
        ledger.add(record(now, 2, "Exchange", 4));
        // The ledger is stored under alice[0], so the screen reaches it through the server without
        // any sign-in calls.
        server.store().points.put(alice[0], ledger);
        storeLogin(server, alice);

        PointRecordActivity screen = Robolectric.buildActivity(PointRecordActivity.class).setup().get();
        // Only the two current-month entries are expected at first; last month's 5-point entry is
        // left out by the month.
        settle(() -> screen.recordAdapter.getData().size() == 2);
        assertEquals(2, screen.recordAdapter.getData().size());
        // Earned shows 10 from the single opeType 1 entry this month, and used shows 4 from the
        // opeType 2 entry. Both are passed to the format strings as text.
        assertEquals(screen.getString(R.string.mine_ac_point_record_get, "10"), screen.mBinding.tvPointGet.getText().toString());
        assertEquals(screen.getString(R.string.mine_ac_point_record_used, "4"), screen.mBinding.tvPointUsed.getText().toString());

        screen.mBinding.btCalendar.performClick();
        settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Child 0 of the group findWheels returns is set as the year and child 1 as the month.
        // Calendar's zero-based month is shifted to one-based, so January, stored as 0, is set as
        // 1.
        ViewGroup wheels = (ViewGroup) findWheels(dialog.getWindow().getDecorView());
        ((NumberPicker) wheels.getChildAt(0)).setValue(lastMonth.get(Calendar.YEAR));
        ((NumberPicker) wheels.getChildAt(1)).setValue(lastMonth.get(Calendar.MONTH) + 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> screen.recordAdapter.getData().size() == 1);

        assertEquals(1, screen.recordAdapter.getData().size());
        // %02d pads the month to two digits, so month 3 is shown as 03 after the year and a dash.
        assertEquals(String.format("%d-%02d", lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH) + 1),
                screen.mBinding.tvCalendar.getText().toString());
        // The earned total now counts only last month's 5-point sign-in.
        assertEquals(screen.getString(R.string.mine_ac_point_record_get, "5"), screen.mBinding.tvPointGet.getText().toString());
    }

    /** the view holding the two wheels (year, month) */
    private static View findWheels(View v) {
        // Depth-first search. A group is returned as soon as its first child is a NumberPicker;
        // otherwise its children are searched in order and the first hit wins. A leaf view, or a
        // tree with no picker, gives null.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            if (g.getChildCount() > 0 && g.getChildAt(0) instanceof NumberPicker) {
                return g;
            }
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findWheels(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
