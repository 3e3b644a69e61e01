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
import com.garmevo.im.chat.pop.GroupNoticeActionPop;
import com.garmevo.im.chat.pop.QuitTipsPopup;
import com.garmevo.imsdk.contact.activity.ContactInviteNewActivity;
import com.garmevo.imsdk.contact.activity.ContactRemoveActivity;
import com.garmevo.imsdk.contact.activity.GroupContactActivity;
import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.http.api.GroupGetInfoApi;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppSettings;
import unnamed.ConversationActionCallback;
import unnamed.ConversationManager;
import unnamed.ErrorMessageHelper;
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
 * remove), the group's name, notice and QR code, owner transfer, approval of new members, pin and
 * do-not-disturb, leave and dissolve.
 * It is read again from the server each time it shows; "isNeedRefresh" comes from a member screen
 * that changed the group and replaces the settings screen it was opened from.
 */
public class GroupChatSettingActivity extends BaseActivity<ActivityGroupChatSettingBinding> {
    /** members shown in the grid; the rest are under "all members" */
    private static final int GRID_MEMBERS = 15;

    public String chatId;
    public GroupGetInfoApi.Response info;
    public MemberAdapter adapter;

    @Override
    public void initView() {
        chatId = getIntent().getStringExtra("chatId");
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
        click(mBinding.tvGroupSettingMemberAll, v -> openMembers(0));
        click(mBinding.tvGroupSettingTransfer, v -> openMembers(1));
        click(mBinding.tvGroupSettingQr, v -> QrCodeActivity.launchGroup(this, chatId, info.getGroupName(), info.getGroupAvatar()));
        click(mBinding.tvGroupSettingMemberAdd, this::onAddClick);
        click(mBinding.tvGroupSettingMemberRemove, v -> {
            Intent intent = new Intent(this, ContactRemoveActivity.class);
            intent.putExtra("mChatId", chatId);
            intent.putExtra("mGroupRole", info == null ? 0 : info.getUserGroupRole());
            startActivity(intent);
        });
        click(mBinding.llGroupSettingName, v -> onNameClick());
        click(mBinding.llGroupSettingNotice, v -> onNoticeClick());
        click(mBinding.tvGroupSettingQuit, v -> confirmQuit(false));
        click(mBinding.tvGroupSettingDissolve, v -> confirmQuit(true));
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    public void load() {
        GroupSettingsManager.getInstance().fetchGroupInfo(chatId, new GroupInfoCallback() {
            @Override
            public void onSuccess(GroupGetInfoApi.Response data) {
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
        List<GroupGetInfoApi.Response.GroupMemberListDTO> members = data.getGroupMemberList() == null
                ? new ArrayList<>() : data.getGroupMemberList();
        adapter.setList(new ArrayList<>(members.subList(0, Math.min(GRID_MEMBERS, members.size()))));
        mBinding.tvGroupSettingMemberAll.setText(getString(R.string.group_setting_members_all, String.valueOf(data.getMemberCount())));
        mBinding.tvGroupSettingName.setText(data.getGroupName());
        GroupGetInfoApi.Response.GroupNoticeDTO notice = data.getGroupNotice();
        mBinding.tvGroupSettingNotice.setText(notice == null || TextUtils.isEmpty(notice.getContent())
                ? getString(R.string.group_setting_notice_none) : notice.getContent());
        // 2 owner, 1 manager, 0 member
        mBinding.tvGroupSettingMemberRemove.setVisibility(role == 1 || role == 2 ? View.VISIBLE : View.GONE);
        mBinding.tvGroupSettingQr.setVisibility(data.getIsShowQrCode() == 1 ? View.VISIBLE : View.GONE);
        mBinding.tvGroupSettingTransfer.setVisibility(role == 2 ? View.VISIBLE : View.GONE);
        mBinding.tvGroupSettingDissolve.setVisibility(role == 2 ? View.VISIBLE : View.GONE);
        mBinding.swGroupSettingVerify.setVisibility(role == 1 || role == 2 ? View.VISIBLE : View.GONE);
        mBinding.swGroupSettingVerify.setOnCheckedChangeListener(null);
        mBinding.swGroupSettingVerify.setChecked(data.getIsNeedVerify() == 1);
        mBinding.swGroupSettingVerify.setOnCheckedChangeListener((b, isChecked) -> setNeedVerify(isChecked));
        setSwitch(mBinding.swGroupSettingTop, data.getMsgTop() == 1, true);
        setSwitch(mBinding.swGroupSettingDnd, data.getMsgNoPromt() == 1, false);
    }

    private void setSwitch(CompoundButton button, boolean checked, boolean top) {
        button.setOnCheckedChangeListener(null);
        button.setChecked(checked);
        button.setOnCheckedChangeListener((b, isChecked) -> onFlagChanged(b, isChecked, top));
    }

    /** pin or do-not-disturb, set on the group's conversation (made when there is none yet) */
    private void onFlagChanged(CompoundButton button, boolean on, boolean top) {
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
        JoinGroupVerifyApi api = new JoinGroupVerifyApi().setGroupId(chatId)
                .setUserUid(AppSettings.getInstance().getLoginInfo().getUserUID()).setStatus(on);
        HttpRequester.request(this, api, new HttpCallback<HttpData<Object>>(this) {
            @Override
            public void onSucceed(HttpData<Object> result) {
                load();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                load();
            }
        });
    }

    private void openMembers(int operateType) {
        Intent intent = new Intent(this, GroupContactActivity.class);
        intent.putExtra("mChatId", chatId);
        intent.putExtra("operateType", operateType);
        intent.putExtra("groupRole", info == null ? 0 : info.getUserGroupRole());
        startActivity(intent);
    }

    private void onAddClick(View v) {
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
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            return;
        }
        GroupSettingsManager.getInstance().setGroupTitle(chatId, name.trim(), new GroupTitleCallback() {
            @Override
            public void onSuccess(String title) {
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
        if (info == null || info.getUserGroupRole() < 1) {
            return;
        }
        CustomInputPopup popup = new CustomInputPopup(this, getString(R.string.group_setting_notice), getString(R.string.cancel),
                getString(R.string.sure), getString(R.string.group_setting_notice));
        popup.setOnConfirmClickListener(text -> {
            if (TextUtils.isEmpty(text)) {
                return;
            }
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
        GroupGetInfoApi.Response.GroupNoticeDTO notice = info.getGroupNotice();
        GroupSettingsManager.getInstance().translateMessage(chatId, notice == null ? null : notice.getNoticeId(), text, "", send, top, new GroupCallback() {
            @Override
            public void onSuccess() {
                load();
            }

            @Override
            public void onFail(int code, String message) {
                ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getMessage(code, message));
            }
        });
    }

    private void confirmQuit(boolean dissolve) {
        QuitTipsPopup popup = new QuitTipsPopup(this, getString(dissolve ? R.string.group_setting_dissolve_tip : R.string.group_setting_quit_tip));
        popup.setOnConfirmClickListener(() -> quit(dissolve));
        new XPopup.Builder(this).asCustom(popup).show();
    }

    /** leaves (or, for the owner, dissolves) the group; its chat closes with this screen */
    public void quit(boolean dissolve) {
        showLoadingDialog("");
        GroupSettingsManager.getInstance().requestMemberChange(chatId, dissolve, new GroupCallback() {
            @Override
            public void onSuccess() {
                hideDialog();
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

    public static class MemberAdapter extends BaseQuickAdapter<GroupGetInfoApi.Response.GroupMemberListDTO, BaseViewHolder> {
        public MemberAdapter() {
            super(R.layout.item_group_setting_member);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, GroupGetInfoApi.Response.GroupMemberListDTO item) {
            String name = TextUtils.isEmpty(item.getNicknameInGroup()) ? item.getUserNickname() : item.getNicknameInGroup();
            holder.setText(R.id.tv_name, name);
            ImageLoader.getInstance().loadUrl(item.getUserAvatar())
                    .placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .into(holder.getView(R.id.iv_avatar));
        }
    }
}
