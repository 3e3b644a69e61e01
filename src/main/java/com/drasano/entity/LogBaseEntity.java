/*
 * Holds the shared fields of a log record: time, tag, content, extra info, network type and
 * network address. The fields are protected so subclasses such as the HTTP log entity can reach
 * them directly. Only the time is filled automatically; every other field stays null until its
 * setter runs.
 */
package com.drasano.entity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogBaseEntity {
    protected String logTime;
    protected String logTag;
    protected String logContent;
    protected String logExtInfo;

    protected String netType;
    protected String netIp;

    public LogBaseEntity() {
        // Stamped at construction as "yyyy-MM-dd HH:mm:ss"; the English locale keeps ASCII digits
        // whatever the device locale, and setLogTime can overwrite the stamp later.
        logTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    public void setNetIp(String netIp) {
        this.netIp = netIp;
    }

    public String getLogTag() {
        return logTag;
    }

    public String getNetIp() {
        return netIp;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getLogContent() {
        return logContent;
    }

    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public String getLogExtInfo() {
        return logExtInfo;
    }

    public void setLogExtInfo(String logExtInfo) {
        this.logExtInfo = logExtInfo;
    }
}
