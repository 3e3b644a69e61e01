/*
 * Bundles one connection setup: the TCP race result, the HTTP race result, the IM server list and
 * the collected connection errors. Each field has a plain getter and setter with no checks, so any
 * of them may be null.
 */
package com.dradario.network.entity;

public class ConnectConfigEntity {
  /**
   * 使用tcp竞速配置
   */
  private RaceTcpResultEntity racTcpResult;
  /**
   * 使用http竞速配置
   */
  private RaceHttpResultEntity racHttpResult;
  /**
   * ims服务器配置
   */
  private IMServerListEntity imServerList;
  /**
   * 错误码
   */
  private ConnectErrorEntity connectError;

  public void setConnectError(ConnectErrorEntity connectError) {
    this.connectError = connectError;
  }

  public IMServerListEntity getImServerList() {
    return imServerList;
  }

  public RaceHttpResultEntity getRacHttpResult() {
    return racHttpResult;
  }

  public ConnectErrorEntity getConnectError() {
    return connectError;
  }

  /**
   * Each nested object is printed through its own toString inside single quotes, so a null field
   * shows as 'null' and an object's text appears quoted.
   */
  @Override
  public String toString() {
    return "ConnectConfigEntity{" +
      "racTcpResult='" + racTcpResult + '\'' +
      ", racHttpResult='" + racHttpResult + '\'' +
      ", imServerList='" + imServerList + '\'' +
      ", connectError='" + connectError + '\'' +
      '}';
  }

  public void setImServerList(IMServerListEntity imServerList) {
    this.imServerList = imServerList;
  }

  public void setRacHttpResult(RaceHttpResultEntity racHttpResult) {
    this.racHttpResult = racHttpResult;
  }

  public void setRacTcpResult(RaceTcpResultEntity racTcpResult) {
    this.racTcpResult = racTcpResult;
  }

  public RaceTcpResultEntity getRacTcpResult() {
    return racTcpResult;
  }
}
