/*
 * Maps an upload type constant to the folder path that prefixes an uploaded object's name. Avatar,
 * group avatar, background, universal and tag uploads use fixed folders. Chat media uses folders
 * under "chat/" holding today's date, so the same type gives a new folder each day. Storage type
 * "2" adds a further prefix in front of the folder.
 */
package com.garmevo.base.oss;

import android.text.format.DateFormat;

public class OssPathFactory {

    public static final String TAG = "tag/";

    private static final String AVATAR = "avatar/";//头像
    private static final String AVATAR_GROUP = "avatar_group/";//群组头像
    private static final String IM_IMAGE = "chat/{date}/image/";//聊天中的图片
    private static final String IM_VIDEO = "chat/{date}/shortvideo/";//短视频
    private static final String IM_VOICE = "chat/{date}/voice/mp3/";//语音
    private static final String IM_BIG_FILE = "chat/{date}/file/";//文件
    private static final String IM_STICKERS = "chat/{date}/stickers/";//表情包
    public static final String UNIVERSAL = "universal/";//通用
    public static final String MINIO_TAG = "attachment";
    private static final String BACKGROUND = "background/";//背景

    /**
     * Substitutes today's date, in device local time and formatted yyyyMMdd, for "{date}", so
     * "chat/{date}/file/" becomes "chat/" plus eight digits plus "/file/".
     */
    private static String getBucketNameByDate(String path) {
        CharSequence date = DateFormat.format("yyyyMMdd", System.currentTimeMillis());
        return path.replace("{date}", date.toString());
    }

    /**
     * The prefix is joined without a slash: storage type "2" with TYPE_AVATAR gives
     * "attachmentavatar/", and any other storage type gives "avatar/".
     */
    public static String getPath(String storageType, int type) {
        if ("2".equals(storageType)) {
            return (OssPathFactory.MINIO_TAG + getPath(type));
        } else {
            return getPath(type);
        }
    }

    public static String getPath(int type) {
        switch (type) {
            case OssUploadType.TYPE_AVATAR:
                return AVATAR;
            case OssUploadType.TYPE_AVATAR_GROUP:
                return AVATAR_GROUP;
            case OssUploadType.TYPE_IM_IMAGE:
                return getBucketNameByDate(IM_IMAGE);
            case OssUploadType.TYPE_IM_VIDEO:
                return getBucketNameByDate(IM_VIDEO);
            case OssUploadType.TYPE_IM_VOICE:
                return getBucketNameByDate(IM_VOICE);
            case OssUploadType.TYPE_IM_BIG_FILE:
                return getBucketNameByDate(IM_BIG_FILE);
            case OssUploadType.TYPE_IM_STICKERS:
                return getBucketNameByDate(IM_STICKERS);
            case OssUploadType.TYPE_BACKGROUND:
                return BACKGROUND;
            case OssUploadType.TYPE_UNIVERSAL:
                return UNIVERSAL;
            case OssUploadType.TYPE_TAG:
                return TAG;
        }
        // Any type without a case, such as 9, falls back to the dated chat image folder instead of
        // failing.
        return getBucketNameByDate(IM_IMAGE);
    }


}
