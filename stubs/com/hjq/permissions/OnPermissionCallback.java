/* Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: only the members the app calls. */
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {

    /** Some (allGranted false) or all of the asked permissions are granted. */
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    /** Some were refused; doNotAskAgain when the system will not ask for them again. */
    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }
}
