/*
 * Picks IM servers and decides when a reconnect or a fresh server list is needed, by combining
 * per-server quality entries with local counters, timers and the device's network type.
 * startDetection keeps the TCP-capable endpoints, rebuilds the quality list and hands probing to
 * the detection service, which also supplies that list. The selection methods then read it:
 * getBestAvailableServer ranks connected entries, and checkForBetterServer compares the service's
 * pick with the last one. The two shouldRefresh methods run ordered checks whose counters and
 * baselines change as they are read, so calling them also consumes state. Most calls do nothing
 * useful until startDetection has succeeded.
 */
package com.dradario.network.quality;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.GsonUtils;
import com.dradario.network.entity.IMServerListEntity;
import com.dradario.network.entity.IMServerListEntity.IMServerEndpoint;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.ErrorReporter;
import unnamed.AppLogger;

/**
 * 网络质量检测器实现类
 */
public class NetworkQualityDetectorImpl implements NetworkQualityDetector {
    
    private static final String TAG = "NetWork->NetworkQualityDetectorImpl";
    
    // 延迟检测配置
    public static final long MAX_ACCEPTABLE_LATENCY = 600;      // 最大可接受延迟600ms
    /**
     * Jump in milliseconds between two consecutive latency readings of the current server that
     * forces a list refresh.
     */
    private static final long LATENCY_SPIKE_THRESHOLD = 1000;   // 延迟突增阈值
    /**
     * Scores below this count as poor in shouldRefreshByQualityDegradation.
     */
    private static final int QUALITY_SCORE_THRESHOLD = 70;      // 质量评分阈值
    private static final int QUALITY_IMPROVEMENT_THRESHOLD = 20; // 质量提升阈值
    
    // 清理机制配置
    private static final long MAX_CONNECTION_DURATION = 2 * 60 * 60 * 1000;  // 2小时最大连接时长
    /**
     * These constants are 1,800,000 ms and 7,200,000 ms; the int arithmetic fits before widening
     * to long.
     */
    private static final long PERIODIC_REFRESH_INTERVAL = 30 * 60 * 1000;     // 30分钟周期性刷新
    private static final long MAX_CACHE_DURATION = 60 * 60 * 1000;            // 1小时最大缓存时长
    
    private final Context mContext;
    private final NetworkQualityDetectionService mDetectionService;

    // 状态管理
    private final AtomicBoolean mIsDetectionActive;
    /**
     * A value of 0 means detection never started, and the time checks skip a timer while it is 0.
     */
    private final AtomicLong mConnectionStartTime;
    /**
     * Advanced only when the periodic check fires, so refreshes fall at least 30 minutes apart.
     */
    private final AtomicLong mLastRefreshTime;
    
    // 服务器信息
    private IMServerListEntity mAllServers;
    /**
     * Set here only by checkForBetterServer and cleared by stopDetection; updateCurrentServer does
     * not touch it.
     */
    private IMServerEndpoint mCurrentServer;
    /**
     * The list object comes from the detection service, and initializeServerQualityData clears and
     * refills it in place.
     */
    private final List<ServerQualityData> mServerQualityData;
    
    // 监听器
    private NetworkQualityListener mListener;
    
    // 计数器
    private int mConsecutiveHighLatencyCount;
    /**
     * Number of back-to-back low scores that trigger a refresh; mConsecutiveHighLatencyCount
     * counts toward it.
     */
    private static final int CONSECUTIVE_HIGH_LATENCY_COUNT = 5; // 连续高延迟次数
    /**
     * Bumped by recordConnectionTimeout and cleared by a success or once
     * shouldRefreshByServerStatus fires on it.
     */
    private int mConnectionTimeoutCount;
    private static final int CONNECTION_TIMEOUT_COUNT = 3;       // 连接超时次数
    private int mConsecutiveFailuresCount;
    private static final int CONSECUTIVE_FAILURES_COUNT = 3;     // 连续失败次数
    /**
     * Baseline for spike detection, where 0 means no earlier reading.
     */
    private long mLastLatencyCheck;

