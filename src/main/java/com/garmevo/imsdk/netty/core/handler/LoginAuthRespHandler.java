/*
 * Handles the server's reply to the login authentication message and forwards every other message
 * type down the pipeline. Code 10000 completes login: the timeout manager is reset, a first ping
 * is sent, the heartbeat handler is added, reconnecting is switched off and the connect callback
 * is told about success. Code 40035 reports an expired token through the callback. Code 10005
 * reports the error and resets the connection. Any other code reports the error and raises onError
 * with code 3 on the SDK callback.
 */
package com.garmevo.imsdk.netty.core.handler;

import com.blankj.utilcode.util.StringUtils;
import com.garmevo.imsdk.R;
import com.garmevo.imsdk.netty.core.client.NettyTcpClient;
import com.garmevo.imsdk.netty.core.util.Logger;
import com.garmevo.imsdk.proto.message.IMAuthMessageACK;
import com.garmevo.imsdk.proto.message.IMMessage;
import com.garmevo.imsdk.proto.message.IMPingMessage;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import unnamed.ErrorReporter;
import unnamed.LogUtil2;
import unnamed.ImSdkManager;

/**
 * 登录验证回执处理类
 */
public class LoginAuthRespHandler extends ChannelInboundHandlerAdapter {
    /**
     * 认证成功
     */
    private static final int AUTH_TOKEN_SUCCESS = 10000;
    /**
     * 认证失败
     */
    private static final int AUTH_TOKEN_ERROR = 10002;
    /**
     * 认证失败 非法平台
     */
    private static final int AUTH_PLATFORM_ERROR = 10003;
    /**
     * 认证失败 状态错误
     */
    private static final int AUTH_STATUS_ERROR = 10004;
    /**
     * 认证失败 未经认证
     */
    private static final int AUTH_NO_AUTH = 10005;
    /**
     * 认证失败 消息里面没有带平台信息
     */
    private static final int AUTH_PLATFORM_NONE = 10006;
    /**
     * 认证失败 消息里面没有带token信息
     */
    private static final int AUTH_TOKEN_NULL = 10007;
    /**
     * 认证失败 消息里面没有带userId信息
     */
    private static final int AUTH_USERID_NULL = 10008;
    /**
     * 认证失败 用户不存在
     */
    private static final int AUTH_USER_NONE = 40003;
    /**
     * 认证失败 token失效
     */
    private static final int AUTH_TOKEN_EXPIRED = 40035;
    private NettyTcpClient imsClient;
    public static final int AUTH_IP_ERROR = 90018;
    /**
     * 掉线：token被销毁
     */
    public static final int AUTH_TOKEN_DESTROY = 40061;
    /**
     * 认证失败 账号被封禁
     */
    private static final int AUTH_ACCOUNT_BANNED = 40015;
    
    public LoginAuthRespHandler(NettyTcpClient imsClient) {
        this.imsClient = imsClient;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        IMMessage message = (IMMessage) msg;
        if (message == null || message.getDataType() == null) return;
        if (message.getDataType() == IMMessage.DataType.IMAuthMessageAck) {
            // An auth ack is discarded, not forwarded, when the client holds no auth message.
            if (imsClient.getAuthMessage() == null) {
                return;
            }
            IMAuthMessageACK authAck = message.getAuthMessageAck();
            Logger.i("收到服务端握手响应消息 time = " + System.currentTimeMillis() + " authAck = " + LogUtil2.getGson().toJson(authAck));
            long statusCode = authAck.getCode();
            if (statusCode == AUTH_TOKEN_SUCCESS) { //认证成功
                // A missing heartbeat message ends the success path here, before the timeout
                // reset, the heartbeat handler and the onConnected callback.
                IMPingMessage pingMessage = imsClient.getHeartbeatMessage();
                if (pingMessage == null) {
                    return;
                }
                imsClient.getMsgTimeoutTimerManager().onResetConnected();
                IMMessage imMessage = IMMessage.newBuilder().setDataType(IMMessage.DataType.IMPingMessage).setPingMessage(pingMessage).build();
                Logger.i("auth 认证通过，发送心跳消息，当前心跳间隔为：" + imsClient.getHeartbeatInterval() + "ms\n");
                // The first ping goes out at once instead of waiting for a write-idle event, and
                // addHeartbeatHandler follows it.
                imsClient.sendMsg(imMessage);
                imsClient.addHeartbeatHandler();
                // This uses the NettyTcpClient singleton, not the imsClient passed to the
                // constructor.
                NettyTcpClient.getInstance().setNeedReconnect(false);
                if (imsClient.getImConnectStatusCallback() != null) {
                    imsClient.getImConnectStatusCallback().onConnected(true);
                }
            } else if (statusCode == AUTH_TOKEN_EXPIRED) {
                Logger.e("auth认证失败，token失效，准备刷新token");
                if (imsClient.getImConnectStatusCallback() != null) {
                    imsClient.getImConnectStatusCallback().onTokenExpired();
                }
            } else {
                // Only 10005 leads to a reset. The other named codes (10002 to 10008 except 10005,
                // plus 40003, 40015, 40061 and 90018) fall to the error-report branch below.
                if (AUTH_NO_AUTH == authAck.getCode()) {
                    //认证失败
                    Logger.e(String.format("收到服务端错误信息，错误码：%s, 失败原因：%s，准备重连", authAck.getCode(), authAck.getMessage()));
                    ErrorReporter.getInstance().report("LoginAuthRespHandler", String.format("收到服务端错误信息，错误码：%s, 失败原因：%s", authAck.getCode(), authAck.getMessage()) + ", 当前连接: " + (imsClient != null ? imsClient.getCurrentServer() : "null"));
                    imsClient.resetConnect(false);
                } else {
                    Logger.e(String.format("LoginAuthRespHandler，channelRead，收到服务端auth回执失败，status：%s，错误码：%s, 失败原因：%s，准备关闭连接", statusCode, authAck.getCode(), authAck.getMessage()));
                    ErrorReporter.getInstance().report("LoginAuthRespHandler", String.format("收到服务端错误信息，错误码：%s, 失败原因：%s", authAck.getCode(), authAck.getMessage()) + ", 当前连接: " + (imsClient != null ? imsClient.getCurrentServer() : "null"));
                    if (ImSdkManager.getInstance().getCallback() != null) {
                        // Example: for code 90018 the server's message is formatted into the
                        // business_code_90018 string resource; for any other code the tip passed
                        // to onError stays as initialised.
                        String businessTip = "";
                            if (statusCode == AUTH_IP_ERROR) {
                                String errorMsg = authAck.getMessage();
                                businessTip = String.format(StringUtils.getString(R.string.business_code_90018), errorMsg);
                        }
                            // The error is raised only when the SDK manager has a callback; the
                            // ErrorReporter entry is written either way.
                            ImSdkManager.getInstance().getCallback().onError(3, businessTip);
                    }
                }
            }
        } else {
            // Non-auth messages are passed on unchanged so later handlers in the pipeline can
            // process them.
            ctx.fireChannelRead(msg);
        }
    }
}
