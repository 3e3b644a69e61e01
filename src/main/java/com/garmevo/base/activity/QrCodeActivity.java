/*
 * Shows a QR code for a group (type 1) or for the logged-in user (type 2), with name, avatar and
 * tip text filled from the intent extras that launchGroup and launchPersonal put in. initView sets
 * up the labels and calls loadQrCode, which asks the server for the code content. The bitmap is
 * built off the main thread, kept in qrBitmap and recycled in onDestroy. Download and share first
 * ask for storage permission, and their callbacks read mBinding to capture the card on screen.
 */
package com.garmevo.base.activity;

import com.hjq.http.listener.HttpCallback;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.garmevo.base.R;
import com.garmevo.base.databinding.ActivityQrCodeBinding;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.CreateQrCodeApi;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HttpRequester;
import unnamed.QrCodeUtils;
import unnamed.DateUtils;
import unnamed.ImageLoader;
import unnamed.StoragePermissionUtils;
import unnamed.AppSettings;
import com.blankj.utilcode.util.SizeUtils;
import unnamed.ToastHelper;
import unnamed.TaskExecutor;

public class QrCodeActivity extends BaseActivity<ActivityQrCodeBinding> {

    /**
     * Set in initView from intent extras; only launchPersonal puts in account, and chatId is sent
     * to the server only for groups.
     */
    public String chatId, name, avatar, account;
    // 1：群二维码，2：个人二维码
    public int type;
    /**
     * Written by the background task in loadQrCode and read on the UI thread; onDestroy recycles
     * it and sets it to null.
     */
    public Bitmap qrBitmap;

    /**
     * 显示二维码有效时间
     */
    public final void showExpireTime(long expireTime) {
        // Only group codes show an expiry, which replaces the scan tip set in initView with the
        // month and day of the month taken from expireTime.
        if (type == 1) {
            mBinding.qrScanTipTv.setText(getString(R.string.qr_timeout_tips,
                    DateUtils.getMonth(expireTime), DateUtils.getDayOfMonth(expireTime)));
        }
    }

    @Override
    public void onEvent() {
        click(mIvLeftBack, this::onBackClicked);
        click(mBinding.qrDownload, this::onDownloadClicked);
        click(mBinding.qrShare, this::onShareClicked);
    }

    private void onShareClicked(View view) {
        StoragePermissionUtils.request(new ShareQrCodeCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (qrBitmap != null) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }

    public final void loadQrCode() {
        CreateQrCodeApi api = new CreateQrCodeApi();
        api.setUserUid(AppSettings.getInstance().getLoginInfo().getUserUID())
                .setType(type == 1 ? 2 : 1);
        if (type == 1) {
            // Group requests carry the group id as JSON content, for example {"groupId":"g1"}; if
            // building it throws, the request is still sent, but without content.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("groupId", chatId);
                api.setContent(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        showLoadingDialog("");
        HttpRequester.request(this, api, new HttpCallback<HttpData<CreateQrCodeApi.Result>>(null) {
            @Override
            public void onSucceed(HttpData<CreateQrCodeApi.Result> response) {
                // The loading dialog is hidden on success and on failure before anything else
                // runs.
                hideDialog();
                if (response.getData() != null && !TextUtils.isEmpty(response.getData().getContent())) {
                    // Converts 230dp to pixels for the current screen density on the main thread,
                    // before the encoding task starts.
                    int qrSize = SizeUtils.dp2px(230.0f);
                    showExpireTime(response.getData().getExpireTime());
                    // Encoding runs on the executor, and only the setImageBitmap call is posted
                    // back to the UI thread.
                    TaskExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            qrBitmap = QrCodeUtils.createQrCode(response.getData().getContent(), qrSize);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.qrCode.setImageBitmap(qrBitmap);
                                }
                            });
                        }
                    });
                } else {
                    ToastHelper.showHigh(R.string.create_qr_code_error);
                }
            }

            @Override
            public void onFail(Exception e) {
                hideDialog();
                ToastHelper.showHigh(R.string.create_qr_code_error);
            }
        });
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onDownloadClicked(View view) {
        StoragePermissionUtils.request(new SaveQrCodeCallback(this));
    }

    @Override
    public void initView() {
        // A missing type falls back to the personal code.
        type = getIntent().getIntExtra("type", 2);
        chatId = getIntent().getStringExtra("chatId");
        name = getIntent().getStringExtra("name");
        avatar = getIntent().getStringExtra("avatar");
        account = getIntent().getStringExtra("account");
        String title = getString(R.string.mine_qr_code_title);
        String tip = getString(R.string.scan_my_qr_code_tip);
        // The account line is filled first and then hidden for groups, where launchGroup puts in
        // no account.
        mBinding.qrTips.setText(getString(R.string.account_template, account));
        if (type == 1) {
            title = getString(R.string.group_info_qr_code);
            tip = getString(R.string.scan_group_qr_code_tip);
            mBinding.qrTips.setVisibility(View.GONE);
        }
        setTitle(title);
        mBinding.qrScanTipTv.setText(tip);

        // Empty extras leave whatever the layout already shows for the name and avatar.
        if (!TextUtils.isEmpty(name)) {
            mBinding.qrGroupName.setText(name);
        }

        if (!TextUtils.isEmpty(avatar)) {
            ImageLoader.getInstance().loadUrl(avatar).placeholder(R.mipmap.default_avatar)
                    .circle(true).into(mBinding.groupAvatar);
        }
        loadQrCode();
    }

    public static void launchGroup(Context context, String chatId, String groupName, String groupAvatar) {
        Intent intent = new Intent(context, QrCodeActivity.class);
        intent.putExtra("chatId", chatId);
        intent.putExtra("name", groupName);
        intent.putExtra("avatar", groupAvatar);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    public static void launchPersonal(Context context, String chatId, String name, String avatar, String account) {
        Intent intent = new Intent(context, QrCodeActivity.class);
        intent.putExtra("chatId", chatId);
        intent.putExtra("name", name);
        intent.putExtra("avatar", avatar);
        intent.putExtra("account", account);
        intent.putExtra("type", 2);
        context.startActivity(intent);
    }
}
