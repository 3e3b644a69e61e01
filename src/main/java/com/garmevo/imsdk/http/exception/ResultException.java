package com.garmevo.imsdk.http.exception;

import com.garmevo.imsdk.http.HttpData;
import com.hjq.http.exception.HttpException;

/**
 * A response whose envelope code is not a success, with the envelope.
 */
public final class ResultException extends HttpException {

    private final HttpData<?> mData;

    public ResultException(String message, HttpData<?> data) {
        super(message);
        mData = data;
    }

    public HttpData<?> getHttpData() {
        return mData;
    }
}
