/*
 * Supplies one shared instance that generates, validates, parses and describes error codes using
 * the module, initialization sub-module and initialization error-type tables. A generated code is
 * the three parts followed by a "0" digit. Validation and parsing accept only six- or
 * seven-character input and read fixed two-character slices, ignoring any seventh character.
 * getErrorDescription goes through parseErrorCode, so an invalid part yields default description
 * text instead of an error.
 */
package com.drasano.code;

/**
 * 错误码管理类
 */
public class ErrorCodeManager {
    /**
     * Appended as the last character of every code that generateErrorCode builds.
     */
    private static final String EXTENSION_DIGIT = "0"; // 第7位默认为0
    /**
     * Returned by generateErrorCode when any part is invalid, and used as the full code by
     * parseErrorCode when the input length is wrong.
     */
    private static final String INVALID_ERROR_CODE = "000000"; // 6位无效错误码

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile ErrorCodeManager instance;

    private ErrorCodeManager() {
        // 私有构造函数，单例模式
    }

    public static ErrorCodeManager getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (ErrorCodeManager.class) {
                if (instance == null) {
                    instance = new ErrorCodeManager();
                }
            }
        }
        return instance;
    }

    /**
     * 生成错误码
     * @param module 前端模块代码
     * @param subModule 初始化阶段代码
     * @param errorType 错误码详细描述
     * @return 完整的错误码，参数无效时返回6位无效错误码
     */
    public String generateErrorCode(String module, String subModule, String errorType) {
        // One invalid part is enough to reject everything; no partial code is ever returned.
        if (!ErrorModules.isValidModule(module) ||
            !InitializationSubModules.isValidSubModule(subModule) ||
            !InitializationErrorTypes.isValidErrorType(errorType)) {
            return INVALID_ERROR_CODE;
        }
        // Error type "21" with valid module and sub-module gives module + sub-module + "21" + "0".
        return module + subModule + errorType + EXTENSION_DIGIT;
    }

    /**
     * 解析错误码
     * @param errorCode 错误码
     * @return 错误描述，如果错误码无效返回默认错误描述
     */
    public String getErrorDescription(String errorCode) {
        // parseErrorCode never returns null, so these lookups always have an object; an error-type
        // slice that failed validation arrives as "" and gets the default unknown text.
        ErrorCodeBuilder.ErrorCodeInfo info = parseErrorCode(errorCode);
        return String.format("%s - %s - %s",
                ErrorModules.getModuleDescription(info.getModuleCode()),
                InitializationSubModules.getSubModuleDescription(info.getSubModuleCode()),
                InitializationErrorTypes.getErrorTypeDescription(info.getErrorTypeCode()));
    }

    /**
     * 验证错误码是否有效
     * @param errorCode 错误码
     * @return 是否有效
     */
    public boolean isValidErrorCode(String errorCode) {
        // Only input of six or seven characters is checked, split at positions 0-2, 2-4 and 4-6.
        if (errorCode == null || (errorCode.length() != 6 && errorCode.length() != 7)) {
            return false;
        }

        String module = errorCode.substring(0, 2);
        String subModule = errorCode.substring(2, 4);
        String errorType = errorCode.substring(4, 6);

        // The seventh character, if present, is never examined, so any trailing character passes.
        return ErrorModules.isValidModule(module) &&
               InitializationSubModules.isValidSubModule(subModule) &&
               InitializationErrorTypes.isValidErrorType(errorType);
    }

    /**
     * 解析错误码，获取各部分信息
     * @param errorCode 6位或7位错误码
     * @return ErrorCodeInfo对象，包含模块、子模块、错误类型等信息
     */
    public ErrorCodeBuilder.ErrorCodeInfo parseErrorCode(String errorCode) {
        if (errorCode == null || (errorCode.length() != 6 && errorCode.length() != 7)) {
            // For null or a wrong length, the info holds default parts and "000000" as its full
            // code instead of the input.
            return new ErrorCodeBuilder.ErrorCodeInfo("00", "", "", INVALID_ERROR_CODE);
        }

        String moduleCode = errorCode.substring(0, 2);
        String subModuleCode = errorCode.substring(2, 4);
        String errorTypeCode = errorCode.substring(4, 6);

        // 如果错误码无效，使用默认值
        String module = ErrorModules.isValidModule(moduleCode) ? moduleCode : "00";
        // Each invalid slice is replaced on its own while valid ones are kept: an error-type slice
        // "99" becomes "" while "20" stays.
        String subModule = InitializationSubModules.isValidSubModule(subModuleCode) ? subModuleCode : "";
        String errorType = InitializationErrorTypes.isValidErrorType(errorTypeCode) ? errorTypeCode : "";

        // The full code is the raw input, seventh character included, so it can disagree with
        // parts that were replaced by defaults.
        return new ErrorCodeBuilder.ErrorCodeInfo(module, subModule, errorType, errorCode);
    }
}
