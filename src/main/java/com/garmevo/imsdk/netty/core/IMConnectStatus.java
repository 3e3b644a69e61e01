/*
 * Integer codes for connection state (failure -1, connecting 0, success 1), plus a marker
 * annotation that is kept only in source because of its SOURCE retention.
 */
package com.garmevo.imsdk.netty.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IMConnectStatus {
    /***
     * 连接失败
     */
    public static final int CONNECT_STATE_FAILURE = -1;

    /***
     * 正在连接
     */
    public static final int CONNECT_STATE_CONNECTING = 0;

    /***
     * 连接成功
     */
    public static final int CONNECT_STATE_SUCCESSFUL = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ConnectStatus{
    }
}
