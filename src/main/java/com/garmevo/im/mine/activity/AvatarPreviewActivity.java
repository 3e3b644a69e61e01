/*
 * Shows a user's avatar full screen, with a bottom menu for replacing or saving it. initView shows
 * the default avatar at once, then lets Glide load the picture from the "avatar" extra and keeps
 * whatever is on screen in the shown field. The menu calls onAvatarAction. Picking a picture
 * returns the chosen file's path to the caller and closes the screen. Saving turns shown into a
 * bitmap and writes it to the album, so a save made before the load finishes stores the default
 * avatar.
 */
package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.im.mine.R;
import com.garmevo.im.mine.databinding.ActivityAvatarPreviewBinding;
import com.garmevo.im.mine.pop.AvatarPreviewBottomPopup;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;

import unnamed.PictureSelectorHelper;
import unnamed.ToastHelper;

/**
 * The user's avatar shown large. Its menu (AvatarPreviewBottomPopup) picks a new picture, which
 * goes back to the profile screen as the result ("path") to be uploaded, or saves the shown avatar
 * to the album.
 */
public class AvatarPreviewActivity extends BaseActivity<ActivityAvatarPreviewBinding> {

    /** the avatar shown, the default one until the avatar's picture has loaded */
    public Drawable shown;

    /**
     * A new picture comes back only through setResult, so the caller should start this screen for
     * a result. An avatar that is null or empty leaves the default avatar shown.
     */
    public static Intent newIntent(Context context, String avatar) {
        return new Intent(context, AvatarPreviewActivity.class).putExtra("avatar", avatar);
    }

    @Override
    public boolean isShowActionBar() {
        // No action bar is shown; the menu opens from the ivMore view instead.
        return false;
    }

    @Override
    public void initView() {
        // The default is set first, so there is something to show and to save even when the avatar
        // is empty or its load fails.
        shown = ContextCompat.getDrawable(this, R.mipmap.default_avatar);
        mBinding.ivPreview.setImage(shown);
        String avatar = getIntent().getStringExtra("avatar");
        if (!TextUtils.isEmpty(avatar)) {
            // A CustomTarget is used instead of the view itself so that the loaded drawable can
            // also be kept in shown for saving.
            Glide.with(this).load(avatar).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    shown = resource;
                    mBinding.ivPreview.setImageDrawable(resource);
                }

                // Nothing happens when Glide clears the target, so shown keeps the last drawable
                // that loaded.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    @Override
    public void onEvent() {
        click(mBinding.ivMore, v -> new XPopup.Builder(this).isDestroyOnDismiss(true)
                .asCustom(new AvatarPreviewBottomPopup(this, this::onAvatarAction)).show());
    }

    /** the menu's actions: 1 pick a new avatar, 2 save the shown one to the album */
    public final void onAvatarAction(int action, String text) {
        if (action == 1) {
            PictureSelectorHelper.openPicker(this, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    if (result == null || result.isEmpty() || result.get(0) == null) {
                        return;
                    }
                    LocalMedia media = result.get(0);
                    // The compressed file is preferred; when its path is empty, for example "",
                    // the real path is returned instead.
                    String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath();
                    // The caller gets RESULT_OK with the path and does the upload; this screen
                    // uploads nothing itself.
                    setResult(RESULT_OK, new Intent().putExtra("path", path));
                    finish();
                }

                @Override
                public void onCancel() {
                }
            });
        } else if (action == 2) {
            // A BitmapDrawable hands over its own bitmap; any other drawable is drawn into a new
            // bitmap by ImageUtils.
            Bitmap bitmap = shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : ImageUtils.drawable2Bitmap(shown);
            // The avatar is saved as JPEG at quality 100. The false argument keeps the bitmap from
            // being recycled, so shown can still be drawn. The toast appears only when save2Album
            // returns a file; a failure is silent.
            if (bitmap != null && ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG, 100, false) != null) {
                ToastHelper.showHigh(R.string.group_qr_save_success);
            }
        }
    }
}
