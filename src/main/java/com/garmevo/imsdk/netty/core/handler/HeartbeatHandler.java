/*
 * Reacts to Netty idle-state events on the client channel. A read timeout asks the client to reset
 * its connection. A write timeout sends a ping through a worker task. A combined idle is only
 * logged. The ping is built from the client's heartbeat message by one HeartbeatTask, which is
 * created on the first write timeout and reused afterwards. When the settings' dynamic heartbeat
 * switch is on, each write timeout also schedules a delayed call to the client's
 * addHeartbeatHandler.
 */
package com.garmevo.imsdk.netty.core.handler;

import com.garmevo.imsdk.netty.core.client.NettyTcpClient;
import com.garmevo.imsdk.proto.message.IMMessage;
import com.garmevo.imsdk.proto.message.IMPingMessage;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;


import unnamed.MessageRepository;
import unnamed.ImLogger;

/**
 * 心跳服务处理类
 */
public class HeartbeatHandler extends ChannelInboundHandlerAdapter {
    /**
     * Client that supplies the ping message, the idle count, the work pool and the reconnect entry
     * point.
     */
    private NettyTcpClient imsClient;
    /**
     * Built lazily on the first WRITER_IDLE and kept for later ones, so it holds the context from
     * that first event.
     */
    private HeartbeatTask heartbeatTask;

    /**
     * 心跳服务类
     */
    public HeartbeatHandler(NettyTcpClient imsClient) {
        this.imsClient = imsClient;
    }
    
    /**
     * 检查是否启用动态心跳间隔
     * @return true 如果启用动态心跳间隔，false 否则
     */
    private boolean isDynamicHeartbeatEnabled() {
        try {
            // Any exception while reading the settings yields false, so the write-idle path then
            // skips the delayed re-add step.
            return MessageRepository.getInstance().getSettings().isDynamicHeartbeat();
        } catch (Exception e) {
            // 如果出现异常，默认不启用动态心跳间隔
            ImLogger.w(TAG, "检查动态心跳状态时出错: " + e.getMessage());
            return false;
        }
    }
    private static final String TAG = "HeartbeatHandler";
    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        // Calling super first passes the event on to later handlers in the pipeline before this
        // handler acts on it.
        super.userEventTriggered(ctx, evt);
        if (evt instanceof IdleStateEvent) {
            IdleState state = ((IdleStateEvent) evt).state();
            ImLogger.d(TAG, "收到空闲状态事件: " + state + ", 线程: " + Thread.currentThread().getName());
            switch (state) {
                case READER_IDLE:
                    //多个心跳间隔未收到服务端响应，触发重连
                    ImLogger.w(TAG, "超过" + imsClient.getIdleCount() + "个心跳间隔未收到服务端响应，触发重连");
                    imsClient.resetConnect(false);
                    break;
                case WRITER_IDLE:
                    //发送心跳消息ping
                    ImLogger.d(TAG, "触发写空闲，准备发送心跳");
                    // 启动心跳任务
                    if (heartbeatTask == null) {
                        heartbeatTask = new HeartbeatTask(ctx);
                    }
                    // Sending runs on the client's work pool instead of the thread that delivered
                    // the idle event.
                    imsClient.getLoopGroup().execWorkTask(heartbeatTask);

                    // 如果启用了动态心跳间隔，则在发送心跳后重新设置处理器
                    // 使用动态心跳开关控制
                    if (isDynamicHeartbeatEnabled()) {
                        ImLogger.d(TAG, "启用了动态心跳间隔，将在心跳发送后重新设置处理器");
                        // 使用线程池异步执行，不阻塞当前线程
                        imsClient.getLoopGroup().execWorkTask(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // 添加短暂延迟，让心跳消息有机会先发送
                                    Thread.sleep(100);

                                    // 调用NettyTcpClient的addHeartbeatHandler方法重新设置处理器
                                    imsClient.addHeartbeatHandler();
                                } catch (InterruptedException e) {
                                    // An interrupted sleep means addHeartbeatHandler is not called
                                    // for this idle event.
                                    ImLogger.e(TAG, "重新添加心跳处理器时被中断: " + e.getMessage());
                                }
                            }
                        });
                    }
                    break;
                case ALL_IDLE:
                    // No action beyond the warning; reconnecting is left to the READER_IDLE
                    // branch.
                    ImLogger.w(TAG, "读写都空闲，可能网络有问题");
                    break;
            }
        }
    }


    /**
     * 单独定义一个心跳检测任务
     */
    public class HeartbeatTask implements Runnable {
        private ChannelHandlerContext ctx;

        public HeartbeatTask(ChannelHandlerContext ctx) {
            this.ctx = ctx;
        }

        @Override
        public void run() {
            //连接状态是否发生了变化
            Channel channel = ctx.channel();
            // The task runs later on another thread, so the channel state is checked when it runs
            // rather than when the event fired.
            if (channel.isActive()) {
                IMPingMessage pingMessage = imsClient.getHeartbeatMessage();
                if (pingMessage == null) {
                    ImLogger.w("HeartbeatTask", "心跳消息为空，跳过发送");
                    return;
                }
                //构建消息对象  心跳消息为DataType.IMPingMessage类型
                IMMessage imMessage = IMMessage.newBuilder().setDataType(IMMessage.DataType.IMPingMessage).setPingMessage(pingMessage).build();
                // 记录当前使用的心跳间隔
                ImLogger.i("HeartbeatTask", "发送心跳消息，当前心跳间隔为：" + imsClient.getHeartbeatInterval() + "ms");
                ImLogger.d("HeartbeatTask", "心跳消息内容: " + imMessage);
                //发送消息
                imsClient.sendMsg(imMessage, false);
            } else {
                ImLogger.w("HeartbeatTask", "通道已不活跃，跳过心跳发送");
            }
        }
    }
}
