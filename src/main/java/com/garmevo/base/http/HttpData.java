/*
 * The generic response envelope parsed from JSON, holding a result code, trace id, payload and
 * message, plus the raw "date" header that RequestHandler stores after parsing. Each boolean
 * helper tests code against one fixed value.
 */
package com.garmevo.base.http;

public class HttpData<T> {

  /**
   * code : 10000
   * traceId : null
   * data : {}
   * message :
   */

  private int code;
  private String traceId;
  private T data;
  private String message;

  private String responseDate;

  public void setResponseDate(String responseDate) {
    this.responseDate = responseDate;
  }

  /**
   * Returns the raw date header text stored by setResponseDate, not a parsed time.
   */
  public String getResponseTime() {
    return responseDate;
  }

  public int getCode() {
    return code;
  }

  /**
   * 10000 is the only code treated as success; every other code counts as a failure here.
   */
  public boolean isSucceed() {
    return code == 10000 ? true : false;
  }

  public String getTraceId() {
    return traceId;
  }

  public T getData() {
    return data;
  }

  public String getMessage() {
    return message;
  }

  public boolean isTokenFailure() {
    return code == 401 ? true : false;
  }

  public boolean isLogout() {
    return code == 410 ? true : false;
  }

  public boolean rateLimit() {
    return code == 429 ? true : false;
  }

  public boolean isNotAgree() {
    return code == 420 ? true : false;
  }

  public boolean keyInvalid() {
    return code == 403 ? true : false;
  }

  public boolean error() {
    return code == 500 ? true : false;
  }
}
