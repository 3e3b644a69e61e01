/*
 * Contract for the IM connection client: init receives the event, send-status and connect-status
 * callbacks, connect opens the server link, and sendMsg sends messages, with an overload that
 * takes a resend flag. It also exposes the helpers other SDK parts work with, namely the
 * dispatcher, timeout timer, unread and auth managers and the heartbeat and auth message bodies,
 * plus the intervals and counts for connecting, reconnecting and resending. The other calls drive
 * the connection's life: resetting it, authenticating and undoing that, refreshing the server URL
 * list, closing, and passing on the app status.
 */
package com.garmevo.imsdk.netty.core.client;

import com.garmevo.imsdk.netty.core.MsgDispatcher;
import com.garmevo.imsdk.netty.core.listener.ImConnectStatusCallback;
import com.garmevo.imsdk.netty.core.listener.MessageSendStatusCallback;
import com.garmevo.imsdk.netty.core.listener.OnEventListener;
import com.garmevo.imsdk.netty.core.manager.MsgAuthManager;
import com.garmevo.imsdk.netty.core.manager.MsgTimeoutTimerManager;
import com.garmevo.imsdk.netty.core.manager.MsgUnreadManager;
import com.garmevo.imsdk.proto.message.IMAuthMessage;
import com.garmevo.imsdk.proto.message.IMMessage;
import com.garmevo.imsdk.proto.message.IMPingMessage;
import com.garmevo.imsdk.proto.message.ResponseMessage;

/**
 * im客户端
 */
public interface ImClient {

    /**
     * 初始化
     */
    void init(OnEventListener onEventListener, MessageSendStatusCallback sendStatusCallback,
              ImConnectStatusCallback connectStatusCallback);

    /**
     * 连接服务器
     */
    void connect();

    /**
     * 发送消息
     */
    void sendMsg(IMMessage msg);

    /**
     * 发送消息
     */
    void sendMsg(IMMessage msg, boolean msgResend);

    /**
     * 获取服务器地址
     */
    String getCurrentServer();

    /**
     * 获取心跳消息体
     */
    IMPingMessage getHeartbeatMessage();

    /**
     * 获取认证消息体
     */
    IMAuthMessage getAuthMessage();

    /**
     * 消息处理类
     */
    MsgDispatcher getMsgDispatcher();

    /**
     * 消息超时计时器
     */
    MsgTimeoutTimerManager getMsgTimeoutTimerManager();

    /**
     * 未读消息管理类
     */
    MsgUnreadManager getMsgUnreadManager();

    /**
     * 消息接口认证管理类
     */
    MsgAuthManager getMsgAuthManager();

    /**
     * 连接超时时间
     */
    int getConnectTimeout();

    /**
     * 重连间隔
     */
    int getReconnectInterval();

    /**
     * 重发间隔
     */
    int getResendInterval();

    /**
     * 重发数量
     */
    int getResendCount();

    /**
     * 处理http响应
     */
    void handleHttpResponse(ResponseMessage response);

    /**
     * 重置socket
     */
    void resetConnect();

    /**
     * 重置socket
     */
    void resetConnect(boolean resetPing);

    /**
     * 是否关闭
     */
    boolean isClosed();

    void authenticate();

    void decertification();

    void updateUrlList();

    void close();

    void setAppStatus(int status);
}
