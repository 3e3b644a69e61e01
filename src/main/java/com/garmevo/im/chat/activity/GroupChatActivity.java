package com.garmevo.im.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garmevo.base.http.HttpData;
import com.garmevo.imsdk.contact.activity.ContactRemoveActivity;
import com.garmevo.imsdk.http.api.GroupGetChatBizCallApi;

import com.garmevo.im.chat.view.ChatBottomBar;
import com.garmevo.redpack.activity.EnvelopeGroupActivity;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;

import unnamed.CallManager2;
import unnamed.HttpRequester;

/**
 * A group chat, opened with the group's id, name and avatar: what it sends goes to the group,
 * and each message from others shows its sender's name.
 */
public class GroupChatActivity extends SingleChatActivity {

    public static void start(Context context, String chatId, String chatName, String chatAvatar) {
        start(context, GroupChatActivity.class, chatId, chatName, chatAvatar);
    }

    @Override
    public int getMessageMode() {
        return 1;
    }

    /** the red-packet menu: the group's red-packet send screen */
    @Override
    public void onMenuItemClick(int widget) {
        if (widget == ChatBottomBar.WIDGET_EXTRA) {
            EnvelopeGroupActivity.start(this, chatId, "");
        } else {
            super.onMenuItemClick(widget);
        }
    }

    /** the title bar's right button opens the group's settings */
    @Override
    public void initView() {
        super.initView();
        showRightTv(true);
        setRightTvText(getString(com.garmevo.im.chat.R.string.common_setting));
        click(mTvRightSubTitle, v -> startActivity(new Intent(this, GroupChatSettingActivity.class).putExtra("chatId", chatId)));
    }

    /** a group call: the members are picked first (ContactRemoveActivity starts the call) */
    @Override
    protected void startCall(boolean video) {
        Intent intent = new Intent(this, ContactRemoveActivity.class);
        intent.putExtra("mChatId", chatId);
        intent.putExtra("isGroupCall", true);
        intent.putExtra("isGroupCallVideo", video);
        intent.putStringArrayListExtra("invitedContactIds", new ArrayList<>());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRunningCall();
    }

    /** a group call running in this group shows a bar over the chat; a tap joins it */
    private void loadRunningCall() {
        View bar = findViewById(com.garmevo.im.chat.R.id.chat_group_call_tv);
        HttpRequester.request(this, new GroupGetChatBizCallApi().setGroupId(chatId),
                new HttpCallback<HttpData<GroupGetChatBizCallApi.Response>>(null) {
                    @Override
                    public void onSucceed(HttpData<GroupGetChatBizCallApi.Response> result) {
                        GroupGetChatBizCallApi.Response call = result.getData();
                        bar.setVisibility(call == null ? View.GONE : View.VISIBLE);
                        click(bar, v -> {
                            bar.setVisibility(View.GONE);
                            // callType 2 is a video call
                            CallManager2.getInstance().joinGroupCall2(call.getCallType() == 2, chatId, call.getCallId());
                        });
                    }
                });
    }
}
