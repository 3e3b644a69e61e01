package unnamed;

import android.Manifest;
import android.os.Build;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.garmevo.base.R;

import java.util.List;

/**
 * Asks for the permissions needed to read and save pictures and files (the media permissions from
 * Android 13, storage before), through utilcodex.
 */
public class StoragePermissionUtils {

    private static String[] storagePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static void request(PermissionCallback callback) {
        PermissionUtils.permission(storagePermissions()).callback(callback).request();
    }

    public static void requestStorage(PermissionCallback callback) {
        request(callback);
    }

    /**
     * By default a refusal is told to the user; screens override to act on the answer.
     */
    public static class PermissionCallback implements PermissionUtils.FullCallback {

        @Override
        public void onGranted(@NonNull List<String> permissionsGranted) {
        }

        @Override
        public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
            ToastHelper.showHigh(permissionsDeniedForever.isEmpty() ? R.string.permission_denied
                    : R.string.permission_denied_forever);
        }
    }
}
