/*
 * Shows the points gained and used in one month, with the list of records for that month. initView
 * builds the list adapter and then the date picker. Setting up the picker starts from the current
 * time and calls updateDateDisplay. That method shows the month as yyyy-MM and requests that
 * month's records. Each date picked in the dialog rewrites time, year and month and goes through
 * the same method, so every month change makes exactly one request.
 */
package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.view.custom.xdivider.builder.XLinearBuilder;
import com.garmevo.im.mine.R;
import com.garmevo.im.mine.adapter.AcSignInPointRecordRvAdapter;
import com.garmevo.im.mine.api.SignInGetPointRecordApi;
import com.garmevo.im.mine.databinding.ActivityPointRecordBinding;
import com.hjq.http.listener.HttpCallback;

import java.util.Calendar;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.DatePickerHelper;
import unnamed.DatePickerOptions;
import unnamed.DateUtils;
import unnamed.HttpRequester;

public class PointRecordActivity extends BaseActivity<ActivityPointRecordBinding> {

    public AcSignInPointRecordRvAdapter recordAdapter;
    public DatePickerOptions dateDialog;
    /**
     * Year of the selected month, sent as a string in the record request.
     */
    public int year;
    /**
     * Treated as 1-based: showDatePicker subtracts 1 before passing it to Calendar.
     */
    public int month;
    /**
     * Milliseconds of the selected date; used only to format the yyyy-MM label.
     */
    public long time;

    public final void initAdapter() {
        recordAdapter = new AcSignInPointRecordRvAdapter();
        mBinding.rv.setAdapter(recordAdapter);
        // Shown by the adapter whenever the month has no records.
        recordAdapter.setEmptyView(R.layout.layout_chat_list_no_data);
        // A 1-pixel transparent divider, which only spaces the rows apart.
        mBinding.rv.addItemDecoration(new XLinearBuilder(this)
                .setSpacing(1).setColor(Color.TRANSPARENT)
                .build());
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.mine_ac_point_bt_record));
        initAdapter();
        // Must follow initAdapter because it triggers the first load, and that load's success
        // callback fills recordAdapter.
        initDateDialog();
    }

    @Override
    public void onEvent() {
        click(mBinding.btCalendar, this::onCalendarClick);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PointRecordActivity.class);
        context.startActivity(intent);
    }

    private void onCalendarClick(View v) {
        showDatePicker();
    }

    public final void loadPointRecords() {
        // Values are sent as plain strings, so month 7 goes as "7", not "07".
        HttpRequester.post(this, new SignInGetPointRecordApi().setYear(String.valueOf(year)).setMonth(String.valueOf(month)), new HttpCallback<HttpData<SignInGetPointRecordApi.Response>>(PointRecordActivity.this) {

            @Override
            public void onSucceed(HttpData<SignInGetPointRecordApi.Response> result) {
                // When data is null nothing is updated, and the previous month's list and totals
                // stay on screen.
                if (result.getData() != null) {
                    recordAdapter.setList(result.getData().getIntegralRecordVos());
                    mBinding.tvPointGet.setText(StringUtils.getString(R.string.mine_ac_point_record_get, result.getData().getGainIntegral()));
                    mBinding.tvPointUsed.setText(StringUtils.getString(R.string.mine_ac_point_record_used, result.getData().getUseIntegral()));
                }
            }

            @Override
            public void onFail(Exception e) {
                // Adds nothing to the base handling.
                super.onFail(e);
            }
        });
    }

    public final void initDateDialog() {
        dateDialog = DatePickerOptions.builder(this)
                .setCancelTextColor(ColorUtils.getColor(R.color.color_666666_cccccc))
                .setSubmitTextColor(ColorUtils.getColor(R.color.color_333333))
                .setTitleBackgroundColor(ColorUtils.getColor(R.color.color_ffffff))
                .setBackgroundColor(ColorUtils.getColor(R.color.color_ffffff))
                .setContentTextColor(ColorUtils.getColor(R.color.color_333333))
                .setContentTextSize(AutoSizeUtils.sp2px(this, 16))
                .setCancelText(StringUtils.getString(R.string.cancel))
                .setSubmitText(StringUtils.getString(R.string.sure))
                .setVisibleItemCount(6).setYearRange(100).setStartOffset(0)
                .build();
        // The initial month is the one containing the current time.
        time = System.currentTimeMillis();
        month = DateUtils.getMonth(time);
        year = DateUtils.getYear(time);
        updateDateDisplay();
    }

    public final void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // Day 1 of the selected month; for example, month 3 becomes Calendar month index 2.
        calendar.set(year, month - 1, 1);
        DatePickerHelper.show(this, calendar.getTime(), dateDialog, date -> {
            // All three fields are rewritten from the picked date before the label and the list
            // are refreshed.
            time = date.getTime();
            month = DateUtils.getMonth(time);
            year = DateUtils.getYear(time);
            updateDateDisplay();
        });
    }

    public final void updateDateDisplay() {
        mBinding.tvCalendar.setText(TimeUtils.millis2String(time, "yyyy-MM"));
        // The only caller of loadPointRecords, so the label and the request always refer to the
        // same month.
        loadPointRecords();
    }
}
