/*
 * Sub-module check and label for initialization error codes, where only the NONE constant counts
 * as valid.
 */
package com.drasano.code;

/**
 * 初始化阶段代码 (第三、四位)
 * 初始化的错误码不带阶段代码（ConnectErrorEntity 不设置），只有空值有效
 */
public final class InitializationSubModules {
    // 无阶段代码
    public static final String NONE = "";

    private InitializationSubModules() {
        // 防止实例化
    }

    public static boolean isValidSubModule(String subModule) {
        return NONE.equals(subModule);
    }

    public static String getSubModuleDescription(String subModule) {
        // Any other value, including null, gets the unknown label.
        return NONE.equals(subModule) ? "线路竞速" : "未知阶段";
    }
}
