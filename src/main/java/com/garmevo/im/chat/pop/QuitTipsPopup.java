/*
 * Single-button notice that shows a caller-supplied message; tapping OK closes it and then calls
 * the confirm listener if one is set.
 */
package com.garmevo.im.chat.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.garmevo.im.chat.R;

public class QuitTipsPopup extends CenterPopupView {

    public String message;
    public TextView contentText;

    public TextView confirmButton;

    public ConfirmClickListener confirmListener;

    public QuitTipsPopup(@NonNull Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_quit_chat_tips;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        contentText = findViewById(R.id.tv_content);
        confirmButton = findViewById(R.id.bt_ok);
        // The message is applied only here, so changing the message field after onCreate does not
        // update the shown text.
        contentText.setText(message);
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK is the only control wired up, and it always dismisses, even when no listener
                // has been set.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirmClick();
                }
            }
        });

    }

    public void setOnConfirmClickListener(ConfirmClickListener listener) {
        confirmListener = listener;
    }

    public interface ConfirmClickListener {
        void onConfirmClick();
    }
}
