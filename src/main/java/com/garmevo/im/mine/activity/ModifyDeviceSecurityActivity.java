/*
 * Changes the device security code using all four fields of the shared layout: the current code,
 * the new code twice and the account password. It reuses DeviceSecurityCodeActivity's static
 * helpers, so done is enabled once every field is filled, and checkNewCode runs before any
 * request. Done then fetches a key with EncryptApi. updateCode posts SecurityCodeUpdateApi with
 * that key and with LatM.ep of the key joined to each of the three values. Success sets RESULT_OK
 * and closes the screen.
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
import com.garmevo.im.mine.api.SecurityCodeUpdateApi;
import com.garmevo.im.mine.databinding.ActivityDeviceSecurityCodeBinding;
import com.hjq.http.listener.HttpCallback;

import unnamed.AppSettings;
import unnamed.HttpRequester;
import unnamed.InputCharFilter;
import unnamed.ToastHelper;

/**
 * Changing the device security code: the current code, the new one twice and the account
 * password, each sent as LatM.ep(key + value) under one fetched key.
 */
public class ModifyDeviceSecurityActivity extends BaseActivity<ActivityDeviceSecurityCodeBinding> {

    /**
     * start launches the screen without asking for a result, so the RESULT_OK set on success
     * reaches no caller through this method.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ModifyDeviceSecurityActivity.class));
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.mine_modify_device_security_code_tips));
        DeviceSecurityCodeActivity.codeField(mBinding.originalCodeEdt, getString(R.string.mine_device_security_code_original_hint));
        DeviceSecurityCodeActivity.codeField(mBinding.securityCodeEdt, getString(R.string.mine_device_security_code_new_hint));
        DeviceSecurityCodeActivity.codeField(mBinding.securityCodeConfirmEdt, getString(R.string.mine_device_security_code_again_hint));
        mBinding.securityPwdEdt.setHint(getString(R.string.mine_origin_pwd_hint));
        // The password gets the same 16-character cap and InputCharFilter as on the close screen.
        mBinding.securityPwdEdt.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), new InputCharFilter()});
        DeviceSecurityCodeActivity.rightButton(this);
    }

    @Override
    public void onEvent() {
        click(mIvLeftBack, v -> finish());
        click(getRightTvMenu(), this::onDoneClick);
        DeviceSecurityCodeActivity.listen(this, mBinding);
    }

    private void onDoneClick(View v) {
        // Only the new code is checked here; the current code and the password are sent without a
        // local check.
        if (!DeviceSecurityCodeActivity.checkNewCode(mBinding)) {
            return;
        }
        // All three values are read before the key request, so the callback sends exactly what
        // passed the check.
        String original = mBinding.originalCodeEdt.getPassword();
        String code = mBinding.securityCodeEdt.getPassword();
        String password = mBinding.securityPwdEdt.getPassword();
        HttpRequester.get(this, new EncryptApi(), new HttpCallback<HttpData<String>>(ModifyDeviceSecurityActivity.this) {
            @Override
            public void onSucceed(HttpData<String> result) {
                updateCode(original, code, password, result.getData());
            }
        });
    }

    public final void updateCode(String original, String code, String password, String encryptKey) {
        LatM lat = LatM.getInstance();
        // One fetched key prefixes all three values before LatM.ep, and it is also sent as
        // encryptKey.
        SecurityCodeUpdateApi api = new SecurityCodeUpdateApi()
                .setUserUid(AppSettings.getInstance().getLoginInfo().getUserUID())
                .setEncryptKey(encryptKey)
                .setOriginalSecurityCode(lat.ep(this, encryptKey + original))
                .setSecurityCode(lat.ep(this, encryptKey + code))
                .setPassword(lat.ep(this, encryptKey + password));
        HttpRequester.post(this, api, new HttpCallback<HttpData<Object>>(ModifyDeviceSecurityActivity.this) {
            @Override
            public void onSucceed(HttpData<Object> result) {
                ToastHelper.showHigh(R.string.mine_device_security_code_changed);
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
