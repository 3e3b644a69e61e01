/*
 * Centered confirm box for a friend application, with cancel and sure buttons. Cancel dismisses;
 * sure dismisses and then fires confirmListener if one is set. Both use plain click listeners
 * without debouncing.
 */
package com.garmevo.im.chat.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.garmevo.im.chat.R;

/**
 * desc : 添加好友申请的确认框
 */
public class FriendApplyConfirmPopup extends CenterPopupView {

    public interface ConfirmListener {
        //点击事件
        void onConfirmClick();
    }

    public TextView cancelButton;
    public TextView sureButton;
    public ConfirmListener confirmListener;

    public FriendApplyConfirmPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    public FriendApplyConfirmPopup setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_friend_apply_confirm;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        cancelButton = findViewById(R.id.pop_cancel_tv);
        sureButton = findViewById(R.id.pop_sure_tv);

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener runs after the dialog has started closing.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirmClick();
                }
            }
        });
    }
}
