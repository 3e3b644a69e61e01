/*
 * Records one crash as content text plus the Throwable. The constructor stamps a time to the
 * second and a time to the minute; both can be replaced through their setters.
 */
package com.drasano.entity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃日志
 */
public class RecordCrashEntity {
    private String recordTime;
    private String recordSimpleTime;

    private String content;
    /**
     * Holds the Throwable object itself, so its stack trace stays available until someone formats
     * it.
     */
    private Throwable exception;


    public RecordCrashEntity() {
        // Each format call makes its own new Date, so the two stamps are read separately; the
        // second uses minute resolution.
        recordTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        recordSimpleTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date());
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getRecordSimpleTime() {
        return recordSimpleTime;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public String getRecordTime() {
        return recordTime;
    }

    /**
     * Stored as a String but returned as Object, so callers must cast to use it as text.
     */
    public Object getContent() {
        return content;
    }

    public Throwable getException() {
        return exception;
    }

    public void setRecordSimpleTime(String recordSimpleTime) {
        this.recordSimpleTime = recordSimpleTime;
    }
}
