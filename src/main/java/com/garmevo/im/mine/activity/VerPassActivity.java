/*
 * Closes the signed-in account after the user re-enters a password. start opens the screen with a
 * userId extra. initView disables the title-bar confirm button, and onEvent enables it whenever
 * the password field is non-empty. A confirm click first fetches a key with EncryptApi. Only in
 * that success callback does closeAccount build and post AccountCloseApi, because the password
 * value it sends is derived from that key. A successful close shows a toast and logs out through
 * the login service; a failed close goes to HttpExceptionHandler.
 */
package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.doo.lat.LatM;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.base.http.api.EncryptApi;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.im.mine.R;
import com.garmevo.im.mine.api.AccountCloseApi;
import com.garmevo.im.mine.databinding.ActivityVerPassBinding;
import com.hjq.http.listener.HttpCallback;

import unnamed.AccountRouter;
import unnamed.AppSettings;
import unnamed.HttpRequester;
import unnamed.InputCharFilter;
import unnamed.ToastHelper;

/**
 * Closing the account: the user confirms with the password first. The account is named by the
 * stored login's user name (login type 1, an account name); once it is closed, the app logs out.
 */
public class VerPassActivity extends BaseActivity<ActivityVerPassBinding> {
    public String userId;

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, VerPassActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra("userId");
        setTitle(getString(R.string.mine_account_close));
        showRightTv(true);
        mTvRightSubTitle.setBackgroundResource(R.drawable.selector_title_right_btn);
        setRightTvText(getString(R.string.mine_account_close_confirm));
        setRightTvTextSize(14);
        // Starts disabled so an empty password cannot be submitted; the input listener set in
        // onEvent is what turns it on.
        mTvRightSubTitle.setEnabled(false);
        mBinding.verPassEdt.setHint(getString(R.string.mine_origin_pwd_hint));
        // setFilters replaces any filters already on the field: input is capped at 16 characters
        // and is also passed through InputCharFilter.
        mBinding.verPassEdt.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), new InputCharFilter()});
        // Needed once here because the listener only recolours the button when the text changes.
        updateRightTitleColor();
    }

    public final void updateRightTitleColor() {
        mTvRightSubTitle.setTextColor(ContextCompat.getColor(this, mTvRightSubTitle.isEnabled() ? R.color.color_ffffff_ffffff : R.color.color_ffffff_666666));
    }

    @Override
    public void onEvent() {
        click(mIvLeftBack, v -> finish());
        click(mTvRightSubTitle, v -> fetchEncryptKey(mBinding.verPassEdt.getPassword()));
        mBinding.verPassEdt.setInputChangeListener(s -> {
            mTvRightSubTitle.setEnabled(!TextUtils.isEmpty(s));
            updateRightTitleColor();
        });
    }

    public final void fetchEncryptKey(String password) {
        HttpRequester.get(this, new EncryptApi(), new HttpCallback<HttpData<String>>(VerPassActivity.this) {
            @Override
            public void onSucceed(HttpData<String> result) {
                closeAccount(password, result.getData());
            }
        });
    }

    public final void closeAccount(String password, String encryptKey) {
        LoginModel login = AppSettings.getInstance().getLoginInfo();
        AccountCloseApi api = new AccountCloseApi()
                .setEncryptKey(encryptKey)
                .setUserPw(LatM.getInstance().ep(this, encryptKey + password))
                .setLoginInfo(login == null ? null : login.getUserName())
                .setLoginType(1);
        HttpRequester.post(this, api, new HttpCallback<HttpData<Object>>(VerPassActivity.this) {
            @Override
            public void onSucceed(HttpData<Object> result) {
                ToastHelper.showHigh(R.string.mine_account_close_success);
                AccountRouter.getInstance().getLoginService().logout(VerPassActivity.this);
            }

            @Override
            public void onFail(Exception e) {
                // Only the close request handles failure here; no toast or logout happens in that
                // case.
                HttpExceptionHandler.resolveException(e);
            }
        });
    }
}
