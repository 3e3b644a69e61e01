/*
 * Shows a centred input popup, switched to a masked password field with the password hint as its
 * title. Confirming runs two requests in sequence: EncryptApi fetches a key, then checkPassword
 * sends CheckPwdApi with that key, the key-plus-password string passed through LatM's ep, and the
 * logged-in user UID. Only the second response dismisses the popup and chooses onSuccess or
 * onFail. A request error goes to HttpExceptionHandler and leaves the popup open, with no
 * callback. The callback must be set before the buttons are used, or results are dropped.
 */
package com.garmevo.base.view.custom;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.doo.lat.LatM;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.core.CenterPopupView;
import com.garmevo.base.R;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.base.http.api.CheckPwdApi;
import com.garmevo.base.http.api.EncryptApi;
import com.garmevo.base.http.model.LoginModel;

import unnamed.AppSettings;
import unnamed.HttpRequester;
import unnamed.ToastHelper;

/**
 * Asks for the account password after too many wrong patterns and checks it with the server as
 * the password screens do (a fresh key, the password sealed with it): right, wrong or cancelled
 * goes to the callback.
 */
public class PatternPwdPopup extends CenterPopupView {

    /**
     * Receiver of the outcome; when null the popup still closes but reports nothing.
     */
    private PwdValidCallback callback;

    public PatternPwdPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_custom_input;
    }

    public void setPwdValidCallback(PwdValidCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView titleTv = findViewById(R.id.pop_title);
        EditText pswEt = findViewById(R.id.pop_input_et);
        titleTv.setText(R.string.hint_pass);
        pswEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Cancel dismisses first and only then reports, so onCancel runs while the popup is
        // already closing.
        findViewById(R.id.pop_cancel_tv).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        });
        findViewById(R.id.pop_sure_tv).setOnClickListener(v -> {
            // The input is trimmed, so a password of only spaces counts as empty and the popup
            // stays open with a toast.
            String password = pswEt.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                ToastHelper.showHigh(R.string.hint_pass);
                return;
            }
            // A fresh key is requested on every confirm and passed straight to checkPassword; it
            // is never kept in a field.
            HttpRequester.request(this, new EncryptApi(), new HttpCallback<HttpData<String>>(null) {
                @Override
                public void onSucceed(HttpData<String> result) {
                    checkPassword(password, result.getData());
                }

                @Override
                public void onFail(Exception e) {
                    HttpExceptionHandler.resolveException(e);
                }
            });
        });
    }

    private void checkPassword(String password, String encryptKey) {
        LoginModel loginInfo = AppSettings.getInstance().getLoginInfo();
        // With no stored login the UID is sent as null rather than failing here.
        CheckPwdApi api = new CheckPwdApi()
                .setEncryptKey(encryptKey)
                .setPassword(LatM.getInstance().ep(getContext(), encryptKey + password))
                .setUserUid(loginInfo != null ? loginInfo.getUserUID() : null);
        HttpRequester.request(this, api, new HttpCallback<HttpData<Boolean>>(null) {
            @Override
            public void onSucceed(HttpData<Boolean> result) {
                dismiss();
                if (callback == null) {
                    return;
                }
                // A null body counts as wrong, so onSuccess needs an explicit true from the
                // server.
                if (result.getData() != null && result.getData()) {
                    callback.onSuccess();
                } else {
                    callback.onFail();
                }
            }

            @Override
            public void onFail(Exception e) {
                HttpExceptionHandler.resolveException(e);
            }
        });
    }

    public interface PwdValidCallback {
        void onCancel();

        void onSuccess();

        void onFail();
    }
}
