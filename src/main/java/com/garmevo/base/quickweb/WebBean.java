/*
 * Holds six values with getters and setters and no logic beyond toString.
 */
package com.garmevo.base.quickweb;

import androidx.annotation.Keep;

/**
 * Stops R8 or ProGuard from removing or renaming the class and its fields, so reflection-based
 * code such as JSON mapping still finds them by name.
 */
@Keep
public class WebBean {

    /**
     * No constructor fills the fields: strings stay null and ints 0 until set.
     */
    private String data;
    private String callback;
    private int ret;
    private int errorCode;
    private String ticket;
    private String randstr;

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getRandstr() {
        return randstr;
    }

    public String getTicket() {
        return ticket;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRandstr(String randstr) {
        this.randstr = randstr;
    }

    @Override
    public String toString() {
        return "WebBean{" +
                "data='" + data + '\'' +
                ", callback='" + callback + '\'' +
                ", ret=" + ret +
                ", errorCode=" + errorCode +
                ", ticket='" + ticket + '\'' +
                ", randstr='" + randstr + '\'' +
                '}';
    }

    public String getData() {
        return data;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getCallback() {
        return callback;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
