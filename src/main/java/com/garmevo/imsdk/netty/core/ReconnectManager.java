/*
 * Serializes reconnect attempts through one process-wide instance: a caller must first win
 * tryStartReconnect, then report the outcome with onReconnectSuccess or onReconnectFailed, which
 * clear the in-progress flag so a later attempt can start. The state is an atomic in-progress
 * flag, an attempt counter, the owning thread and a start time, and state changes happen under one
 * lock. tryStartReconnect never waits: it returns false when the lock is busy or an attempt is
 * still running, unless that attempt is older than the timeout, in which case it is force-reset
 * and a new one begins. Failure keeps the counter and success zeroes it, so it counts attempts
 * since the last success or reset.
 */
package com.garmevo.imsdk.netty.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.ImLogger;

/**
 * 重连管理器：使用并发控制确保同一时间只有一个线程能进行重连
 */
public class ReconnectManager {

    private static final String TAG = "ReconnectManager";
    /**
     * Stale-attempt limit used until setReconnectTimeout replaces it; any replacement is clamped
     * into 30000 to 600000 ms.
     */
    private static final long DEFAULT_RECONNECT_TIMEOUT = 120000; // 2分钟

    // 单例模式
    private static volatile ReconnectManager instance;
    /**
     * Guards only the lazy creation in getInstance, kept apart from reconnectLock so looking up
     * the instance never contends with reconnect state changes.
     */
    private static final ReentrantLock instanceLock = new ReentrantLock();

    // 重连状态控制
    private final AtomicBoolean isReconnecting = new AtomicBoolean(false);
    /**
     * Incremented on each granted start, kept across failures, and zeroed by success, manual reset
     * or forced reset.
     */
    private final AtomicInteger reconnectCount = new AtomicInteger(0);
    /**
     * Taken around every state transition (start, success, failure, reset); tryStartReconnect only
     * tries it, while the report methods block on it.
     */
    private final ReentrantLock reconnectLock = new ReentrantLock();

    // 当前正在重连的线程信息
    private volatile Thread currentReconnectThread = null;
    /**
     * Zero means no start is recorded, and isReconnectTimeout treats any value of 0 or less as
     * never timed out; only forceResetReconnectState sets it back to 0.
     */
    private volatile long reconnectStartTime = 0;
    private volatile long reconnectTimeout = DEFAULT_RECONNECT_TIMEOUT;

    /**
     * 重连成功，重置状态
     */
    public void onReconnectSuccess() {
        reconnectLock.lock();
        try {
            ImLogger.i(TAG, "重连成功，重置重连状态");
            isReconnecting.set(false);
            reconnectCount.set(0);
            currentReconnectThread = null;
        } finally {
            reconnectLock.unlock();
        }
    }

    /**
     * 重连失败，重置重连标志
     */
    public void onReconnectFailed() {
        // Clears the flag so the next tryStartReconnect is granted but keeps the counter, so after
        // three failures the next start logs attempt 4.
        reconnectLock.lock();
        try {
            ImLogger.warn(TAG, "重连失败，当前重连次数: " + reconnectCount.get());
            isReconnecting.set(false);
            currentReconnectThread = null;
        } finally {
            reconnectLock.unlock();
        }
    }

    public long getReconnectTimeout() {
        return reconnectTimeout;
    }

    public String getReconnectStateSummary() {
        // Reads the volatile fields without the lock, so the summary is a best-effort snapshot
        // whose fields may come from slightly different moments.
        Thread thread = currentReconnectThread;
        String threadInfo = (thread != null) ? thread.getName() : "null";
        // Example: a start at 1000 and a current time of 4500 give 3500ms.
        long duration = (reconnectStartTime > 0) ? (System.currentTimeMillis() - reconnectStartTime) : 0;
        return String.format("重连中=%s, 重连次数=%d, 当前线程=%s, 重连时长=%dms",
                isReconnecting.get(), reconnectCount.get(), threadInfo, duration);
    }

    /**
     * 检查是否正在重连
     */
    public boolean isReconnecting() {
        return isReconnecting.get();
    }

