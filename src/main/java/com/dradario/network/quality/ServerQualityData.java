/*
 * Tracks the latest probe result for one server endpoint and turns it into a score from 0 to 100.
 * The constructor copies the endpoint's identity and initial latency but starts disconnected, so
 * calculateQualityScore returns 0 until updateQuality reports a success. Each updateQuality call
 * overwrites latency and connection state, stamps the time, and extends one streak counter while
 * zeroing the other.
 */
package com.dradario.network.quality;

import com.dradario.network.entity.IMServerListEntity;

/**
 * 服务器质量数据
 * 用于记录和计算服务器的质量指标
 */
public class ServerQualityData {
    /**
     * 服务器ID
     */
    private final String serverId;
    
    /**
     * 服务器IP
     */
    private final String ip;
    
    /**
     * 服务器端口
     */
    private final int port;
    
    /**
     * 服务器延迟
     */
    private long latency;
    
    /**
     * 服务器是否连接成功
     */
    private boolean connected;
    
    /**
     * 服务器质量评分最后更新时间
     */
    private long lastUpdateTime;
    
    /**
     * 连续失败次数
     */
    private int consecutiveFailures;
    
    /**
     * 连续成功次数
     */
    private int consecutiveSuccesses;

    /**
     * 构造函数
     * 
     * @param endpoint 服务器端点信息
     */
    public ServerQualityData(IMServerListEntity.IMServerEndpoint endpoint) {
        this.serverId = endpoint.getServerId();
        this.ip = endpoint.getIp();
        this.port = endpoint.getPort();
        this.latency = endpoint.getLatency();
        this.connected = false;
        // System.currentTimeMillis() is the wall clock, so this timestamp can jump if the system
        // clock is changed.
        this.lastUpdateTime = System.currentTimeMillis();
        this.consecutiveFailures = 0;
        this.consecutiveSuccesses = 0;
    }
    
    /**
     * 更新服务器质量指标
     * 
     * @param newLatency 新的延迟测量值
     * @param connected  是否连接成功
     */
    public void updateQuality(long newLatency, boolean connected) {
        // The new measurement replaces the old one outright with no averaging, so a single slow
        // probe moves the score at once.
        this.latency = newLatency;
        this.connected = connected;
        this.lastUpdateTime = System.currentTimeMillis();
        
        // At most one streak counter is non-zero after any update: three successes followed by one
        // failure leaves successes 0 and failures 1.
        if (connected) {
            this.consecutiveSuccesses++;
            this.consecutiveFailures = 0;
        } else {
            this.consecutiveFailures++;
            this.consecutiveSuccesses = 0;
        }
    }
    
    /**
     * 计算服务器质量评分
     * 评分范围：0-100，越高越好
     * 
     * @return 服务器质量评分
     */
    public int calculateQualityScore() {
        // A disconnected server scores 0 however low its recorded latency is.
        if (!connected) {
            return 0;
        }
        
        // 基础分数从延迟计算
        int score = 100;
        
        // 延迟越高，分数越低
        if (latency > 600) {
            // 600ms以上开始减分，每增加10ms减少1分
            score -= (int)((latency - 600) / 10);
        }
        
        // 考虑连续失败
        if (consecutiveFailures > 0) {
            // 每次失败减少5分
            score -= consecutiveFailures * 5;
        }
        
        // 考虑连续成功
        if (consecutiveSuccesses > 3) {
            // 连续成功超过3次加分
            int bonus = Math.min(10, consecutiveSuccesses - 3);
            // Example: latency 800 ms with 5 successes gives 100 - (800-600)/10 = 80, plus min(10,
            // 5-3) = 2, for 82. With latency 650 and 10 successes, 95 + 7 = 102 is capped to 100,
            // so the bonus only wins back points lost to latency. The penalty uses integer
            // division, so 605 ms still scores 100.
            score += bonus;
        }
        
        // 确保分数在0-100范围内
        return Math.max(0, Math.min(100, score));
    }
    
    /**
     * 获取服务器延迟
     * 
     * @return 延迟（毫秒）
     */
    public long getLatency() {
        return latency;
    }
    
    /**
     * 获取服务器端口
     *
     * @return 服务器端口
     */
    public int getPort() {
        return port;
    }
    
    /**
     * 获取服务器是否连接成功
     * 
     * @return 是否连接成功
     */
    public boolean isConnected() {
        return connected;
    }
    
    /**
     * 获取服务器ID
     * 
     * @return 服务器ID
     */
    public String getServerId() {
        return serverId;
    }
    
    /**
     * 获取服务器IP
     * 
     * @return 服务器IP
     */
    public String getIp() {
        return ip;
    }
    
    /**
     * 获取连续失败次数
     * 
     * @return 连续失败次数
     */
    public int getConsecutiveFailures() {
        return consecutiveFailures;
    }
    
    /**
     * 获取连续成功次数
     * 
     * @return 连续成功次数
     */
    public int getConsecutiveSuccesses() {
        return consecutiveSuccesses;
    }
    
    /**
     * 获取最后更新时间
     * 
     * @return 最后更新时间
     */
    public long getLastUpdateTime() {
        return lastUpdateTime;
    }
}
