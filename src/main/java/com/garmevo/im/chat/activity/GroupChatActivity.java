package com.garmevo.im.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garmevo.base.http.HttpData;
import com.garmevo.base.view.custom.CustomPopup;
import com.garmevo.call.CallAbilityFactory;
import com.garmevo.im.chat.R;
import com.garmevo.imsdk.contact.activity.ContactRemoveActivity;

import com.garmevo.im.chat.view.ChatBottomBar;
import com.garmevo.imsdk.http.api.GroupGetChatBizCallApi;
import com.garmevo.imsdk.http.api.GroupGetChatCallApi;
import com.garmevo.imsdk.http.api.GroupGetForbidApi;
import com.garmevo.imsdk.http.api.GroupGetInfoApi;
import com.garmevo.imsdk.http.api.GroupNoticeCreateApi;
import com.garmevo.imsdk.http.api.GroupNoticeDeleteApi;
import com.garmevo.redpack.activity.EnvelopeGroupActivity;
import com.hjq.http.listener.HttpCallback;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.CallAbilityManager;
import unnamed.GroupDataCallback;
import unnamed.GroupInfoCallback;
import unnamed.GroupNoticeCallback;
import unnamed.GroupSettingsManager;
import unnamed.HttpRequester;
import unnamed.MessageRepository;
import unnamed.MultiLanguageManager;
import unnamed.ToastHelper;

/**
 * A group chat, opened with the group's id, name and avatar: what it sends goes to the group,
 * and each message from others shows its sender's name. The pinned notice shows over the
 * messages; a muted member (alone, or all members while the group is muted) sends nothing.
 */
