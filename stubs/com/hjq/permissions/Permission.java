/* Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: only the members the app calls. */
package com.hjq.permissions;

/** The permission names the app asks for. */
public final class Permission {

    public static final String CAMERA = "android.permission.CAMERA";
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";

    private Permission() {
    }
}
