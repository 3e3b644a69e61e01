/*
 * Shows the logged-in user's wallet records for one month, page by page, with the balance on top.
 * The chosen year and month, the isIncoming filter and pageNumber are shared fields.
 * refreshCalendar, pull-to-refresh, load-more and TypeFilterListener each set them and then call
 * loadRecords, which sends one request with all of them. A page-1 reply replaces the list and
 * later pages append to it. requestSerial lets only the newest request's reply change the list,
 * and tapping a record opens its detail page unless its business type has none.
 */
package com.garmevo.redpack.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.im.readpack.R;
import com.garmevo.im.readpack.databinding.ActivityPayRecordBinding;
import com.garmevo.redpack.adapter.WalletRecordAdapter;
import com.garmevo.redpack.api.TradeWaterApi;
import com.garmevo.redpack.api.UserBalanceApi;

import java.util.Calendar;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.DatePickerHelper;
import unnamed.DatePickerOptions;
import unnamed.DateUtils;
import unnamed.HttpRequester;
import unnamed.MessageRepository;
import unnamed.ToastHelper;
import unnamed.WalletRecordPopup;

public class PayRecordActivity extends BaseActivity<ActivityPayRecordBinding> {
    public String calendarText;//当前日期
    public int month;//1-12
    public int year;
    public long timeMillis;//当前时间戳毫秒级
    public int pageSize = 10;
    public int pageNumber = 1;
    /** counts the requests sent, so that only the latest one's reply is used */
    private int requestSerial;
    public WalletRecordPopup filterPopup;
    /**
     * Direction filter set by TypeFilterListener: empty sends no direction, "1" is sent as
     * isIncoming true and "2" as false.
     */
    public String isIncoming;
    public DatePickerOptions datePicker;
    public WalletRecordAdapter adapter;

