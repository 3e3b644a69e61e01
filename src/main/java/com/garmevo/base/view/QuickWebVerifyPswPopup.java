/*
 * Shows the shared input layout as a masked password field titled with the page's name. On
 * confirm, the page's id and the typed password go to the server through QuickWebGetDetailApi. The
 * popup closes only when the request succeeds, then passes the returned page to the listener. A
 * failure goes to HttpExceptionHandler and leaves the popup open for another try, and an empty
 * password is stopped locally with a toast.
 */
package com.garmevo.base.view;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.core.CenterPopupView;
import com.garmevo.base.R;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.base.http.api.QuickWebGetDetailApi;
import com.garmevo.base.quickweb.QuickWebEntity;

import unnamed.HttpRequester;
import unnamed.ToastHelper;

/**
 * Asks for a protected quick-web page's password; the server checks it and answers with the page,
 * which goes to the listener.
 */
public class QuickWebVerifyPswPopup extends CenterPopupView {

    private final QuickWebEntity entity;
    /**
     * Optional and read at success time; with none set, a success only closes the popup.
     */
    private OnVerifyListener listener;

    public QuickWebVerifyPswPopup(@NonNull Context context, QuickWebEntity entity) {
        super(context);
        this.entity = entity;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_custom_input;
    }

    public void setOnVerifyListener(OnVerifyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView titleTv = findViewById(R.id.pop_title);
        EditText pswEt = findViewById(R.id.pop_input_et);
        titleTv.setText(entity.getQaName());
        pswEt.setHint(R.string.hint_pass);
        // Masks the typed text, which is why this popup sets the input type itself.
        pswEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        findViewById(R.id.pop_cancel_tv).setOnClickListener(v -> dismiss());
        findViewById(R.id.pop_sure_tv).setOnClickListener(v -> {
            // Trimmed first, so input made only of spaces counts as empty.
            String psw = pswEt.getText().toString().trim();
            if (TextUtils.isEmpty(psw)) {
                ToastHelper.showHigh(R.string.pop_quick_web_manager_set_toast_psw_empty);
                return;
            }
            HttpRequester.request(this, new QuickWebGetDetailApi().setQaUuid(entity.getQaUuid()).setQaPwd(psw),
                    new HttpCallback<HttpData<QuickWebEntity>>(null) {
                        @Override
                        public void onSucceed(HttpData<QuickWebEntity> result) {
                            dismiss();
                            if (listener != null) {
                                // The entity passed on is the server's answer with the page
                                // detail, not the one the popup was built with.
                                listener.onVerify(result.getData());
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            HttpExceptionHandler.resolveException(e);
                        }
                    });
        });
    }

    public interface OnVerifyListener {
        void onVerify(QuickWebEntity entity);
    }
}