    /**
     * Last seen network type name, compared on each check to detect a switch such as WIFI to
     * MOBILE.
     */
    private String mLastNetworkType;
    
    public NetworkQualityDetectorImpl(Context context) {
        mContext = context;
        // The service is handed this detector at creation, so it is ready before the counters
        // below are set.
        mDetectionService = NetworkQualityDetectionService.getInstance(context, this);

        mIsDetectionActive = new AtomicBoolean(false);
        mConnectionStartTime = new AtomicLong(0);
        mLastRefreshTime = new AtomicLong(0);

        // Quality entries stay empty until startDetection fills them, so the selectors return null
        // until then.
        mServerQualityData = mDetectionService.getServerMetrics();
        mConsecutiveHighLatencyCount = 0;
        mConnectionTimeoutCount = 0;
        mConsecutiveFailuresCount = 0;
        mLastLatencyCheck = 0;
        
        // Records the network type at creation so the first network-change check compares against
        // a real baseline.
        initializeNetworkState();
    }
    
    @Override
    public void setDetectionListener(NetworkQualityDetector.NetworkQualityListener listener) {
        mListener = listener;
        // The listener is stored here and also passed on, since the service raises its own
        // callbacks.
        mDetectionService.setDetectionListener(listener);
    }
    
    @Override
    public void startDetection(IMServerListEntity serverList) {
        // An absent or empty list leaves all earlier state untouched, including any running
        // detection.
        if (serverList == null || serverList.getImServers() == null || serverList.getImServers().isEmpty()) {
            AppLogger.warn(TAG, "startDetection: 启动网络质量检测 - 服务器列表为空");
            return;
        }

        // 在IM客户端过滤：只保留支持TCP协议的服务器节点
        List<IMServerEndpoint> filteredServers = new ArrayList<>();
        for (IMServerEndpoint server : serverList.getImServers()) {
            // Null entries and those without TCP listed are dropped; only TCP endpoints reach the
            // service.
            if (server != null && server.getProtocols() != null && server.getProtocols().contains("tcp")) {
                filteredServers.add(server);
            }
        }

        // If no TCP endpoint remains, the method returns the same way as for an empty input.
        if (filteredServers.isEmpty()) {
            AppLogger.warn(TAG, "startDetection: 启动网络质量检测 - 过滤后无TCP协议服务器");
            return;
        }

        // 创建过滤后的服务器列表
        IMServerListEntity tcpServerList = new IMServerListEntity();
        tcpServerList.setImServers(filteredServers);

        // Must be set before initializeServerQualityData, which builds its entries from this list.
        mAllServers = tcpServerList;

        // Inactive endpoints get no quality entry, so they can never be chosen by the ranking
        // methods.
        initializeServerQualityData();
        mIsDetectionActive.set(true);
        // Both timers start now, so the two-hour and thirty-minute conditions count from this
        // call.
        mConnectionStartTime.set(System.currentTimeMillis());
        mLastRefreshTime.set(System.currentTimeMillis());
        
        mDetectionService.startDetection(tcpServerList);
        
        AppLogger.info(TAG, "startDetection: 启动网络质量检测 - 服务器数量: " + tcpServerList.getImServers().size());
    }
    
    @Override
    public void stopDetection() {
        // Clearing the flag first makes the query methods return null or false at once. The server
        // list, quality entries, latency baseline and network type are kept.
        mIsDetectionActive.set(false);
        mDetectionService.stopDetection();
        
        mConsecutiveHighLatencyCount = 0;
        mConnectionTimeoutCount = 0;
        mConsecutiveFailuresCount = 0;
        mCurrentServer = null;
        
        AppLogger.info(TAG, "stopDetection: 停止网络质量检测");
    }
    
