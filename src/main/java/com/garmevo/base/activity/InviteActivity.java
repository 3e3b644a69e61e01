/*
 * Invite screen that loads either a team's or the user's default share info and shows the
 * invitation code, friend count and a QR code for the registration link. The user can copy, save
 * or share that link. initView fills static text from stored settings and calls requestShareInfo.
 * On success that leads to showInviteInfo, which builds shareLink and the QR bitmap on a worker
 * and only then reveals the copy-link button. Saving and sharing both wait for storage permission,
 * then snapshot the content view into a bitmap while the share button is hidden.
 */
package com.garmevo.base.activity;

import com.hjq.http.listener.HttpCallback;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ClipboardUtils;
import com.garmevo.base.R;
import com.garmevo.base.databinding.ActivityInviteBinding;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.base.http.api.ShareInviteApi;
import com.garmevo.base.http.api.TeamDefaultShareApi;
import com.garmevo.base.http.api.TeamShareApi;
import com.garmevo.base.http.model.LoginModel;

import java.util.List;

import unnamed.AppSettings;
import com.lxj.xpopup.interfaces.OnSelectListener;
import unnamed.BitmapUtils;
import com.blankj.utilcode.util.SizeUtils;
import unnamed.HttpRequester;
import unnamed.StoragePermissionUtils;
import com.lxj.xpopup.XPopup;
import unnamed.QrCodeUtils;
import unnamed.TaskExecutor;
import unnamed.ToastHelper;

public class InviteActivity extends BaseActivity<ActivityInviteBinding> {
    /**
     * An empty or absent teamId selects the default-share request; shareLink stays null until the
     * QR task runs; maskedPhone also goes into the link.
     */
    public String teamId, shareLink, maskedPhone;
    public LoginModel loginModel;

    @Override
    public void initView() {
        setTitle(getString(R.string.mine_invite));
        showRightTv(true);
        mTvRightSubTitle.setTextColor(ContextCompat.getColor(this, R.color.color_4791FF));
        setRightTvText(getString(R.string.ac_quick_web_tv_copy));
        setRightTvTextSize(14);
        // The copy-link button stays hidden until shareLink exists, and setQrBitmap shows it.
        mTvRightSubTitle.setVisibility(View.GONE);
        teamId = getIntent().getStringExtra("teamId");
        loginModel = AppSettings.getInstance().getLoginInfo();
        mBinding.inviteTitle.setText(getString(R.string.invite_title_template, getString(R.string.app_name)));
        String phone = AppSettings.getInstance().getEnterpriseId();
        // Replaces the last four characters with asterisks, so "12345678" becomes "1234****"; the
        // stored value needs at least four characters.
        maskedPhone = phone.substring(0, phone.length() - 4) + "****";
        mBinding.serverTv.setText(getString(R.string.invite_server_template, maskedPhone));
        mBinding.inviteNameTv.setText(loginModel.getNickname());
        requestShareInfo();
    }

    @Override
    public void onEvent() {
        mBinding.inviteQrIv.setOnLongClickListener(v -> {
            showSaveQrPopup();
            // Returning false leaves the long press unconsumed.
            return false;
        });
        click(mBinding.inviteShareTv, this::onShareClick);
        click(mBinding.inviteCodeTv, this::copyInviteCode);
        click(mTvRightSubTitle, this::copyShareLink);
    }

    /**
     * Pass a null or empty teamId to show the user's default invite instead of a team's.
     */
    public static void start(Context context, String teamId) {
        Intent intent = new Intent(context, InviteActivity.class);
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }

    private void copyShareLink(View view) {
        ClipboardUtils.copyText(shareLink);
        ToastHelper.showHigh(R.string.copy_success);
    }

    private void copyInviteCode(View view) {
        ClipboardUtils.copyText(mBinding.inviteCodeTv.getText().toString());
        ToastHelper.showHigh(R.string.copy_success);
    }

    private void onShareClick(View v) {
        shareQrImage();
    }

