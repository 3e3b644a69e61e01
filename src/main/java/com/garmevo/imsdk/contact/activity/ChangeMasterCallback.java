/*
 * Handles the result of a group owner transfer started from the member list in transfer mode. On
 * success it shows a toast, opens the group chat settings screen for the same chat with a refresh
 * flag, and then closes the member list. On failure it only shows the mapped error text.
 */
package com.garmevo.imsdk.contact.activity;

import android.content.Intent;

import com.garmevo.imsdk.contact.R;

import unnamed.ErrorMessageHelper;
import unnamed.GroupPrivateChatCallback;
import unnamed.IntentFactory;
import unnamed.ToastHelper;

public class ChangeMasterCallback implements GroupPrivateChatCallback {
    /**
     * Gives access to the member list activity, whose chatId and context drive the success path.
     */
    private final MemberClickListener memberListener;

    public ChangeMasterCallback(MemberClickListener memberListener) {
        this.memberListener = memberListener;
    }

    @Override
    public void onSuccess() {
        ToastHelper.showHighTextIfNotEmpty(
                memberListener.activity.getString(R.string.contact_group_change_master_success));
        Intent intent = IntentFactory.create("com.garmevo.im.chat.activity.GroupChatSettingActivity");
        intent.putExtra("chatId", memberListener.activity.chatId);
        intent.putExtra("isNeedRefresh", true);
        memberListener.activity.startActivity(intent);
        memberListener.activity.finish();
    }

    @Override
    public void onFail(int errorCode, String message) {
        ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance()
                .getMessage(errorCode, message));
    }
}
