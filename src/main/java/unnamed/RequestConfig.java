/*
 * Mutable bag of network request settings, exposed both as public fields and as getters and
 * setters; every setter except setChannel returns this, so calls can be chained. Defaults live in
 * the field declarations: 20000 ms connect, 40000 ms request and 10000 ms socket timeouts, 5
 * nodes, 5 attempts, a 3000 ms poll interval and protocol version 2. A few getters add logic:
 * getUserAgent turns null into an empty string, getContext falls back to the application context,
 * and getFullBaseUrl appends appKey to baseUrl.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;
import com.garmevo.imsdk.racing.model.NodeInfo;

import java.util.List;

import okhttp3.OkHttpClient;

/**
 * 网络配置类，封装网络请求的相关参数和设置。
 * <p>
 * 提供了链式调用风格的配置方法。
 */
public class RequestConfig {

    // 上下文
    public Context context;

    // 基础 URL
    public String baseUrl;

    /**
     * Read through getUri; with no setter, only a direct write to this field changes it from null.
     */
    public Uri uri;

    /**
     * HTTP 客户端
     */
    public OkHttpClient httpClient;

    /**
     * 用户代理字符串
     */
    public String userAgent;

    /**
     * 分发渠道
     */
    public String channel;

    /**
     * 应用密钥
     */
    public String apiKey;

    /**
     * 访问令牌
     */
    public String token;

    /**
     * 应用标识
     */
    public String appKey;

    /**
     * 应用密钥
     */
    public String appSecret;

    public String secret;

    /**
     * 应用包名
     */
    public String packageName = "";

    /**
     * SDK 名称
     */
    public String sdkName = "";

    /**
     * 设备型号
     */
    public String deviceModel = "";

    /**
     * 请求的线程数量
     */
    public int threadCount;

    // 最大节点数
    public int maxNodes = 5;

    /**
     * IP 节点列表
     */
    public List<NodeInfo> nodes;

    /**
     * 是否启用故障回退机制
     */
    public boolean enableFallback = true;

    /**
     * 是否启用日志记录
     */
    public boolean enableLog;

    // 连接超时时间（毫秒）
    public int connectTimeoutMs = 20 * 1000;

    // 请求超时时间（毫秒）
    public int requestTimeoutMs = 40 * 1000;

    /**
     * 重试次数
     */
    public int retryCount;

    /**
     * 最大重试次数
     */
    public int maxAttempts = 5;

    // 轮询间隔时间（毫秒）
    public int pollInterval = 3 * 1000;

    /**
     * 是否启用 DNS 自定义解析
     */
    public boolean enableDns = false;

    /**
     * 是否启用 TLS 加密
     */
    public boolean enableTls = false;

    /**
     * Socket超时
     */
    public int socketTimeoutMs = 1000 * 10;

    /**
     * 降级地址
     */
    public String fallbackHost;

    /**
     * Empty by default, so getLanguage returns "" rather than null until setLanguage stores
     * something else.
     */
    public String language = "";

    /**
     * 本地服务地址
     */
    public String serverHost;


    /**
     * 协议版本
     */
    public int protocolVersion = 2;

    // 是否启用缓存
    public boolean enableCache;

    // 是否启用 SSL
    public boolean enableSsl;

    // 是否启用手动上报
    public boolean enableMetrics;

    /**
     * Returns exactly what setHttpClient stored, or null before that; no client is built here.
     */
    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public RequestConfig setHttpClient(OkHttpClient httpClient) {
        this.httpClient = httpClient;
        return this;
    }

    public boolean isEnableDns() {
        return enableDns;
    }

    public String getLanguage() {
        return language;
    }

    public RequestConfig setLanguage(String language) {
        this.language = language;
        return this;
    }

    public boolean isEnableTls() {
        return enableTls;
    }

    public RequestConfig setEnableTls(boolean enableTls) {
        this.enableTls = enableTls;
        return this;
    }

    public String getServerHost() {
        return serverHost;
    }

    public RequestConfig setServerHost(String serverHost) {
        this.serverHost = serverHost;
        return this;
    }

    /**
     * Plain concatenation with a slash: baseUrl "base" and appKey "k1" give "base/k1". A null part
     * appears as the text "null", and a baseUrl ending in a slash yields two slashes.
     */
    public String getFullBaseUrl() {
        return baseUrl + "/" + appKey;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public String getFallbackHost() {
        return fallbackHost;
    }

    public RequestConfig setFallbackHost(String fallbackHost) {
        this.fallbackHost = fallbackHost;
        return this;
    }

    /**
     * maxNodes, threadCount, maxAttempts, pollInterval and both timeouts have getters only, so
     * their defaults change only through direct field writes.
     */
    public int getMaxNodes() {
        return maxNodes;
    }

    public String getUserAgent() {
        // Null becomes an empty string, so the result can be used as a header value without a null
        // check.
        return userAgent == null ? "" : userAgent;
    }

    public RequestConfig setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public String getSdkName() {
        return sdkName;
    }

    public RequestConfig setSdkName(String sdkName) {
        this.sdkName = sdkName;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it cannot sit inside a chain.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getToken() {
        return token;
    }

    public String getAppKey() {
        return appKey;
    }

    public RequestConfig setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public RequestConfig setAppSecret(String appSecret) {
        this.appSecret = appSecret;
        return this;
    }

    public RequestConfig setSecret(String secret) {
        this.secret = secret;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    public RequestConfig setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public int getThreadCount() {
        return threadCount;
    }

    /**
     * Returns the stored list itself, or null until setNodes is called; maxNodes is not applied
     * here.
     */
    public List<NodeInfo> getNodes() {
        return nodes;
    }

    public RequestConfig setNodes(List<NodeInfo> nodes) {
        this.nodes = nodes;
        return this;
    }

    public boolean isEnableFallback() {
        return enableFallback;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public RequestConfig setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public int getConnectTimeoutMs() {
        return connectTimeoutMs;
    }

    public int getRequestTimeoutMs() {
        return requestTimeoutMs;
    }

    public Context getContext() {
        // A context set here is returned as is; when none is set, the application context from
        // Utils.getApp() is used instead.
        return context == null ? Utils.getApp().getApplicationContext() : context;
    }

    public RequestConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * retryCount starts at 0 and is independent of maxAttempts; nothing here relates the two.
     */
    public RequestConfig setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public int getMaxAttempts() {
        return maxAttempts;
    }

    public Uri getUri() {
        return uri;
    }

    public int getPollInterval() {
        return pollInterval;
    }

    /**
     * enableCache, enableSsl and enableMetrics start false and change only through their setters
     * or the fields.
     */
    public boolean isEnableCache() {
        return enableCache;
    }

    public RequestConfig setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
        return this;
    }

    public boolean isEnableSsl() {
        return enableSsl;
    }

    public RequestConfig setEnableSsl(boolean enableSsl) {
        this.enableSsl = enableSsl;
        return this;
    }

    public boolean isEnableMetrics() {
        return enableMetrics;
    }

    public RequestConfig setEnableMetrics(boolean enableMetrics) {
        this.enableMetrics = enableMetrics;
        return this;
    }

    public String getApiKey() {
        return apiKey;
    }

    public RequestConfig setApiKey(String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public RequestConfig setToken(String token) {
        this.token = token;
        return this;
    }

    public RequestConfig setBaseUrl(String url) {
        this.baseUrl = url;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Saves through the GroupSettingsManager singleton; none of this object's fields are passed to
     * it.
     */
    public void flush() {
        GroupSettingsManager.getInstance().save();
    }
}