    @Override
    public ServerQualityData getBestAvailableQualityData() {
        // Returns the connected entry with the highest score, using lower latency to break ties.
        if (!mIsDetectionActive.get()) {
            AppLogger.debug(TAG, "getBestAvailableQualityData: 检测器未运行");
            return null;
        }
        
        if (mServerQualityData.isEmpty()) {
            AppLogger.debug(TAG, "getBestAvailableQualityData: 无质量数据");
            return null;
        }
        
        ServerQualityData bestCandidate = null;
        int bestScore = -1;
        long bestLatency = Long.MAX_VALUE;
        
        // Example: A scores 80 at 300 ms, B scores 80 at 120 ms and C is disconnected; C is
        // skipped, A wins first, then B replaces it on the lower latency.
        for (ServerQualityData data : mServerQualityData) {
            if (!data.isConnected()) {
                continue;
            }
            
            int score = data.calculateQualityScore();
            long latency = data.getLatency();
            
            // 优先选择质量评分高的，其次选择延迟低的
            if (score > bestScore || (score == bestScore && latency < bestLatency)) {
                bestCandidate = data;
                bestScore = score;
                bestLatency = latency;
            }
        }
        
        if (bestCandidate != null) {
            AppLogger.debug(TAG, "getBestAvailableQualityData: 找到最佳质量数据 - " + bestCandidate.getServerId() + 
                      ", 质量评分: " + bestScore + ", 延迟: " + bestLatency + "ms");
        } else {
            AppLogger.debug(TAG, "getBestAvailableQualityData: 未找到可用的最佳质量数据");
        }
        
        return bestCandidate;
    }

    @Override
    public IMServerEndpoint getBestAvailableServer() {
        // Same ranking as getBestAvailableQualityData, but it maps the winning entry back to its
        // endpoint in mAllServers.
        if (!mIsDetectionActive.get() || mAllServers == null) {
            AppLogger.debug(TAG, "getBestAvailableServer: 检测器未运行或无服务器列表");
            return null;
        }
        
        if (mServerQualityData.isEmpty()) {
            AppLogger.debug(TAG, "getBestAvailableServer: 无质量数据");
            return null;
        }
        
        IMServerEndpoint bestCandidate = null;
        int bestScore = -1;
        long bestLatency = Long.MAX_VALUE;
        
        for (ServerQualityData data : mServerQualityData) {
            if (!data.isConnected()) {
                continue;
            }
            
            int score = data.calculateQualityScore();
            long latency = data.getLatency();
            
            // 优先选择质量评分高的，其次选择延迟低的
            if (score > bestScore || (score == bestScore && latency < bestLatency)) {
                // Returns null if the id is not in mAllServers, though the score and latency are
                // still recorded.
                bestCandidate = findServerById(data.getServerId());
                bestScore = score;
                bestLatency = latency;
            }
        }
        
        if (bestCandidate != null) {
            AppLogger.debug(TAG, "getBestAvailableServer: 找到最佳服务器 - " + bestCandidate.getServerId() + 
                      ", 质量评分: " + bestScore + ", 延迟: " + bestLatency + "ms");
        } else {
            AppLogger.debug(TAG, "getBestAvailableServer: 未找到可用的最佳服务器");
        }
        
        return bestCandidate;
    }

    @Override
    public boolean hasAvailableResults() {
        if (!mIsDetectionActive.get()) {
            return false;
        }
        
        if (mServerQualityData.isEmpty()) {
            return false;
        }
        
        for (ServerQualityData data : mServerQualityData) {
            if (data.isConnected()) {
                return true;
            }
        }
        
        return false;
    }

    @Override
    public IMServerEndpoint checkForBetterServer() {
        // Returns an endpoint only when the service's best pick differs by server id from the one
        // last recorded here.
        if (!mIsDetectionActive.get() || mAllServers == null) {
            return null;
        }

        // 使用NetworkQualityDetectionService查找更优服务器
        IMServerEndpoint betterServer = mDetectionService.getBestAvailableServer();

        if (betterServer != null) {
            // The first pick only seeds mCurrentServer and is not reported as better, so the
            // caller sees null on that call.
            if (mCurrentServer == null) {
                mCurrentServer = betterServer;
                AppLogger.info(TAG, "checkForBetterServer: 暂未找到更优的服务器");
                return null;
            }

            // 如果找到更优服务器，通知客户端
            if (!betterServer.getServerId().equals(mCurrentServer.getServerId())) {
                mCurrentServer = betterServer;
                AppLogger.info(TAG, "checkForBetterServer: 发现更优服务器 - " + betterServer.getServerId());
                return betterServer;
            } else {
                AppLogger.info(TAG, "checkForBetterServer: 暂未找到更优的服务器");
                return null;
            }
        }
        AppLogger.info(TAG, "checkForBetterServer: 暂未找到更优的服务器");
        return null;
    }

