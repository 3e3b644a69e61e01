package com.garmevo.base.oss.core.internal;

import com.drasano.code.MediaErrorTypes;

/**
 * The error code of a failed upload (MediaErrorTypes) for the storage type, and whether getting
 * the credentials (STS) or sending the file failed.
 */
public class Utils {

    public static String getMediaErrorWithStorageType(String storageType, boolean isSts) {
        if ("1".equals(storageType)) {
            return isSts ? MediaErrorTypes.UPLOAD_ALI_STS : MediaErrorTypes.UPLOAD_ALI_UPLOAD;
        } else if ("2".equals(storageType)) {
            return isSts ? MediaErrorTypes.UPLOAD_MINIO_S3_STS : MediaErrorTypes.UPLOAD_MINIO_S3_UPLOAD;
        } else if ("3".equals(storageType)) {
            return isSts ? MediaErrorTypes.UPLOAD_QCLOUD_STS : MediaErrorTypes.UPLOAD_QCLOUD_UPLOAD;
        } else if ("4".equals(storageType)) {
            return isSts ? MediaErrorTypes.UPLOAD_HUAWEI_STS : MediaErrorTypes.UPLOAD_HUAWEI_UPLOAD;
        }
        return isSts ? MediaErrorTypes.UPLOAD_MINIO_STS : MediaErrorTypes.UPLOAD_MINIO_UPLOAD;
    }
}
