/*
 * Generic response envelope filled by Gson with a numeric code, a trace id, a typed payload and a
 * message; the code alone decides success.
 */
package com.welnetia.network.entity;

import com.google.gson.annotations.SerializedName;

public class HttpDataEntity<T> {
    private int code;
    private String traceId;
    private T data;
    /**
     * Gson reads the key msg, or message when the JSON uses that name, and both getters below
     * return this one field.
     */
    @SerializedName(alternate = "message", value = "msg")
    private String message;

    public String getTraceId() {
        return traceId;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Success means exactly 10000; any other code, including 0 when the key is absent, counts as
     * failure.
     */
    public boolean isSucceed() {
        return code == 10000;
    }

}
