/*
 * Fills the sign-in page from three separate requests started together in initView: the config,
 * the user's info, and this month's records, which are marked in the calendar. Both the config and
 * the info responses end in showSignInButton, so the button is right whichever of them arrives
 * last. A sign-in reloads the info, the records and the conversation list. An exchange reloads
 * only the info.
 */
package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.im.mine.R;
import com.garmevo.im.mine.api.SignInConfigApi;
import com.garmevo.im.mine.api.SignInGetInfoApi;
import com.garmevo.im.mine.api.SignInGetRecordApi;
import com.garmevo.im.mine.api.SignInTodayApi;
import com.garmevo.im.mine.databinding.ActivitySignInBinding;
import com.garmevo.im.mine.view.CustomMonthView;
import com.garmevo.redpack.api.SignInExchangeApi;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CustomWeekBar;
import com.hjq.http.listener.HttpCallback;

import unnamed.AppSettings;
import unnamed.HttpRequester;
import unnamed.MessageRepository;
import unnamed.ToastHelper;

/**
 * The daily sign-in: the points and days, this month's calendar with the days signed in, the
 * rules of the config, signing in today, points turned into balance, and the points record.
 */
public class SignInActivity extends BaseActivity<ActivitySignInBinding> {

    /**
     * Null until loadInfo succeeds; while null, today counts as not signed in.
     */
    public SignInGetInfoApi.Response info;
    /**
     * Null until loadConfig succeeds; while null, sign-in is treated as switched on.
     */
    public SignInConfigApi.Response config;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SignInActivity.class));
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.mine_sign_in));
        mBinding.calendarView.setMonthView(CustomMonthView.class);
        mBinding.calendarView.setWeekBar(CustomWeekBar.class);
        loadConfig();
        loadInfo();
        loadMonthRecords();
    }

    @Override
    public void onEvent() {
        click(mBinding.btSignIn, v -> signIn());
        click(mBinding.btExchange, v -> exchange());
        click(mBinding.btRecord, v -> PointRecordActivity.start(this));
    }

    /**
     * The stored login's uid, or an empty string when no login is stored, which is then sent as it
     * is.
     */
    private String userUid() {
        LoginModel loginModel = AppSettings.getInstance().getLoginInfo();
        return loginModel != null ? loginModel.getUserUID() : "";
    }

    private void loadConfig() {
        HttpRequester.post(this, new SignInConfigApi().setUserUid(userUid()), new HttpCallback<HttpData<SignInConfigApi.Response>>(this) {
            @Override
            public void onSucceed(HttpData<SignInConfigApi.Response> result) {
                if (result.getData() == null) {
                    return;
                }
                config = result.getData();
                StringBuilder rule = new StringBuilder();
                // Mode 2 gives a random reward between the min and max amounts; any other mode
                // shows the fixed daily amount.
                if (config.getSignMode() == 2) {
                    rule.append(getString(R.string.sign_in_rule_random, config.getSignMinMoney(), config.getSignMaxMoney()));
                } else {
                    rule.append(getString(R.string.sign_in_rule_fixed, config.getSignDayMoney()));
                }
                // The streak line is added only when both the continue rule and its reward are
                // non-empty.
                if (!TextUtils.isEmpty(config.getSignContinueRule()) && !TextUtils.isEmpty(config.getSignContinueReward())) {
                    rule.append('\n').append(getString(R.string.sign_in_rule_continue, config.getSignContinueRule(), config.getSignContinueReward()));
                }
                mBinding.tvRule.setText(rule);
                showSignInButton();
            }
        });
    }

    private void loadInfo() {
        HttpRequester.post(this, new SignInGetInfoApi().setUserUid(userUid()), new HttpCallback<HttpData<SignInGetInfoApi.Response>>(this) {
            @Override
            public void onSucceed(HttpData<SignInGetInfoApi.Response> result) {
                if (result.getData() == null) {
                    return;
                }
                info = result.getData();
                mBinding.tvLoyalty.setText(getString(R.string.sign_in_loyalty, info.getLoyalty()));
                mBinding.tvContinuityDay.setText(getString(R.string.sign_in_continuity_day, info.getContinuityDay()));
                // The days signed in and the day count of the month fill one string, for example 5
                // and 31.
                mBinding.tvTotalDay.setText(getString(R.string.sign_in_total_day, info.getSignTotalDay(), info.getMonthTotalDay()));
                showSignInButton();
            }
        });
    }

    /** the days of this month signed in, selected in the calendar */
    private void loadMonthRecords() {
        // Calendar.MONTH counts from 0, hence the + 1: March is sent as "3".
        java.util.Calendar now = java.util.Calendar.getInstance();
        HttpRequester.post(this, new SignInGetRecordApi().setUserUid(userUid())
                .setYear(String.valueOf(now.get(java.util.Calendar.YEAR)))
                .setMonth(String.valueOf(now.get(java.util.Calendar.MONTH) + 1)), new HttpCallback<HttpData<SignInGetRecordApi.Response>>(this) {
            @Override
            public void onSucceed(HttpData<SignInGetRecordApi.Response> result) {
                if (result.getData() == null || result.getData().getSignInRecords() == null) {
                    return;
                }
                // Old marks are cleared so a reload after signing in does not add to them. A null
                // list returns earlier and leaves the old marks as they were.
                mBinding.calendarView.clearMultiSelect();
                for (SignInGetRecordApi.RecordEntity record : result.getData().getSignInRecords()) {
                    java.util.Calendar day = java.util.Calendar.getInstance();
                    // createTime in milliseconds becomes a local date, so a record made on the
                    // 14th marks day 14. Two records on one day put the same day twice.
                    day.setTimeInMillis(record.getCreateTime());
                    // This is the calendar library's own Calendar, filled with the year, the
                    // one-based month and the day.
                    Calendar calendar = new Calendar();
                    calendar.setYear(day.get(java.util.Calendar.YEAR));
                    calendar.setMonth(day.get(java.util.Calendar.MONTH) + 1);
                    calendar.setDay(day.get(java.util.Calendar.DAY_OF_MONTH));
                    mBinding.calendarView.putMultiSelect(calendar);
                }
            }
        });
    }

    /** open until today is signed in, while the config has sign-in switched on */
    private void showSignInButton() {
        boolean signed = info != null && info.isSignIn();
        // Any switch value other than 1 counts as closed, and closed wins over signed-in for the
        // label. For example, switch 0 while signed in gives a disabled button labelled closed.
        boolean closed = config != null && config.getSignInSwitch() != 1;
        mBinding.btSignIn.setEnabled(!signed && !closed);
        mBinding.btSignIn.setText(closed ? R.string.sign_in_closed : signed ? R.string.sign_in_done : R.string.sign_in_today);
    }

    private void signIn() {
        HttpRequester.post(this, new SignInTodayApi().setUserUid(userUid()), new HttpCallback<HttpData<SignInGetRecordApi.RecordEntity>>(this) {
            @Override
            public void onSucceed(HttpData<SignInGetRecordApi.RecordEntity> result) {
                // The reward toast appears only when the response carries a record. The info and
                // records are reloaded either way.
                if (result.getData() != null) {
                    ToastHelper.showDefaultText(getString(R.string.sign_in_success, result.getData().getMoney()));
                }
                loadInfo();
                loadMonthRecords();
                // the sign-in shows in the sign-in helper's conversation: the messages tab takes
                // the server's list again, so a first sign-in brings the conversation at once
                MessageRepository.getInstance().loadConversations(true);
            }
        });
    }

    private void exchange() {
        // The points go out as the trimmed text as typed; an empty field sends nothing.
        String points = mBinding.etPoints.getText().toString().trim();
        if (TextUtils.isEmpty(points)) {
            return;
        }
        HttpRequester.post(this, new SignInExchangeApi().setPoints(points).setUserUid(userUid()), new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> result) {
                // The field is cleared and the toast shows the string the server returned. Only
                // the info is reloaded; the calendar marks stay as they are.
                mBinding.etPoints.setText("");
                ToastHelper.showDefaultText(StringUtils.getString(R.string.sign_in_exchange_success, result.getData()));
                loadInfo();
            }
        });
    }
}
