/*
 * Int constants for the kind of file being uploaded, which OssPathFactory uses to choose a folder.
 * The numbers skip 9. The @Type annotation has source retention only, so lint checks int arguments
 * against its list at build time and nothing exists at runtime.
 */
package com.garmevo.base.oss;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OssUploadType {

    public static final int TYPE_AVATAR = 1;
    public static final int TYPE_AVATAR_GROUP = 2;
    public static final int TYPE_BACKGROUND = 3;
    public static final int TYPE_IM_IMAGE = 4;
    public static final int TYPE_IM_VIDEO = 5;
    public static final int TYPE_IM_VOICE = 6;
    public static final int TYPE_IM_BIG_FILE = 7;
    public static final int TYPE_IM_STICKERS = 8;
    public static final int TYPE_UNIVERSAL = 10;
    public static final int TYPE_TAG = 11;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_AVATAR, TYPE_AVATAR_GROUP, TYPE_BACKGROUND, TYPE_IM_IMAGE, TYPE_IM_VIDEO, TYPE_IM_VOICE, TYPE_IM_BIG_FILE, TYPE_UNIVERSAL, TYPE_TAG})
    public @interface Type {
    }
}
