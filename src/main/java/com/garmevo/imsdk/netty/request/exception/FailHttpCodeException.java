package com.garmevo.imsdk.netty.request.exception;

/**
 * A tunnelled HTTP response whose status is not 200: its status and body.
 */
public class FailHttpCodeException extends Exception {

    private final int code;

    private final String msg;

    public FailHttpCodeException(int code, String msg) {
        super("HTTP " + code + ": " + msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