    public final void shareQrImage() {
        StoragePermissionUtils.requestStorage(new StoragePermissionUtils.PermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> permissionsDenied, @NonNull List<String> permissionsPermanentDenied) {
                super.onDenied(permissionsDenied, permissionsPermanentDenied);
            }

            @Override
            public void onGranted(@NonNull List<String> permissionsGranted) {
                super.onGranted(permissionsGranted);
                // The share button is hidden while the content view is drawn so that it stays out
                // of the image; it is restored afterwards even when no bitmap was produced.
                mBinding.inviteShareTv.setVisibility(View.GONE);
                // 把文件插入到系统图库
                Bitmap bitmap = BitmapUtils.viewToBitmap(mBinding.contentCl);
                if (bitmap != null) {
                    // Inserting into the media store yields a content Uri that the receiving app
                    // can read through ACTION_SEND.
                    Uri imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent = Intent.createChooser(shareIntent, "分享");
                    startActivity(shareIntent);
                }
                mBinding.inviteShareTv.setVisibility(View.VISIBLE);
            }
        });
    }

    public final void showSaveQrPopup() {
        String[] menus = {getString(R.string.group_qr_download)};
        new XPopup.Builder(this)
                .autoDismiss(true)
                .asBottomList("", menus, null, -1, new OnSelectListener() {
                    @Override
                    public void onSelect(int item, String text) {
                        // The menu has a single entry, index 0.
                        if (item == 0) {
                            saveQrImage();
                        }
                    }
                }, R.layout.pop_bottom_list, R.layout.pop_bottom_list_item)
                .show();
    }

    public final void requestShareInfo() {
        showLoadingDialog("");
        // An empty teamId uses the user's UID with the default-share API, and otherwise the team
        // API is used. Both callbacks hide the dialog opened above, so the count stays balanced.
        HttpRequester.request(this,
                TextUtils.isEmpty(teamId) ? new TeamDefaultShareApi().setUserUid(loginModel.getUserUID())
                        : (new TeamShareApi().setTeamId(teamId)), new HttpCallback<HttpData<ShareInviteApi.ShareInviteResult>>(null) {
                    @Override
                    public void onFail(Exception e) {
                        HttpExceptionHandler.resolveException(e);
                        hideDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<ShareInviteApi.ShareInviteResult> data) {
                        hideDialog();
                        // Without data, the fields keep what the layout shows and no QR code is
                        // built.
                        if (data.getData() != null) {
                            showInviteInfo(data.getData());
                        }
                    }
                });
    }

    public final void showInviteInfo(ShareInviteApi.ShareInviteResult result) {
        mBinding.inviteCodeTv.setText(result.getInvitationCode());
        mBinding.inviteNumTv.setText(getString(R.string.invite_num_template, String.valueOf(result.getFriendNum())));
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // 200 dp in pixels, for example 600 px at density 3.
                int size = SizeUtils.dp2px(200F);
                // Query values are URL-encoded; shareLink is written here, on the worker, before
                // the copy button becomes visible on the UI thread.
                shareLink = String.format("%s?code=%s&server=%s&userName=%s", result.getRegisterHtml(), Uri.encode(result.getInvitationCode()), Uri.encode(maskedPhone), Uri.encode(loginModel.getNickname()));
                Bitmap bitmap = QrCodeUtils.createQrCode(shareLink, size);
                // View updates are posted back to the UI thread.
                runOnUiThread(() -> setQrBitmap(bitmap));
            }

            private void setQrBitmap(Bitmap bitmap) {
                mTvRightSubTitle.setVisibility(View.VISIBLE);
                mBinding.inviteQrIv.setImageBitmap(bitmap);
            }
        });
    }

    public final void saveQrImage() {
        StoragePermissionUtils.requestStorage(new StoragePermissionUtils.PermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> permissionsDenied, @NonNull List<String> permissionsPermanentDenied) {
                super.onDenied(permissionsDenied, permissionsPermanentDenied);
            }

            @Override
            public void onGranted(@NonNull List<String> permissionsGranted) {
                super.onGranted(permissionsGranted);
                mBinding.inviteShareTv.setVisibility(View.GONE);
                Bitmap bitmap = BitmapUtils.viewToBitmap(mBinding.contentCl);
                if (bitmap != null) {
                    // Saved as JPEG at quality 100; the success toast appears only when the save
                    // returns non-null.
                    if (BitmapUtils.saveToAlbum(InviteActivity.this, bitmap, Bitmap.CompressFormat.JPEG, 100, true) != null) {
                        ToastHelper.showHigh(R.string.group_qr_save_success);
                    }
                }
                mBinding.inviteShareTv.setVisibility(View.VISIBLE);
            }
        });
    }

}
