package com.garmevo.imsdk.netty.im.callback;

/**
 * im客户端连接状态回调
 */

public interface ImClientConnectStatusCallback {

  /**
   * 开始连接
   */
  public void onConnecting();

  /**
   * 连接成功
   *
   * @param hasAuth 用户是否已登录
   */
  public void onConnected(boolean hasAuth);

  /**
   * 连接失败
   */
  public void onConnectFailed();


  /**
   * Notifies that the access token has expired.
   */
  public void onTokenExpired();

}
