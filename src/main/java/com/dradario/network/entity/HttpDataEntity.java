/*
 * A generic response envelope that Gson maps from JSON: a numeric code, a message, a trace id and
 * a typed data payload. The message field accepts either the "msg" or the "message" key.
 */
package com.dradario.network.entity;

import com.google.gson.annotations.SerializedName;

public class HttpDataEntity<T> {

  /**
   * <h1>从response中实例化 code 的数值</h1>
   */
  private int code;

  /**
   * <h1>从response中实例化code 的文本</h1>
   */
  @SerializedName(value = "msg", alternate = {"message"})
  private String message;
  /**
   * <h1>从response中实例化服务器链路id</h1>
   */
  private String traceId;

  /**
   * <h1>从response中实例化data 数据</h1>
   */
  private T data;

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  /**
   * Returns the same field as getMessage.
   */
  public String getMsg() {
    return message;
  }

  public String getTraceId() {
    return traceId;
  }

  public T getData() {
    return data;
  }

  /**
   * Success means code is exactly 10000. If the response has no code, the int stays 0 and this
   * returns false.
   */
  public boolean isSucceed() {
    return code == 10000;
  }
}
