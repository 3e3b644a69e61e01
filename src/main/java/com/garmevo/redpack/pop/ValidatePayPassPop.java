/*
 * Shows the amount to pay, formatted by MoneyUtils, above a password field whose text is watched
 * on every change. Reaching six characters, like tapping forget, first dismisses the popup and
 * then calls the listener; the close button only dismisses. The listener is attached after
 * construction through the chainable setListener, and each callback is skipped while it is null.
 */
package com.garmevo.redpack.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.garmevo.im.readpack.R;
import com.garmevo.redpack.view.MoneyUtils;

/**
 * Asks for the 6-digit pay password before a payment of the given amount. The sixth digit closes
 * the popup and hands the password (plain) to the listener.
 */
public class ValidatePayPassPop extends CenterPopupView {

    public interface OnPasswordListener {
        void onPasswordInput(String password);

        void onForgetPassword();
    }

    private final String amountText;
    /**
     * Optional; the popup still closes normally without one, but nobody learns the result.
     */
    private OnPasswordListener listener;

    public ValidatePayPassPop(@NonNull Context context, String amountText) {
        super(context);
        this.amountText = amountText;
    }

    public ValidatePayPassPop setListener(OnPasswordListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_validate_pay_pass;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView amountTv = findViewById(R.id.pop_validate_pay_pass_amount_tv);
        // An unparsable amount shows as 0.00; "12.345" shows as 12.35 because the rounding is half
        // up.
        amountTv.setText(MoneyUtils.getInstance().formatMoney(amountText));
        final EditText passwordEdt = findViewById(R.id.pop_validate_pay_pass_edt);
        passwordEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The test is equality, so a change that takes the text from five to seven
                // characters at once never fires.
                if (s.length() == 6) {
                    // The text is copied into a String before dismiss, so the listener gets the
                    // six characters as they stood when the length was reached.
                    String password = s.toString();
                    dismiss();
                    if (listener != null) {
                        listener.onPasswordInput(password);
                    }
                }
            }
        });
        findViewById(R.id.pop_validate_pay_pass_forget_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes first here too, so the listener can open the next screen without
                // this popup still on top.
                dismiss();
                if (listener != null) {
                    listener.onForgetPassword();
                }
            }
        });
        findViewById(R.id.pop_validate_pay_pass_close_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