    @Override
    public boolean shouldRefreshIMServerList() {
        // Checks run in a fixed order and stop at the first hit. Each has side effects such as
        // resetting counters or moving baselines, so a hit early leaves later conditions
        // unconsumed for a later call.
        if (!mIsDetectionActive.get()) {
            return false;
        }

        // 触发条件1: 时间条件
        if (shouldRefreshByTime()) {
            AppLogger.info(TAG, "shouldRefreshIMServerList: 时间条件触发 - 需要刷新IM服务器列表");
            // Each trigger is reported with the filtered server list and all quality entries
            // serialized to JSON by Gson.
            ErrorReporter.getInstance().report("NetworkQualityDetectorImpl",
                    "刷新IM服务器列表-shouldRefreshByTime-时间条件触发"
                            + ", imServers=" + GsonUtils.toJson(mAllServers) + ""
                            + ", quality= " + GsonUtils.toJson(mServerQualityData) + "");
            return true;
        }

        // 触发条件2: 网络条件
        if (shouldRefreshByNetworkChange()) {
            AppLogger.info(TAG, "shouldRefreshIMServerList: 网络变化条件触发 - 需要刷新IM服务器列表");
            ErrorReporter.getInstance().report("NetworkQualityDetectorImpl",
                    "刷新IM服务器列表-shouldRefreshByNetworkChange-网络变化条件触发"
                            + ", imServers=" + GsonUtils.toJson(mAllServers) + ""
                            + ", quality= " + GsonUtils.toJson(mServerQualityData) + "");
            return true;
        }

        // 触发条件3: 质量下降
        if (shouldRefreshByQualityDegradation()) {
            AppLogger.info(TAG, "shouldRefreshIMServerList: 质量下降条件触发 - 需要刷新IM服务器列表");
            ErrorReporter.getInstance().report("NetworkQualityDetectorImpl",
                    "刷新IM服务器列表-shouldRefreshByQualityDegradation-质量下降条件触发"
                            + ", imServers=" + GsonUtils.toJson(mAllServers) + ""
                            + ", quality= " + GsonUtils.toJson(mServerQualityData) + "");
            return true;
        }

        // 触发条件4: 服务器状态
        if (shouldRefreshByServerStatus()) {
            AppLogger.info(TAG, "shouldRefreshIMServerList: 服务器状态条件触发 - 需要刷新IM服务器列表");
            ErrorReporter.getInstance().report("NetworkQualityDetectorImpl",
                    "刷新IM服务器列表-shouldRefreshByServerStatus-服务器状态条件触发"
                            + ", imServers=" + GsonUtils.toJson(mAllServers) + ""
                            + ", quality= " + GsonUtils.toJson(mServerQualityData) + "");
            return true;
        }

        return false;
    }

