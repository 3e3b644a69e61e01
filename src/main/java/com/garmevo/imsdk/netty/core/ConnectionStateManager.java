/*
 * Tracks one process-wide set of connection, reconnection and key-exchange flags so that
 * concurrent callers cannot start the same operation twice. Each start method checks and sets its
 * flag under stateLock and returns false when the operation is already running or not allowed. The
 * matching success or failure callback clears that flag and the recorded operation thread. Callers
 * must pair every successful start with one of those callbacks, or the flag stays set and later
 * starts keep returning false. The getters read the atomic flags without the lock.
 */
package com.garmevo.imsdk.netty.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.ImLogger;

/**
 * 连接状态管理器
 * 统一管理连接状态，避免多个线程同时进行重连操作
 */
public class ConnectionStateManager {

    private static final String TAG = "ConnectionStateManager";

    /**
     * volatile so that the unlocked first null check in getInstance sees a fully constructed
     * instance.
     */
    private static volatile ConnectionStateManager sInstance;
    /**
     * Guards only the creation of the singleton; state changes use the separate per-instance
     * stateLock.
     */
    private static final ReentrantLock sLock = new ReentrantLock();

    /**
     * The lock is taken only while the instance is still null, and the second check inside it
     * stops two racing threads from each constructing one.
     */
    public static ConnectionStateManager getInstance() {
        if (sInstance == null) {
            sLock.lock();
            try {
                if (sInstance == null) {
                    sInstance = new ConnectionStateManager();
                }
            } finally {
                sLock.unlock();
            }
        }
        return sInstance;
    }

    // 连接状态标志
    private final AtomicBoolean isConnected = new AtomicBoolean(false);
    /**
     * The two flags are independent: startConnecting checks only isConnecting and isConnected, and
     * startReconnecting only isReconnecting and the count, so both can be true at once.
     */
    private final AtomicBoolean isConnecting = new AtomicBoolean(false);
    private final AtomicBoolean isReconnecting = new AtomicBoolean(false);

    // 密钥交换状态标志
    private final AtomicBoolean isKeyExchangeInProgress = new AtomicBoolean(false);
    /**
     * Set only by onKeyExchangeCompleted and cleared by onKeyExchangeFailed, onConnectionLost and
     * resetAllStates; while true, startKeyExchange refuses.
     */
    private final AtomicBoolean isKeyExchangeCompleted = new AtomicBoolean(false);

    // 重连计数
    private final AtomicInteger reconnectCount = new AtomicInteger(0);
    /**
     * Starts at 5, the same value as NettyConfig.DEFAULT_RECONNECT_COUNT, and can be changed at
     * runtime through setMaxReconnectAttempts.
     */
    private final AtomicInteger maxReconnectAttempts = new AtomicInteger(5);

    // 线程锁，确保状态变更的原子性
    private final ReentrantLock stateLock = new ReentrantLock();

    // 当前进行操作的线程
    private volatile Thread currentOperationThread = null;

    private ConnectionStateManager() {
        // 私有构造函数，确保单例
    }

    /**
     * 检查是否正在连接
     */
    public boolean isConnecting() {
        return isConnecting.get();
    }

    /**
     * 检查是否正在重连
     */
    public boolean isReconnecting() {
        return isReconnecting.get();
    }

    /**
     * 检查是否正在进行密钥交换
     */
    public boolean isKeyExchangeInProgress() {
        return isKeyExchangeInProgress.get();
    }

    /**
     * 检查密钥交换是否已完成
     */
    public boolean isKeyExchangeCompleted() {
        return isKeyExchangeCompleted.get();
    }

    /**
     * 开始连接操作
     * @return true 如果可以开始连接，false 如果已在连接中或已连接
     */
    public boolean startConnecting() {
        // Check and set happen under one lock, so two threads cannot both pass the checks and both
        // get true.
        stateLock.lock();
        try {
            if (isConnecting.get()) {
                ImLogger.j(TAG, "已在连接中，跳过重复连接");
                return false;
            }

            // A connected state blocks a new connect until onConnectFailed, onReconnectFailed,
            // onConnectionLost or resetAllStates clears it.
            if (isConnected.get()) {
                ImLogger.j(TAG, "已连接，无需重新连接");
                return false;
            }

            isConnecting.set(true);
            // Recorded for getCurrentOperationThread and logging only; it does not restrict which
            // thread may call the completion methods.
            currentOperationThread = Thread.currentThread();
            ImLogger.i(TAG, "开始连接，线程: " + currentOperationThread.getName());
            return true;
        } finally {
            stateLock.unlock();
        }
    }

    /**
     * 开始重连操作
     * @return true 如果可以开始重连，false 如果已在重连中或重连次数已达上限
     */
    public boolean startReconnecting() {
        stateLock.lock();
        try {
            if (isReconnecting.get()) {
                ImLogger.j(TAG, "已在重连中，跳过重复重连");
                return false;
            }

            // With the default limit of 5, calls one to five pass; the sixth sees count 5 >= 5 and
            // is refused until a successful connect or reconnect, or resetAllStates, sets the
            // count back to 0.
            if (reconnectCount.get() >= maxReconnectAttempts.get()) {
                ImLogger.j(TAG, "重连次数已达上限: " + maxReconnectAttempts.get());
                return false;
            }

            isReconnecting.set(true);
            // The count rises when an attempt starts, not when it fails, so onReconnectFailed
            // leaves it unchanged.
            reconnectCount.incrementAndGet();
            currentOperationThread = Thread.currentThread();
            ImLogger.i(TAG, "开始重连，第" + reconnectCount.get() + "次，线程: " + currentOperationThread.getName());
            return true;
        } finally {
            stateLock.unlock();
        }
    }

