package com.garmevo.imsdk.contact.activity;

import android.content.Context;
import android.content.Intent;

import cn.ndg.im.databinding.ActivityScreenListBinding;

import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.contact.model.ContactEntity;

import unnamed.AppSettings;

/**
 * A user's profile, opened with the user's id (and the group it was opened from, if any).
 */
public class ContactDetailActivity extends BaseActivity<ActivityScreenListBinding> {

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
        String userId = getIntent().getStringExtra("userId");
        LoginModel loginModel = AppSettings.getInstance().getLoginInfo();
        ContactEntity friend = loginModel == null ? null
                : ContactDaoManager.getInstance().getFriendInfo(loginModel.getUserUID(), userId);
        if (friend != null) {
            setTitle(friend.getNickNameOrRemark());
            mBinding.tvEmpty.setText(friend.getUserName());
        } else {
            mBinding.tvEmpty.setText(userId);
        }
    }

    @Override
    public void onEvent() {
    }
}