    @Override
    public boolean shouldRefreshNavigationNodes() {
        // Asks whether a new HTTPDNS race for navigation nodes is needed, checked in the order
        // listed below.
        if (!mIsDetectionActive.get()) {
            return false;
        }

        // 重新HTTPDNS竞速时机：
        // 1. 所有IM服务器不可达
        // 2. 手动触发
        // 3. 应用状态变化

        if (shouldRefreshByAllServersUnreachable()) {
            AppLogger.info(TAG, "shouldRefreshNavigationNodes: 所有服务器不可达 - 需要重新HTTPDNS竞速");
            ErrorReporter.getInstance().report("NetworkQualityDetectorImpl",
                    "重新HTTPDNS竞速-shouldRefreshByAllServersUnreachable-所有服务器不可达"
                            + ", imServers=" + GsonUtils.toJson(mAllServers) + ""
                            + ", quality= " + GsonUtils.toJson(mServerQualityData) + "");
            return true;
        }

        if (shouldRefreshByManualTrigger()) {
            AppLogger.info(TAG, "shouldRefreshNavigationNodes: 手动触发 - 需要重新HTTPDNS竞速");
            ErrorReporter.getInstance().report("NetworkQualityDetectorImpl",
                    "重新HTTPDNS竞速-shouldRefreshByManualTrigger-手动触发"
                            + ", imServers=" + GsonUtils.toJson(mAllServers) + ""
                            + ", quality= " + GsonUtils.toJson(mServerQualityData) + "");
            return true;
        }

        if (shouldRefreshByAppStateChange()) {
            AppLogger.info(TAG, "shouldRefreshNavigationNodes: 应用状态变化 - 需要重新HTTPDNS竞速");
            ErrorReporter.getInstance().report("NetworkQualityDetectorImpl",
                    "重新HTTPDNS竞速-shouldRefreshByAppStateChange-应用状态变化"
                            + ", imServers=" + GsonUtils.toJson(mAllServers) + ""
                            + ", quality= " + GsonUtils.toJson(mServerQualityData) + "");
            return true;
        }

        return false;
    }

    /**
     * 应用程序触发应用状态变化
     */
    public void triggerAppStateChange() {
        AppLogger.debug(TAG, "triggerAppStateChange: 外部触发应用状态变化");

        // Forwarded only while the device reports an active, connected network.
        if (!isNetworkAvailable()) {
            AppLogger.debug(TAG, "triggerAppStateChange: 无网络连接，无法执行检测");
            return;
        }

        mDetectionService.triggerAppStateChange();
    }

    public void recordConnectionFailure() {
        // Consecutive only through recordConnectionSuccess, which is the only call here that
        // resets this between refresh checks.
        mConsecutiveFailuresCount++;
        AppLogger.info(TAG, "recordConnectionFailure: 记录连接失败 - 次数: " + mConsecutiveFailuresCount);
    }

    public void recordConnectionTimeout() {
        mConnectionTimeoutCount++;
        AppLogger.info(TAG, "recordConnectionTimeout: 记录连接超时 - 次数: " + mConnectionTimeoutCount);
    }

    public void recordConnectionSuccess() {
        // Resets both counters, so a success between failures restarts the count toward three.
        mConsecutiveFailuresCount = 0;
        mConnectionTimeoutCount = 0;
        AppLogger.info(TAG, "recordConnectionSuccess: 记录连接成功 - 重置失败计数");
    }

    /**
     * 应用程序触发网络变化
     */
    public void triggerNetworkChange() {
        AppLogger.debug(TAG, "triggerNetworkChange: 外部触发网络变化");

        // The new type is saved here, so a later shouldRefreshByNetworkChange sees no change for
        // this switch; the service is informed regardless.
        String currentNetworkType = getCurrentNetworkType();
        if (!currentNetworkType.equals(mLastNetworkType)) {
            mLastNetworkType = currentNetworkType;
            AppLogger.debug(TAG, "triggerNetworkChange: 网络类型已变化 - " + currentNetworkType);
        }

        mDetectionService.triggerNetworkChange();
    }

    /**
     * 应用程序触发手动刷新
     */
    public void triggerManualRefresh() {
        AppLogger.debug(TAG, "triggerManualRefresh: 外部触发手动刷新");

        // Like triggerAppStateChange, the refresh is dropped without network and is not queued.
        if (!isNetworkAvailable()) {
            AppLogger.debug(TAG, "triggerManualRefresh: 无网络连接，无法执行检测");
            return;
        }

        mDetectionService.triggerManualRefresh();
    }

