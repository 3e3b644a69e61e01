package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;

import cn.ndg.im.databinding.ActivityScreenListBinding;

import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.api.UserInfoApi;

/**
 * The user's profile, opened with the profile shown on the me tab.
 */
public class ModifyPersonalInfoActivity extends BaseActivity<ActivityScreenListBinding> {

    public static void start(Context context, UserInfoApi.UserInfo userInfo, String userUid) {
        Intent intent = new Intent(context, ModifyPersonalInfoActivity.class);
        intent.putExtra("userInfo", userInfo);
        intent.putExtra("userUid", userUid);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        UserInfoApi.UserInfo userInfo = (UserInfoApi.UserInfo) getIntent().getSerializableExtra("userInfo");
        if (userInfo != null) {
            setTitle(userInfo.getNickname());
            mBinding.tvEmpty.setText(userInfo.getUserName());
        }
    }

    @Override
    public void onEvent() {
    }
}
