/*
 * Builds and sends a friend request. The message field is prefilled with a default text that
 * carries the sender's own nickname. The remark field is prefilled with the nickname passed in.
 * Sending first asks for confirmation, then posts both trimmed fields. The screen closes only when
 * the server answers true.
 */
package com.garmevo.imsdk.contact.activity;

import android.content.Context;
import android.content.Intent;

import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.SendApplyApi;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.im.chat.pop.FriendApplyConfirmPopup;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.databinding.ActivityContactApplyAddBinding;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;

import unnamed.AppSettings;
import unnamed.HttpRequester;
import unnamed.ToastHelper;

/**
 * The friend request screen: the message the other user reads with the request and the remark he
 * gets in this user's contacts once he accepts; sent after a confirmation.
 */
public class ContactApplyAddActivity extends BaseActivity<ActivityContactApplyAddBinding> {

    /**
     * Read from the "userId" extra in initView; send() uses it as the request's target.
     */
    public String friendUid;

    /**
     * The extras written here, "userId" and "nickname", are the ones initView reads back.
     */
    public static void start(Context context, String friendUid, String nickname) {
        Intent intent = new Intent(context, ContactApplyAddActivity.class);
        intent.putExtra("userId", friendUid);
        intent.putExtra("nickname", nickname);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.contact_search_add_friend));
        friendUid = getIntent().getStringExtra("userId");
        LoginModel me = AppSettings.getInstance().getLoginInfo();
        // If login info or its nickname is missing, an empty string goes into the default message
        // so the format never receives null.
        mBinding.contactApplyAddContentEdt.setText(getString(R.string.contact_apply_add_default_message,
                me == null || me.getNickname() == null ? "" : me.getNickname()));
        mBinding.contactApplyAddRemarkEdt.setText(getIntent().getStringExtra("nickname"));
    }

    @Override
    public void onEvent() {
        // The send button only opens the confirmation popup; send() runs from its confirm
        // listener.
        click(mBinding.contactApplyAddSendTv, v -> new XPopup.Builder(this)
                .asCustom(new FriendApplyConfirmPopup(this).setConfirmListener(this::send))
                .show());
    }

    public void send() {
        HttpRequester.post(this, new SendApplyApi()
                        .setUserUid(AppSettings.getInstance().getLoginInfo().getUserUID())
                        .setFriendUserUid(friendUid)
                        .setReason(mBinding.contactApplyAddContentEdt.getText().toString().trim())
                        .setRemark(mBinding.contactApplyAddRemarkEdt.getText().toString().trim()),
                new HttpCallback<HttpData<Boolean>>(this) {
                    @Override
                    public void onSucceed(HttpData<Boolean> result) {
                        // A null or false result counts as failure: the user sees the failure
                        // toast and stays on the screen with the fields intact to try again.
                        if (result.getData() != null && result.getData()) {
                            ToastHelper.showHigh(R.string.contact_apply_sent);
                            finish();
                        } else {
                            ToastHelper.showHigh(R.string.contact_send_add_friend_apply_fail);
                        }
                    }
                });
    }
}
