package com.garmevo.imsdk.http.exception;

import com.hjq.http.exception.HttpException;
import com.garmevo.imsdk.http.HttpData;

/**
 * A response whose envelope code is not a success; the message is the text shown to the user.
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
