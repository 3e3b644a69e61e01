/*
 * Lets the user edit their profile, with each change sent to the server as its own request. The
 * screen is first filled from the UserInfo in the intent. A picture picked in the avatar preview
 * is uploaded under a tag made from the current time, and the shared upload listener turns that
 * upload's success into an avatar request. A save sends the nickname and then the user name, one
 * after the other through their callbacks. Each successful change, and a rejected user name, ends
 * in reloadUserInfo, which replaces userInfo with the server's copy and refreshes the fields.
 */
package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.base.http.api.UserInfoApi;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.base.oss.OssUploadType;
import com.garmevo.base.oss.SimpleUploadListener;
import com.garmevo.base.oss.UploadListener;
import com.garmevo.base.oss.UploadManager;
import com.garmevo.base.oss.core.UploadResult;
import com.garmevo.im.mine.R;
import com.garmevo.im.mine.api.UpdateAvatarApi;
import com.garmevo.im.mine.api.UpdateNicknameApi;
import com.garmevo.im.mine.api.UpdateUserNameApi;
import com.garmevo.im.mine.databinding.ActivityModifyPersonalInfoBinding;
import com.hjq.http.listener.HttpCallback;


import unnamed.AppSettings;
import unnamed.HttpRequester;
import unnamed.ImageLoader;
import unnamed.LiveDataBus;
import unnamed.MessageRepository;
import unnamed.ToastHelper;

/**
 * The user's profile, opened with the profile shown on the me tab: the avatar (set from a picked
 * picture through the upload manager, or saved to the album), the nickname and the user name. What
 * the server takes is read back from it and kept where the me tab reads it ("updateUserInfo").
 */
public class ModifyPersonalInfoActivity extends BaseActivity<ActivityModifyPersonalInfoBinding> {
    /**
     * The profile that is shown and compared against on save. It is null when the intent carried
     * none; then no field is filled and both fields count as changed.
     */
    public UserInfoApi.UserInfo userInfo;
    /**
     * The uid sent with every update request and with the reload.
     */
    public String userUid;
    /** the tag of the avatar upload under way, or null */
    public String uploadTag;
    /** set when the server rejected the user name, so the next reload does not report a save */
    private boolean userNameRejected;

    /**
     * This listener is given to the UploadManager singleton, so it is called for every upload, not
     * only this screen's. Matching on uploadTag keeps only the current avatar upload, and clearing
     * the tag makes a second callback for it do nothing.
     */
    public final UploadListener uploadListener = new SimpleUploadListener() {
        @Override
        public void onSuccess(String tag, UploadResult result) {
            // A result under any other tag, such as an upload replaced by a later pick, is
            // dropped. The loading dialog stays open until the reload closes it.
            if (tag.equals(uploadTag)) {
                uploadTag = null;
                updateAvatar(result.getUrl());
            }
        }

        @Override
        public void onFail(String tag, Exception e) {
            // On failure the dialog opened by uploadAvatar has to be closed here, because no
            // reload follows.
            if (tag != null && tag.equals(uploadTag)) {
                uploadTag = null;
                hideDialog();
                ToastHelper.showHigh(R.string.mine_modify_info_avatar_fail);
            }
        }
    };