    public void pauseDetection() {
        // Pause and resume go straight to the service; the active flag and counters here stay as
        // they are.
        AppLogger.debug(TAG, "pauseDetection: 暂停网络质量检测");
        mDetectionService.pauseDetection();
    }

    public void resumeDetection() {
        AppLogger.debug(TAG, "resumeDetection: 恢复网络质量检测");
        mDetectionService.resumeDetection();
    }

    public String getNetworkQualityStatistics() {
        return mDetectionService.getNetworkQualityStatistics();
    }


    public void updateCurrentServer(IMServerEndpoint server) {
        AppLogger.debug(TAG, "updateCurrentServer: 外部更新当前服务器 - " + (server != null ? server.getServerId() : "null"));
        // Only the service is told; mCurrentServer here changes only through checkForBetterServer.
        mDetectionService.updateCurrentServer(server);
    }

    public void updateServerQuality(String serverId, long latency, boolean isConnected) {
        // An unknown id, such as that of an inactive or non-TCP server, is ignored with nothing
        // logged.
        ServerQualityData data = findServerQualityData(serverId);
        if (data != null) {
            data.updateQuality(latency, isConnected);
            AppLogger.debug(TAG, "updateServerQuality: 更新服务器质量 - " + serverId + ", 延迟: " + latency + "ms, 连通: " + isConnected);
        }
    }

    // ========== 私有辅助方法 ==========

    /**
     * 检查是否应该刷新（质量下降）
     */
    private boolean shouldRefreshByQualityDegradation() {
        // 检查当前服务器质量
        int currentQualityScore = getCurrentServerQualityScore();
        // A missing current server scores 0, so each call then counts as low and every fifth call
        // fires.
        if (currentQualityScore < QUALITY_SCORE_THRESHOLD) {
            mConsecutiveHighLatencyCount++;
            // Example: scores 60, 65, 50, 40, 55 over five calls reach the count of 5 and fire;
            // one score of 70 or more in between restarts it.
            if (mConsecutiveHighLatencyCount >= CONSECUTIVE_HIGH_LATENCY_COUNT) {
                mConsecutiveHighLatencyCount = 0; // 重置计数
                // Returns before the latency baseline below is updated, so the spike check on the
                // next call still compares against the older reading.
                return true;
            }
        } else {
            mConsecutiveHighLatencyCount = 0; // 重置计数
        }
        
        // 检查延迟突增
        long currentLatency = getCurrentServerLatency();
        // The first sample is skipped because the baseline starts at 0. Example: a previous
        // reading of 200 ms and a current one of 1300 ms differ by 1100, which is above 1000, so
        // this fires. When it fires, the baseline moves to the current reading, so the next call
        // compares against that new value.
        if (mLastLatencyCheck > 0 && currentLatency - mLastLatencyCheck > LATENCY_SPIKE_THRESHOLD) {
            mLastLatencyCheck = currentLatency;
            return true;
        }
        mLastLatencyCheck = currentLatency;
        
        return false;
    }

    /**
     * 检查是否应该刷新（服务器状态）
     */
    private boolean shouldRefreshByServerStatus() {
        // 检查连接超时
        if (mConnectionTimeoutCount >= CONNECTION_TIMEOUT_COUNT) {
            mConnectionTimeoutCount = 0; // 重置计数
            return true;
        }
        
        // 检查连接失败
        if (mConsecutiveFailuresCount >= CONSECUTIVE_FAILURES_COUNT) {
            mConsecutiveFailuresCount = 0; // 重置计数
            return true;
        }
        
        return false;
    }

    /**
     * 检查是否应该刷新（时间条件）
     */
    private boolean shouldRefreshByTime() {
        long currentTime = System.currentTimeMillis();
        
        // 清理条件1: 连接时长超过限制
        if (mConnectionStartTime.get() > 0 && 
            currentTime - mConnectionStartTime.get() > MAX_CONNECTION_DURATION) {
            return true;
        }
        
        // 清理条件2: 周期性刷新
        if (mLastRefreshTime.get() > 0 && 
            currentTime - mLastRefreshTime.get() > PERIODIC_REFRESH_INTERVAL) {
            mLastRefreshTime.set(currentTime);
            return true;
        }
        
        return false;
    }

