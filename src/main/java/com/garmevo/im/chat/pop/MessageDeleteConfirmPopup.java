/*
 * Shows a centered confirmation for deleting messages, with a checkbox for also deleting them for
 * others, and passes the box's checked state to a ConfirmListener on confirm. The constructor used
 * decides the mode that onCreate follows. The one-flag form only hides the box, the three-argument
 * form is the simple mode, and the four-argument form applies the full rule set including the
 * remote-delete setting. The checkbox label depends only on isGroup.
 */
package com.garmevo.im.chat.pop;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.garmevo.im.chat.R;

import unnamed.AppSettings;

/**
 * Description: 消息内容删除确认pop
 */
public class MessageDeleteConfirmPopup extends CenterPopupView {

    public TextView sureView;
    public TextView cancelView;
    public CheckBox syncCheckBox;

    public boolean syncEnabled;

    public boolean canSyncOthers;

    public boolean syncHidden;

    public ConfirmListener confirmListener;

    public int roleType;

    public boolean isGroup;

    public boolean simpleMode = false;

    public void setOnConfirmClickListener(ConfirmListener confirmClickListener) {
        this.confirmListener = confirmClickListener;
    }

    public interface ConfirmListener {
        void onConfirm(boolean isSync);
    }

    public MessageDeleteConfirmPopup(@NonNull Context context, boolean syncEnabled, boolean canSyncOthers, boolean isGroup, int roleType) {
        super(context);
        this.canSyncOthers = canSyncOthers;
        this.isGroup = isGroup;
        this.syncEnabled = syncEnabled;
        this.roleType = roleType;
    }

    /**
     * Only syncHidden is set here. isGroup stays false, so the single-chat label is used, and the
     * box is always hidden.
     */
    public MessageDeleteConfirmPopup(@NonNull Context context, boolean syncHidden) {
        super(context);
        this.syncHidden = syncHidden;
    }

    /**
     * Simple mode ignores syncEnabled when deciding visibility; only isGroup and roleType count.
     */
    public MessageDeleteConfirmPopup(@NonNull Context context, boolean syncEnabled, boolean isGroup, int roleType) {
        super(context);
        this.simpleMode = true;
        this.canSyncOthers = false;
        this.isGroup = isGroup;
        this.syncEnabled = syncEnabled;
        this.roleType = roleType;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_message_delete_confirm;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        cancelView = findViewById(R.id.pop_message_delete_content_cancel_tv);
        sureView = findViewById(R.id.pop_message_delete_content_sure_tv);
        syncCheckBox = findViewById(R.id.pop_message_delete_checkBox);
        if (isGroup) {
            syncCheckBox.setText(R.string.chat_delete_message_sync_group);
        } else {
            syncCheckBox.setText(R.string.chat_delete_message_sync);
        }
        if (syncHidden) {
            syncCheckBox.setVisibility(View.GONE);
        } else {
            // Simple mode hides the box for single chats and for groups with roleType 0, and shows
            // it for any other group role.
            if (simpleMode) {// 通用调用
                if (!isGroup) {// 单聊
                    syncCheckBox.setVisibility(View.GONE);
                } else {
                    // 群聊
                    if (isGroup && roleType == 0) {
                        syncCheckBox.setVisibility(View.GONE);
                    } else {
                        syncCheckBox.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Full mode is checked in order: sync off hides the box; a single chat without
                // canSyncOthers hides it; the setting equal to "false" hides it; a group with
                // roleType 0 shows it only when canSyncOthers is true; every other case shows it.
                // For example, a group with roleType 0, syncEnabled and canSyncOthers true, and
                // the setting not "false" gives a visible box.
                if (!syncEnabled) {
                    syncCheckBox.setVisibility(View.GONE);
                } else {
                    if (!isGroup && !canSyncOthers) {
                        syncCheckBox.setVisibility(View.GONE);
                    } else if ("false".equals(AppSettings.getInstance().getRemoteDeleteMessage())) {
                        syncCheckBox.setVisibility(View.GONE);
                    } else if (isGroup && roleType == 0) {
                        if (canSyncOthers) {
                            syncCheckBox.setVisibility(View.VISIBLE);
                        } else {
                            syncCheckBox.setVisibility(View.GONE);
                        }
                    } else {
                        syncCheckBox.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sureView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the listener runs. The box is read even when
                // hidden, so in that case its layout default is what gets reported.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm(syncCheckBox.isChecked());
                }
            }
        });
    }
}
