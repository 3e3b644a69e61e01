/*
 * Turns off the device security code once the user gives the current code and the account
 * password. It reuses DeviceSecurityCodeActivity's layout, hides the two new-code fields, and
 * borrows that class's static helpers for the code field, the done button and the fill check. Done
 * first fetches a key with EncryptApi. closeCode then posts SecurityCodeCloseApi with that key and
 * with LatM.ep of the key joined to each value. On success it sets RESULT_OK and closes.
 */
package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;

import com.doo.lat.LatM;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.base.http.api.EncryptApi;
import com.garmevo.im.mine.R;
import com.garmevo.im.mine.api.SecurityCodeCloseApi;
import com.garmevo.im.mine.databinding.ActivityDeviceSecurityCodeBinding;
import com.hjq.http.listener.HttpCallback;

import unnamed.AppSettings;
import unnamed.HttpRequester;
import unnamed.InputCharFilter;
import unnamed.ToastHelper;

/**
 * Turning the device security code off: the current code and the account password, each sent as
 * LatM.ep(key + value) under one fetched key. SecurityActivity reloads the user info on RESULT_OK.
 */
public class CloseDeviceSecurityCodeActivity extends BaseActivity<ActivityDeviceSecurityCodeBinding> {

    public static Intent createIntent(Context context) {
        return new Intent(context, CloseDeviceSecurityCodeActivity.class);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.mine_close_device_security_code_tips));
        // The current code gets the same numeric, length-capped field as on the screen that sets
        // it.
        DeviceSecurityCodeActivity.codeField(mBinding.originalCodeEdt, getString(R.string.mine_device_security_code_original_hint));
        // Hidden fields are skipped by DeviceSecurityCodeActivity.filled, so done is enabled once
        // the current code and the password are typed.
        mBinding.securityCodeEdt.setVisibility(View.GONE);
        mBinding.securityCodeConfirmEdt.setVisibility(View.GONE);
        mBinding.securityPwdEdt.setHint(getString(R.string.mine_origin_pwd_hint));
        // The password is capped at 16 characters and also passes through InputCharFilter.
        mBinding.securityPwdEdt.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), new InputCharFilter()});
        DeviceSecurityCodeActivity.rightButton(this);
    }

    @Override
    public void onEvent() {
        click(mIvLeftBack, v -> finish());
        // This screen runs no checkNewCode, so the current code is sent with no format check.
        click(getRightTvMenu(), this::onDoneClick);
        DeviceSecurityCodeActivity.listen(this, mBinding);
    }

    private void onDoneClick(View v) {
        String original = mBinding.originalCodeEdt.getPassword();
        String password = mBinding.securityPwdEdt.getPassword();
        // Both values are read before the request, so the callback sends what was typed when done
        // was pressed.
        HttpRequester.get(this, new EncryptApi(), new HttpCallback<HttpData<String>>(CloseDeviceSecurityCodeActivity.this) {
            @Override
            public void onSucceed(HttpData<String> result) {
                closeCode(original, password, result.getData());
            }
        });
    }

    public final void closeCode(String original, String password, String encryptKey) {
        LatM lat = LatM.getInstance();
        // The same fetched key is sent as encryptKey and prefixes both the code and the password
        // before LatM.ep.
        SecurityCodeCloseApi api = new SecurityCodeCloseApi()
                .setUserUid(AppSettings.getInstance().getLoginInfo().getUserUID())
                .setEncryptKey(encryptKey)
                .setOriginalSecurityCode(lat.ep(this, encryptKey + original))
                .setPassword(lat.ep(this, encryptKey + password));
        HttpRequester.post(this, api, new HttpCallback<HttpData<Object>>(CloseDeviceSecurityCodeActivity.this) {
            @Override
            public void onSucceed(HttpData<Object> result) {
                ToastHelper.showHigh(R.string.mine_device_security_code_closed);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(Exception e) {
                HttpExceptionHandler.resolveException(e);
            }
        });
    }
}
