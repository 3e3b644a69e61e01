/*
 * Defines the two-character error-type codes for media upload and preview failures, with the same
 * three helpers as the initialization table. The tens digit picks a storage provider (1x to 5x) or
 * preview (6x); the units digit separates a failure to obtain STS credentials (0) from an upload
 * failure (1), and for preview a network failure (0) from a decrypt failure (1). The builder's
 * media setter calls only the validity check, so the comparison here is not on its path. UNKNOWN
 * is the empty string and is not valid.
 */
package com.drasano.code;

/**
 * 错误码详细描述 (第五、六位，共2位符)
 */
public final class MediaErrorTypes {
    // 华为云获取STS错误
    public static final String UPLOAD_HUAWEI_STS = "50";
    // 华为云上传错误
    public static final String UPLOAD_HUAWEI_UPLOAD = "51";
    // 腾讯云获取STS错误
    public static final String UPLOAD_QCLOUD_STS = "40";
    // 腾讯云上传错误
    public static final String UPLOAD_QCLOUD_UPLOAD = "41";
    // 阿里云获取STS错误
    public static final String UPLOAD_ALI_STS = "30";
    // 阿里云上传错误
    public static final String UPLOAD_ALI_UPLOAD = "31";
    // minio s3获取STS错误
    public static final String UPLOAD_MINIO_S3_STS = "20";
    // minio s3上传错误
    public static final String UPLOAD_MINIO_S3_UPLOAD = "21";
    // minio获取STS错误
    public static final String UPLOAD_MINIO_STS = "10";
    // minio上传错误
    public static final String UPLOAD_MINIO_UPLOAD = "11";


    //预览出现网络错误
    public static final String PREVIEW_NETWORK_FAIL = "60";

    //预览出现解密错误
    public static final String PREVIEW_DECRYPT_FAIL = "61";

    // 未知错误类型
    public static final String UNKNOWN = "";

    /**
     * Private constructor so the class serves only as a holder of constants and static methods.
     */
    private MediaErrorTypes() {
        // 防止实例化
    }

    public static boolean isValidErrorType(String errorType) {
        // Accepts exactly the twelve named codes; null and UNKNOWN ("") return false.
        return errorType != null && (
                errorType.equals(UPLOAD_ALI_STS)
                        || errorType.equals(UPLOAD_ALI_UPLOAD)
                        || errorType.equals(UPLOAD_HUAWEI_STS)
                        || errorType.equals(UPLOAD_HUAWEI_UPLOAD)
                        || errorType.equals(UPLOAD_MINIO_S3_STS)
                        || errorType.equals(UPLOAD_MINIO_S3_UPLOAD)
                        || errorType.equals(UPLOAD_MINIO_STS)
                        || errorType.equals(UPLOAD_MINIO_UPLOAD)
                        || errorType.equals(UPLOAD_QCLOUD_STS)
                        || errorType.equals(UPLOAD_QCLOUD_UPLOAD)
                        || errorType.equals(PREVIEW_DECRYPT_FAIL)
                        || errorType.equals(PREVIEW_NETWORK_FAIL)
        );
    }

    public static boolean isErrorCodeGreater(String code1, String code2) {
        // An empty second code means nothing is stored yet, so any first code counts as greater.
        if (UNKNOWN.equals(code2)) {
            return true;
        }
        try {
            // Integer comparison: "51" against "50" gives true, "11" against "60" gives false;
            // unparsable input falls to the catch and returns false.
            int num1 = Integer.parseInt(code1);
            int num2 = Integer.parseInt(code2);
            return num1 > num2;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getErrorTypeDescription(String errorType) {
        // Checked before the switch because switching on a null string throws
        // NullPointerException.
        if (errorType == null) {
            return "未知错误类型";
        }

        // Each of the twelve codes maps to its own text, so every description here identifies a
        // single code.
        switch (errorType) {
            case UPLOAD_HUAWEI_STS:
                return "华为云获取STS失败";
            case UPLOAD_HUAWEI_UPLOAD:
                return "华为云上传失败";
            case UPLOAD_QCLOUD_STS:
                return "腾讯云获取STS失败";
            case UPLOAD_QCLOUD_UPLOAD:
                return "腾讯云上传失败";
            case UPLOAD_ALI_STS:
                return "阿里云获取STS失败";
            case UPLOAD_ALI_UPLOAD:
                return "阿里云上传失败";
            case UPLOAD_MINIO_S3_STS:
                return "minioS3获取STS失败";
            case UPLOAD_MINIO_S3_UPLOAD:
                return "minioS3上传失败";
            case UPLOAD_MINIO_STS:
                return "minio获取STS失败";
            case UPLOAD_MINIO_UPLOAD:
                return "minio上传失败";
            case PREVIEW_DECRYPT_FAIL:
                return "预览解密失败";
            case PREVIEW_NETWORK_FAIL:
                return "预览网络加载失败";
            // Any other value, including "" and the initialization-only codes, gets the
            // unknown-type text.
            default:
                return "未知错误类型";
        }
    }
}
