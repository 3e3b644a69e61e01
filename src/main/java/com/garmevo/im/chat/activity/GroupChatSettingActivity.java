/*
 * Shows a group's settings and sends each change to the server or the local conversation. initView
 * reads "chatId" and may close older copies of this screen. onResume calls load(), and show()
 * fills every row from the group info, sets what each role may see and rebinds the switches.
 * show() then loads the mute-all state and the robot count. Most server changes end by calling
 * load(), so the screen is redrawn from the server's state; renaming updates only the name row.
 * Pin and do-not-disturb go to the local conversation, and their switch flips back when the change
 * fails. The info field is shared state read by many click handlers.
 */
package com.garmevo.im.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.activity.QrCodeActivity;
import com.garmevo.base.view.custom.CustomInputPopup;
import com.garmevo.base.http.HttpData;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.api.JoinGroupVerifyApi;
import com.garmevo.im.chat.databinding.ActivityGroupChatSettingBinding;
import com.garmevo.base.translate.TranslateEntity;
import com.garmevo.base.translate.TranslateManager;
import com.garmevo.im.chat.adapter.TranslateModifyRvNoticeAdapter;
import com.garmevo.im.chat.pop.GroupNoticeActionPop;
import com.garmevo.im.chat.pop.GroupNoticeTranslateEditPop;
import com.garmevo.im.chat.pop.NoticeTranslatePopup;
import com.garmevo.im.chat.pop.QuitTipsPopup;
import com.garmevo.imsdk.contact.activity.ContactInviteNewActivity;
import com.garmevo.imsdk.contact.activity.ContactRemoveActivity;
import com.garmevo.imsdk.contact.activity.GroupContactActivity;
import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.im.chat.api.RobotCountApi;
import com.garmevo.imsdk.http.api.GroupFindAllForbidApi;
import com.garmevo.imsdk.http.api.GroupGetForbidApi;
import com.garmevo.imsdk.http.api.GroupGetInfoApi;
import com.garmevo.imsdk.http.api.RobotListApi;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppSettings;
import unnamed.ConversationActionCallback;
import unnamed.ConversationManager;
import unnamed.ErrorMessageHelper;
import unnamed.FetchCallback;
import unnamed.GroupDataCallback;
import unnamed.GroupListCallback;
import unnamed.GroupPrivateChatCallback;
import unnamed.SetGroupPrivateChatTask;
import unnamed.TaskExecutor;
import unnamed.GroupCallback;
import unnamed.GroupInfoCallback;
import unnamed.GroupSettingsManager;
import unnamed.GroupTitleCallback;
import unnamed.GsonProvider;
import unnamed.HttpRequester;
import unnamed.ImageLoader;
import unnamed.MessageRepository;
import unnamed.ToastHelper;

/**
 * A group chat's settings, opened with the group's id ("chatId"): the members (all of them, add,
 * remove), the group's name, notice and QR code, owner transfer, admins (the owner), muting members
 * or all of them and private chat among members (the owner and admins), approval of new members,
 * the user's nickname in the group, robots, pin and do-not-disturb, clearing the history, leave
 * and dissolve.
 * It is read again from the server each time it shows; "isNeedRefresh" comes from a member screen
 * that changed the group and replaces the settings screen it was opened from.
 */
public class GroupChatSettingActivity extends BaseActivity<ActivityGroupChatSettingBinding> {
    /** members shown in the grid; the rest are under "all members" */
    private static final int GRID_MEMBERS = 15;

    /**
     * Read from the intent in initView; every request on this screen is keyed by it.
     */
    public String chatId;
    /**
     * Null until load() first succeeds, then replaced wholesale by each show(); handlers that
     * check it fall back to role 0 or skip.
     */
    public GroupGetInfoApi.Response info;
    public MemberAdapter adapter;

