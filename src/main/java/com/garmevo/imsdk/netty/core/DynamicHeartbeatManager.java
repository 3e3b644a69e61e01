/*
 * Chooses the delay before the next heartbeat from the settings held by MessageRepository. With
 * dynamic heartbeat off, it returns the configured fixed interval unchanged. With it on, it picks
 * a uniformly random value between the configured minimum and maximum, and falls back to the
 * NettyConfig defaults when those values are unusable. Settings are read anew on every call, so
 * changes take effect at the next interval.
 */
package com.garmevo.imsdk.netty.core;

import java.util.Random;

import unnamed.MessageRepository;
import unnamed.ImLogger;

/**
 * 动态心跳管理器
 * 用于管理动态心跳的生成和配置
 */
public class DynamicHeartbeatManager {

    private static final String TAG = "DynamicHeartbeatManager";
    private static volatile DynamicHeartbeatManager sInstance;

    /**
     * One instance is shared by all callers of the singleton; java.util.Random may be used from
     * several threads at once.
     */
    private final Random random = new Random();

    public static DynamicHeartbeatManager getInstance() {
        if (sInstance == null) {
            synchronized (DynamicHeartbeatManager.class) {
                if (sInstance == null) {
                    sInstance = new DynamicHeartbeatManager();
                }
            }
        }
        return sInstance;
    }

    private DynamicHeartbeatManager() {
        // 私有构造函数，确保单例
    }

    /**
     * 生成下一个心跳间隔
     * @return 心跳间隔（毫秒）
     */
    public int generateNextHeartbeatInterval() {
        // The fixed interval is returned as configured, without the positive-value checks applied
        // to the dynamic range.
        if (!isDynamicHeartbeatEnabled()) {
            return MessageRepository.getInstance().getSettings().getHeartbeatInterval();
        }

        int minInterval = getMinInterval();
        int maxInterval = getMaxInterval();

        // 配置无效时使用默认值
        if (minInterval <= 0) {
            minInterval = NettyConfig.DEFAULT_DYNAMIC_HEARTBEAT_MIN_INTERVAL;
        }
        // Example: min -5 and max 10000 give min 20000; then max 10000 < 20000, so max becomes
        // max(45000, 20000) = 45000. Min 60000 with max 0 gives max 60000, a range of one value.
        if (maxInterval <= 0 || maxInterval < minInterval) {
            maxInterval = Math.max(NettyConfig.DEFAULT_DYNAMIC_HEARTBEAT_MAX_INTERVAL, minInterval);
        }

        // 在最小间隔和最大间隔之间随机生成一个值
        int range = maxInterval - minInterval + 1;
        // range counts both ends: min 20000 and max 45000 give nextInt(25001), so results run from
        // 20000 to 45000 inclusive.
        int randomInterval = minInterval + random.nextInt(range);

        ImLogger.c(TAG, String.format("生成动态心跳间隔: %dms (范围: %dms - %dms)",
                   randomInterval, minInterval, maxInterval));

        return randomInterval;
    }

    /**
     * 检查动态心跳是否已启用
     * @return true 如果启用
     */
    public boolean isDynamicHeartbeatEnabled() {
        return MessageRepository.getInstance().getSettings().isDynamicHeartbeat();
    }

    /**
     * 获取动态心跳最小间隔
     * @return 最小间隔（毫秒）
     */
    public int getMinInterval() {
        return MessageRepository.getInstance().getSettings().getDynamicHeartbeatMinInterval();
    }

    /**
     * 获取动态心跳最大间隔
     * @return 最大间隔（毫秒）
     */
    public int getMaxInterval() {
        return MessageRepository.getInstance().getSettings().getDynamicHeartbeatMaxInterval();
    }

    /**
     * 验证动态心跳配置是否有效
     * @return true 如果配置有效
     */
    public boolean validateDynamicHeartbeatConfig() {
        // Unlike generateNextHeartbeatInterval, this only reports and logs a bad configuration and
        // substitutes nothing.
        int minInterval = getMinInterval();
        int maxInterval = getMaxInterval();

        if (minInterval <= 0) {
            ImLogger.j(TAG, "动态心跳最小间隔配置无效: " + minInterval);
            return false;
        }

        if (maxInterval <= 0) {
            ImLogger.j(TAG, "动态心跳最大间隔配置无效: " + maxInterval);
            return false;
        }

        if (maxInterval < minInterval) {
            ImLogger.j(TAG, String.format("动态心跳最大间隔(%d)小于最小间隔(%d)", maxInterval, minInterval));
            return false;
        }

        ImLogger.c(TAG, String.format("动态心跳间隔配置有效: %dms - %dms", minInterval, maxInterval));
        return true;
    }
}
