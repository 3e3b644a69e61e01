/*
 * Centered confirm dialog that reuses the message-withdraw confirm layout and its view ids to show
 * the fixed forward-not-supported text. Cancel only dismisses; the sure button dismisses and then
 * calls confirmListener if one is set.
 */
package com.garmevo.im.chat.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.garmevo.im.chat.R;

public class ForwardHasNotSupportTipsPopup extends CenterPopupView {

    public interface ConfirmListener {
        void onConfirmClick();
    }

    public TextView contentText;
    public TextView cancelButton;
    public TextView sureButton;

    public ForwardHasNotSupportTipsPopup.ConfirmListener confirmListener;


    /**
     * Unlike the setters in the other popups, this one returns nothing and cannot be chained.
     */
    public void setOnConfirmClickListener(ForwardHasNotSupportTipsPopup.ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These are the withdraw layout's ids, because getImplLayoutId inflates
        // pop_message_withdraw_confirm.
        contentText = findViewById(R.id.pop_message_withdraw_content_tv);
        cancelButton = findViewById(R.id.pop_message_withdraw_content_cancel_tv);
        sureButton = findViewById(R.id.pop_message_withdraw_content_sure_tv);

        // Replaces the layout's own text with the fixed forward notice.
        contentText.setText(R.string.chat_message_tips_forward_has_not_support_msg);

        cancelButton.setOnClickListener(this::onCancelClick);
        sureButton.setOnClickListener(this::onSureClick);
    }

    public ForwardHasNotSupportTipsPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_message_withdraw_confirm;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onSureClick(View view) {
        dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirmClick();
        }
    }
}
