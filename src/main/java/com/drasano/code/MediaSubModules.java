/*
 * Two-character codes for the media type of an upload, from IMAGE "11" to VOICE "14".
 */
package com.drasano.code;

/**
 * 多媒体消息类型代码 (第三、四位，共2位符)
 */
public final class MediaSubModules {
    // 图片
    public static final String IMAGE = "11";
    // 视频
    public static final String VIDEO = "12";
    // 文件
    public static final String FILE = "13";
    // 语音
    public static final String VOICE = "14";

    private MediaSubModules() {
        // 防止实例化
    }

    /**
     * Exact string match, so null or a shorter form such as "11" without its leading character is
     * rejected.
     */
    public static boolean isValidSubModule(String subModule) {
        return IMAGE.equals(subModule) || VIDEO.equals(subModule)
                || FILE.equals(subModule) || VOICE.equals(subModule);
    }
}
