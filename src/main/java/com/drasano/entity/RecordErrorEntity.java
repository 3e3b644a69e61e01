/*
 * Records one error as content text together with the server that was current at the time. The
 * constructor stamps a time to the second and one to the minute.
 */
package com.drasano.entity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 错误日志
 */
public class RecordErrorEntity {

    private String recordTime;
    private String recordSimpleTime;

    private String curServer;
    private String content;


    public RecordErrorEntity() {
        // Second-resolution and minute-resolution stamps, each from its own new Date, with English
        // locale digits.
        recordTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        recordSimpleTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date());
    }

    public String getCurServer() {
        return curServer;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setRecordSimpleTime(String recordSimpleTime) {
        this.recordSimpleTime = recordSimpleTime;
    }

    /**
     * Stored as a String but returned as Object, so callers must cast to use it as text.
     */
    public Object getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCurServer(String curServer) {
        this.curServer = curServer;
    }

    public String getRecordSimpleTime() {
        return recordSimpleTime;
    }
}
