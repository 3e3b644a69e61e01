package com.garmevo.imsdk.netty.core.listener;

/**
 * 连接状态
 */
public interface ImConnectStatusCallback {
    /**
     * 连接成功
     *
     * @param hasAuth 是否已认证（连接建立时为 false，认证通过后为 true）
     */
    void onConnected(boolean hasAuth);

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