    /**
     * 检查是否应该刷新（网络条件）
     */
    private boolean shouldRefreshByNetworkChange() {
        // 检查网络类型变化
        String currentNetworkType = getCurrentNetworkType();
        // Going offline counts as a change too, since getCurrentNetworkType then reports UNKNOWN.
        if (!currentNetworkType.equals(mLastNetworkType)) {
            mLastNetworkType = currentNetworkType;
            return true;
        }
        
        return false;
    }

    /**
     * 检查是否应该刷新（应用状态变化）
     */
    private boolean shouldRefreshByAppStateChange() {
        return false;
    }

    /**
     * 检查是否应该刷新（服务器不可达）
     */
    private boolean shouldRefreshByAllServersUnreachable() {
        // Only active endpoints are considered, and one with no quality entry is never counted as
        // unreachable.
        List<IMServerEndpoint> availableServers = getAvailableServers();
        
        int unreachableCount = 0;
        for (IMServerEndpoint server : availableServers) {
            ServerQualityData quality = findServerQualityData(server.getServerId());
            if (quality != null && !quality.isConnected()) {
                unreachableCount++;
            }
        }
        
        // Example: three active servers, all disconnected, gives 3 >= 3 and fires; one connected
        // gives 2 and does not. With no active servers, 0 >= 0 also returns true.
        return unreachableCount >= availableServers.size();
    }

    /**
     * 检查是否应该刷新（手动触发）
     */
    private boolean shouldRefreshByManualTrigger() {
        return false;
    }

    /**
     * 根据ID查找服务器
     */
    private IMServerEndpoint findServerById(String serverId) {
        // Linear scan that returns the first match by id; null entries are skipped.
        if (mAllServers != null && mAllServers.getImServers() != null) {
            for (IMServerEndpoint server : mAllServers.getImServers()) {
                if (server != null && server.getServerId().equals(serverId)) {
                    return server;
                }
            }
        }
        return null;
    }

    /**
     * 根据ID查找服务器质量数据
     */
    private ServerQualityData findServerQualityData(String serverId) {
        // First entry with a matching id wins; null is returned when there is none.
        for (ServerQualityData data : mServerQualityData) {
            if (data.getServerId().equals(serverId)) {
                return data;
            }
        }
        return null;
    }

    /**
     * 获取可用服务器列表
     */
    private List<IMServerEndpoint> getAvailableServers() {
        List<IMServerEndpoint> available = new ArrayList<>();
        if (mAllServers != null && mAllServers.getImServers() != null) {
            for (IMServerEndpoint server : mAllServers.getImServers()) {
                // Only isActive is checked here, matching the rule initializeServerQualityData
                // uses to build entries.
                if (server.isActive()) {
                    available.add(server);
                }
            }
        }
        return available;
    }

    /**
     * 计算服务器质量评分
     */
    private int calculateServerQualityScore(IMServerEndpoint server) {
        // Prefers the measured score and falls back to one built from endpoint metadata.
        ServerQualityData qualityData = findServerQualityData(server.getServerId());
        if (qualityData != null) {
            return qualityData.calculateQualityScore();
        }
        
        // 回退到基于服务器元数据的质量评分
        return calculateBaseQualityScore(server);
    }

    /**
     * 基于服务器元数据计算基础质量评分
     */
    private int calculateBaseQualityScore(IMServerEndpoint server) {
        // 基于权重计算基础评分
        int weightScore = (server.getWeight() - 50) / 2 + 50;
        
        // 基于负载调整评分
        if (server.getLoad() > 0) {
            // Example: weight 80 and load 200 give 65 - 20 = 45; a load of 0 or below changes
            // nothing.
            weightScore -= server.getLoad() / 10;
        }
        
        // Clamps to 0..100, so weight 300 would give 175 and be capped at 100.
        return Math.max(0, Math.min(100, weightScore));
    }