    @Override
    public void initView() {
        setTitle(getString(R.string.mine_wallet_record));
        showRightTv(true);
        setRightTvText(getString(R.string.mine_wallet_pay_psw_change));
        click(getRightTvMenu(), v -> ForgetPswSettingActivity.startChange(this));

        initDatePicker();
        adapter = new WalletRecordAdapter();
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty_list, null));
        mBinding.recWalletRecord.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        mBinding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    public final void initDatePicker() {
        //时间选择
        datePicker = DatePickerOptions.builder(this)
                .setCancelTextColor(ColorUtils.getColor(R.color.color_666666_cccccc))
                .setSubmitTextColor(ColorUtils.getColor(R.color.color_333333))//确定文字颜色
                .setTitleBackgroundColor(ColorUtils.getColor(R.color.color_ffffff))
                .setBackgroundColor(ColorUtils.getColor(R.color.color_ffffff))
                .setContentTextColor(ColorUtils.getColor(R.color.color_333333))
                .setContentTextSize(AutoSizeUtils.sp2px(this, 16))//字体大小
                .setCancelText(StringUtils.getString(R.string.cancel))
                .setSubmitText(StringUtils.getString(R.string.sure))
                .setVisibleItemCount(6)//可见item数量
                .setYearRange(100)
                .setStartOffset(0)//偏移量
                .build();

        // The picker starts at the current month, and refreshCalendar then loads that month's
        // first page, so the list fills as soon as the view is built.
        timeMillis = System.currentTimeMillis();
        month = DateUtils.getMonth(timeMillis);
        year = DateUtils.getYear(timeMillis);
        refreshCalendar();
    }

    @Override
    public void onEvent() {
        click(mBinding.llTitle, this::showFilterPopup);
        click(mBinding.btCalendar, this::onCalendarClick);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                TradeWaterApi.Result.RecordsDTO data = PayRecordActivity.this.adapter.getItem(position);
                if (data == null) {
                    return;
                }

                // these business types open no detail page
                if (data.getBizType() == 1 || data.getBizType() == 2 || data.getBizType() == 22) {
                    return;
                }

                PayRecordDetailActivity.start(PayRecordActivity.this, data.getOrderId());
            }
        });

    }

    /**
     * Only the year and month of the picked date are used, so any day in a month gives the same
     * result; refreshCalendar then resets to page 1 and reloads.
     */
    private void onDatePicked(java.util.Date time) {
        timeMillis = time.getTime();
        month = DateUtils.getMonth(timeMillis);
        year = DateUtils.getYear(timeMillis);
        refreshCalendar();
    }

    public final void refreshCalendar() {
        calendarText = TimeUtils.millis2String(timeMillis, "yyyy-MM");
        mBinding.tvCalendar.setText(calendarText);
        // A new month starts again at page 1, so loadRecords replaces the list instead of
        // appending to the previous month's rows.
        pageNumber = 1;
        loadRecords();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        loadRecords();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page moves forward before the request. If that page fails, onFail steps pageNumber
        // back, so the next load-more asks for the same page again.
        pageNumber += 1;
        loadRecords();
    }

    public final void loadRecords() {
        // Each call takes a new serial, and a reply is applied only if no later call has started
        // since. Example: load-more sends serial 4, then pull-to-refresh sends 5 before reply 4
        // arrives. Reply 4 is dropped, so old page-2 rows are not appended after the fresh page 1.
        final int serial = ++requestSerial;
        // The page is captured now because pageNumber may change before the reply arrives. It
        // decides whether the reply replaces the list (page 1) or appends to it (above 1).
        final int requestPage = pageNumber;
        TradeWaterApi api = new TradeWaterApi()
                .setPageNumber(pageNumber)
                .setPageSize(pageSize)
                .setPageStart(pageSize * (pageNumber - 1))
                .setUserUid(MessageRepository.getInstance().getLoginInfo().getUserUID())
                .setYear(year)
                .setMonth(month);

        // With no filter the field is left unset, which asks for all records. "1" becomes "true",
        // and any other value, which is "2" from the filter tabs, becomes "false".
        if (!TextUtils.isEmpty(isIncoming)) {
            api.setIsIncoming(isIncoming.equals("1") ? "true" : "false");
        }

        HttpRequester.execute(this, api,
                new HttpCallback<HttpData<TradeWaterApi.Result>>(null) {
                    @Override
                    public void onSucceed(HttpData<TradeWaterApi.Result> response) {
                        if (serial != requestSerial) {
                            return;
                        }
                        if (response != null) {
                            TradeWaterApi.Result result = response.getData();
                            if (result != null) {
                                // Page 1 replaces the rows, which covers a month change, a filter
                                // change and pull-to-refresh; later pages append to what is shown.
                                if (requestPage == 1) {
                                    adapter.setList(result.getRecords());
                                } else {
                                    adapter.addData(result.getRecords());
                                }

                                mBinding.refreshLayout.finishRefresh();
                                mBinding.refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Undoes the increment from onLoadMore; for example, page 3 fails and
                        // pageNumber returns to 2. This is skipped for page 1, and for a request
                        // that a newer one has overtaken, since pageNumber then belongs to the
                        // newer request.
                        if (serial == requestSerial && requestPage > 1) {
                            pageNumber = requestPage - 1;
                        }
                        ToastHelper.showHighTextIfNotEmpty(e.getMessage());
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadMore();
                    }
                });
    }

    private void showFilterPopup(View view) {
        // The popup and its listener are built once, on the first tap, and reused afterwards.
        if (filterPopup == null) {
            filterPopup = new WalletRecordPopup(this);
            filterPopup.setListener(new TypeFilterListener(this));
        }
        int[] tempLocation = new int[2];
        // The popup is placed at the title bar's screen position, which is read again on each
        // show.
        mBinding.llTitle.getLocationOnScreen(tempLocation);

        filterPopup.showAtLocation(mBinding.llTitle, Gravity.NO_GRAVITY,
                tempLocation[0], tempLocation[1]);
    }

    /** the balance, asked again each time the wallet shows (a packet sent, taken or refunded since) */
    @Override
    public void onResume() {
        super.onResume();
        HttpRequester.request(this, new UserBalanceApi().setUserUid(MessageRepository.getInstance().getLoginInfo().getUserUID()),
                new HttpCallback<HttpData<UserBalanceApi.Result>>(null) {
                    @Override
                    public void onSucceed(HttpData<UserBalanceApi.Result> response) {
                        // The balance text changes only when data came back; otherwise the
                        // previous value stays.
                        if (response.getData() != null) {
                            mBinding.tvBalance.setText(getString(R.string.mine_wallet_balance, response.getData().getBalance()));
                        }
                    }
                });
    }

    private void onCalendarClick(View view) {
        showDatePicker();
    }

    public final void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months count from 0, so the stored 1–12 month is lowered by one; for example,
        // month 3 gives index 2 for March. Day 1 opens the picker at the start of the month.
        calendar.set(year, month - 1, 1);
        DatePickerHelper.show(PayRecordActivity.this, calendar.getTime(), datePicker, this::onDatePicked);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PayRecordActivity.class);
        context.startActivity(intent);
    }

}
