/*
 * Fills the shared input layout from its constructor arguments, keeping the layout's own button
 * texts when a title is null or empty. Confirm dismisses first and then passes the trimmed text,
 * which may be empty, to the listener if one is set. Cancel only dismisses.
 */
package com.garmevo.base.view.custom;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.garmevo.base.R;

/**
 * A dialog with a title, one text field (its hint given) and cancel/confirm; confirm hands on the
 * text typed.
 */
public class CustomInputPopup extends CenterPopupView {

    private final String mTitle;
    private final String mCancelTitle;
    private final String mConfirmTitle;
    private final String mHint;
    /**
     * May be set at any time before confirm is tapped, since it is read at click time.
     */
    private OnConfirmClickListener listener;

    public CustomInputPopup(@NonNull Context context, String title, String cancelTitle, String confirmTitle, String hint) {
        super(context);
        mTitle = title;
        mCancelTitle = cancelTitle;
        mConfirmTitle = confirmTitle;
        mHint = hint;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_custom_input;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView titleTv = findViewById(R.id.pop_title);
        EditText inputEt = findViewById(R.id.pop_input_et);
        TextView cancelTv = findViewById(R.id.pop_cancel_tv);
        TextView confirmTv = findViewById(R.id.pop_sure_tv);
        titleTv.setText(mTitle);
        // The hint is set even when null, which leaves the field without one.
        inputEt.setHint(mHint);
        if (!TextUtils.isEmpty(mCancelTitle)) {
            cancelTv.setText(mCancelTitle);
        }
        if (!TextUtils.isEmpty(mConfirmTitle)) {
            confirmTv.setText(mConfirmTitle);
        }
        cancelTv.setOnClickListener(v -> dismiss());
        confirmTv.setOnClickListener(v -> {
            // Dismisses before calling the listener; unlike the password popup, empty text is not
            // rejected here.
            dismiss();
            if (listener != null) {
                listener.onConfirmClick(inputEt.getText().toString().trim());
            }
        });
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String text);
    }
}