    /**
     * 获取当前服务器质量评分
     */
    private int getCurrentServerQualityScore() {
        if (mCurrentServer == null) {
            return 0;
        }
        
        // A current server with no entry, such as one marked inactive at start, falls back to the
        // metadata score.
        ServerQualityData qualityData = findServerQualityData(mCurrentServer.getServerId());
        if (qualityData != null) {
            return qualityData.calculateQualityScore();
        }
        
        return calculateBaseQualityScore(mCurrentServer);
    }

    /**
     * 获取当前服务器延迟
     */
    private long getCurrentServerLatency() {
        if (mCurrentServer == null) {
            return 0;
        }
        
        ServerQualityData qualityData = findServerQualityData(mCurrentServer.getServerId());
        if (qualityData != null) {
            return qualityData.getLatency();
        }
        
        // Without a quality entry, the latency stored on the endpoint itself is used.
        return mCurrentServer.getLatency();
    }

    /**
     * 获取当前网络类型
     */
    private String getCurrentNetworkType() {
        try {
            android.net.ConnectivityManager cm = 
                (android.net.ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                android.net.NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null) {
                    // Type names come from the platform NetworkInfo, such as WIFI or MOBILE.
                    return activeNetwork.getTypeName();
                }
            }
        } catch (Exception e) {
            AppLogger.warn(TAG, "getCurrentNetworkType: 获取网络类型失败 - " + e.getMessage());
        }
        // Covers a missing manager, no active network and any exception alike, so callers never
        // get null.
        return "UNKNOWN";
    }

    /**
     * 初始化服务器质量数据
     */
    private void initializeServerQualityData() {
        // Clears the list object shared with the service before refilling it, so stale entries
        // from an earlier start are dropped.
        mServerQualityData.clear();
        
        if (mAllServers != null && mAllServers.getImServers() != null) {
            for (IMServerEndpoint server : mAllServers.getImServers()) {
                // Null and inactive endpoints get no entry, which keeps them out of ranking and
                // out of updateServerQuality.
                if (server == null || !server.isActive()) {
                    continue;
                }
                
                ServerQualityData qualityData = new ServerQualityData(server);
                mServerQualityData.add(qualityData);
            }
        }
        
        AppLogger.debug(TAG, "initializeServerQualityData: 初始化了 " + mServerQualityData.size() + " 个服务器质量数据");
    }

    /**
     * 初始化网络状态
     */
    private void initializeNetworkState() {
        // Uses the same lookup as the change checks, so UNKNOWN is a valid starting value.
        mLastNetworkType = getCurrentNetworkType();
    }

    /**
     * 获取内部网络质量统计信息（用于内部日志记录）
     */
    private String getInternalNetworkQualityStatistics() {
        // Connection time is measured from mConnectionStartTime, which is set on start and not
        // cleared on stop.
        if (!mIsDetectionActive.get()) {
            return "网络质量检测未启动";
        }
        
        StringBuilder stats = new StringBuilder();
        stats.append("网络质量检测统计信息:\n");
        stats.append("当前服务器: ").append(mCurrentServer != null ? mCurrentServer.getServerId() : "未知").append("\n");
        stats.append("连接时长: ").append((System.currentTimeMillis() - mConnectionStartTime.get()) / 1000).append("秒\n");
        stats.append("连续高延迟次数: ").append(mConsecutiveHighLatencyCount).append("\n");
        stats.append("连接超时次数: ").append(mConnectionTimeoutCount).append("\n");
        stats.append("连续失败次数: ").append(mConsecutiveFailuresCount).append("\n");
        stats.append("网络类型: ").append(mLastNetworkType).append("\n");
        
        return stats.toString();
    }


    /**
     * 检查网络是否可用
     */
    private boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) 
                    mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // Requires both an active network and a connected state; any failure reads as no
                // network.
                return networkInfo != null && networkInfo.isConnected();
            }
        } catch (Exception e) {
            AppLogger.warn(TAG, "isNetworkAvailable: 检查网络状态失败 - " + e.getMessage());
        }
        return false;
    }
    
}
