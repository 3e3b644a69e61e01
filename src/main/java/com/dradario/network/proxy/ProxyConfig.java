/*
 * Immutable proxy settings: type, host, port and optional credentials, all fixed at construction.
 * ThreadLocalAuthenticator offers the username and password only when type is not NONE.
 */
package com.dradario.network.proxy;

/**
 * 代理配置
 */
public class ProxyConfig {
    public final ProxyManager.ProxyType type;
    public final String host;
    public final int port;
    public final String username;
    public final String password;

    public ProxyConfig(ProxyManager.ProxyType type, String host, int port, String username, String password) {
        this.type = type;
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
    }
}
