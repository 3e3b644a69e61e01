/*
 * Runs a repeating connectivity probe over a list of IM server endpoints on one background Handler
 * thread, and tells a listener on the main thread when the list, the navigation nodes or the
 * chosen server should change. startDetection stores the list, rebuilds per-server quality records
 * when the list's fingerprint changes, and starts or restarts the loop. Each round,
 * performDetection queues one RaceTask probe per record onto the same looper, so the probes run
 * one after another. The last probe to finish calls onDetectionCompleted, which asks the detector
 * for a decision and then books the next round 50 seconds later. Shared state (the running, paused
 * and detecting flags, the record list and the current list) is read from both the caller's thread
 * and the detection thread.
 */
package com.dradario.network.quality;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.dradario.network.entity.ConnectErrorEntity;
import com.dradario.network.entity.IMServerListEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AppLogger;
import unnamed.RaceTask;

/**
 * 网络质量检测后台服务
 * 负责管理网络质量检测的完整生命周期，包括：
 * 1. 启动/停止网络检测任务
 * 2. 定期执行服务器质量检测
 * 3. 判断是否需要刷新服务器列表
 * 4. 管理后台线程和定时任务
 * 5. 状态同步和资源清理
 *
 * 该服务在网络质量检测组件中处于顶层，负责调度和管理其他组件的执行
 */
public class NetworkQualityDetectionService {
    
    private static final String TAG = "NetWork->NetworkQualityDetectionService";
    
    // 单例实例
    private static volatile NetworkQualityDetectionService sInstance;
    /**
     * Lock for creating and destroying the singleton; getInstance takes it only while sInstance is
     * still null.
     */
    private static final Object sLock = new Object();
    
    // 配置常量
    private static final long DETECTION_INTERVAL = 50 * 1000L;    // 50秒检测一次
    private static final long MAX_CONNECTION_DURATION = 2 * 60 * 60 * 1000L;  // 2小时最大连接时长
    private static final long PERIODIC_REFRESH_INTERVAL = 30 * 60 * 1000L;   // 30分钟定期刷新
    /**
     * Used only by calculateServerScore: latency up to this value costs no points, and each full
     * 10 ms above it costs one point.
     */
    private static final long MAX_ACCEPTABLE_LATENCY = 600L;  // 600ms最大可接受延迟
    private static final int CONSECUTIVE_HIGH_LATENCY_COUNT = 5;  // 连续高延迟次数触发切换
    private static final int CONNECTION_TIMEOUT_COUNT = 3;    // 连接超时次数触发切换
    private static final int CONSECUTIVE_FAILURES_COUNT = 3; // 连续失败次数触发切换
    private static final long LATENCY_SPIKE_THRESHOLD = 1000L; // 检测到大幅延迟阈值
    private static final long SERVER_LIST_CHANGE_THRESHOLD = 5000L; // 服务器列表变化检测阈值
    
    // 依赖组件
    private final Context mContext;
    /**
     * Makes the refresh and better-server decisions in checkExitConditions; this class only
     * collects probe results and passes the decisions on.
     */
    private final NetworkQualityDetector mDetector;
    
    // 检测任务管理
    private final AtomicBoolean mIsRunning;
    private final AtomicBoolean mIsPaused;
    /**
     * True from the moment a round's probes are queued until onDetectionCompleted runs, so an
     * overlapping performDetection reschedules itself instead of probing twice.
     */
    private final AtomicBoolean mIsDetecting;
    private final AtomicLong mServiceStartTime;
    private final AtomicLong mLastDetectionTime;
    
    // 异常检测状态
    private final List<ServerQualityData> mServerMetrics;
    private int mConsecutiveHighLatencyCount;
    private int mConnectionTimeoutCount;
    private int mConsecutiveFailuresCount;
    /**
     * Starts null, so the first startDetection always counts as a list change, because
     * equals(null) is false.
     */
    private String mLastServerListHash;
    
    // 当前检测的服务器列表
    private IMServerListEntity mCurrentServerList;
    private IMServerListEntity.IMServerEndpoint mCurrentServer;
    
