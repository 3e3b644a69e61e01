/*
 * Records one startup attempt: error text, boot log text, error code, an id and a results string.
 * The constructor stamps a time to the second and one to the minute; every other field is null
 * until its setter runs.
 */
package com.drasano.entity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordEnterpriseEntity {

    private String errorInfo;//启动错误错误信息
    private String bootInfo;//启动日志信息
    private String errorCode;// 启动错误码


    private String recordTime;
    private String recordSimpleTime;
    private String id;
    private String results;

    public RecordEnterpriseEntity() {
        // English locale keeps ASCII digits; the minute-resolution stamp below is formatted from a
        // separate new Date.
        recordTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        recordSimpleTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date());
    }



    public void setResults(String results) {
        this.results = results;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setBootInfo(String bootInfo) {
        this.bootInfo = bootInfo;
    }

    public void setRecordSimpleTime(String recordSimpleTime) {
        this.recordSimpleTime = recordSimpleTime;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRecordTime() {
        return recordTime;
    }

    /**
     * Stores whatever string it is given; no format check happens in this class.
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getResults() {
        return results;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getBootInfo() {
        return bootInfo;
    }

    public String getRecordSimpleTime() {
        return recordSimpleTime;
    }
}