public class GroupChatActivity extends SingleChatActivity {
    /** the user's role in the group (2 owner, 1 manager, 0 member), as last read */
    public int groupRole;
    /** the string that tells why the user can't send now, or 0 */
    public int mutedReason;
    public TextView noticeBar;
    public GroupNoticeCreateApi.Response notice;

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
        noticeBar = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_group_notice_bar, (ViewGroup) mBinding.getRoot(), false);
        ((ViewGroup) mBinding.getRoot()).addView(noticeBar, 1);
        click(noticeBar, v -> showNotice());
    }

    @Override
    public void onResume() {
        super.onResume();
        loadGroupState();
        loadRunningCall();
    }

    /** the group's name, the user's role and mute state, and the group's notice (pinned: shown on the bar) */
    public void loadGroupState() {
        GroupSettingsManager.getInstance().fetchGroupInfo(chatId, new GroupInfoCallback() {
            @Override
            public void onSuccess(GroupGetInfoApi.Response data) {
                groupRole = data.getUserGroupRole();
                // the group's name as it is now (renamed in its settings, or by another member)
                setTitle(chatName = data.getGroupName());
                GroupSettingsManager.getInstance().fetchGroupData(chatId, new GroupDataCallback() {
                    @Override
                    public void onSuccess(GroupGetForbidApi.Response forbid) {
                        mutedReason = groupRole >= 1 || forbid == null ? 0
                                : forbid.getEndTimeMilli() > System.currentTimeMillis() ? R.string.group_chat_muted
                                : forbid.getIsGroupForbid() == 1 ? R.string.group_chat_all_muted : 0;
                    }

                    @Override
                    public void onFail(int code, String message) {
                    }
                });
                GroupGetInfoApi.Response.GroupNoticeDTO info = data.getGroupNotice();
                showNoticeBar(GroupChatSettingActivity.translations(info == null ? null : info.getTranslateContent()));
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }

    /** the pinned notice on the bar, in the app's language when it has been given in it */
    private void showNoticeBar(Map<String, String> translations) {
        GroupSettingsManager.getInstance().updateGroupNotice(chatId, false, new GroupNoticeCallback() {
            @Override
            public void onSuccess(GroupNoticeCreateApi.Response data) {
                notice = data != null && data.getTopStatus() == 1 && !TextUtils.isEmpty(data.getContent()) ? data : null;
                String translated = translations.get(MultiLanguageManager.getInstance().getLanguageCode());
                noticeBar.setText(notice == null ? "" : getString(R.string.group_setting_notice) + ": "
                        + (TextUtils.isEmpty(translated) ? notice.getContent() : translated));
                noticeBar.setVisibility(notice == null ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }

    /** the whole notice; the owner or a manager may delete it (/biz/group/delGroupNotice) */
    private void showNotice() {
        if (notice == null) {
            return;
        }
        GroupNoticeCreateApi.Response shown = notice;
        boolean manager = groupRole >= 1;
        CustomPopup popup = new CustomPopup(this, getString(manager ? R.string.group_notice_delete : R.string.sure),
                getString(R.string.group_setting_notice), shown.getContent());
        popup.setOnConfirmClickListener(() -> {
            if (manager) {
                deleteNotice(shown);
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    public void deleteNotice(GroupNoticeCreateApi.Response shown) {
        GroupNoticeDeleteApi api = new GroupNoticeDeleteApi().setGroupId(chatId).setNoticeId(shown.getNoticeId())
                .setUserUid(MessageRepository.getInstance().getCurrentUser().getUid());
        HttpRequester.request(this, api, new HttpCallback<HttpData<Object>>(this) {
            @Override
            public void onSucceed(HttpData<Object> result) {
                loadGroupState();
            }
        });
    }

    /** true (and the reason shown) when the user may not send now */
    public boolean refuseMuted() {
        if (mutedReason != 0) {
            ToastHelper.showHighTextIfNotEmpty(getString(mutedReason));
            return true;
        }
        return false;
    }

    @Override
    public void onSendMessage(String inputStr, ArrayList<HashMap<String, Object>> atList) {
        if (!refuseMuted()) {
            super.onSendMessage(inputStr, atList);
        }
    }

    @Override
    public void onAudioSend(String audioPath) {
        if (!refuseMuted()) {
            super.onAudioSend(audioPath);
        }
    }

    @Override
    public void sendMedia(LocalMedia media) {
        if (!refuseMuted()) {
            super.sendMedia(media);
        }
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

    /** a group call running in this group shows a bar over the chat; a tap joins it */
    private void loadRunningCall() {
        View bar = findViewById(R.id.chat_group_call_tv);
        if (CallAbilityFactory.CALL_ENGINE_TYPE_LIVEKIT.equals(CallAbilityFactory.INSTANCE.getCurrentCallEngineType())) {
            HttpRequester.request(this, new GroupGetChatCallApi().setChatId(chatId),
                    new HttpCallback<HttpData<GroupGetChatCallApi.Response>>(null) {
                        @Override
                        public void onSucceed(HttpData<GroupGetChatCallApi.Response> result) {
                            GroupGetChatCallApi.Response call = result.getData();
                            // mode 0 is a video call
                            showRunningCall(bar, call == null ? null : call.getHash(), call != null && call.getMode() == 0);
                        }
                    });
            return;
        }
        HttpRequester.request(this, new GroupGetChatBizCallApi().setGroupId(chatId),
                new HttpCallback<HttpData<GroupGetChatBizCallApi.Response>>(null) {
                    @Override
                    public void onSucceed(HttpData<GroupGetChatBizCallApi.Response> result) {
                        GroupGetChatBizCallApi.Response call = result.getData();
                        // callType 2 is a video call
                        showRunningCall(bar, call == null ? null : call.getCallId(), call != null && call.getCallType() == 2);
                    }
                });
    }

    private void showRunningCall(View bar, String callId, boolean video) {
        bar.setVisibility(callId == null ? View.GONE : View.VISIBLE);
        click(bar, v -> {
            bar.setVisibility(View.GONE);
            CallAbilityManager.getInstance().joinGroupCall(video, chatId, callId);
        });
    }
}