    /**
     * 设置重连超时时间
     */
    public void setReconnectTimeout(long timeoutMs) {
        // 确保超时时间在合理范围内：30秒-10分钟
        if (timeoutMs < 30000) {
            timeoutMs = 30000; // 最小30秒
        } else if (timeoutMs > 600000) {
            timeoutMs = 600000; // 最大10分钟
        }
        // Example: 10000 becomes 30000, 900000 becomes 600000 and 120000 stays; the next
        // isReconnectTimeout check uses the new value, even for an attempt already running.
        reconnectTimeout = timeoutMs;
        ImLogger.i(TAG, "重连超时时间设置为: " + timeoutMs + "ms");
    }

    /**
     * 获取当前重连线程信息
     */
    public Thread getCurrentReconnectThread() {
        return currentReconnectThread;
    }

    /**
     * 获取单例实例
     */
    public static ReconnectManager getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first read see a fully
        // built object, and the second check under the lock stops two racing threads from each
        // creating one.
        if (instance == null) {
            instanceLock.lock();
            try {
                if (instance == null) {
                    instance = new ReconnectManager();
                }
            } finally {
                instanceLock.unlock();
            }
        }
        return instance;
    }

    private ReconnectManager() {
        // 私有构造函数
    }

    /**
     * 获取重连次数
     */
    public int getReconnectCount() {
        return reconnectCount.get();
    }

    /**
     * 重置重连状态（用于手动重置）
     */
    public void resetReconnectState() {
        reconnectLock.lock();
        try {
            ImLogger.i(TAG, "重置重连状态");
            isReconnecting.set(false);
            reconnectCount.set(0);
            currentReconnectThread = null;
        } finally {
            reconnectLock.unlock();
        }
    }

    /**
     * 检查重连是否超时
     */
    private boolean isReconnectTimeout() {
        if (reconnectStartTime <= 0) {
            return false;
        }

        long currentTime = System.currentTimeMillis();
        long reconnectDuration = currentTime - reconnectStartTime;

        // Strictly greater: with the default 120000, an attempt 120000 ms old is still live and
        // one 120001 ms old is stale.
        return reconnectDuration > reconnectTimeout;
    }

    /**
     * 强制重置重连状态（用于超时恢复）
     */
    private void forceResetReconnectState() {
        // Runs only from tryStartReconnect while reconnectLock is held; the summary is taken
        // before clearing so the log shows the stuck state.
        ImLogger.warn(TAG, "强制重置重连状态，原状态: " + getReconnectStateSummary());
        isReconnecting.set(false);
        reconnectCount.set(0);
        currentReconnectThread = null;
        reconnectStartTime = 0;
    }

    /**
     * 尝试开始重连，如果已经在重连中则返回false
     *
     * @return true 如果可以开始重连，false 如果已经在重连中
     */
    public boolean tryStartReconnect() {
        // tryLock fails fast instead of queuing, so a concurrent caller drops its attempt rather
        // than starting a second reconnect once the first finishes.
        if (!reconnectLock.tryLock()) {
            Thread holder = currentReconnectThread;
            ImLogger.warn(TAG, "重连锁被占用，跳过重连，当前重连线程: " +
                    (holder != null ? holder.getName() : "null"));
            return false;
        }

        try {
            if (isReconnecting.get()) {
                // 检查是否超时
                if (isReconnectTimeout()) {
                    ImLogger.warn(TAG, "检测到重连超时，强制重置重连状态");
                    // After the forced reset the code falls through and starts a fresh attempt, so
                    // the counter restarts at 1.
                    forceResetReconnectState();
                } else {
                    ImLogger.warn(TAG, "已在重连中，跳过重复重连");
                    return false;
                }
            }

            // Flag, counter, owner and start time are all set while the lock is held, so another
            // locked transition never sees them half-written.
            isReconnecting.set(true);
            reconnectCount.incrementAndGet();
            currentReconnectThread = Thread.currentThread();
            reconnectStartTime = System.currentTimeMillis();

            ImLogger.i(TAG, "开始重连，第" + reconnectCount.get() + "次，线程: " +
                    currentReconnectThread.getName());
            return true;
        } finally {
            reconnectLock.unlock();
        }
    }
}
