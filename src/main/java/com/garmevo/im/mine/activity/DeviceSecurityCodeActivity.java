/*
 * Sets a new device security code, and also holds the static helpers that the close and modify
 * screens share. All three screens use one layout with four EditTextShowAndHideBtn fields and hide
 * the ones they don't need. The helpers decide by each field's visibility, so they work for any of
 * the three screens. Here the original code and the password are hidden. Done runs checkNewCode
 * and fetches a key with EncryptApi, then saveCode posts the key with LatM.ep of the key joined to
 * the code.
 */
package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.doo.lat.LatM;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.base.http.api.EncryptApi;
import com.garmevo.base.view.custom.EditTextShowAndHideBtn;
import com.garmevo.im.mine.R;
import com.garmevo.im.mine.api.SecurityCodeSaveApi;
import com.garmevo.im.mine.databinding.ActivityDeviceSecurityCodeBinding;
import com.hjq.http.listener.HttpCallback;

import unnamed.AppSettings;
import unnamed.HttpRequester;
import unnamed.ToastHelper;

/**
 * Setting the device security code: the code typed twice, sent as LatM.ep(key + code) with a key
 * fetched for it. SecurityActivity starts it for a result and reloads the user info on RESULT_OK.
 */
public class DeviceSecurityCodeActivity extends BaseActivity<ActivityDeviceSecurityCodeBinding> {

    /** a device security code has this many digits */
    public static final int CODE_LENGTH = 6;

    /**
     * The result is set only after a successful save, so the caller starts this screen for a
     * result.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, DeviceSecurityCodeActivity.class);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.mine_device_security_code_title));
        // Hiding these two fields also leaves them out of filled, and so out of enabling done.
        mBinding.originalCodeEdt.setVisibility(View.GONE);
        mBinding.securityPwdEdt.setVisibility(View.GONE);
        codeField(mBinding.securityCodeEdt, getString(R.string.mine_device_security_code_hint));
        codeField(mBinding.securityCodeConfirmEdt, getString(R.string.mine_device_security_code_again_hint));
        rightButton(this);
    }

    /** a field for a code of CODE_LENGTH digits */
    static void codeField(EditTextShowAndHideBtn field, String hint) {
        field.setHint(hint);
        // Number input with the password variation gives a numeric keypad and masks the digits.
        field.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter stops input at CODE_LENGTH characters but still allows fewer, which is why
        // checkNewCode checks the length again.
        field.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
    }

    /** the title bar's done button of the security code screens, off until every field is filled */
    static void rightButton(BaseActivity<?> activity) {
        activity.showRightTv(true);
        TextView right = activity.getRightTvMenu();
        right.setBackgroundResource(R.drawable.selector_title_right_btn);
        activity.setRightTvText(activity.getString(R.string.mine_done));
        activity.setRightTvTextSize(14);
        // The button starts disabled; the listeners set up by listen turn it on once filled
        // returns true.
        enable(activity, false);
    }

    static void enable(BaseActivity<?> activity, boolean enabled) {
        TextView right = activity.getRightTvMenu();
        right.setEnabled(enabled);
        // The disabled state is shown by a grey text color as well as by setEnabled.
        right.setTextColor(ContextCompat.getColor(activity, enabled ? R.color.color_ffffff_ffffff : R.color.color_ffffff_666666));
    }

    /** whether every shown field is filled */
    static boolean filled(ActivityDeviceSecurityCodeBinding b) {
        // Fields count only while visible. On the close screen, for example, the two new-code
        // fields are gone, so only the original code and the password must be filled.
        for (EditTextShowAndHideBtn f : new EditTextShowAndHideBtn[]{b.originalCodeEdt, b.securityCodeEdt, b.securityCodeConfirmEdt, b.securityPwdEdt}) {
            if (f.getVisibility() == View.VISIBLE && TextUtils.isEmpty(f.getPassword())) {
                return false;
            }
        }
        return true;
    }

    /** whether the new code has CODE_LENGTH digits and, where it is asked twice, both agree; else a toast */
    static boolean checkNewCode(ActivityDeviceSecurityCodeBinding b) {
        String code = b.securityCodeEdt.getPassword();
        // The pattern needs exactly six digits, so "12345" and "12a456" both fail with the format
        // toast.
        if (!code.matches("\\d{" + CODE_LENGTH + "}")) {
            ToastHelper.showHigh(R.string.mine_device_security_code_format);
            return false;
        }
        // The confirmation is compared only while it is shown; "123456" against "123465" gives the
        // not-same toast.
        if (b.securityCodeConfirmEdt.getVisibility() == View.VISIBLE && !code.equals(b.securityCodeConfirmEdt.getPassword())) {
            ToastHelper.showHigh(R.string.mine_device_security_code_not_same);
            return false;
        }
        return true;
    }

    static void listen(BaseActivity<?> activity, ActivityDeviceSecurityCodeBinding b) {
        for (EditTextShowAndHideBtn f : new EditTextShowAndHideBtn[]{b.originalCodeEdt, b.securityCodeEdt, b.securityCodeConfirmEdt, b.securityPwdEdt}) {
            // Every change in any of the four fields rechecks filled over all of them, so clearing
            // one field disables done again.
            f.setInputChangeListener(s -> enable(activity, filled(b)));
        }
    }

    @Override
    public void onEvent() {
        click(mIvLeftBack, v -> finish());
        click(getRightTvMenu(), v -> onDoneClick());
        listen(this, mBinding);
    }

    private void onDoneClick() {
        // The check runs before the key request, so a bad code sends nothing.
        if (!checkNewCode(mBinding)) {
            return;
        }
        // The code is read now, so the callback sends the value that passed the check.
        String code = mBinding.securityCodeEdt.getPassword();
        HttpRequester.get(this, new EncryptApi(), new HttpCallback<HttpData<String>>(DeviceSecurityCodeActivity.this) {
            @Override
            public void onSucceed(HttpData<String> result) {
                saveCode(code, result.getData());
            }
        });
    }

    public final void saveCode(String code, String encryptKey) {
        // The fetched key goes out as encryptKey next to LatM.ep of the key joined to the code.
        SecurityCodeSaveApi api = new SecurityCodeSaveApi()
                .setUserUid(AppSettings.getInstance().getLoginInfo().getUserUID())
                .setEncryptKey(encryptKey)
                .setSecurityCode(LatM.getInstance().ep(this, encryptKey + code));
        HttpRequester.post(this, api, new HttpCallback<HttpData<Object>>(DeviceSecurityCodeActivity.this) {
            @Override
            public void onSucceed(HttpData<Object> result) {
                ToastHelper.showHigh(R.string.mine_device_security_code_set);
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
