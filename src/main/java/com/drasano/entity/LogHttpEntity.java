/*
 * Extends the base log record with the fields of one HTTP exchange: ztid, method, path,
 * parameters, response and exception text. With no constructor of its own, the implicit call to
 * the base constructor stamps the log time.
 */
package com.drasano.entity;

public class LogHttpEntity extends LogBaseEntity {
    private String ztid;//企业ID
    private String requestMethod;//请求方法
    private String requestPath;// 请求接口
    private String requestParams;//请求参数
    private String response;//响应结果
    /**
     * Kept as text here, whereas the record entities keep the Throwable object itself.
     */
    private String exception;//异常堆信息

    public String getZtid() {
        return ztid;
    }

    public void setZtid(String ztid) {
        this.ztid = ztid;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public String getRequestPath() {
        return requestPath;
    }

    public void setRequestPath(String requestPath) {
        this.requestPath = requestPath;
    }

    public String getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(String requestParams) {
        this.requestParams = requestParams;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }
}
