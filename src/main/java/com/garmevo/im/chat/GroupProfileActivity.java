package com.garmevo.im.chat;

import android.content.Intent;

import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.JoinGroupApi;
import com.garmevo.base.http.api.QrCodeResolverApi;
import com.garmevo.im.chat.activity.GroupChatActivity;
import com.garmevo.im.chat.databinding.ActivityGroupProfileBinding;
import com.hjq.http.listener.HttpCallback;

import unnamed.AppSettings;
import unnamed.HttpRequester;
import unnamed.ImageLoader;
import unnamed.ToastHelper;

/**
 * A group the user is not in, from its scanned QR code ("groupInfo", the scan's group data): its
 * avatar, name and member count, and a button that asks to join it (with the one who shared the
 * code as the inviter). A group that verifies new members takes the request for its managers;
 * otherwise the user is in and its chat opens.
 */
public class GroupProfileActivity extends BaseActivity<ActivityGroupProfileBinding> {
    public QrCodeResolverApi.GroupData groupData;

    @Override
    public void initView() {
        groupData = (QrCodeResolverApi.GroupData) getIntent().getSerializableExtra("groupInfo");
        QrCodeResolverApi.GroupData.GroupInfoBean group = groupData.getGroupInfo();
        setTitle(getString(R.string.scan_group_qr_code_tip));
        mBinding.tvGroupProfileName.setText(group.getgName());
        mBinding.tvGroupProfileCount.setText(getString(R.string.group_profile_members, String.valueOf(group.getGroupMemberCount())));
        ImageLoader.getInstance().loadUrl(group.getAvatar())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(mBinding.ivGroupProfileAvatar);
    }

    @Override
    public void onEvent() {
        click(mBinding.btGroupProfileJoin, v -> join());
    }

    public void join() {
        QrCodeResolverApi.GroupData.GroupInfoBean group = groupData.getGroupInfo();
        JoinGroupApi api = new JoinGroupApi()
                .setGroupId(group.getGid())
                .setUserUid(AppSettings.getInstance().getLoginInfo().getUserUID())
                .setInviteUserId(groupData.getShareUserUid());
        HttpRequester.request(this, api, new HttpCallback<HttpData<Object>>(this) {
            @Override
            public void onSucceed(HttpData<Object> result) {
                if (group.getIsNeedVerify() == 1) {
                    ToastHelper.showHighTextIfNotEmpty(getString(R.string.group_profile_applied));
                } else {
                    Intent intent = new Intent(GroupProfileActivity.this, GroupChatActivity.class);
                    intent.putExtra("chatId", group.getGid());
                    intent.putExtra("chatName", group.getgName());
                    intent.putExtra("chatAvatar", group.getAvatar());
                    startActivity(intent);
                }
                finish();
            }
        });
    }
}
