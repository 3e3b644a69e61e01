/*
 * Fixed defaults for connection, reconnect, resend, batching and heartbeat timing, with all times
 * in milliseconds. The two dynamic heartbeat bounds are the fallbacks DynamicHeartbeatManager uses
 * when the configured range is invalid. DEFAULT_RECONNECT_COUNT equals the starting limit in
 * ConnectionStateManager.
 */
package com.garmevo.imsdk.netty.core;

/**
 * The foreground and background heartbeat intervals are both 30000 ms, and the heartbeat maximum
 * is 240000 ms.
 */
public class NettyConfig {
    // 连接超时(毫秒)
    public static final int DEFAULT_CONNECT_TIMEOUT = 10 * 1000;

    // 重连间隔时间(毫秒)
    public static final int DEFAULT_RECONNECT_INTERVAL = 1 * 1000;

    // 重连基准时间(毫秒),即需要经过多长时间进行第一次重连尝试
    public static final int DEFAULT_RECONNECT_BASE_DELAY_TIME = 2 * 1000;

    // 重连最大次数
    public static final int DEFAULT_RECONNECT_COUNT = 5;

    // 主动断开连接时是否开启周期性重连机制
    public static final boolean OPEN_PERIOD_RECONNECT = false;

    // 消息重新发送的间隔，单位为毫秒。即多长时间后进行一次重新发送的操作
    public static final int DEFAULT_RESEND_INTERVAL = 3 * 1000;

    // 最大重发数
    public static final int DEFAULT_RESEND_COUNT = 3;

    // 批处理大小
    public static final int DEFAULT_BATCH_PROCESS_SIZE = 100;

    // 前台心跳间隔(毫秒)
    public static final int DEFAULT_HEARTBEAT_INTERVAL_FOREGROUND = 3*10 * 1000;

    // 后台心跳间隔(毫秒)
    public static final int DEFAULT_HEARTBEAT_INTERVAL_BACKGROUND = 3*10 * 1000;

    // 心跳最大间隔(毫秒)
    public static final int DEFAULT_HEARTBEAT_MAX_INTERVAL = 4 * 60 * 1000;

    // 心跳间隔增长步长(毫秒)
    public static final int DEFAULT_HEARTBEAT_STEP_INTERVAL = 10 * 1000;

    // 连接不可用时，连续心跳失败超出该次数时重连
    public static final int DEFAULT_CONNECTION_UNAVAILABLE_LOST_HEARTBEAT_COUNT = 3;

    // 是否启用动态心跳
    public static final boolean DEFAULT_ENABLE_DYNAMIC_HEARTBEAT = false;

    // 动态心跳最小间隔(毫秒)
    public static final int DEFAULT_DYNAMIC_HEARTBEAT_MIN_INTERVAL = 20 * 1000;

    // 动态心跳最大间隔(毫秒)
    public static final int DEFAULT_DYNAMIC_HEARTBEAT_MAX_INTERVAL = 45 * 1000;

}
