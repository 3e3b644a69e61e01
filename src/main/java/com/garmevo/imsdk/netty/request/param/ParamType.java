package com.garmevo.imsdk.netty.request.param;

/**
 * Describes how request parameters are carried: in the URL, as form fields, or as a JSON string.
 */
public enum ParamType {
    /**
     * 参数表现在 url 上
     */
    URL,

    /**
     * 以表单形式提交参数
     */
    FORM,

    /**
     * 以JSON字符串形式提交参数
     */
    JSON
}
