/*
 * Holds the outcome of one boot request, including its kind, address, trace id, code, server
 * message, success flag, position, elapsed time and any BootInfo payload. Setters return the same
 * instance so a record can be built in one chained expression, except setData, which returns
 * nothing. The @Expose marks pick which fields Gson reads and writes when it is built to honour
 * them: the six annotated ones go through, and originUrl, index, elapsedTime and data are skipped.
 */
package com.garmevo.base.racing.models;

import com.google.gson.annotations.Expose;

public class BootErrorInfo {

    /**
     * Three string constants kept on the class; nothing in this class reads them.
     */
    public static final String TCP = "1";
    public static final String HTTP = "2";
    public static final String UNKNOWN = "-1";
    @Expose(serialize = true,deserialize = true)
    private String serverMsg;

    private String originUrl;

    public String getServerMsg() {
        return serverMsg;
    }

    /**
     * Returns this so calls can be chained, as with every setter here except setData.
     */
    public BootErrorInfo setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
        return this;
    }
    public boolean isSuccess() {
        return success;
    }
    public String getCode() {
        return code;
    }
    public BootErrorInfo setSuccess(boolean success) {
        this.success = success;
        return this;
    }
    public BootErrorInfo setIndex(int index) {
        this.index = index;
        return this;
    }
    public BootErrorInfo setCode(String code) {
        this.code = code;
        return this;
    }
    public BootInfo getData() {
        return data;
    }
    public String getUrl() {
        return url;
    }
    public BootErrorInfo setType(String type) {
        this.type = type;
        return this;
    }
    public String getType() {
        return type;
    }
    public BootErrorInfo setTraceId(String traceId) {
        this.traceId = traceId;
        return this;
    }

    /**
     * Prints every field, exposed or not, and nests data through BootInfo's own toString, so a
     * null payload prints as "null".
     */
    @Override
    public String toString() {
        return "BootErrorInfo{" +
                "type='" + type + '\'' +
                ", url='" + url + '\'' +
                ", originUrl='" + originUrl + '\'' +
                ", serverMsg='" + serverMsg + '\'' +
                ", traceId='" + traceId + '\'' +
                ", code='" + code + '\'' +
                ", success=" + success +
                ", index=" + index +
                ", elapsedTime=" + elapsedTime +
                ", data=" + data +
                '}';
    }

    public int getIndex() {
        return index;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public String getTraceId() {
        return traceId;
    }

    public BootErrorInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public BootErrorInfo setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
        return this;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public BootErrorInfo setServerMsg(String serverMsg) {
        this.serverMsg = serverMsg;
        return this;
    }

    @Expose(serialize = true,deserialize = true)
    private String type;
    @Expose(serialize = true,deserialize = true)
    private String url;
    @Expose(serialize = true,deserialize = true)
    private String traceId;
    @Expose(serialize = true,deserialize = true)
    private String code;
    /**
     * A primitive, so a record never marked reads as false rather than null.
     */
    @Expose(serialize = true,deserialize = true)
    private boolean success;
    private int index;
    private long elapsedTime;
    private BootInfo data;

    /**
     * Returns void, unlike the other setters, so it has to be called on its own rather than in a
     * chain.
     */
    public void setData(BootInfo data) {
        this.data = data;
    }


}
