/*
 * Confirms or cancels a PC login started by a scanned QR code. The device uuid and QR key come
 * from the intent and the user uid from stored login info, and each button sends all three to the
 * auth API with a step number. A true reply closes the screen; anything else shows a failure
 * toast.
 */
package com.garmevo.base.activity;

import com.hjq.http.listener.HttpCallback;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garmevo.base.R;
import com.garmevo.base.databinding.ActivityScanLoginBinding;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.AuthLoginApi;

import unnamed.AppSettings;
import unnamed.HttpRequester;
import unnamed.ToastHelper;

public class ScanLoginActivity extends BaseActivity<ActivityScanLoginBinding> {

    /**
     * Read when the activity object is built, from stored login info rather than from the intent.
     */
    public String userUid = AppSettings.getInstance().getLoginInfo().getUserUID();
    public String deviceUuid;
    public String ewmKey;

    public static void start(Context context, String deviceId, String key) {
        Intent intent = new Intent(context, ScanLoginActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    public void onEvent() {
        click(mBinding.btConfirm, this::onConfirmClick);
        click(mBinding.btCancel, this::onCancelClick);
    }

    @Override
    public void initView() {
        // Reads the extras under the keys deviceId and key, the same keys start writes.
        deviceUuid = getIntent().getStringExtra("deviceId");
        ewmKey = getIntent().getStringExtra("key");
        mBinding.textTv.setText(getString(R.string.scan_login_title, getString(R.string.app_name)));
    }

    private void onConfirmClick(View view) {
        submitLoginStep(1);
    }

    private void onCancelClick(View view) {
        submitLoginStep(2);
    }

    /**
     * Step 1 confirms and step 2 cancels; in both cases the screen closes only when the reply's
     * data is true, and a null or false reply leaves it open with a toast.
     */
    public final void submitLoginStep(int step) {
        AuthLoginApi authLoginApi = new AuthLoginApi()
                .setStep(step)
                .setUserUid(userUid)
                .setDeviceUuid(deviceUuid)
                .setEwmKey(ewmKey);
        HttpRequester.request(this, authLoginApi, new HttpCallback<HttpData<Boolean>>(null) {
            @Override
            public void onSucceed(HttpData<Boolean> result) {
                if (result.getData() != null && result.getData()) {
                    finish();
                } else {
                    ToastHelper.showHighTextIfNotEmpty(getString(R.string.common_operate_fail));
                }
            }
        });
    }
}
