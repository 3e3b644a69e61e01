/*
 * A mutable log record holding a tag, text content, an optional throwable and a current server
 * name, stamped when built with two text timestamps of the local system clock. The constructor
 * fills both time fields and the setters may overwrite them later. The getters for tag and content
 * return them typed as Object, so callers get no String type.
 */
package com.drasano.entity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordUploadEntity {
    private String tag;
    private String content;

    /**
     * Null until setException is called, so a record may carry no error.
     */
    private Throwable exception;

    public String getCurServer() {
        return curServer;
    }

    public void setCurServer(String curServer) {
        this.curServer = curServer;
    }

    private String curServer;

    //每次纪录写入的格式化的系统时间,示例:yyyy-MM-dd HH:mm:ss
    private String recordTime;
    //格式化的系统时间,精确到分钟,示例:yyyy-MM-dd HH:mm
    private String recordSimpleTime;

    public void setRecordSimpleTime(String recordSimpleTime) {
        this.recordSimpleTime = recordSimpleTime;
    }

    /**
     * Each timestamp formats its own new Date(), so the two can fall in different minutes when
     * built at a minute boundary. HH is a 24-hour clock, so 2:05 pm gives 14:05.
     */
    public RecordUploadEntity() {

        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        recordTime = dateFormat.format(new Date());

        SimpleDateFormat dateFormat1 = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm", Locale.ENGLISH);
        recordSimpleTime = dateFormat1.format(new Date());

    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public String getRecordSimpleTime() {
        return recordSimpleTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public Throwable getException() {
        return exception;
    }

    public Object getTag() {
        return tag;
    }

    public Object getContent() {
        return content;
    }
}
