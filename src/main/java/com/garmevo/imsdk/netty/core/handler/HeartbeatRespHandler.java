/*
 * Consumes the server's pong replies by removing each pong's message id from the client's ping
 * tracking in the message timeout manager; every other message is passed to the next inbound
 * handler unchanged.
 */
package com.garmevo.imsdk.netty.core.handler;

import com.garmevo.imsdk.netty.core.client.NettyTcpClient;
import com.garmevo.imsdk.netty.core.util.Logger;
import com.garmevo.imsdk.proto.message.IMMessage;
import com.garmevo.imsdk.proto.message.IMPongMessage;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

/**
 * 心跳回执处理类
 */
public class HeartbeatRespHandler extends ChannelInboundHandlerAdapter {
    private NettyTcpClient imsClient;
    public HeartbeatRespHandler(NettyTcpClient imsClient) {
        this.imsClient = imsClient;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        // The cast expects an earlier decoder to deliver IMMessage objects; a null message or data
        // type is dropped without being forwarded.
        IMMessage message = (IMMessage) msg;
        if (message == null || message.getDataType() == null) return;
        if (message.getDataType() == IMMessage.DataType.IMPongMessage) {
            Logger.d("收到服务端心跳响应消息，message=" + message);
            IMPongMessage pongMessage = message.getPongMessage();
            Logger.d("收到服务端心跳响应消息，准备从主动监测心跳管理器中移除ping消息，message=" + message);
            // Pongs stop here and are not forwarded.
            imsClient.getMsgTimeoutTimerManager().getMsgSendFailPingManager().remove(pongMessage.getMsgId());
        } else {
            ctx.fireChannelRead(msg);
        }
    }
}
