/*
 * Bottom sheet offering open, forward and cancel for a file. Open and forward call the matching
 * listener method, if one is set, and then dismiss; cancel only dismisses, and all three use
 * single debouncing. When built with hideForward true, the forward button and the view with id
 * divider are hidden before clicks are wired.
 */
package com.garmevo.im.chat.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.garmevo.im.chat.R;

public class FileDetailActionPop extends BottomPopupView {
    public interface ActionListener {
        // 打开
        void onOpen();
        // 转发
        void onForward();
    }

    public TextView openButton;
    public TextView forwardButton;
    public TextView cancelButton;

    public FileDetailActionPop.ActionListener actionListener;

    /**
     * Stays false with the one-argument constructor, so forward is shown there.
     */
    public boolean hideForward;

    public FileDetailActionPop(@NonNull Context context,boolean hideForward) {
        super(context);
        this.hideForward=hideForward;
    }

    public FileDetailActionPop(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_file_detail_action;
    }

    //设置事件监听器
    public FileDetailActionPop setActionListener(FileDetailActionPop.ActionListener listener) {
        this.actionListener = listener;
        return this;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        openButton = findViewById(R.id.bt_open);
        forwardButton = findViewById(R.id.bt_forward);
        cancelButton = findViewById(R.id.bt_cancel);

        // GONE removes both views from the layout, so no empty row or separator is left where
        // forward was.
        if(hideForward){
            forwardButton.setVisibility(GONE);
            findViewById(R.id.divider).setVisibility(GONE);
        }

        ClickUtils.applySingleDebouncing(openButton, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the popup is still showing.
                if (actionListener != null) {
                    actionListener.onOpen();
                }
                dismiss();
            }
        });
        ClickUtils.applySingleDebouncing(forwardButton, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onForward();
                }
                dismiss();
            }
        });
        ClickUtils.applySingleDebouncing(cancelButton, new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
