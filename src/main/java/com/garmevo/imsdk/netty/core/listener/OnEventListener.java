package com.garmevo.imsdk.netty.core.listener;

import com.garmevo.imsdk.proto.message.IMAuthMessage;
import com.garmevo.imsdk.proto.message.IMMessage;
import com.garmevo.imsdk.proto.message.IMPingMessage;

public interface OnEventListener {

    /**
     * Whether to keep retrying the connection on a fixed interval.
     */
    boolean isPeriodReconnect(); // 是否定时重连

    int getReconnectInterval();  // 重连间隔

    int getReconnectCount();  // 重连次数
    int getResendInterval();  // 重发间隔

    int getResendCount();  // 重发次数

    int getConnectTimeout(); // 连接超时

    /**
     * Missed heartbeats after which the connection counts as unavailable.
     */
    int connectionUnavailableLostHeartbeatCount(); // 无心跳丢失次数

    boolean isNetworkAvailable();

    void dispatchMsg(IMMessage msg); // 消息分发器

    IMAuthMessage getAuthMessage ();//数据协议鉴权消息

    int getHeartbeatInterval(); // 心跳间隔

    IMPingMessage getHeartbeatMessage (); // 心跳数据协议消息

}