    /** the avatar shown large; a new picture picked there comes back to be uploaded */
    public final ActivityResultLauncher<Intent> avatarPreview = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // The preview returns the picked file's path in the "path" extra. A cancel or a missing
        // intent leaves the avatar as it is.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            uploadAvatar(result.getData().getStringExtra("path"));
        }
    });

    /**
     * userInfo travels as a Serializable extra and becomes the shown profile in initView.
     */
    public static void start(Context context, UserInfoApi.UserInfo userInfo, String userUid) {
        Intent intent = new Intent(context, ModifyPersonalInfoActivity.class);
        intent.putExtra("userInfo", userInfo);
        intent.putExtra("userUid", userUid);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        userInfo = (UserInfoApi.UserInfo) getIntent().getSerializableExtra("userInfo");
        userUid = getIntent().getStringExtra("userUid");
        setTitle(getString(R.string.mine_modify_info_title));
        showRightTv(true);
        mTvRightSubTitle.setBackgroundResource(R.drawable.selector_title_right_btn);
        setRightTvText(getString(R.string.mine_save));
        setRightTvTextSize(14);
        showUserInfo();
        // The listener is registered after the view is filled, and onDestroy unregisters it.
        UploadManager.getInstance().registerListener(uploadListener);
    }

    public final void showUserInfo() {
        if (userInfo == null) {
            return;
        }
        // A null or failing avatar URL shows the default avatar.
        ImageLoader.getInstance().loadUrl(userInfo.getAvatar())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(mBinding.modifyInfoAvatarIv);
        mBinding.modifyInfoNicknameEdt.setText(userInfo.getNickname());
        mBinding.modifyInfoUserNameEdt.setText(userInfo.getUserName());
    }

    @Override
    public void onEvent() {
        click(mIvLeftBack, v -> finish());
        click(mTvRightSubTitle, v -> onSaveClick());
        // The preview opens with the current avatar URL, or with null when there is no profile.
        click(mBinding.modifyInfoAvatarLl, v -> avatarPreview.launch(AvatarPreviewActivity.newIntent(this, userInfo == null ? null : userInfo.getAvatar())));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UploadManager.getInstance().unregisterListener(uploadListener);
    }

    /**
     * An empty path is ignored. Otherwise the loading dialog stays open through the upload, the
     * avatar request and the reload, and is closed by the listener's onFail or by reloadUserInfo.
     */
    public final void uploadAvatar(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        showLoadingDialog("");
        // "avatar_" plus the current milliseconds gives each upload its own tag. A new pick
        // overwrites the tag, so the earlier upload's result no longer matches.
        uploadTag = "avatar_" + System.currentTimeMillis();
        UploadManager.getInstance().upload(path, OssUploadType.TYPE_AVATAR, uploadTag);
    }

    public final void updateAvatar(String url) {
        // Sends the URL returned by the upload. On success the reload closes the dialog and shows
        // the saved toast.
        HttpRequester.post(this, new UpdateAvatarApi().setUserUid(userUid).setAvatar(url), new HttpCallback<HttpData<Object>>(this) {
            @Override
            public void onSucceed(HttpData<Object> result) {
                reloadUserInfo();
            }

            @Override
            public void onFail(Exception e) {
                HttpExceptionHandler.resolveException(e);
            }
        });
    }

    /** sends the nickname and the user name that differ from the shown profile, one after the other */
    private void onSaveClick() {
        // Both fields are trimmed before comparing, so " Tom " counts as equal to a stored "Tom".
        String nickname = mBinding.modifyInfoNicknameEdt.getText().toString().trim();
        String userName = mBinding.modifyInfoUserNameEdt.getText().toString().trim();
        // Only the nickname must be non-empty. An empty user name is still sent when it differs
        // from the stored one.
        if (TextUtils.isEmpty(nickname)) {
            ToastHelper.showHigh(R.string.mine_modify_info_nickname_empty);
            return;
        }
        // With no profile to compare against, both requests are sent.
        boolean nicknameChanged = userInfo == null || !nickname.equals(userInfo.getNickname());
        boolean userNameChanged = userInfo == null || !userName.equals(userInfo.getUserName());
        // The user name request starts from the nickname's success callback, so the two never run
        // at once. A failed nickname request sends neither the user name nor a reload.
        if (nicknameChanged) {
            HttpRequester.post(this, new UpdateNicknameApi().setUserUid(userUid).setNickname(nickname), new HttpCallback<HttpData<Object>>(this) {
                @Override
                public void onSucceed(HttpData<Object> result) {
                    if (userNameChanged) {
                        updateUserName(userName);
                    } else {
                        reloadUserInfo();
                    }
                }

                @Override
                public void onFail(Exception e) {
                    HttpExceptionHandler.resolveException(e);
                }
            });
        } else if (userNameChanged) {
            updateUserName(userName);
        } else {
            // Nothing changed, so the screen closes without a request.
            finish();
        }
    }

    /**
     * On rejection the error is shown, and the profile is still reloaded so the field shows the
     * server's user name again. The flag suppresses the saved toast for that reload.
     */
    public final void updateUserName(String userName) {
        HttpRequester.post(this, new UpdateUserNameApi().setUserUid(userUid).setUserName(userName), new HttpCallback<HttpData<Object>>(this) {
            @Override
            public void onSucceed(HttpData<Object> result) {
                reloadUserInfo();
            }

            @Override
            public void onFail(Exception e) {
                HttpExceptionHandler.resolveException(e);
                userNameRejected = true;
                reloadUserInfo();
            }
        });
    }

    /** reads the profile back from the server and keeps it for the me tab and the IM SDK */
    public final void reloadUserInfo() {
        // The flag is read and reset before the request, so it silences only this one reload.
        final boolean quiet = userNameRejected;
        userNameRejected = false;
        HttpRequester.post(this, new UserInfoApi().setUserUid(userUid), new HttpCallback<HttpData<UserInfoApi.UserInfo>>(this) {
            @Override
            public void onSucceed(HttpData<UserInfoApi.UserInfo> result) {
                hideDialog();
                // A null body closes the dialog but keeps the old profile and shows no toast.
                UserInfoApi.UserInfo info = result.getData();
                if (info == null) {
                    return;
                }
                userInfo = info;
                AppSettings.getInstance().saveUserInfo(info);
                // The stored login keeps its own nickname, user name and avatar, so they are
                // overwritten here as well as the saved profile.
                LoginModel login = AppSettings.getInstance().getLoginInfo();
                if (login != null) {
                    login.setNickname(info.getNickname());
                    login.setUserName(info.getUserName());
                    login.setAvatar(info.getAvatar());
                    AppSettings.getInstance().saveLoginInfo(login);
                }
                MessageRepository.getInstance().updateUserInfo(info.getUserName(), info.getNickname(), info.getAvatar());
                showUserInfo();
                LiveDataBus.getInstance().with("updateUserInfo").postValue(true);
                // Example: the nickname is saved but the user name is rejected. The reload still
                // refreshes everything, quiet is true, and only the error from updateUserName is
                // shown.
                if (!quiet) {
                    ToastHelper.showHigh(R.string.mine_modify_info_saved);
                }
            }

            @Override
            public void onFail(Exception e) {
                hideDialog();
                HttpExceptionHandler.resolveException(e);
            }
        });
    }
}
