/*
 * Checked exception that reports, through getMessage, exactly the text passed to its constructor.
 */
package com.garmevo.imsdk.netty.exception;

import androidx.annotation.Nullable;

public class TimeErrorException extends Exception {

  @Nullable
  @Override
  public String getMessage() {
    return mMessage;
  }

  private String mMessage;

  public TimeErrorException(String message) {
    mMessage = message;
  }
}