    @Override
    public void initView() {
        chatId = getIntent().getStringExtra("chatId");
        // A screen opened with "isNeedRefresh" finishes every other instance of this activity, so
        // only this freshly loaded one stays.
        if (getIntent().getBooleanExtra("isNeedRefresh", false)) {
            for (Activity activity : ActivityUtils.getActivityList()) {
                if (activity != this && activity instanceof GroupChatSettingActivity) {
                    activity.finish();
                }
            }
        }
        setTitle(getString(R.string.group_setting_title));
        adapter = new MemberAdapter();
        mBinding.rvGroupSettingMembers.setAdapter(adapter);
    }

    @Override
    public void onEvent() {
        // operateType tells GroupContactActivity the mode: 0 all members, 1 owner transfer, 2
        // admins, and 3 (set in openForbid) muting.
        click(mBinding.tvGroupSettingMemberAll, v -> openMembers(0));
        click(mBinding.tvGroupSettingTransfer, v -> openMembers(1));
        click(mBinding.tvGroupSettingQr, v -> QrCodeActivity.launchGroup(this, chatId, info.getGroupName(), info.getGroupAvatar()));
        click(mBinding.tvGroupSettingMemberAdd, this::onAddClick);
        click(mBinding.tvGroupSettingMemberRemove, v -> {
            Intent intent = new Intent(this, ContactRemoveActivity.class);
            intent.putExtra("mChatId", chatId);
            // Role 0 is sent when the group info has not loaded yet.
            intent.putExtra("mGroupRole", info == null ? 0 : info.getUserGroupRole());
            startActivity(intent);
        });
        click(mBinding.llGroupSettingName, v -> onNameClick());
        // The avatar screen gets the role, so it offers the change only to the owner or a manager.
        click(findViewById(R.id.ll_group_setting_avatar), v -> ChangeAvatarActivity.start(this, chatId, info == null ? null : info.getGroupAvatar(), info == null ? 0 : info.getUserGroupRole()));
        click(mBinding.llGroupSettingNotice, v -> onNoticeClick());
        click(mBinding.tvGroupSettingNoticeTranslate, v -> chooseChannel());
        click(mBinding.tvGroupSettingAdmin, v -> openMembers(2));
        click(mBinding.tvGroupSettingForbid, v -> openForbid());
        click(mBinding.llGroupSettingNick, v -> onNickClick());
        click(mBinding.tvGroupSettingRobot, v -> showRobots());
        click(mBinding.tvGroupSettingClear, v -> confirmClear());
        click(mBinding.tvGroupSettingQuit, v -> confirmQuit(false));
        click(mBinding.tvGroupSettingDissolve, v -> confirmQuit(true));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made in screens opened from here, such as the
        // avatar or the members.
        load();
    }

