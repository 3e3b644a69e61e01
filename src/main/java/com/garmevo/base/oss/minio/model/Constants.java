/*
 * Holds server endpoint paths and header names, and maps an integer upload type to a storage
 * directory prefix. getBucketName sends 1, 2, 3, 10 and 11 to fixed prefixes. Every other value
 * goes to a dated IM prefix, whose {date} placeholder getBucketNameByDate fills from the current
 * time.
 */
package com.garmevo.base.oss.minio.model;

import android.text.format.DateFormat;

public class Constants {

    public final static String upload = "/file/upload";
    public final static String sliceUpload = "/file/multi/upload";
    public final static String getId = "/file/multi/getId";
    public final static String getSliceUploadResult = "/file/multi/complete";
    public final static String getPublicKey = "/public-key/getKey";


    public final static String headerOsToken = "osToken";
    public final static String headerOsFileName = "osFileName";

    private final static String AVATAR = "/zim/avatar/";
    private final static String AVATAR_GROUP = "/zim/avatar_group/";
    private final static String BACKGROUND = "/zim/background/";
    private final static String IM_IMAGE = "/zim/{date}/image/";
    private final static String IM_VIDEO = "/zim/{date}/shortvideo/";
    private final static String IM_VOICE = "/zim/{date}/voice/mp3/";
    private final static String IM_BIG_FILE = "/zim/{date}/file/";
    private final static String IM_STICKERS = "/zim/{date}/stickers/";
    private final static String IM_THIRD_PART = "/zim/{date}/thirdpart/file/";
    private final static String UNIVERSAL = "/zim/universal/";

    public final static String bucketName = "";
    private static final String TAG = "";

    /**
     * For example, v = 6 selects IM_VOICE and returns "/zim/" plus the date plus "/voice/mp3/".
     * Any unlisted value, such as 0, 4, 9 or a negative number, falls to IM_IMAGE. 11 returns
     * bucketName with no date step.
     */
    public static String getBucketName(int v) {
        if (v == 1) {
            return AVATAR;
        } else if (v == 2) {
            return AVATAR_GROUP;
        } else if (v == 3) {
            return BACKGROUND;
        } else if (v == 10) {
            return UNIVERSAL;
        } else if (v == 11) {
            return bucketName;
        } else {
            String bucket;
            // Only the dated types reach this switch, and its default is the image prefix.
            switch (v) {
                case 5:
                    bucket = IM_VIDEO;
                    break;
                case 6:
                    bucket = IM_VOICE;
                    break;
                case 7:
                    bucket = IM_BIG_FILE;
                    break;
                case 8:
                    bucket = IM_STICKERS;
                    break;
                default:
                    bucket = IM_IMAGE;
                    break;

            }
            return getBucketNameByDate(bucket);
        }
    }

    private static String getBucketNameByDate(String bucket) {
        CharSequence format = DateFormat.format("", System.currentTimeMillis());
        // Replaces every "{date}" occurrence; a prefix without the placeholder would come back
        // unchanged.
        return bucket.replace("{date}", format.toString());
    }
}
