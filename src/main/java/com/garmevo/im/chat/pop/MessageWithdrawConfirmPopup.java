/*
 * Centered confirmation dialog in which cancel only closes it, while confirm closes it and then
 * calls the ConfirmClickListener set through setOnConfirmClickListener.
 */
package com.garmevo.im.chat.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.garmevo.im.chat.R;

public class MessageWithdrawConfirmPopup extends CenterPopupView {
    public TextView cancelTextView;
    public TextView sureTextView;

    /**
     * Optional, and it is read at click time, so it can be set at any point before confirm is
     * pressed.
     */
    public ConfirmClickListener confirmListener;


    public MessageWithdrawConfirmPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        cancelTextView = findViewById(R.id.pop_message_withdraw_content_cancel_tv);
        sureTextView = findViewById(R.id.pop_message_withdraw_content_sure_tv);

        cancelTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        sureTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs; with no listener set, confirm
                // behaves like cancel.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirmClick();
                }
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_message_withdraw_confirm;
    }

    public void setOnConfirmClickListener(ConfirmClickListener confirmClickListener) {
        this.confirmListener = confirmClickListener;
    }

    public interface ConfirmClickListener {
        void onConfirmClick();
    }
}
