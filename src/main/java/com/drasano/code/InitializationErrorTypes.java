/*
 * Defines the two-character error-type codes for initialization failures plus three static
 * helpers: a membership check, a numeric comparison that the builder uses to keep the highest
 * code, and a code-to-text lookup. The tens digit groups the codes: 0x for the OSS_ constants, 1x
 * for HTTP_ and 2x for TCP_. UNKNOWN is the empty string and is not a valid type.
 */
package com.drasano.code;

/**
 * 错误码详细描述 (第五、六位，共2位符)
 */
public final class InitializationErrorTypes {
    // OSS请求失败
    public static final String OSS_FAILURE = "00";
    // 企业号不存在
    public static final String OSS_NONEXISTENT_FAILURE = "01";
    // OSS请求返回值解析失败
    public static final String OSS_VOID_FAILURE = "02";
    // oss属性值转换异常
    public static final String OSS_DECODE_FAILURE = "03";
    // 短链接竞速失败
    public static final String HTTP_FAILURE = "10";
    // 短链接中各地址转换为int型失败
    public static final String HTTP_DECODE_FAILURE = "11";
    // 长链接竞速失败
    public static final String TCP_FAILURE = "20";
    // 长链接获取系统配置接口失败
    public static final String TCP_GET_SYSTEM_CONFIG_FAILURE = "21";

    // 未知错误类型
    public static final String UNKNOWN = "";

    /**
     * Private constructor so the class serves only as a holder of constants and static methods.
     */
    private InitializationErrorTypes() {
        // 防止实例化
    }

    public static boolean isValidErrorType(String errorType) {
        // Accepts exactly the eight named codes; null and UNKNOWN ("") return false.
        return errorType != null && (
                errorType.equals(OSS_FAILURE)
                        || errorType.equals(OSS_VOID_FAILURE)
                        || errorType.equals(OSS_DECODE_FAILURE)
                        || errorType.equals(OSS_NONEXISTENT_FAILURE)
                        || errorType.equals(HTTP_FAILURE)
                        || errorType.equals(HTTP_DECODE_FAILURE)
                        || errorType.equals(TCP_FAILURE)
                        || errorType.equals(TCP_GET_SYSTEM_CONFIG_FAILURE)
        );
    }

    public static boolean isErrorCodeGreater(String code1, String code2) {
        // An empty second code means no type is stored yet, so any first code counts as greater.
        if (UNKNOWN.equals(code2)) {
            return true;
        }
        try {
            // Compared as integers, so "03" ranks below "10" and "21" beats "20"; null or
            // non-digit input throws NumberFormatException, which is caught and reported as false.
            int num1 = Integer.parseInt(code1);
            int num2 = Integer.parseInt(code2);
            return num1 > num2;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getErrorTypeDescription(String errorType) {
        // Handled before the switch because switching on a null string throws
        // NullPointerException.
        if (errorType == null) {
            return "未知错误类型";
        }

        switch (errorType) {
            case OSS_FAILURE:
                return "OSS竞速失败";
            case OSS_NONEXISTENT_FAILURE:
                return "企业号不存在";
            // "02" and "03" share one text, as do "10" and "11" below, so the text alone cannot
            // tell those codes apart.
            case OSS_DECODE_FAILURE:
            case OSS_VOID_FAILURE:
                return "OSS返回值解析失败";
            case HTTP_DECODE_FAILURE:
            case HTTP_FAILURE:
                return "短链接竞速失败";
            case TCP_FAILURE:
                return "长链接竞速失败";
            case TCP_GET_SYSTEM_CONFIG_FAILURE:
                return "长链接获取系统配置接口失败";
            // Any other value, including "", gets the default unknown-type text.
            default:
                return "未知错误类型";
        }
    }
}
