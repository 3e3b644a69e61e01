/*
 * Connection log entry that adds host and port fields, writable only, to LogBaseEntity.
 */
package com.drasano.entity;

/**
 * 长连接日志，带当前连接的主机和端口
 */
public class LogNettyEntity extends LogBaseEntity {
    private String currentHost;//当前主机
    /**
     * Stays 0 until setCurrentPort is called.
     */
    private int currentPort;//当前端口

    public void setCurrentHost(String currentHost) {
        this.currentHost = currentHost;
    }

    public void setCurrentPort(int currentPort) {
        this.currentPort = currentPort;
    }
}
