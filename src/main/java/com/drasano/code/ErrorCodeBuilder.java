/*
 * Builds an error code by joining a module code, a sub-module code, an error-type code and an
 * optional one-character extension, each accepted only if its lookup table reports it valid. A
 * chain starts with create(), sets parts with the with... methods, and ends with build() for the
 * string or buildInfo() for a snapshot that can also produce description text. A setter given an
 * invalid value returns the builder unchanged, so a bad value is dropped silently and the previous
 * part stays. The setters and clear methods are synchronized on the builder; build() and the
 * getters read the fields without taking that lock.
 */
package com.drasano.code;

import android.text.TextUtils;

public class ErrorCodeBuilder {
    /**
     * Starts as "00" with every other part empty, so a fresh builder's build() returns "00".
     */
    private String moduleCode = "00";
    private String subModuleCode = "";
    private String errorTypeCode = "";
    private String extension = "";
    private static final String DEFAULT_EXTENSION = "";

    /**
     * Private, so instances come only from create().
     */
    private ErrorCodeBuilder() {
    }

    public static ErrorCodeBuilder create() {
        return new ErrorCodeBuilder();
    }

    public synchronized ErrorCodeBuilder withModule(String moduleCode) {
        // An invalid module leaves the previously stored module in place instead of clearing it.
        if (!ErrorModules.isValidModule(moduleCode)) {
            return this;
        }
        this.moduleCode = moduleCode;
        return this;
    }
    
    /**
     * Writes the same field as withMediaSubModule, so whichever of the two runs last decides the
     * sub-module.
     */
    public synchronized ErrorCodeBuilder withInitializationSubModule(String subModuleCode) {
        if (!InitializationSubModules.isValidSubModule(subModuleCode)) {
            return this;
        }
        this.subModuleCode = subModuleCode;
        return this;
    }

    public synchronized ErrorCodeBuilder withMediaSubModule(String subModuleCode) {
        if (!MediaSubModules.isValidSubModule(subModuleCode)) {
            return this;
        }
        this.subModuleCode = subModuleCode;
        return this;
    }

    public synchronized ErrorCodeBuilder withExtension(String extension) {
        // Only a string of exactly one character is taken; null, "" or "12" leave the extension as
        // it was.
        if (extension != null && extension.length() == 1) {
            this.extension = extension;
        }
        return this;
    }

    public synchronized ErrorCodeBuilder withInitializationErrorType(String errorTypeCode) {
        if (!InitializationErrorTypes.isValidErrorType(errorTypeCode)) {
            return this;
        }
        // Keeps the numerically highest initialization type seen so far: with "10" stored, a later
        // "01" is ignored because 1 > 10 is false, while "21" replaces it. While the field is
        // still empty, any valid type is taken.
        if (!InitializationErrorTypes.isErrorCodeGreater(errorTypeCode, this.errorTypeCode)){
            return this;
        }
        this.errorTypeCode = errorTypeCode;
        return this;
    }

    /**
     * No ordering check here, unlike the initialization setter: any valid media type overwrites
     * the stored type, even a higher one.
     */
    public synchronized ErrorCodeBuilder withMediaErrorType(String errorTypeCode) {
        if (!MediaErrorTypes.isValidErrorType(errorTypeCode)) {
            return this;
        }
        this.errorTypeCode = errorTypeCode;
        return this;
    }
    /**
     * 清空错误类型代码（恢复为初始值）
     * @return 当前构建器实例，用于链式调用
     */
    public synchronized ErrorCodeBuilder clearInitializationErrorType() {
        // Resetting to "" matters because the ordering check treats an empty stored type as lower
        // than anything, so the next valid initialization type is accepted again.
        this.errorTypeCode = "";
        return this;
    }

    /**
     * Clears the same field as the initialization variant, so either method resets the type
     * whichever table set it.
     */
    public synchronized ErrorCodeBuilder clearMediaErrorType() {
        this.errorTypeCode = "";
        return this;
    }

    public String build() {
        // Concatenates with no separators, so empty parts simply vanish: module "00", sub-module
        // "", type "10" and extension "" give "0010".
        return moduleCode + subModuleCode + errorTypeCode + extension;
    }
    
    public ErrorCodeInfo buildInfo() {
        // The extension appears only inside the full code; the info object has no separate field
        // for it.
        return new ErrorCodeInfo(moduleCode, subModuleCode, errorTypeCode, build());
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public String getSubModuleCode() {
        return subModuleCode;
    }

    public String getErrorTypeCode() {
        return errorTypeCode;
    }

    /**
     * Holds the parts and the full code as final fields; nothing changes after construction.
     */
    public static class ErrorCodeInfo {
        private final String moduleCode;
        private final String subModuleCode;
        private final String errorTypeCode;
        private final String fullCode;

        public ErrorCodeInfo(String moduleCode, String subModuleCode, String errorTypeCode, String fullCode) {
            this.moduleCode = moduleCode;
            this.subModuleCode = subModuleCode;
            this.errorTypeCode = errorTypeCode;
            this.fullCode = fullCode;
        }

        public String getModuleCode() {
            return moduleCode;
        }

        public String getSubModuleCode() {
            return subModuleCode;
        }

        public String getErrorTypeCode() {
            return errorTypeCode;
        }

        public String getFullCode() {
            return fullCode;
        }

        /**
         * Looks up each part in the module, initialization sub-module and initialization
         * error-type tables and joins the three texts with " - ".
         */
        public String getDescription() {
            return String.format("%s - %s - %s",
                ErrorModules.getModuleDescription(moduleCode),
                InitializationSubModules.getSubModuleDescription(subModuleCode),
                InitializationErrorTypes.getErrorTypeDescription(errorTypeCode));
        }

        /**
         * 获取简要描述，将错误描述替换为传入文本并追加错误码
         * @param toastText 显示文本，如果为空则使用原错误描述
         * @return 简要描述字符串
         */
        public String getSimpleDescription(String toastText) {
            String errorDescription = InitializationErrorTypes.getErrorTypeDescription(errorTypeCode);
            // TextUtils.isEmpty treats null and "" alike, so either falls back to the table text;
            // toast text "Retry" with full code "0010" gives "Retry, 0010".
            String displayText = TextUtils.isEmpty(toastText) ? errorDescription : toastText;
            return String.format("%s, %s", displayText, getFullCode());
        }
        
        /**
         * True only when all three parts pass the module and initialization checks; a media
         * sub-module or media type makes it false.
         */
        public boolean isValid() {
            return ErrorModules.isValidModule(moduleCode) &&
                   InitializationSubModules.isValidSubModule(subModuleCode) &&
                   InitializationErrorTypes.isValidErrorType(errorTypeCode);
        }
    }
}
