/*
 * Supplies proxy credentials to java.net requests one thread at a time. The first proxy or SOCKS5
 * challenge on a thread copies ProxyManager's current config into a ThreadLocal. That copy keeps
 * answering until clearThreadProxyConfig runs on the same thread.
 */
package com.dradario.network.proxy;

import android.text.TextUtils;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * 按线程提供代理认证信息
 * 每个线程第一次认证时取当前代理配置并保留，直到 clearThreadProxyConfig 清除
 */
public class ThreadLocalAuthenticator extends Authenticator {
    /**
     * Single shared instance; the state it hands out is kept per thread in THREAD_CONFIG.
     */
    public static final ThreadLocalAuthenticator INSTANCE = new ThreadLocalAuthenticator();

    private static final ThreadLocal<ProxyConfig> THREAD_CONFIG = new ThreadLocal<>();

    private ThreadLocalAuthenticator() {
    }

    /**
     * Affects only the calling thread; the next challenge there reads the current config again.
     */
    public static void clearThreadProxyConfig() {
        THREAD_CONFIG.remove();
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        // SOCKS5 asks as a server request with protocol "SOCKS5"; HTTP proxies ask as PROXY
        if (getRequestorType() != RequestorType.PROXY && !"SOCKS5".equals(getRequestingProtocol())) {
            // Returning null offers no credentials for any other kind of challenge.
            return null;
        }
        ProxyConfig config = THREAD_CONFIG.get();
        if (config == null) {
            config = ProxyManager.getInstance().getCurrentConfig();
            THREAD_CONFIG.set(config);
        }
        // No credentials are given for a NONE proxy, a null or empty username, or a null password;
        // an empty password is still sent.
        if (config.type == ProxyManager.ProxyType.NONE
                || TextUtils.isEmpty(config.username) || config.password == null) {
            return null;
        }
        return new PasswordAuthentication(config.username, config.password.toCharArray());
    }
}
