package com.garmevo.imsdk.contact.activity;

import android.content.Context;
import android.content.Intent;

import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.imsdk.contact.databinding.ActivityContactDetailBinding;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.contact.model.ContactEntity;

import unnamed.AppSettings;
import unnamed.CallManager2;
import unnamed.ImageLoader;

/**
 * A user's profile, opened with the user's id (and the group it was opened from, if any): name,
 * account and avatar, and the voice and video call buttons.
 */
public class ContactDetailActivity extends BaseActivity<ActivityContactDetailBinding> {

    private String userId;
    private String name;
    private String avatar;

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, ContactDetailActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    public static void start(Context context, String userId, String chatId) {
        Intent intent = new Intent(context, ContactDetailActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("chatId", chatId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra("userId");
        LoginModel loginModel = AppSettings.getInstance().getLoginInfo();
        ContactEntity friend = loginModel == null ? null
                : ContactDaoManager.getInstance().getFriendInfo(loginModel.getUserUID(), userId);
        name = friend != null ? friend.getNickNameOrRemark() : userId;
        avatar = friend != null ? friend.getAvatar() : "";
        if (friend != null) {
            setTitle(name);
        }
        mBinding.contactDetailNicknameTv.setText(name);
        mBinding.contactDetailAccountTv.setText(friend != null ? friend.getUserName() : userId);
        ImageLoader.getInstance().loadUrl(avatar).into(mBinding.contactDetailAvatar);
    }

    @Override
    public void onEvent() {
        click(mBinding.contactDetailVoiceCallLl, v -> CallManager2.getInstance().startSingleCall2(userId, name, avatar, false));
        click(mBinding.contactDetailVideoCallLl, v -> CallManager2.getInstance().startSingleCall2(userId, name, avatar, true));
    }
}
