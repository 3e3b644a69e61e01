/*
 * Records one image failure: URL, description text and Throwable. The constructor stamps a time to
 * the second and one to the minute.
 */
package com.drasano.entity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片异常日志
 */
public class RecordImageEntity {

    private String recordTime;
    private String recordSimpleTime;
    private String url;
    private String desc;
    /**
     * The Throwable object itself, so the stack trace is still available for formatting later.
     */
    private Throwable exception;


    public RecordImageEntity() {
        // Formats a separate new Date at minute resolution; setRecordSimpleTime can replace it.
        recordTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        recordSimpleTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date());
    }

    public String getUrl() {
        return url;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getRecordSimpleTime() {
        return recordSimpleTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordSimpleTime(String recordSimpleTime) {
        this.recordSimpleTime = recordSimpleTime;
    }

    public Throwable getException() {
        return exception;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