    public void load() {
        GroupSettingsManager.getInstance().fetchGroupInfo(chatId, new GroupInfoCallback() {
            @Override
            public void onSuccess(GroupGetInfoApi.Response data) {
                // A response that arrives while this screen is finishing is dropped instead of
                // filling its views.
                if (!isFinishing()) {
                    show(data);
                }
            }

            @Override
            public void onFail(int code, String message) {
                ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getMessage(code, message));
            }
        });
    }

    public void show(GroupGetInfoApi.Response data) {
        info = data;
        int role = data.getUserGroupRole();
        // A null member list is treated as empty, so the grid and the invite list see no members.
        List<GroupGetInfoApi.Response.GroupMemberListDTO> members = data.getGroupMemberList() == null
                ? new ArrayList<>() : data.getGroupMemberList();
        // The grid shows at most GRID_MEMBERS: with 40 members it shows the first 15, and with 6
        // it shows all 6. The sublist is copied so the adapter holds its own list.
        adapter.setList(new ArrayList<>(members.subList(0, Math.min(GRID_MEMBERS, members.size()))));
        // The count comes from memberCount, not from the size of the returned list.
        mBinding.tvGroupSettingMemberAll.setText(getString(R.string.group_setting_members_all, String.valueOf(data.getMemberCount())));
        mBinding.tvGroupSettingName.setText(data.getGroupName());
        ImageLoader.getInstance().loadUrl(data.getGroupAvatar()).placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar).into(findViewById(R.id.iv_group_setting_avatar));
        GroupGetInfoApi.Response.GroupNoticeDTO notice = data.getGroupNotice();
        mBinding.tvGroupSettingNotice.setText(notice == null || TextUtils.isEmpty(notice.getContent())
                ? getString(R.string.group_setting_notice_none) : notice.getContent());
        // 2 owner, 1 manager, 0 member
        mBinding.tvGroupSettingNoticeTranslate.setVisibility((role == 1 || role == 2) && notice != null
                && !TextUtils.isEmpty(notice.getContent()) ? View.VISIBLE : View.GONE);
        // Owner or manager may remove members and toggle approval; only the owner sees transfer
        // and dissolve; the QR row follows the server's isShowQrCode flag.
        mBinding.tvGroupSettingMemberRemove.setVisibility(role == 1 || role == 2 ? View.VISIBLE : View.GONE);
        mBinding.tvGroupSettingQr.setVisibility(data.getIsShowQrCode() == 1 ? View.VISIBLE : View.GONE);
        mBinding.tvGroupSettingTransfer.setVisibility(role == 2 ? View.VISIBLE : View.GONE);
        mBinding.tvGroupSettingDissolve.setVisibility(role == 2 ? View.VISIBLE : View.GONE);
        mBinding.swGroupSettingVerify.setVisibility(role == 1 || role == 2 ? View.VISIBLE : View.GONE);
        // The listener is detached while the server's value is set, so setChecked doesn't call
        // setNeedVerify. That call would post a request and then load() again, over and over.
        mBinding.swGroupSettingVerify.setOnCheckedChangeListener(null);
        mBinding.swGroupSettingVerify.setChecked(data.getIsNeedVerify() == 1);
        mBinding.swGroupSettingVerify.setOnCheckedChangeListener((b, isChecked) -> setNeedVerify(isChecked));
        // The last argument picks the action: true for pin, false for do-not-disturb.
        setSwitch(mBinding.swGroupSettingTop, data.getMsgTop() == 1, true);
        setSwitch(mBinding.swGroupSettingDnd, data.getMsgNoPromt() == 1, false);
        boolean manager = role == 1 || role == 2;
        mBinding.tvGroupSettingAdmin.setVisibility(role == 2 ? View.VISIBLE : View.GONE);
        mBinding.tvGroupSettingForbid.setVisibility(manager ? View.VISIBLE : View.GONE);
        mBinding.swGroupSettingForbidAll.setVisibility(manager ? View.VISIBLE : View.GONE);
        mBinding.swGroupSettingPrivateChat.setVisibility(manager ? View.VISIBLE : View.GONE);
        // Shows the user's own nickname in this group, as returned with the group info.
        mBinding.tvGroupSettingNick.setText(data.getNicknameInGroup());
        mBinding.swGroupSettingPrivateChat.setOnCheckedChangeListener(null);
        mBinding.swGroupSettingPrivateChat.setChecked(data.getIsPrivateChat() == 1);
        mBinding.swGroupSettingPrivateChat.setOnCheckedChangeListener((b, isChecked) -> setPrivateChat(isChecked));
        // The checked state comes from loadForbidAll, which detaches this listener while it sets
        // the value.
        mBinding.swGroupSettingForbidAll.setOnCheckedChangeListener((b, isChecked) -> setForbidAll(isChecked));
        // Both extra requests are made on every load, after the main rows are filled.
        loadForbidAll();
        loadRobotCount();
    }

    /** whether the whole group is muted (/biz/group/groupForbid) */
    private void loadForbidAll() {
        GroupSettingsManager.getInstance().fetchGroupData(chatId, new GroupDataCallback() {
            @Override
            public void onSuccess(GroupGetForbidApi.Response data) {
                CompoundButton button = mBinding.swGroupSettingForbidAll;
                button.setOnCheckedChangeListener(null);
                // Null data reads as not muted.
                button.setChecked(data != null && data.getIsGroupForbid() == 1);
                button.setOnCheckedChangeListener((b, isChecked) -> setForbidAll(isChecked));
            }

            @Override
            public void onFail(int code, String message) {
                ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getMessage(code, message));
            }
        });
    }

    public void setForbidAll(boolean on) {
        // reloadOnEnd reloads on failure too, so a refused change puts the switch back to the
        // server's state.
        GroupSettingsManager.getInstance().updateGroupMode(chatId, on, reloadOnEnd());
    }

    public void setPrivateChat(boolean on) {
        // The change runs as a task on TaskExecutor; both outcomes reload, so the switch matches
        // the server.
        TaskExecutor.getInstance().execute(new SetGroupPrivateChatTask(chatId, on, new GroupPrivateChatCallback() {
            @Override
            public void onSuccess() {
                load();
            }

            @Override
            public void onFail(int errorCode, String message) {
                ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getMessage(errorCode, message));
                load();
            }
        }));
    }

    /** a change's end: the screen is read again, a failure shown */
    private GroupCallback reloadOnEnd() {
        // Shared by mute-all and the nickname change; both paths call load(), so the screen never
        // keeps a value the server refused.
        return new GroupCallback() {
            @Override
            public void onSuccess() {
                load();
            }

            @Override
            public void onFail(int code, String message) {
                ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getMessage(code, message));
                load();
            }
        };
    }

    /** the member list in mute mode, the members muted now checked (/biz/group/findAllForbid) */
    private void openForbid() {
        GroupSettingsManager.getInstance().fetchForbidMembers(chatId, new GroupListCallback() {
            @Override
            public void onSuccess(List<GroupFindAllForbidApi.Response> list) {
                // The uids of members muted now go to the member screen so they start checked; a
                // null list sends none.
                ArrayList<String> ids = new ArrayList<>();
                if (list != null) {
                    for (GroupFindAllForbidApi.Response muted : list) {
                        ids.add(muted.getForbidUserUid());
                    }
                }
                Intent intent = new Intent(GroupChatSettingActivity.this, GroupContactActivity.class);
                intent.putExtra("mChatId", chatId);
                intent.putExtra("operateType", 3);
                // Role 0 is sent when info has not loaded.
                intent.putExtra("groupRole", info == null ? 0 : info.getUserGroupRole());
                intent.putStringArrayListExtra("alreadySelectIds", ids);
                startActivity(intent);
            }

            @Override
            public void onFail(int code, String message) {
                ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getMessage(code, message));
            }
        });
    }

    /** the user's own nickname in the group (/biz/group/groupNickName) */
    private void onNickClick() {
        CustomInputPopup popup = new CustomInputPopup(this, getString(R.string.contact_detail_group_nick), getString(R.string.cancel),
                getString(R.string.sure), getString(R.string.group_setting_nick_hint));
        // The confirmed text goes to setNickname.
        popup.setOnConfirmClickListener(this::setNickname);
        new XPopup.Builder(this).asCustom(popup).show();
    }

    public void setNickname(String nick) {
        // Input is trimmed ("  Bob " becomes "Bob"), and null becomes an empty string before
        // sending.
        GroupSettingsManager.getInstance().setGroupNickName(chatId, nick == null ? "" : nick.trim(), reloadOnEnd());
    }

    /** the group's robots: their number on the row (/biz/robots/count), their list on a tap */
    private void loadRobotCount() {
        HttpRequester.request(this, new RobotCountApi().setGroupId(chatId), new HttpCallback<HttpData<Integer>>(null) {
            @Override
            public void onSucceed(HttpData<Integer> result) {
                // A null count shows as 0.
                mBinding.tvGroupSettingRobot.setText(getString(R.string.group_setting_robots_count,
                        String.valueOf(result.getData() == null ? 0 : result.getData())));
            }
        });
    }

    private void showRobots() {
        GroupSettingsManager.getInstance().fetchRobots(chatId, false, new FetchCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object data) {
                // The data is cast to a robot list; an empty list gives a toast instead of a
                // popup.
                List<RobotListApi.RobotModel> robots = (List<RobotListApi.RobotModel>) data;
                if (robots.isEmpty()) {
                    ToastHelper.showHighTextIfNotEmpty(getString(R.string.group_setting_robots_none));
                    return;
                }
                String[] names = new String[robots.size()];
                for (int i = 0; i < names.length; i++) {
                    RobotListApi.RobotModel robot = robots.get(i);
                    // A robot with a description shows as name and description joined by " - ";
                    // without one, only its name.
                    names[i] = TextUtils.isEmpty(robot.getRobotDesc()) ? robot.getRobotName() : robot.getRobotName() + " - " + robot.getRobotDesc();
                }
                // No select listener is passed, so tapping a name does nothing beyond the popup's
                // own handling.
                new XPopup.Builder(GroupChatSettingActivity.this).asCenterList(getString(R.string.group_setting_robots), names, null).show();
            }

            @Override
            public void onFail(int code, String message) {
                ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getMessage(code, message));
            }
        });
    }

    /** the group's messages on this device go (the open chat is closed with them) */
    private void confirmClear() {
        QuitTipsPopup popup = new QuitTipsPopup(this, getString(R.string.group_setting_clear_tip));
        popup.setOnConfirmClickListener(() -> {
            // The clear runs asynchronously; the open group chat is finished right away without
            // waiting for it.
            GroupSettingsManager.getInstance().clearChatHistoryAsync(chatId);
            ActivityUtils.finishActivity(GroupChatActivity.class);
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    private void setSwitch(CompoundButton button, boolean checked, boolean top) {
        // Detach, set and reattach, so a value set by code never sends a change; show() and the
        // failure path both use it.
        button.setOnCheckedChangeListener(null);
        button.setChecked(checked);
        button.setOnCheckedChangeListener((b, isChecked) -> onFlagChanged(b, isChecked, top));
    }

    /** pin or do-not-disturb, set on the group's conversation (made when there is none yet) */
    private void onFlagChanged(CompoundButton button, boolean on, boolean top) {
        // When the group has no local conversation yet, one is created and looked up again before
        // the flag is set.
        ConversationEntity conversation = ConversationManager.getInstance().findConversation(chatId);
        if (conversation == null) {
            MessageRepository.getInstance().createConversation(chatId, true);
            conversation = ConversationManager.getInstance().findConversation(chatId);
        }
        ConversationActionCallback callback = new ConversationActionCallback() {
            @Override
            public void onSuccess(ConversationEntity entity) {
            }

            @Override
            public void onFail(int code, String message) {
                // On failure the switch is put back through setSwitch, so flipping it back sends
                // no second request.
                setSwitch(button, !on, top);
                ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getMessage(code, message));
            }
        };
        if (top) {
            MessageRepository.getInstance().setPinned(conversation, on, callback);
        } else {
            MessageRepository.getInstance().setDnd(conversation, on, callback);
        }
    }

    /** whether the owner or a manager approves each new member (/biz/group/joinGroupStatus) */
    private void setNeedVerify(boolean on) {
        // The current login user sends the change; on is true when new members need approval.
        JoinGroupVerifyApi api = new JoinGroupVerifyApi().setGroupId(chatId)
                .setUserUid(AppSettings.getInstance().getLoginInfo().getUserUID()).setStatus(on);
        HttpRequester.request(this, api, new HttpCallback<HttpData<Object>>(this) {
            @Override
            public void onSucceed(HttpData<Object> result) {
                load();
            }

            @Override
            public void onFail(Exception e) {
                // The default failure handling runs first, and the reload then resets the switch
                // to the server's value.
                super.onFail(e);
                load();
            }
        });
    }

    private void openMembers(int operateType) {
        Intent intent = new Intent(this, GroupContactActivity.class);
        intent.putExtra("mChatId", chatId);
        intent.putExtra("operateType", operateType);
        // Role 0 is sent before info loads; the member screen uses it for what the user may do.
        intent.putExtra("groupRole", info == null ? 0 : info.getUserGroupRole());
        // no private chat among members: a plain member opens no other member's details
        intent.putExtra("isHideContactDetail", info != null && info.getIsPrivateChat() == 0 && info.getUserGroupRole() == 0);
        startActivity(intent);
    }

    private void onAddClick(View v) {
        // Current member uids go to the invite screen as a JSON string under "invitedContactIds";
        // with no info the list is empty.
        List<String> ids = new ArrayList<>();
        if (info != null && info.getGroupMemberList() != null) {
            for (GroupGetInfoApi.Response.GroupMemberListDTO member : info.getGroupMemberList()) {
                ids.add(member.getUserUid());
            }
        }
        Intent intent = new Intent(this, ContactInviteNewActivity.class);
        intent.putExtra("mChatId", chatId);
        intent.putExtra("isGroupAdd", true);
        intent.putExtra("isGroupChat", true);
        // True only for a plain member in a group that needs approval.
        intent.putExtra("needVerify", info != null && info.getIsNeedVerify() == 1 && info.getUserGroupRole() == 0);
        intent.putExtra("invitedContactIds", GsonProvider.get().toJson(ids));
        startActivity(intent);
    }

    private void onNameClick() {
        CustomInputPopup popup = new CustomInputPopup(this, getString(R.string.group_setting_name), getString(R.string.cancel),
                getString(R.string.sure), getString(R.string.group_setting_name_hint));
        popup.setOnConfirmClickListener(this::rename);
        new XPopup.Builder(this).asCustom(popup).show();
    }

    public void rename(String name) {
        // A null, empty or whitespace-only name sends nothing; otherwise it is trimmed, so "  Team
        // " is sent as "Team".
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            return;
        }
        GroupSettingsManager.getInstance().setGroupTitle(chatId, name.trim(), new GroupTitleCallback() {
            @Override
            public void onSuccess(String title) {
                // Only the name row is updated, from the title the server returned; there is no
                // full reload.
                mBinding.tvGroupSettingName.setText(title);
            }

            @Override
            public void onFail(int code, String message) {
                ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getMessage(code, message));
            }
        });
    }

    /** the owner or a manager writes the notice, then chooses to send it to the chat, pin it, or both */
    private void onNoticeClick() {
        // Plain members, and any tap before info has loaded, open nothing.
        if (info == null || info.getUserGroupRole() < 1) {
            return;
        }
        CustomInputPopup popup = new CustomInputPopup(this, getString(R.string.group_setting_notice), getString(R.string.cancel),
                getString(R.string.sure), getString(R.string.group_setting_notice));
        popup.setOnConfirmClickListener(text -> {
            // Empty text stops here, before the action popup opens.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // Each action maps to (send, top): set top gives (false, true), send and set top gives
            // (true, true), send alone gives (true, false).
            GroupNoticeActionPop actions = new GroupNoticeActionPop(this).setActionListener(new GroupNoticeActionPop.GroupNoticeActionListener() {
                @Override
                public void onSetTop() {
                    publishNotice(text, false, true);
                }

                @Override
                public void onSendChatAndSetTop() {
                    publishNotice(text, true, true);
                }

                @Override
                public void onSendChat() {
                    publishNotice(text, true, false);
                }
            });
            new XPopup.Builder(this).asCustom(actions).show();
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    /** a new notice, or the group's notice changed */
    public void publishNotice(String text, boolean send, boolean top) {
        // An empty string means no translations are sent with this notice.
        publishNotice(text, "", send, top);
    }

    /** translations: the notice in other languages, as JSON from language code to text */
    public void publishNotice(String text, String translations, boolean send, boolean top) {
        GroupGetInfoApi.Response.GroupNoticeDTO notice = info.getGroupNotice();
        // The existing notice's id is passed so it is changed in place; with no notice, null is
        // passed.
        GroupSettingsManager.getInstance().saveGroupNotice(chatId, notice == null ? null : notice.getNoticeId(), text, translations, send, top, new GroupCallback() {
            @Override
            public void onSuccess() {
                // Success reloads the screen; a failure only shows a toast.
                load();
            }

            @Override
            public void onFail(int code, String message) {
                ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getMessage(code, message));
            }
        });
    }

    /**
     * The notice in other languages: the translation channel (the chat's own is marked), its
     * languages (those the notice has are marked), then each one's text written in turn; the
     * notice is saved with them, pinned as it was.
     */
    private void chooseChannel() {
        // The chat's own translation setting gives the preselected channel; with no setting it is
        // null.
        TranslateEntity chat = TranslateManager.getInstance().getChatTranslateSetting(chatId,
                AppSettings.getInstance().getLoginInfo().getUserUID());
        // A one-element array lets the select listener and onDismiss share the chosen channel
        // code.
        String[] channel = {chat == null ? null : chat.getTranslateChannelCode()};
        NoticeTranslatePopup channels = new NoticeTranslatePopup(this, true, channel[0], null) {
            @Override
            public void onDismiss() {
                super.onDismiss();
                // The language step opens only when a channel was preset or picked.
                if (!TextUtils.isEmpty(channel[0])) {
                    chooseLanguages(channel[0]);
                }
            }
        };
        channels.setOnClickListener(selection(null, channel));
        new XPopup.Builder(this).atView(findViewById(R.id.fl_action_bar)).asCustom(channels).show();
    }

    private void chooseLanguages(String channelId) {
        GroupGetInfoApi.Response.GroupNoticeDTO notice = info.getGroupNotice();
        // The translate row that leads here shows only when the notice has content, so notice is
        // set by this point. Its saved translations mark their languages in the popup.
        LinkedTreeMap<String, String> saved = translations(notice.getTranslateContent());
        List<TranslateModifyRvNoticeAdapter.TranslateItem> chosen = new ArrayList<>();
        NoticeTranslatePopup languages = new NoticeTranslatePopup(this, false, channelId, saved) {
            @Override
            public void onDismiss() {
                super.onDismiss();
                // Writing starts at the first chosen language with an empty map; with no languages
                // chosen it ends at once and saves nothing.
                writeTranslations(notice, chosen, 0, new LinkedTreeMap<>());
            }
        };
        languages.setOnClickListener(selection(chosen, null));
        new XPopup.Builder(this).atView(findViewById(R.id.fl_action_bar)).asCustom(languages).show();
    }

    /**
     * One listener serves both popups. The language popup passes the list, the channel popup
     * passes the array, and the null one is ignored.
     */
    private static NoticeTranslatePopup.OnTranslateSelectListener selection(List<TranslateModifyRvNoticeAdapter.TranslateItem> languages,
                                                                            String[] channel) {
        return new NoticeTranslatePopup.OnTranslateSelectListener() {
            @Override
            public void onSelectionCollected(List<TranslateModifyRvNoticeAdapter.TranslateItem> selectItems) {
                if (languages != null) {
                    // Clearing first keeps only the latest collected selection.
                    languages.clear();
                    languages.addAll(selectItems);
                }
            }

            @Override
            public void onItemSelected(TranslateModifyRvNoticeAdapter.TranslateItem selectedItem) {
                if (channel != null) {
                    channel[0] = selectedItem.getSlug();
                }
            }
        };
    }

    /** the chosen languages' texts one after another; the notice is saved after the last */
    private void writeTranslations(GroupGetInfoApi.Response.GroupNoticeDTO notice, List<TranslateModifyRvNoticeAdapter.TranslateItem> chosen,
                                   int index, LinkedTreeMap<String, String> written) {
        // Ends the chain. For example, with two languages chosen, index 0 and then 1 open a popup
        // each, and index 2 saves.
        if (index >= chosen.size()) {
            if (!written.isEmpty()) {
                // Saved with the notice's current text, not sent to the chat, and pinned as it
                // was; nothing is saved when every text was left empty.
                publishNotice(notice.getContent(), GsonProvider.get().toJson(written), false, notice.getTopStatus() == 1);
            }
            return;
        }
        TranslateModifyRvNoticeAdapter.TranslateItem language = chosen.get(index);
        GroupNoticeTranslateEditPop edit = new GroupNoticeTranslateEditPop(this,
                new TranslateModifyRvNoticeAdapter.NoticeItem(1, language.getName(), ""), text -> {
            // An empty text leaves that language out of the map.
            if (!TextUtils.isEmpty(text)) {
                written.put(language.getSlug(), text);
            }
        }) {
            @Override
            protected void onDismiss() {
                super.onDismiss();
                // The next language's popup opens only when this one closes, so they show one at a
                // time.
                writeTranslations(notice, chosen, index + 1, written);
            }
        };
        new XPopup.Builder(this).asCustom(edit).show();
    }

    /** a notice's translations, language code to text (none when it has none) */
    public static LinkedTreeMap<String, String> translations(String json) {
        try {
            // An empty string gives an empty map. JSON such as {"en":"Hi"} maps "en" to "Hi". A
            // literal null parses to null, which also becomes an empty map.
            LinkedTreeMap<String, String> map = TextUtils.isEmpty(json) ? null
                    : GsonProvider.get().fromJson(json, new TypeToken<LinkedTreeMap<String, String>>() {
            }.getType());
            return map == null ? new LinkedTreeMap<>() : map;
        } catch (RuntimeException e) {
            // Malformed JSON throws a RuntimeException from Gson, which becomes an empty map here.
            return new LinkedTreeMap<>();
        }
    }

    private void confirmQuit(boolean dissolve) {
        // dissolve picks the warning text; confirming calls quit with the same flag.
        QuitTipsPopup popup = new QuitTipsPopup(this, getString(dissolve ? R.string.group_setting_dissolve_tip : R.string.group_setting_quit_tip));
        popup.setOnConfirmClickListener(() -> quit(dissolve));
        new XPopup.Builder(this).asCustom(popup).show();
    }

    /** leaves (or, for the owner, dissolves) the group; its chat closes with this screen */
    public void quit(boolean dissolve) {
        // The loading dialog stays up until the server answers either way.
        showLoadingDialog("");
        GroupSettingsManager.getInstance().requestMemberChange(chatId, dissolve, new GroupCallback() {
            @Override
            public void onSuccess() {
                hideDialog();
                // On success the group's open chat closes first, then this screen.
                ActivityUtils.finishActivity(GroupChatActivity.class);
                finish();
            }

            @Override
            public void onFail(int code, String message) {
                hideDialog();
                ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getMessage(code, message));
            }
        });
    }

    /**
     * The grid's cells, filled by show() with at most GRID_MEMBERS members.
     */
    public static class MemberAdapter extends BaseQuickAdapter<GroupGetInfoApi.Response.GroupMemberListDTO, BaseViewHolder> {
        public MemberAdapter() {
            super(R.layout.item_group_setting_member);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, GroupGetInfoApi.Response.GroupMemberListDTO item) {
            // The member's nickname in the group is preferred; with none, their own nickname
            // shows.
            String name = TextUtils.isEmpty(item.getNicknameInGroup()) ? item.getUserNickname() : item.getNicknameInGroup();
            holder.setText(R.id.tv_name, name);
            ImageLoader.getInstance().loadUrl(item.getUserAvatar())
                    .placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .into(holder.getView(R.id.iv_avatar));
        }
    }
}