    /**
     * 开始密钥交换
     * @return true 如果可以开始密钥交换，false 如果已在交换中或已完成
     */
    public boolean startKeyExchange() {
        stateLock.lock();
        try {
            // A started exchange must end in onKeyExchangeCompleted, onKeyExchangeFailed,
            // onConnectionLost or resetAllStates before another can start.
            if (isKeyExchangeInProgress.get()) {
                ImLogger.j(TAG, "密钥交换已在进行中，跳过重复开始");
                return false;
            }

            if (isKeyExchangeCompleted.get()) {
                ImLogger.j(TAG, "密钥交换已完成，无需重新开始");
                return false;
            }

            isKeyExchangeInProgress.set(true);
            currentOperationThread = Thread.currentThread();
            ImLogger.i(TAG, "开始密钥交换，线程: " + currentOperationThread.getName());
            return true;
        } finally {
            stateLock.unlock();
        }
    }

    /**
     * 连接成功
     */
    public void onConnectSuccess() {
        stateLock.lock();
        try {
            ImLogger.i(TAG, "连接成功");
            // Ends either kind of attempt and restores the full reconnect budget.
            isConnected.set(true);
            isConnecting.set(false);
            isReconnecting.set(false);
            reconnectCount.set(0);
            currentOperationThread = null;
        } finally {
            stateLock.unlock();
        }
    }

    /**
     * 连接失败
     */
    public void onConnectFailed() {
        stateLock.lock();
        try {
            ImLogger.j(TAG, "连接失败");
            // isReconnecting and reconnectCount keep their values, so a running reconnect and its
            // used attempts carry over.
            isConnected.set(false);
            isConnecting.set(false);
            currentOperationThread = null;
        } finally {
            stateLock.unlock();
        }
    }

    /**
     * 重连成功
     */
    public void onReconnectSuccess() {
        stateLock.lock();
        try {
            ImLogger.i(TAG, "重连成功");
            isConnected.set(true);
            isConnecting.set(false);
            isReconnecting.set(false);
            reconnectCount.set(0); // 重连成功后重置计数
            currentOperationThread = null;
        } finally {
            stateLock.unlock();
        }
    }

    /**
     * 重连失败
     */
    public void onReconnectFailed() {
        stateLock.lock();
        try {
            ImLogger.j(TAG, "重连失败");
            // Only the reconnect flag is cleared; isConnecting and the attempt count keep their
            // values.
            isConnected.set(false);
            isReconnecting.set(false);
            currentOperationThread = null;
        } finally {
            stateLock.unlock();
        }
    }

    /**
     * 密钥交换完成
     */
    public void onKeyExchangeCompleted() {
        stateLock.lock();
        try {
            ImLogger.i(TAG, "密钥交换完成");
            isKeyExchangeInProgress.set(false);
            isKeyExchangeCompleted.set(true);
            currentOperationThread = null;
        } finally {
            stateLock.unlock();
        }
    }

    /**
     * 密钥交换失败
     */
    public void onKeyExchangeFailed() {
        stateLock.lock();
        try {
            ImLogger.j(TAG, "密钥交换失败");
            isKeyExchangeInProgress.set(false);
            // Completed stays false, so startKeyExchange is allowed again right after a failure.
            isKeyExchangeCompleted.set(false);
            currentOperationThread = null;
        } finally {
            stateLock.unlock();
        }
    }

    /**
     * 连接断开
     */
    public void onConnectionLost() {
        stateLock.lock();
        try {
            ImLogger.j(TAG, "连接断开");
            isConnected.set(false);
            isConnecting.set(false);
            // A lost connection also voids the key exchange, so the next connection has to run
            // startKeyExchange again; isReconnecting and reconnectCount are kept.
            isKeyExchangeInProgress.set(false);
            isKeyExchangeCompleted.set(false);
            currentOperationThread = null;
        } finally {
            stateLock.unlock();
        }
    }

    /**
     * 重置所有状态
     */
    public void resetAllStates() {
        stateLock.lock();
        try {
            ImLogger.i(TAG, "重置所有连接状态");
            isConnected.set(false);
            isConnecting.set(false);
            isReconnecting.set(false);
            isKeyExchangeInProgress.set(false);
            isKeyExchangeCompleted.set(false);
            // Unlike onConnectionLost, this also clears the reconnect flag and the attempt count,
            // returning every field to its initial value.
            reconnectCount.set(0);
            currentOperationThread = null;
            ImLogger.i(TAG, "所有连接状态已重置");
        } finally {
            stateLock.unlock();
        }
    }

    /**
     * 检查是否已连接
     */
    public boolean isConnected() {
        return isConnected.get();
    }

    /**
     * 获取当前重连次数
     */
    public int getReconnectCount() {
        return reconnectCount.get();
    }

    /**
     * 设置最大重连次数
     */
    public void setMaxReconnectAttempts(int maxAttempts) {
        // A value of 0 or less makes every later startReconnecting return false, as does any value
        // at or below the current count until the count is reset.
        this.maxReconnectAttempts.set(maxAttempts);
    }

    /**
     * 获取当前操作线程
     */
    public Thread getCurrentOperationThread() {
        // Holds the thread of the most recent successful start and becomes null after any
        // completion or reset method, whichever operation that method ends.
        return currentOperationThread;
    }

    /**
     * 获取连接状态摘要
     */
    public String getStateSummary() {
        // Each flag is read separately without the lock, so the line reflects each field on its
        // own rather than one single moment.
        return String.format("连接状态: 已连接=%s, 连接中=%s, 重连中=%s, 密钥交换中=%s, 密钥交换完成=%s, 重连次数=%d",
                isConnected.get(), isConnecting.get(), isReconnecting.get(),
                isKeyExchangeInProgress.get(), isKeyExchangeCompleted.get(), reconnectCount.get());
    }
}
