/*
 * Records one short-connection request: current server, ztid, method, URL, parameters, response
 * and the Throwable. The constructor stamps a time to the second and one to the minute. Unlike the
 * HTTP log entity, it does not extend the base log record; it keeps its own time fields and stores
 * the exception as a Throwable.
 */
package com.drasano.entity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 短链接日志
 */
public class RecordHttpEntity {
    private String recordTime;
    private String recordSimpleTime;

    private String ztid;//企业ID

    private String curServer;
    private String requestMethod;//请求方法
    private String requestUrl;// 请求接口
    private String requestParams;//请求参数
    private String response;//响应结果


    /**
     * The Throwable object itself, not its text; it stays null for a request that did not fail
     * unless set.
     */
    private Throwable exception;//异常堆信息

    public String getRecordTime() {
        return recordTime;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    /**
     * Sits among the accessors but runs like any constructor, stamping both times before any
     * setter is called.
     */
    public RecordHttpEntity() {
        // Each stamp formats its own new Date with English locale digits; the minute-resolution
        // stamp drops the seconds.
        recordTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        recordSimpleTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date());
    }

    public String getRecordSimpleTime() {
        return recordSimpleTime;
    }

    public Throwable getException() {
        return exception;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getRequestParams() {
        return requestParams;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setRequestParams(String requestParams) {
        this.requestParams = requestParams;
    }

    public void setRecordSimpleTime(String recordSimpleTime) {
        this.recordSimpleTime = recordSimpleTime;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setCurServer(String curServer) {
        this.curServer = curServer;
    }

    public void setZtid(String ztid) {
        this.ztid = ztid;
    }

    public String getZtid() {
        return ztid;
    }

    public String getCurServer() {
        return curServer;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public String getResponse() {
        return response;
    }
}
