/*
 * Records one long-connection event: current server, content text, an arbitrary message object and
 * the Throwable. The constructor, placed among the accessors, stamps a time to the second and one
 * to the minute.
 */
package com.drasano.entity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 长链接日志
 */
public class RecordTcpEntity {
    private String recordTime;
    private String recordSimpleTime;

    private String curServer;
    private String content;

    /**
     * Typed as Object, so a message of any type can be stored as is and callers must cast when
     * reading it back.
     */
    private Object msg;
    private Throwable exception;


    public String getCurServer() {
        return curServer;
    }

    public void setCurServer(String curServer) {
        this.curServer = curServer;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public Object getMsg() {
        return msg;
    }

    public void setRecordSimpleTime(String recordSimpleTime) {
        this.recordSimpleTime = recordSimpleTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    /**
     * Runs before any setter, stamping both times with English locale digits, each from its own
     * new Date.
     */
    public RecordTcpEntity() {
        recordTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        recordSimpleTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date());
    }

    public String getRecordSimpleTime() {
        return recordSimpleTime;
    }

    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public String getRecordTime() {
        return recordTime;
    }

    /**
     * The content is set as a String but returned as Object, so callers need a cast to use it as
     * text.
     */
    public Object getContent() {
        return content;
    }
}
