/*
 * Two-character module codes for error codes. A check accepts only the two defined codes, and a
 * lookup returns their Chinese labels.
 */
package com.drasano.code;

/**
 * 前端模块代码 (第一、二位，共2位符)
 */
public final class ErrorModules {
    // 初始化（启动配置、线路竞速）
    public static final String INITIALIZATION = "01";
    // 多媒体消息上传
    public static final String MEDIA = "08";

    private ErrorModules() {
        // 防止实例化
    }

    public static boolean isValidModule(String module) {
        // Constant-first equals, so null gives false instead of throwing.
        return INITIALIZATION.equals(module) || MEDIA.equals(module);
    }

    public static String getModuleDescription(String module) {
        // null has to be caught before the switch, because a switch on a null string throws
        // NullPointerException.
        if (module == null) {
            return "未知模块";
        }
        switch (module) {
            case INITIALIZATION:
                return "初始化";
            case MEDIA:
                return "多媒体";
            default:
                return "未知模块";
        }
    }
}
