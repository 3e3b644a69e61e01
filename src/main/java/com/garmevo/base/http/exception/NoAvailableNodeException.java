package com.garmevo.base.http.exception;

import java.io.IOException;

/**
 * Thrown inside the OkHttp chain when no API node is usable.
 */
public class NoAvailableNodeException extends IOException {

  public NoAvailableNodeException(String message) {
    super(message);
  }
}
