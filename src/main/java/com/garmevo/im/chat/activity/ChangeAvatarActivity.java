/*
 * Lets the owner or a manager replace a group's avatar. initView reads the extras, shows the
 * current avatar and registers uploadListener with the shared UploadManager. A tap on the change
 * control opens the picker, and upload() sends the picked file under a fresh uploadTag. The
 * listener acts only on events carrying that tag and passes the uploaded URL to setAvatar.
 * setAvatar shows the new picture only after the server's callback succeeds. While a change is
 * under way, showLoading(true) keeps the control disabled; onDestroy removes the listener that
 * initView registered.
 */
package com.garmevo.im.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.oss.OssUploadType;
import com.garmevo.base.oss.SimpleUploadListener;
import com.garmevo.base.oss.UploadListener;
import com.garmevo.base.oss.UploadManager;
import com.garmevo.base.oss.core.UploadResult;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.databinding.ActivityChangeAvatarBinding;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

import unnamed.ErrorMessageHelper;
import unnamed.GroupCallback;
import unnamed.GroupSettingsManager;
import unnamed.ImageLoader;
import unnamed.PictureSelectorHelper;
import unnamed.ToastHelper;

/**
 * A group's avatar, opened from the group's settings with the group's id ("chatId"), its avatar
 * ("avatar") and the user's role in it ("role": 2 owner, 1 manager, 0 member). The owner or a
 * manager picks a new picture from the album; it is uploaded and set as the group's avatar
 * (GroupSettingsManager.updateGroupAvatar), and shows here once the server has taken it.
 */
public class ChangeAvatarActivity extends BaseActivity<ActivityChangeAvatarBinding> {

    /**
     * Read from the "chatId" extra in initView; setAvatar sends it with the new URL.
     */
    public String chatId;
    /**
     * The URL currently shown; showAvatar sets it on every call, including when the image fails to
     * load.
     */
    public String avatar;
    /** the tag of the upload under way, or null */
    public String uploadTag;

    /**
     * The shared UploadManager reports every upload to this listener, not only this screen's, so
     * both callbacks first compare the event's tag with uploadTag.
     */
    public final UploadListener uploadListener = new SimpleUploadListener() {
        @Override
        public void onSuccess(String tag, UploadResult result) {
            // Clearing uploadTag first means a repeated success event with the same tag is
            // ignored. Loading stays on here; it ends only in setAvatar's callback.
            if (tag.equals(uploadTag)) {
                uploadTag = null;
                setAvatar(result.getUrl());
            }
        }

        @Override
        public void onFail(String tag, Exception e) {
            // A failed upload ends loading and shows a toast; the avatar on screen stays as it
            // was.
            if (tag != null && tag.equals(uploadTag)) {
                uploadTag = null;
                showLoading(false);
                ToastHelper.showHigh(R.string.mine_modify_info_avatar_fail);
            }
        }
    };

    /**
     * Packs the three extras that initView reads; role travels as an int.
     */
    public static void start(Context context, String chatId, String avatar, int role) {
        context.startActivity(new Intent(context, ChangeAvatarActivity.class)
                .putExtra("chatId", chatId).putExtra("avatar", avatar).putExtra("role", role));
    }

    @Override
    public void initView() {
        chatId = getIntent().getStringExtra("chatId");
        int role = getIntent().getIntExtra("role", 0);
        setTitle(getString(R.string.mine_modify_info_avatar));
        // Only role 1 or 2 shows the change control; a missing "role" extra reads as 0 and hides
        // it.
        mBinding.changeAvatar.setVisibility(role == 1 || role == 2 ? View.VISIBLE : View.GONE);
        showLoading(false);
        showAvatar(getIntent().getStringExtra("avatar"));
        // Registered once per screen; paired with unregisterListener in onDestroy.
        UploadManager.getInstance().registerListener(uploadListener);
    }

    @Override
    public void onEvent() {
        click(mBinding.changeAvatar, v -> PictureSelectorHelper.openPicker(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // A null or empty pick, or a null first item, uploads nothing; only the first
                // picked item is ever used.
                if (result == null || result.isEmpty() || result.get(0) == null) {
                    return;
                }
                LocalMedia media = result.get(0);
                // Prefers the compressed copy when the picker made one, else the real path;
                // upload() then drops an empty path.
                upload(TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath());
            }

            @Override
            public void onCancel() {
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in initView, so this finished screen gets no further
        // upload events.
        UploadManager.getInstance().unregisterListener(uploadListener);
    }

    /**
     * Placeholder and error are both the default avatar, so a null or failing URL shows the
     * default picture.
     */
    public final void showAvatar(String url) {
        avatar = url;
        ImageLoader.getInstance().loadUrl(url)
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(mBinding.groupInfoAvatar);
    }

    /** the mask over the avatar and the spinner, while the new one is uploaded and set */
    public final void showLoading(boolean on) {
        mBinding.groupInfoAvatarLoading.setVisibility(on ? View.VISIBLE : View.GONE);
        mBinding.progress.setVisibility(on ? View.VISIBLE : View.GONE);
        // Disabling the control while loading stops a second pick from overwriting uploadTag,
        // which would make the first upload's events be ignored.
        mBinding.changeAvatar.setEnabled(!on);
    }

    public final void upload(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        showLoading(true);
        // The time in milliseconds makes each call's tag distinct from this screen's earlier ones.
        uploadTag = "group_avatar_" + System.currentTimeMillis();
        UploadManager.getInstance().upload(path, OssUploadType.TYPE_AVATAR_GROUP, uploadTag);
    }

    public final void setAvatar(String url) {
        // The new URL is shown only after the server accepts it; on failure the old avatar stays
        // and the server's message is shown.
        GroupSettingsManager.getInstance().updateGroupAvatar(chatId, url, new GroupCallback() {
            @Override
            public void onSuccess() {
                showLoading(false);
                showAvatar(url);
            }

            @Override
            public void onFail(int code, String message) {
                showLoading(false);
                ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getMessage(code, message));
            }
        });
    }
}
