package com.garmevo.imsdk.netty.core.listener;

/**
 * 连接状态
 */
public interface ImConnectStatusCallback {
    /**
     * 连接成功
     *
     * @param isReconnect 是否重连
     */
    void onConnected(boolean isReconnect);

    /**
     * 连接中
     */
    void onConnecting();

    /**
     * 连接失败
     */
    void onConnectFailed();

    /**
     * token失效
     */
    void onTokenExpired();
}
