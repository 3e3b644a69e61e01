/*
 * Permission callback for the download button. Once storage access is granted, it renders the
 * activity's qrCodeBg view to a bitmap, so the saved image is the whole card and not qrBitmap
 * alone, and saves it to the album as a quality-100 JPEG. A success toast appears only when the
 * save returns a uri; a null bitmap or uri ends silently. A denial runs only the parent's
 * handling.
 */
package com.garmevo.base.activity;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.garmevo.base.R;

import java.util.List;

import unnamed.BitmapUtils;
import unnamed.StoragePermissionUtils;
import unnamed.ToastHelper;

public class SaveQrCodeCallback extends StoragePermissionUtils.PermissionCallback {

    private final QrCodeActivity activity;

    public SaveQrCodeCallback(QrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(@NonNull List<String> permissionsGranted) {
        super.onGranted(permissionsGranted);
        // 全部权限均已获取
        Bitmap qrBitmap = BitmapUtils.viewToBitmap(activity.mBinding.qrCodeBg);
        if (qrBitmap != null) {
            Uri uri = BitmapUtils.saveToAlbum(activity, qrBitmap, Bitmap.CompressFormat.JPEG, 100, true);
            if (uri != null) {
                ToastHelper.showHigh(R.string.group_qr_save_success);
            }
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissionsDenied, @NonNull List<String> permissionsDeniedForever) {
        super.onDenied(permissionsDenied, permissionsDeniedForever);
    }
}
