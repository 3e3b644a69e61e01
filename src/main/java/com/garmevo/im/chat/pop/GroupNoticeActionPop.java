/*
 * Bottom sheet for a group notice with three actions (send to chat, set on top, or both) plus
 * cancel. Each action button calls its matching listener method, if a listener is set, and then
 * dismisses; cancel only dismisses. All four buttons use single debouncing, so repeated taps
 * within the window are ignored.
 */
package com.garmevo.im.chat.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.garmevo.im.chat.R;

public class GroupNoticeActionPop extends BottomPopupView {
    /**
     * The combined choice has its own callback; it does not call onSetTop and onSendChat in turn.
     */
    public interface GroupNoticeActionListener {
        void onSetTop();
        void onSendChatAndSetTop();
        void onSendChat();
    }


    public TextView sendButton;
    public TextView setTopButton;
    public TextView sendAndTopButton;
    public TextView cancelButton;

    public GroupNoticeActionPop.GroupNoticeActionListener actionListener;

    public GroupNoticeActionPop(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_group_notice_action;
    }


    //设置事件监听器
    public GroupNoticeActionPop setActionListener(GroupNoticeActionPop.GroupNoticeActionListener listener) {
        this.actionListener = listener;
        return this;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // sendButton is bt_send_chat and sendAndTopButton is bt_send_chat_and_set_top.
        sendButton = findViewById(R.id.bt_send_chat);
        setTopButton = findViewById(R.id.bt_set_top);
        sendAndTopButton = findViewById(R.id.bt_send_chat_and_set_top);
        cancelButton = findViewById(R.id.bt_cancel);

        ClickUtils.applySingleDebouncing(sendButton, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the sheet is still showing.
                if (actionListener != null) {
                    actionListener.onSendChat();
                }
                dismiss();
            }
        });
        ClickUtils.applySingleDebouncing(setTopButton, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onSetTop();
                }
                dismiss();
            }
        });
        ClickUtils.applySingleDebouncing(sendAndTopButton, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onSendChatAndSetTop();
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
