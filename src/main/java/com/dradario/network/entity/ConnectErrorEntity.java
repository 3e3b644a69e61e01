/*
 * Collects race failures in four lists, one each for OSS, navigation HTTP, IM TCP and IM DNS. Each
 * list is final, created once, and returned as is by its getter, so callers record a failure by
 * adding to the returned list. The error code builder is created with module "01" and is likewise
 * shared through its getter.
 */
package com.dradario.network.entity;

import com.dradario.network.race.base.RaceFailure;
import com.drasano.code.ErrorCodeBuilder;

import java.util.ArrayList;
import java.util.List;

public class ConnectErrorEntity {
  //错误码
  private final ErrorCodeBuilder errorCodeBuilder = ErrorCodeBuilder.create().withModule("01");
  /**
   * oss网络请求返回错误
   */
  private final List<RaceFailure > ossFailure = new ArrayList<>();
  /**
   * 导航网络请求返回错误
   */
  private final List<RaceFailure > httpFailure = new ArrayList<>();
  /**
   * IMTcp链接错误
   */
  private final List<RaceFailure > tcpFailure = new ArrayList<>();
  /**
   * IM dns请求返回错误
   */
  private final List<RaceFailure> dnsFailure = new ArrayList<>();

  /**
   * 错误码
   *
   * @return 错误码
   */
  public ErrorCodeBuilder getErrorCodeBuilder() {
    // Returns the same builder instance each time, so anything a caller changes on it also shows
    // in toString.
    return errorCodeBuilder;
  }

  /**
   * 获取导航网络错误信息
   *
   * @return 导航网络错误信息
   */
  public List<RaceFailure> getHttpFailure() {
    return httpFailure;
  }

  public List<RaceFailure> getTcpFailure() {
    return tcpFailure;
  }

  public List<RaceFailure> getOssFailure() {
    return ossFailure;
  }

  public List<RaceFailure> getDnsFailure() {
    return dnsFailure;
  }

  /**
   * Calls build() on the shared builder each time it runs, then prints the four failure lists.
   */
  @Override
  public String toString() {
    return "ConnectErrorEntity{" +
      "errorCode=" + errorCodeBuilder.build() +
      ", ossFailure=" + ossFailure +
      ", httpFailure=" + httpFailure +
      ", tcpFailure=" + tcpFailure +
      ", dnsFailure=" + dnsFailure +
      '}';
  }
}