    // 线程和处理器
    private HandlerThread mDetectionThread;
    private Handler mDetectionHandler;
    private Handler mMainHandler;
    /**
     * Tags only the periodic performDetection message, so scheduleNextDetection can replace a
     * pending periodic round without dropping queued probes or network checks.
     */
    private final Object mDetectionToken = new Object();
    
    // 检测监听器
    private NetworkQualityDetector.NetworkQualityListener mListener;

    private final AtomicBoolean mManualRefreshTriggered;
    private final AtomicBoolean mAppStateChangeTriggered;
    private final AtomicBoolean mNetworkChangeTriggered;

    /**
     * 私有构造函数（单例模式）
     *
     * @param context 应用上下文
     * @param detector 网络质量检测器
     */
    private NetworkQualityDetectionService(Context context, NetworkQualityDetector detector) {
        // initializeService runs last, so the detection thread and both handlers exist as soon as
        // the instance is built, before any detection is started.
        mContext = context;
        mDetector = detector;
        mIsRunning = new AtomicBoolean(false);
        mIsPaused = new AtomicBoolean(false);
        mIsDetecting = new AtomicBoolean(false);
        mServiceStartTime = new AtomicLong(0);
        mLastDetectionTime = new AtomicLong(0);
        mServerMetrics = new ArrayList<>();
        mConsecutiveHighLatencyCount = 0;
        mConnectionTimeoutCount = 0;
        mConsecutiveFailuresCount = 0;
        mManualRefreshTriggered = new AtomicBoolean(false);
        mAppStateChangeTriggered = new AtomicBoolean(false);
        mNetworkChangeTriggered = new AtomicBoolean(false);
        initializeService();
    }
    
