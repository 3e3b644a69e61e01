/*
 * Permission callback for the share button. After storage access is granted, it captures the
 * activity's qrCodeBg view and saves it to the album the same way SaveQrCodeCallback does. It then
 * turns the returned uri into a file path and opens the ContactsSelectActivity screen with that
 * path. Each step stops silently when its result is null or empty, so the user gets no message
 * when sharing does not open.
 */
package com.garmevo.base.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.util.List;

import unnamed.BitmapUtils;
import unnamed.StoragePermissionUtils;
import unnamed.IntentFactory;

public class ShareQrCodeCallback extends StoragePermissionUtils.PermissionCallback {

    private final QrCodeActivity activity;

    public ShareQrCodeCallback(QrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(@NonNull List<String> permissionsDenied, @NonNull List<String> permissionsDeniedForever) {
        super.onDenied(permissionsDenied, permissionsDeniedForever);
    }

    @Override
    public void onGranted(@NonNull List<String> permissionsGranted) {
        super.onGranted(permissionsGranted);
        // 全部权限均已获取
        Bitmap qrBitmap = BitmapUtils.viewToBitmap(activity.mBinding.qrCodeBg);
        if (qrBitmap == null) {
            return;
        }
        Uri uri = BitmapUtils.saveToAlbum(activity, qrBitmap, Bitmap.CompressFormat.JPEG, 100, true);
        if (uri == null) {
            return;
        }
        File file = UriUtils.uri2File(uri);
        if (file == null) {
            return;
        }
        String filePath = file.getAbsolutePath();
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // The target is resolved by class name through IntentFactory, and it receives the action
        // code 277 along with the image file path under the key qrPath.
        Intent intent = IntentFactory.create("com.garmevo.im.chat.ContactsSelectActivity");
        intent.putExtra("action", 277);
        intent.putExtra("qrPath", filePath);
        activity.startActivity(intent);
    }
}