    /**
     * 获取单例实例
     *
     * @param context 应用上下文
     * @param detector 网络质量检测器
     * @return 单例实例
     */
    public static NetworkQualityDetectionService getInstance(Context context, NetworkQualityDetector detector) {
        // Double-checked creation on the volatile field; once an instance exists, the context and
        // detector passed to later calls are ignored.
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new NetworkQualityDetectionService(context, detector);
                    AppLogger.d(TAG, "getInstance: 创建网络质量检测服务单例实例");
                }
            }
        }
        return sInstance;
    }
    
    /**
     * 获取单例实例（不创建新实例）
     *
     * @return 单例实例，如果未初始化则返回null
     */
    public static NetworkQualityDetectionService getInstance() {
        return sInstance;
    }
    
    /**
     * 销毁单例实例
     */
    public static void destroyInstance() {
        synchronized (sLock) {
            if (sInstance != null) {
                // Stops first so the detection thread is quit and the queue emptied before the
                // reference is dropped.
                sInstance.stopDetection();
                sInstance = null;
                AppLogger.d(TAG, "destroyInstance: 销毁网络质量检测服务单例实例");
            }
        }
    }
    
    /**
     * 初始化服务（私有方法，在构造函数中调用）
     */
    private void initializeService() {
        // 创建后台线程
        mDetectionThread = new HandlerThread("NetworkQualityDetection");
        mDetectionThread.start();
        // The detection handler is bound to the new thread's looper, so every Runnable posted to
        // it runs in post order on that single thread.
        mDetectionHandler = new Handler(mDetectionThread.getLooper());
        // Listener callbacks go through this handler so they run on the main thread, not on the
        // probe thread.
        mMainHandler = new Handler(android.os.Looper.getMainLooper());
        AppLogger.d(TAG, "initializeService: 网络质量检测服务初始化完成");
    }
    
    /**
     * 开始网络质量检测
     *
     * @param serverList IM服务器列表
     */
    public void startDetection(IMServerListEntity serverList) {
        if (serverList == null || serverList.getImServers() == null || serverList.getImServers().isEmpty()) {
            AppLogger.i(TAG, "startDetection: 服务器列表为空");
            return;
        }

        AppLogger.d(TAG, "startDetection: 启动网络质量检测服务 - 服务器数量: " + serverList.getImServers().size());

        // 检测服务器列表是否发生变化
        String currentHash = generateServerListHash(serverList);
        // The fingerprint depends on the order of the list, so the same servers in a new order
        // build a different input string and usually count as a change, which drops all gathered
        // quality history.
        if (!currentHash.equals(mLastServerListHash)) {
            AppLogger.d(TAG, "startDetection: 检测到服务器列表变化，停止之前的检测并重新初始化");
            // Pending work is cleared before the records are rebuilt, so no queued probe from the
            // old list writes into the new records.
            stopCurrentDetection();
            clearPreviousResults();
            mLastServerListHash = currentHash;
            initializeServerMetrics(serverList);
        }
        mCurrentServerList = serverList;
        
        // 启动后台检测服务
        if (!mIsRunning.get()) {
            // A first start probes at once; a running service instead goes through
            // restartDetection, whose next round comes only after the full 50-second interval.
            startService();
        } else {
            // 即使服务已经运行，也重新启动检测以反映最新的服务器列表
            restartDetection();
        }
    }
    
    /**
     * 更新当前服务器
     *
     * @param currentServer 当前使用的服务器
     */
    public void updateCurrentServer(IMServerListEntity.IMServerEndpoint currentServer) {
        if(currentServer == null) return;
        
        AppLogger.d(TAG, "updateCurrentServer: 更新当前服务器 - " + currentServer.getServerId());
        mCurrentServer = currentServer;
        
        // 重置异常检测计数
        updateCurrentServerInternal(currentServer);
    }
    
    /**
     * 停止网络质量检测
     */
    public void stopDetection() {
        AppLogger.d(TAG, "stopDetection: 停止网络质量检测服务");
        // The flags are cleared before cleanup, so a probe already running on the thread sees
        // mIsRunning false and scheduleNextDetection books nothing further.
        mIsRunning.set(false);
        mIsPaused.set(false);
        mIsDetecting.set(false);
        
        // 清理资源
        cleanupService();
    }
    
    /**
     * 外部触发手动刷新
     */
    public void triggerManualRefresh() {
        AppLogger.d(TAG, "triggerManualRefresh: 外部触发手动刷新");
        mManualRefreshTriggered.set(true);
        
        // 立即启动检测
        if (isNetworkAvailable()) {
            if (mDetectionHandler != null) {
                // This post carries no token, so scheduleNextDetection cannot remove it, and it is
                // skipped inside performDetection if the service is not running, is paused, or a
                // round is in flight.
                mDetectionHandler.post(this::performDetection);
            }
        } else {
            AppLogger.d(TAG, "triggerManualRefresh: 无网络连接，无法执行检测");
        }
    }
    
    /**
     * 外部触发应用状态变化
     */
    public void triggerAppStateChange() {
        AppLogger.d(TAG, "triggerAppStateChange: 外部触发应用状态变化");
        mAppStateChangeTriggered.set(true);
        
        // 立即启动检测
        if (isNetworkAvailable()) {
            if (mDetectionHandler != null) {
                mDetectionHandler.post(this::performDetection);
            }
        } else {
            AppLogger.d(TAG, "triggerAppStateChange: 无网络连接，无法执行检测");
        }
    }
    
    /**
     * 外部触发网络变化
     */
    public void triggerNetworkChange() {
        AppLogger.d(TAG, "triggerNetworkChange: 外部触发网络变化");
        mNetworkChangeTriggered.set(true);
        
        // 检查网络状态并恢复检测
        if (isNetworkAvailable()) {
            AppLogger.d(TAG, "triggerNetworkChange: 网络已恢复，继续检测");
            // Clearing the pause here matters because a paused performDetection returns without
            // booking a next round, so the loop stays stopped until some call resumes it.
            mIsPaused.set(false);
            if (mDetectionHandler != null) {
                mDetectionHandler.post(this::performDetection);
            }
        } else {
            AppLogger.d(TAG, "triggerNetworkChange: 网络不可用，暂停检测");
            // Only the flag is set; any periodic round already queued will then return early and
            // not reschedule.
            mIsPaused.set(true);
        }
    }
    
    /**
     * 启动后台服务
     */
    private void startService() {
        if (mIsRunning.get()) {
            return;
        }
        
        // cleanupService sets the thread to null, so this rebuilds the thread and handlers when
        // the instance is started again after a stop.
        if (mDetectionThread == null) {
            initializeService();
        }
        mIsRunning.set(true);
        mServiceStartTime.set(System.currentTimeMillis());
        mLastDetectionTime.set(System.currentTimeMillis());
        
        // 启动定期检测任务
        if (mDetectionHandler != null) {
            mDetectionHandler.post(this::performDetection);
        }
        
        AppLogger.d(TAG, "startService: 网络质量检测服务已启动");
    }
    
    /**
     * 执行网络质量检测
     */
    private void performDetection() {
        // Returning here books no next round, so while paused the 50-second loop ends until
        // resumeDetection, triggerNetworkChange or checkNetworkAndResume posts a new
        // performDetection.
        if (!mIsRunning.get() || mIsPaused.get()) {
            return;
        }
        
        // 检查网络状态
        if (!isNetworkAvailable()) {
            AppLogger.d(TAG, "performDetection: 无网络连接，暂停检测");
            // The pause flag makes the periodic loop stop; checkNetworkAndResume then polls, first
            // after 2 seconds and then every 10 seconds, until the network is back.
            mIsPaused.set(true);
            
            // 延迟检查网络状态
            mDetectionHandler.postDelayed(this::checkNetworkAndResume, 2000L);
            return;
        }
        
        // 检查服务器列表是否为空
        if (mCurrentServerList == null || mCurrentServerList.getImServers() == null || mCurrentServerList.getImServers().isEmpty()) {
            AppLogger.i(TAG, "performDetection: 服务器列表为空");
            scheduleNextDetection();
            return;
        }
        
        // 如果当前正在检测，跳过
        if (mIsDetecting.get()) {
            AppLogger.d(TAG, "performDetection: 检测正在进行中，跳过本次检测");
            scheduleNextDetection();
            return;
        }
        
        AppLogger.d(TAG, "performDetection: 开始执行网络质量检测 - 服务器数量: " + mCurrentServerList.getImServers().size());
        
        try {
            // The flag is set before the probes are queued, so a trigger posted while they wait in
            // the queue sees a round in progress and only reschedules.
            mIsDetecting.set(true);
            
            // 执行异步 Ping 检测
            performPingDetectionAsync();
            
        } catch (Exception e) {
            AppLogger.i(TAG, "performDetection: 检测过程中发生异常 - " + e.getMessage());
            mIsDetecting.set(false);
            scheduleNextDetection();
        }
    }
    
    /**
     * 异步执行 Ping 检测
     */
    private synchronized void performPingDetectionAsync() {
        // The list can be empty even with a non-empty server list, for example when no endpoint is
        // active, in which case the loop just waits for the next interval.
        if (mServerMetrics.isEmpty()) {
            AppLogger.d(TAG, "performPingDetectionAsync: 没有服务器需要检测");
            mIsDetecting.set(false);
            scheduleNextDetection();
            return;
        }
        
        AppLogger.d(TAG, "performPingDetectionAsync: 开始检测 " + mServerMetrics.size() + " 个服务器");

        
        // The counter and the fixed size let the last probe find the end of the round: with 3
        // servers the third probe to run raises the count to 3 and calls onDetectionCompleted.
        AtomicInteger completedCount = new AtomicInteger(0);
        final int finalServerCount = mServerMetrics.size(); // 固定列表大小
        
        for (ServerQualityData metrics : mServerMetrics) {
            // The method's lock is held only while these probes are posted; each probe runs later
            // on the detection thread, one after another, so a slow probe delays the ones behind
            // it.
            mDetectionHandler.post(() -> {
                long latency = -1L;
                
                try {
                    ConnectErrorEntity connectErrorEntity = new ConnectErrorEntity();
                    RaceTask raceTask = new RaceTask(
                            "appId",
                            metrics.getIp()+":"+metrics.getPort(),
                            1,
                            connectErrorEntity
                    );
                    
                    // Latency is wall-clock time around the whole execute call, measured in
                    // milliseconds on this thread.
                    long startTime = System.currentTimeMillis();
                    
                    if (raceTask.execute() == null) {
                        AppLogger.d(TAG, "检测失败，结果为null tcp="+metrics.getIp()+":"+metrics.getPort());
                    } else {
                        latency = System.currentTimeMillis() - startTime;
                    }
                } catch (Exception e) {
                    AppLogger.d(TAG, "检测失败 tcp="+metrics.getIp()+":"+metrics.getPort()+"  e="+e);
                }
                
                // 更新检测结果
                metrics.updateQuality(latency, latency > 0);
                
                AppLogger.d(TAG, "performPingDetectionAsync: 检测服务器 " + metrics.getServerId() + " 延迟: " + latency + "ms, 连通: " + (latency > 0));
                
                // 检查是否所有服务器都检测完成
                int completed = completedCount.incrementAndGet();
                if (completed >= finalServerCount) {
                    onDetectionCompleted();
                }
            });
        }
        
    }
    
    /**
     * 检测完成后的处理
     */
    private void onDetectionCompleted() {
        AppLogger.d(TAG, "onDetectionCompleted: 所有服务器检测完成，开始检查跳出条件");
        
        // Only the decision step is guarded; whatever it throws, the finally block still clears
        // the detecting flag and books the next round so the loop keeps going.
        try {
            // 执行跳出条件检查
            checkExitConditions();
            
            // 更新检测时间
            mLastDetectionTime.set(System.currentTimeMillis());
            
        } catch (Exception e) {
            AppLogger.i(TAG, "onDetectionCompleted: 检查跳出条件时发生异常 - " + e.getMessage());
        } finally {
            // 无论如何都要调度下一次检测
            mIsDetecting.set(false);
            scheduleNextDetection();
        }
    }
    
    /**
     * 检查跳出条件
     */
    private void checkExitConditions() {
        // 检查是否需要刷新服务器列表
        if (mDetector.shouldRefreshIMServerList()) {
            // The checks run in a fixed order and each one that fires returns, so one round yields
            // at most one listener event: list refresh first, then navigation refresh, then a
            // better server.
            AppLogger.d(TAG, "checkExitConditions: 触发刷新IM服务器列表条件");
            if (mListener != null) {
                // The lambda reads mListener when it runs on the main thread, not when it is
                // posted.
                mMainHandler.post(() -> mListener.onNeedRefreshIMServerList());
            }
            return;
        }
        
        // 检查是否需要重新HTTPDNS竞速
        if (mDetector.shouldRefreshNavigationNodes()) {
            AppLogger.d(TAG, "checkExitConditions: 触发重新HTTPDNS竞速条件");
            if (mListener != null) {
                mMainHandler.post(() -> mListener.onNeedRefreshNavigationNodes());
            }
            return;
        }
        
        // 检查是否有更优服务器
        IMServerListEntity.IMServerEndpoint betterServer = mDetector.checkForBetterServer();
        if (betterServer != null) {
            AppLogger.d(TAG, "checkExitConditions: 发现更优服务器 - " + betterServer.getServerId());
            if (mListener != null) {
                mMainHandler.post(() -> mListener.onBetterServerFound(betterServer));
            }
        }
    }


    /**
     * 获取当前最佳可用服务器
     *
     * @return 当前最佳服务器，如果没有符合条件的服务器则返回null
     */
    public IMServerListEntity.IMServerEndpoint getBestAvailableServer() {
        // No choice is made while the service is stopped, even if the records still hold old
        // results.
        if (!mIsRunning.get() || mServerMetrics.isEmpty()) {
            AppLogger.d(TAG, "getBestAvailableServer: 服务未运行或无质量数据");
            return null;
        }
        
        // 按质量评分选择最佳连通的服务器
        ServerQualityData bestMetrics = null;
        int bestScore = -1;
        long bestLatency = Long.MAX_VALUE;
        
        // Servers not connected are skipped. For example, scores 80 at 700 ms and 80 at 650 ms
        // pick the 650 ms server, because an equal score falls back to the lower latency.
        for (ServerQualityData metrics : mServerMetrics) {
            if (!metrics.isConnected()) {
                continue;
            }
            
            int score = calculateServerScore(metrics);
            long latency = metrics.getLatency();
            
            // 选择评分最高的服务器，评分相同时选择延迟更低的
            if (score > bestScore || (score == bestScore && latency < bestLatency)) {
                bestMetrics = metrics;
                bestScore = score;
                bestLatency = latency;
            }
        }
        
        if (bestMetrics != null) {
            // 找到对应的服务器实体
            IMServerListEntity.IMServerEndpoint bestServer = findServerById(bestMetrics.getServerId());
            if (bestServer != null) {
                AppLogger.d(TAG, "getBestAvailableServer: 当前最佳服务器 - " + bestServer.getServerId() + 
                          ", 质量评分: " + bestScore + ", 延迟: " + bestLatency + "ms");
                return bestServer;
            }
        }
        
        AppLogger.d(TAG, "getBestAvailableServer: 未找到可用的最佳服务器");
        return null;
    }
    
    /**
     * 根据ID查找服务器
     *
     * @param serverId 服务器ID
     * @return 服务器实体，如果未找到则返回null
     */
    private IMServerListEntity.IMServerEndpoint findServerById(String serverId) {
        if (mCurrentServerList != null && mCurrentServerList.getImServers() != null) {
            for (IMServerListEntity.IMServerEndpoint server : mCurrentServerList.getImServers()) {
                // The first endpoint whose id matches is returned; a later duplicate id is never
                // reached.
                if (server != null && server.getServerId().equals(serverId)) {
                    return server;
                }
            }
        }
        return null;
    }
    
    /**
     * 安排下一次检测
     */
    private void scheduleNextDetection() {
        if (!mIsRunning.get()) {
            return;
        }
        
        // Removing by token first keeps at most one periodic round pending, however many paths ask
        // for a next round in one interval.
        mDetectionHandler.removeCallbacksAndMessages(mDetectionToken);
        // postAtTime uses the uptime clock, so the deadline is built from SystemClock.uptimeMillis
        // rather than the wall clock.
        mDetectionHandler.postAtTime(this::performDetection, mDetectionToken, SystemClock.uptimeMillis() + DETECTION_INTERVAL);
    }
    
    /**
     * 生成服务器列表哈希值
     *
     * @param serverList 服务器列表
     * @return 服务器列表哈希值
     */
    private String generateServerListHash(IMServerListEntity serverList) {
        if (serverList == null || serverList.getImServers() == null) {
            return "";
        }
        
        StringBuilder hashInput = new StringBuilder();
        for (IMServerListEntity.IMServerEndpoint server : serverList.getImServers()) {
            if (server != null) {
                // Each non-null endpoint adds "id:ip:port;", so a change in any id, address, port,
                // order or count changes the input string; null entries leave no trace.
                hashInput.append(server.getServerId())
                        .append(":")
                        .append(server.getIp())
                        .append(":")
                        .append(server.getPort())
                        .append(";");
            }
        }
        
        // 使用简单的字符串哈希
        return String.valueOf(hashInput.toString().hashCode());
    }
    
    /**
     * 初始化服务器质量数据
     *
     * @param serverList 服务器列表
     */
    private synchronized void initializeServerMetrics(IMServerListEntity serverList) {
        mServerMetrics.clear();
        
        if (serverList != null && serverList.getImServers() != null) {
            for (IMServerListEntity.IMServerEndpoint server : serverList.getImServers()) {
                // Null and inactive endpoints get no record, so they are never probed or scored.
                if (server != null && server.isActive()) {
                    ServerQualityData metrics = new ServerQualityData(server);
                    mServerMetrics.add(metrics);
                }
            }
        }
        
        AppLogger.d(TAG, "initializeServerMetrics: 初始化了 " + mServerMetrics.size() + " 个服务器质量数据");
    }
    
    /**
     * 计算服务器质量评分
     *
     * @param metrics 服务器质量数据
     * @return 评分（0-100）
     */
    private int calculateServerScore(ServerQualityData metrics) {
        if (!metrics.isConnected()) {
            return -1; // 未连通服务器评分为-1
        }
        
        // Worked example: 800 ms latency loses (800-600)/10 = 20, two consecutive failures lose
        // 10, eight consecutive successes gain min(10, 5) = 5, giving 75.
        int score = 100;
        
        // 基于延迟的扣分
        long latency = metrics.getLatency();
        if (latency > MAX_ACCEPTABLE_LATENCY) {
            score -= (int) ((latency - MAX_ACCEPTABLE_LATENCY) / 10);
        }
        
        // 基于失败次数的扣分
        if (metrics.getConsecutiveFailures() > 0) {
            score -= metrics.getConsecutiveFailures() * 5;
        }
        
        // 连续成功次数的奖励
        if (metrics.getConsecutiveSuccesses() > 3) {
            score += Math.min(10, metrics.getConsecutiveSuccesses() - 3);
        }
        
        // The result is clamped to 0..100, so 2000 ms alone gives 100-140 and is returned as 0;
        // the -1 above is only for servers that are not connected.
        return Math.max(0, Math.min(100, score));
    }
    
    /**
     * 检查网络是否可用
     *
     * @return true表示网络可用，false表示网络不可用
     */
    private boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // The check relies only on the active network reporting itself connected; it does
                // not test whether any server can be reached.
                return activeNetwork != null && activeNetwork.isConnected();
            }
        } catch (Exception e) {
            AppLogger.i(TAG, "isNetworkAvailable: 检查网络状态失败 - " + e.getMessage());
        }
        return false;
    }
    
    /**
     * 检查网络并恢复检测
     */
    private void checkNetworkAndResume() {
        if (isNetworkAvailable()) {
            AppLogger.d(TAG, "checkNetworkAndResume: 网络已恢复，继续检测");
            mIsPaused.set(false);
            // A fresh, untagged performDetection restarts the loop, which then books its own
            // periodic rounds again.
            mDetectionHandler.post(this::performDetection);
        } else {
            AppLogger.d(TAG, "checkNetworkAndResume: 网络仍未恢复，继续等待");
            // This retry has no token, so scheduleNextDetection leaves it alone; only
            // stopCurrentDetection or cleanupService remove it.
            mDetectionHandler.postDelayed(this::checkNetworkAndResume, 10000L); // 10秒后再次检查
        }
    }

    private void updateCurrentServerInternal( IMServerListEntity.IMServerEndpoint currentServer) {
        mCurrentServer = currentServer;
        // 重置异常检测计数
        mConsecutiveHighLatencyCount = 0;
        mConnectionTimeoutCount = 0;
        mConsecutiveFailuresCount = 0;
        
    }
    
    /**
     * 设置检测监听器
     *
     * @param listener 检测监听器
     */
    public void setDetectionListener(NetworkQualityDetector.NetworkQualityListener listener) {
        // Replaces the listener at once; events already posted to the main thread use whatever
        // listener is set when they run.
        mListener = listener;
    }
    
    /**
     * 暂停检测
     */
    public void pauseDetection() {
        AppLogger.d(TAG, "pauseDetection: 暂停网络质量检测服务");
        mIsPaused.set(true);
        // Clearing the detecting flag keeps a later resume from being skipped as already in
        // progress; probes already queued still run and still count toward completing their round.
        mIsDetecting.set(false);
    }
    
    /**
     * 恢复检测
     */
    public void resumeDetection() {
        AppLogger.d(TAG, "resumeDetection: 恢复网络质量检测服务");
        mIsPaused.set(false);
        
        // 检查网络并立即执行检测
        if (isNetworkAvailable()) {
            if (mDetectionHandler != null) {
                // Posted without a token, so it runs even if a periodic round is also pending; the
                // detecting flag keeps the two from probing in the same round.
                mDetectionHandler.post(this::performDetection);
            }
        } else {
            AppLogger.d(TAG, "resumeDetection: 网络不可用，无法恢复检测");
        }
    }
    
    /**
     * 停止当前检测
     */
    private void stopCurrentDetection() {
        AppLogger.d(TAG, "stopCurrentDetection: 停止当前检测");
        
        // 清除待执行的检测任务
        if (mDetectionHandler != null) {
            // A null token removes everything queued: probes, the periodic round and network
            // retries. If probes of a round are dropped, that round never reaches
            // onDetectionCompleted, so the flag is reset just below.
            mDetectionHandler.removeCallbacksAndMessages(null);
        }
        
        // 重置检测状态
        mIsDetecting.set(false);
        mConsecutiveHighLatencyCount = 0;
        mConnectionTimeoutCount = 0;
        mConsecutiveFailuresCount = 0;
    }
    
    /**
     * 重新开始检测
     */
    private void restartDetection() {
        AppLogger.d(TAG, "restartDetection: 重新开始检测");
        stopCurrentDetection();
        // Because the queue was just emptied, this books the only pending work, one round a full
        // interval from now.
        scheduleNextDetection();
    }
    
    /**
     * 清除之前的检测结果
     */
    private synchronized void clearPreviousResults() {
        AppLogger.d(TAG, "clearPreviousResults: 清除之前的检测结果");
        mServerMetrics.clear();
        // The current server is forgotten along with the records, since it may not exist in the
        // new list.
        mCurrentServer = null;
    }
    
    /**
     * 清理服务资源
     */
    private void cleanupService() {
        // 清理Handler
        if (mDetectionHandler != null) {
            // Clears queued work before quitting, so quitSafely has no pending probes left to run.
            // Once the looper quits, this handler can no longer run detection; startService
            // builds a new detection thread if this instance is started again.
            mDetectionHandler.removeCallbacksAndMessages(null);
        }
        
        // 停止后台线程
        if (mDetectionThread != null && mDetectionThread.isAlive()) {
            mDetectionThread.quitSafely();
        }
        mDetectionThread = null;
        
        // 清理数据
        mServerMetrics.clear();
        mLastServerListHash = null;
        
        AppLogger.d(TAG, "cleanupService: 网络质量检测服务资源已清理");
    }
    
    /**
     * 获取服务器质量数据列表
     *
     * @return 服务器质量数据列表
     */
    public List<ServerQualityData> getServerMetrics() {
        // This is the live internal list, not a copy, and it is cleared or rebuilt in place when
        // the server list changes.
        return mServerMetrics;
    }
    
    /**
     * 获取网络质量统计信息
     *
     * @return 统计信息
     */
    public String getNetworkQualityStatistics() {
        if (!mIsRunning.get()) {
            return "网络质量检测服务未启动";
        }
        
        StringBuilder stats = new StringBuilder();
        stats.append("网络质量检测服务统计信息:\n");
        stats.append("服务运行时长: ").append((System.currentTimeMillis() - mServiceStartTime.get()) / 1000).append("秒\n");
        stats.append("服务状态: ").append(mIsRunning.get() ? "运行中" : "已停止").append("\n");
        stats.append("暂停状态: ").append(mIsPaused.get() ? "已暂停" : "未暂停").append("\n");
        stats.append("检测状态: ").append(mIsDetecting.get() ? "检测中" : "空闲").append("\n");
        stats.append("网络状态: ").append(isNetworkAvailable() ? "已连接" : "未连接").append("\n");
        stats.append("当前服务器: ").append(mCurrentServer != null ? mCurrentServer.getServerId() : "未知").append("\n");
        // The counts come from separate reads of fields the detection thread may be changing, so
        // the lines are not one consistent snapshot.
        stats.append("服务器总数: ").append(mCurrentServerList != null ? mCurrentServerList.getImServers().size() : 0).append("\n");
        stats.append("连续高延迟次数: ").append(mConsecutiveHighLatencyCount).append("\n");
        stats.append("连接超时次数: ").append(mConnectionTimeoutCount).append("\n");
        stats.append("连续失败次数: ").append(mConsecutiveFailuresCount).append("\n");
        stats.append("服务器质量数据: ").append(mServerMetrics.size()).append("个\n");
        
        // 添加最佳服务器信息
        IMServerListEntity.IMServerEndpoint baseBestServer = getBestAvailableServer();
        if (baseBestServer != null) {
            stats.append("最佳可用服务器: ").append(baseBestServer.getServerId()).append("\n");
        } else {
            stats.append("最佳可用服务器: 无\n");
        }
        
        return stats.toString();
    }
}
