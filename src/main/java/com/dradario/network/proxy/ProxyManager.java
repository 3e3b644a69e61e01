/*
 * Keeps one active proxy choice (none, HTTP or SOCKS5) and applies it to HttpURLConnection, OkHttp
 * clients and Netty pipelines. Settings for HTTP and SOCKS5 are stored side by side in
 * SharedPreferences, with user and password Base64-encoded, and the active type name is stored
 * separately. loadConfig copies the active type's entry into in-memory fields that the apply
 * methods read. switchTo changes the active type and reloads or clears those fields, while
 * updateConfig writes one type's entry and refreshes memory only when that type is active. When
 * the active settings fail the host/port check or setup throws, the apply methods return a
 * connection, client or handler that fails every request rather than connecting without the proxy.
 */
package com.dradario.network.proxy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.Utils;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.ChannelPromise;
import io.netty.handler.proxy.HttpProxyHandler;
import io.netty.handler.proxy.Socks5ProxyHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.util.Objects;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;

/**
 * 代理管理器类，用于管理代理配置和应用代理到不同类型的网络请求
 */

public class ProxyManager {
    // 常量定义
    private static final String TAG = "ProxyManager";
    private static final String PREFS_NAME = "proxy_settings";
    /**
     * Holds ProxyType.name() of the active type; loadCurrentConfig parses it with valueOf, so a
     * stored value that matches no constant makes construction throw IllegalArgumentException.
     */
    private static final String KEY_CURRENT_TYPE = "current_type";

    /**
     * HTTP entry: host string, port int, and user/password stored Base64-encoded by updateConfig
     * and decoded by loadConfig and getConfig.
     */
    private static final String KEY_HTTP_HOST = "http_host";
    private static final String KEY_HTTP_PORT = "http_port";
    private static final String KEY_HTTP_USER = "http_user";
    private static final String KEY_HTTP_PWD = "http_pwd";

    /**
     * SOCKS5 entry with the same layout; every branch that is not HTTP reads and writes these
     * keys.
     */
    private static final String KEY_SOCKS_HOST = "socks_host";
    private static final String KEY_SOCKS_PORT = "socks_port";
    private static final String KEY_SOCKS_USER = "socks_user";
    private static final String KEY_SOCKS_PWD = "socks_pwd";

    // 单例实例
    private static volatile ProxyManager instance;

    // 配置存储
    private final SharedPreferences preferences;

    // 当前活跃配置（内存缓存）
    private String proxyHost;
    /**
     * Stays 0 until loaded; isProxyConfigInvalid treats 0, negatives and values above 65535 as
     * unusable.
     */
    private int proxyPort;
    /**
     * Null when nothing is stored; the apply methods add authentication only when both user and
     * password are non-null.
     */
    private String proxyUsername;
    private String proxyPassword;
    /**
     * NONE makes the apply methods skip the proxy. It is read and written without locking.
     */
    private ProxyType proxyType = ProxyType.NONE;
    /**
     * Built once in the constructor as SOCKS5 with empty host and port 0, and only handed out by
     * getInnerConfig.
     */
    private final ProxyConfig innerProxy;

    /**
     * 代理类型枚举
     */
    public enum ProxyType {
        NONE,    // 不使用代理
        HTTP,    // HTTP代理
        /**
         * Branches that test only for HTTP send every other type down the SOCKS path.
         */
        SOCKS5   // SOCKS5代理
    }

    /**
     * 解密Base64编码的字符串
     * @param input 需要解密的字符串
     * @return 解密后的字符串，输入为null时返回null
     */
    private String decrypt(String input) {
        // 空值检查
        return input != null ? new String(Base64.decode(input, Base64.NO_WRAP)) : null;
    }

    /**
     * 创建一个总是失败的OkHttpClient
     * @param baseClient 基础客户端
     * @param reason 失败原因
     * @return 修改后的OkHttpClient
     */
    private OkHttpClient createFailingOkHttpClient(OkHttpClient baseClient, String reason) {
        // 使用基础客户端或创建新客户端
        OkHttpClient.Builder builder = baseClient != null ? baseClient.newBuilder() : new OkHttpClient.Builder();
        // 添加拦截器，使所有请求失败
        builder.addInterceptor(chain -> {
            // Thrown from an application interceptor, so each call fails with this IOException
            // before any connection is attempted.
            throw new IOException("Network access blocked due to invalid proxy settings: " + reason);
        });
        // When baseClient is given, its newBuilder keeps its timeouts, interceptors and pool, with
        // the blocking interceptor added.
        return builder.build();
    }

    /**
     * 从SharedPreferences加载当前配置类型
     */
    private void loadCurrentConfig() {
        // 从SharedPreferences获取当前配置类型
        proxyType = ProxyType.valueOf(preferences.getString(KEY_CURRENT_TYPE, ProxyType.NONE.name()));
        // 只有当代理类型不是NONE时才加载详细配置
        if (proxyType != ProxyType.NONE) {
            // For NONE the fields keep their construction defaults (null host, port 0).
            loadConfig(proxyType);
        }

    }

    public ProxyConfig getInnerConfig() {
        // Returns the same shared instance on every call.
        return innerProxy;
    }

    /**
     * 获取当前代理配置的描述信息，用于日志记录
     * @return 配置描述字符串
     */
    @SuppressLint("DefaultLocale")
    private String getCurrentConfigDesc() {
        // 根据代理类型返回不同格式的描述信息
        if (proxyType == ProxyType.NONE) {
            // Used for the NONE case only; otherwise the format below applies.
            return "No Proxy";
        }
        // Example: HTTP, host "proxy", port 8080, user "u", password "p" gives "HTTP proxy:8080 u
        // p"; null fields print as "null". The password is included as held in memory.
        return String.format("%s %s:%d %s %s",
                proxyType.name(), proxyHost, proxyPort, proxyUsername, proxyPassword);
    }

    /**
     * 为URL创建带有代理的HttpURLConnection
     * @param url 目标URL字符串
     * @return 配置了代理的HttpURLConnection
     */
    public HttpURLConnection getHttpURLConnectionWithProxy(String url) {
        // Any exception, including a null or malformed url, lands in the catch, so callers get a
        // connection object instead of an exception.
        try {
            // 检查URL有效性
            Objects.requireNonNull(url, "URL cannot be null");
            java.net.URL connectionUrl = new java.net.URL(url);

            // 无代理情况直接返回普通连接
            if (proxyType == ProxyType.NONE) {
                // openConnection creates the connection object only; nothing is sent until connect
                // or a stream is requested.
                return (HttpURLConnection) connectionUrl.openConnection();
            }

            // 验证代理配置有效性
            if (isProxyConfigInvalid()) {
                String desc = getCurrentConfigDesc();
                new StringBuilder().append("Invalid proxy configuration: ").append(desc);
                // 创建一个总是失败的连接
                return createFailingHttpURLConnection(url);
            }

            // 创建代理对象
            Proxy.Type type = proxyType == ProxyType.HTTP ? Proxy.Type.HTTP : Proxy.Type.SOCKS;
            // A hostname is resolved here; if resolution fails, InetSocketAddress is marked
            // unresolved instead of throwing, and the failure shows up later when connecting.
            Proxy javaProxy = new Proxy(type, new InetSocketAddress(proxyHost, proxyPort));
            HttpURLConnection connection = (HttpURLConnection) connectionUrl.openConnection(javaProxy);

            // HTTP代理需要设置认证头
            if (proxyType == ProxyType.HTTP && proxyUsername != null && proxyPassword != null) {
                // Only HTTP proxies get this header; SOCKS connections receive no credentials
                // here. Example: user "u", password "p" gives "u:p", encoded as "dTpw", sent as
                // "Basic dTpw".
                String auth = proxyUsername + ":" + proxyPassword;
                String encoded = Base64.encodeToString(auth.getBytes(), Base64.NO_WRAP);
                connection.setRequestProperty("Proxy-Authorization", "Basic " + encoded);
            }

            // Returned unconnected; the caller decides when to connect.
            return connection;
        } catch (Exception e) {
            new StringBuilder().append("Failed to create proxied HttpURLConnection for URL: ").append(url);
            // 创建一个总是失败的连接
            return createFailingHttpURLConnection(url);
        }
    }

    /**
     * 加密字符串（Base64编码）
     * @param input 需要加密的字符串
     * @return 加密后的字符串，输入为null时返回null
     */
    private String encrypt(String input) {
        // 空值检查
        return input != null ? Base64.encodeToString(input.getBytes(), Base64.NO_WRAP) : null;
    }

    /**
     * 检查指定类型的代理是否已配置
     * @param type 代理类型
     * @return 如果代理配置完整则返回true，否则返回false
     */
    public boolean hasConfig(ProxyType type) {
        // 无效类型检查
        if (type == null || type == ProxyType.NONE) {
            // Only HTTP and SOCKS5 have stored entries, so NONE is never "configured".
            return false;
        }

        // 从SharedPreferences获取配置信息
        String host = preferences.getString(type == ProxyType.HTTP ? KEY_HTTP_HOST : KEY_SOCKS_HOST, null);
        // A missing port reads as 0 and fails the check below. Only presence is tested here: port
        // 70000 or a missing user still passes, and isProxyConfigInvalid later decides.
        int port = preferences.getInt(type == ProxyType.HTTP ? KEY_HTTP_PORT : KEY_SOCKS_PORT, 0);

        // 检查host和port是否有效
        return host != null && !host.isEmpty() && port > 0;
    }

    /**
     * 向Netty管道添加失败处理器
     * @param pipeline Netty管道
     * @param name 处理器名称
     */
    private void addFailingHandler(ChannelPipeline pipeline, String name) {
        // Netty passes outbound events from tail to head, so at the head this handler sees connect
        // after every other handler and never forwards it, and no socket connect takes place.
        pipeline.addFirst(name, new ChannelOutboundHandlerAdapter() {
            @Override
            public void connect(ChannelHandlerContext ctx, java.net.SocketAddress remoteAddress,
                                java.net.SocketAddress localAddress, ChannelPromise promise) {
                // Failing the promise notifies the caller's connect listeners; ctx.connect is not
                // called.
                promise.setFailure(new io.netty.handler.proxy.ProxyConnectException(
                        "Proxy connection failed due to invalid configuration"));
            }
        });
    }

    /**
     * 检查代理配置是否无效
     * @param config 代理配置对象
     * @return 如果配置无效返回true，否则返回false
     */
    private boolean isProxyConfigInvalid(ProxyConfig config) {
        // 检查配置对象有效性
        return config == null || TextUtils.isEmpty(config.host) ||
                config.port <= 0 || config.port > 65535;
    }

    /**
     * 创建一个总是失败的HttpURLConnection
     * @param url 目标URL
     * @return 一个会阻止所有网络请求的连接对象
     */
    private HttpURLConnection createFailingHttpURLConnection(String url) {
        // 创建一个会阻止所有网络请求的连接
        try {
            // The anonymous subclass keeps the real URL for getURL while connect and both streams
            // throw IOException.
            return new HttpURLConnection(new java.net.URL(url)) {
                @Override public void connect() throws IOException {
                    throw new IOException("Blocked by invalid proxy settings");
                }
                @Override public InputStream getInputStream() throws IOException {
                    throw new IOException("Blocked by invalid proxy settings");
                }
                @Override public OutputStream getOutputStream() throws IOException {
                    throw new IOException("Blocked by invalid proxy settings");
                }
                // Nothing is ever opened, so there is nothing to close; usingProxy reports true.
                @Override public void disconnect() {}
                @Override public boolean usingProxy() { return true; }
            };
        } catch (Exception e) {
            // 如果连URL创建都失败，返回一个空实现
            return new DummyFailingConnection();
        }
    }

    /**
     * 为OkHttpClient添加代理配置
     * @param baseClient 基础OkHttpClient实例
     * @return 添加了代理配置的新OkHttpClient实例
     */
    public OkHttpClient getOkHttpClientWithProxy(OkHttpClient baseClient) {
        // Any exception below turns into a blocking client, so this method returns a client
        // instead of throwing.
        try {
            if (proxyType == ProxyType.NONE) {
                // The base client itself is returned, not a copy, so callers share its pool and
                // settings.
                return baseClient != null ? baseClient : new OkHttpClient();
            }

            // 验证代理配置有效性
            if (isProxyConfigInvalid()) {
                String desc = getCurrentConfigDesc();
                new StringBuilder().append("Invalid proxy configuration: ").append(desc);
                // 创建一个总是失败的客户端
                return createFailingOkHttpClient(baseClient, "Invalid proxy configuration");
            }

            // 创建代理对象
            Proxy.Type type = proxyType == ProxyType.HTTP ? Proxy.Type.HTTP : Proxy.Type.SOCKS;
            // Same resolution rule as for HttpURLConnection: an unknown host becomes an unresolved
            // address, not an exception.
            Proxy proxy = new Proxy(type, new InetSocketAddress(proxyHost, proxyPort));

            // 构建带代理的OkHttpClient
            OkHttpClient.Builder builder = baseClient != null ? baseClient.newBuilder() : new OkHttpClient.Builder();
            // An explicit proxy takes precedence over any proxySelector on the base client.
            builder.proxy(proxy);

            // 如果有用户名和密码，添加代理认证
            if (proxyUsername != null && proxyPassword != null) {
                // The credentials are taken when the client is built. A later updateConfig or
                // switchTo does not change what this client sends.
                final String user = proxyUsername;
                final String pwd = proxyPassword;
                // OkHttp calls this when a proxy answers 407, which only an HTTP proxy does. It
                // always returns a request with credentials, so repeated rejections are retried
                // until OkHttp's own follow-up limit stops them.
                builder.proxyAuthenticator((route, response) -> {
                    String credential = Credentials.basic(user, pwd);
                    return response.request().newBuilder()
                            .header("Proxy-Authorization", credential)
                            .build();
                });
            }

            // The base client is left unchanged; the result is a separate client.
            return builder.build();
        } catch (Exception e) {
            // 设置失败，返回一个会抛出异常的客户端
            return createFailingOkHttpClient(baseClient, "Proxy setup failed: " + e.getMessage());
        }
    }

    /**
     * 获取指定代理配置的描述信息
     * @param config 代理配置
     * @return 配置描述字符串
     */
    @SuppressLint("DefaultLocale")
    private String getCurrentConfigDesc(ProxyConfig config) {
        // 根据代理类型返回不同格式的描述信息
        if (config.type == ProxyType.NONE) {
            // Same output shape as the no-argument version, but read from the given config.
            return "No Proxy";
        }
        return String.format("%s %s:%d %s %s",
                config.type.name(), config.host, config.port, config.username, config.password);
    }

    /**
     * 私有构造函数，初始化ProxyManager
     * @param context 应用上下文
     */
    private ProxyManager(Context context) {
        // 设置默认认证器
        Authenticator.setDefault(ThreadLocalAuthenticator.INSTANCE);
        // The Authenticator set just above is process-wide for java.net; getInstance ensures this
        // constructor runs once.
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Must come after preferences is assigned because loadCurrentConfig reads it.
        innerProxy = new ProxyConfig(ProxyType.SOCKS5, "", 0,"","");
        loadCurrentConfig(); // 初始化加载配置
    }

    /**
     * 更新指定类型的代理配置
     * @param type 代理类型
     * @param host 代理主机
     * @param port 代理端口
     * @param username 认证用户名
     * @param password 认证密码
     */
    @SuppressLint("ApplySharedPref")
    public void updateConfig(ProxyType type, String host, int port, String username, String password) {
        new StringBuilder().append("Updated config for: ").append(type);
        // 处理无效或NONE类型的代理配置
        if (type == null || type == ProxyType.NONE) {
            // Only the memory fields are cleared; stored entries and proxyType stay. If HTTP or
            // SOCKS5 is active, the empty host then sends every apply call down the blocking path
            // until switchTo reloads the fields.
            clearConfig();
            return;
        }

        // 使用SharedPreferences编辑器存储配置
        SharedPreferences.Editor editor = preferences.edit();
        // Every non-HTTP type is written under the SOCKS keys.
        if (type == ProxyType.HTTP) {
            // Values are stored without range checks; a null user or password stays null through
            // encrypt.
            editor.putString(KEY_HTTP_HOST, host)
                    .putInt(KEY_HTTP_PORT, port)
                    .putString(KEY_HTTP_USER, encrypt(username))
                    .putString(KEY_HTTP_PWD, encrypt(password));
        } else {
            editor.putString(KEY_SOCKS_HOST, host)
                    .putInt(KEY_SOCKS_PORT, port)
                    .putString(KEY_SOCKS_USER, encrypt(username))
                    .putString(KEY_SOCKS_PWD, encrypt(password));
        }
        // commit writes to storage synchronously on the calling thread; the lint suppression
        // refers to this.
        editor.commit();

        // 如果更新的是当前使用的代理，则同步更新内存缓存
        if (type == this.proxyType) {
            // Memory keeps plain values, while storage holds the encoded ones.
            this.proxyHost = host;
            this.proxyPort = port;
            this.proxyUsername = username;
            this.proxyPassword = password;
        }

    }

    /**
     * 应用代理设置到系统级别
     */
    private void applyProxySettings() {
        // Replaces the process-wide Authenticator, including the one installed by the constructor.
        try {
            // 清除现有认证器
            Authenticator.setDefault(null);
            // 使用代理，设置用户名和密码
            if (proxyType != ProxyType.NONE && proxyUsername != null && proxyPassword != null) {
                // The fields are read each time a password is requested, so later changes take
                // effect. It answers any request, proxy or server, because getRequestorType is not
                // checked.
                Authenticator.setDefault(new Authenticator() {
                    @Override
                    public PasswordAuthentication getPasswordAuthentication() {
                        // 创建密码认证
                        if (proxyType != ProxyType.NONE) {
                            return new PasswordAuthentication(
                                    proxyUsername,
                                    proxyPassword.toCharArray()
                            );
                        }
                        // Null means no credentials are offered.
                        return null;
                    }
                });
            }

        } catch (Exception e) {
        }
    }

    /**
     * 获取ProxyManager单例实例（线程安全）
     * @return ProxyManager实例
     */
    public static synchronized ProxyManager getInstance() {
        // 同步方法确保线程安全单例
        if (instance == null) {
            // Created on the first call using the application context from Utils.getApp; the
            // synchronized method makes concurrent first calls build one instance.
            instance = new ProxyManager(Utils.getApp().getApplicationContext());
        }
        // Later calls return the same instance.
        return instance;
    }

    /**
     * 清除当前代理配置
     */
    private void clearConfig() {
        // 重置所有代理配置参数
        proxyHost = null;
        // Port 0 fails isProxyConfigInvalid, so with a non-NONE type this cleared state blocks
        // traffic.
        proxyPort = 0;
        proxyUsername = null;
        proxyPassword = null;
    }

    /**
     * 获取指定类型的代理配置
     * @param type 代理类型
     * @return ProxyConfig对象，包含请求的代理配置信息
     */
    public ProxyConfig getConfig(ProxyType type) {
        // 无效类型返回空配置
        if (type == null || type == ProxyType.NONE) {
            // A new object on each call. For HTTP and SOCKS5 below, missing credentials default to
            // "", which decodes to "", so unlike loadConfig the returned user and password are
            // never null.
            return new ProxyConfig(ProxyType.NONE, "", 0, "", "");
        }
        // 从SharedPreferences获取配置
        return new ProxyConfig(
                type,
                preferences.getString(type == ProxyType.HTTP ? KEY_HTTP_HOST : KEY_SOCKS_HOST, ""),
                preferences.getInt(type == ProxyType.HTTP ? KEY_HTTP_PORT : KEY_SOCKS_PORT, 0),
                decrypt(preferences.getString(type == ProxyType.HTTP ? KEY_HTTP_USER: KEY_SOCKS_USER, "")),
                decrypt(preferences.getString(type == ProxyType.HTTP ? KEY_HTTP_PWD : KEY_SOCKS_PWD, "")
        ));
    }

    /**
     * 为OkHttpClient添加指定代理配置
     * @param baseClient 基础OkHttpClient实例
     * @param config 代理配置
     * @return 添加了代理配置的新OkHttpClient实例
     */
    public OkHttpClient getOkHttpClientWithProxy(OkHttpClient baseClient,ProxyConfig config) {
        // Reads only config and ignores the cached fields, so any ProxyConfig, such as one from
        // getConfig or getInnerConfig, can be applied without switching.
        try {
            if (config == null || config.type == ProxyType.NONE) {
                // Same as the no-argument version: the base client itself is returned.
                return baseClient != null ? baseClient : new OkHttpClient();
            }

            // 验证代理配置有效性
            if (isProxyConfigInvalid(config)) {
                String desc = getCurrentConfigDesc(config);
                new StringBuilder().append("Invalid proxy configuration: ").append(desc);
                // Same blocking client used for invalid active settings.
                return createFailingOkHttpClient(baseClient, "Invalid proxy configuration");
            }

            // 创建代理对象
            Proxy.Type type = config.type == ProxyType.HTTP ? Proxy.Type.HTTP : Proxy.Type.SOCKS;
            // An unresolvable host yields an unresolved address, as in the other builders.
            Proxy proxy = new Proxy(type, new InetSocketAddress(config.host, config.port));

            // 构建带代理的OkHttpClient
            OkHttpClient.Builder builder = baseClient != null ? baseClient.newBuilder() : new OkHttpClient.Builder();
            builder.proxy(proxy);

            // 如果有用户名和密码，添加代理认证
            if (config.username != null && config.password != null) {
                // config is read each time authentication is needed, not copied at build time.
                // Configs from getConfig always have non-null credentials, so they always get this
                // authenticator; empty user and password give "Basic Og==".
                builder.proxyAuthenticator((route, response) -> {
                    try {
                        String credential = Credentials.basic(config.username, config.password);
                        return response.request().newBuilder()
                                .header("Proxy-Authorization", credential)
                                .build();
                    } catch (Exception e) {
                        // Returning null tells OkHttp to stop retrying and hand the 407 response
                        // to the caller.
                        return null;
                    }
                });
            }

            // The base client is left unchanged.
            return builder.build();
        } catch (Exception e) {
            // Setup errors, such as an unexpected config value, end up as a client that fails
            // every call.
            return createFailingOkHttpClient(baseClient, "Proxy setup failed: " + e.getMessage());
        }
    }

    /**
     * 获取当前使用的配置
     */
    public ProxyConfig getCurrentConfig() {
        // A snapshot of the memory fields with nulls shown as "", so callers cannot tell a missing
        // value from an empty one.
        return new ProxyConfig(proxyType,
                proxyHost != null ? proxyHost : "",
                proxyPort,
                proxyUsername != null ? proxyUsername : "",
                proxyPassword != null ? proxyPassword : ""
                );
    }

    /**
     * 配置Netty协议栈的代理处理器
     * @param pipeline Netty管道
     */
    public void configureNettyProxy(ChannelPipeline pipeline) {
        // 空值检查
        if (pipeline == null) return;

        // Exceptions in either branch, such as a duplicate handler name, are caught below.
        try {
            // 根据代理类型配置不同的代理处理器
            switch (proxyType) {
                // A pipeline that already has "http_proxy" makes addFirst throw
                // IllegalArgumentException, which leads to the catch and the "failed_proxy"
                // handler.
                case HTTP:
                    // 验证HTTP代理配置
                    if (isProxyConfigInvalid()) {
                        String desc = getCurrentConfigDesc();
                        new StringBuilder().append("Invalid HTTP proxy configuration: ").append(desc);
                        // Blocks connects under the same name a working handler would use, so a
                        // second call with the same pipeline hits the duplicate-name path.
                        addFailingHandler(pipeline, "http_proxy");
                        return;
                    }

                    // Built from the cached fields, so changes made after this call do not affect
                    // this pipeline.
                    InetSocketAddress httpProxyAddress = new InetSocketAddress(proxyHost, proxyPort);
                    HttpProxyHandler httpProxyHandler;
                    if (proxyUsername != null && proxyPassword != null) {
                        // Netty sends these as Basic credentials on its CONNECT request to the
                        // proxy.
                        httpProxyHandler = new HttpProxyHandler(httpProxyAddress, proxyUsername, proxyPassword);
                    } else {
                        httpProxyHandler = new HttpProxyHandler(httpProxyAddress);
                    }
                    // At the head, Netty's proxy handler runs its handshake with the proxy before
                    // data from later handlers goes out.
                    pipeline.addFirst("http_proxy", httpProxyHandler);
                    break;

                // Same checks and duplicate-name behaviour as HTTP, using the name "socks5_proxy".
                case SOCKS5:
                    // 验证SOCKS5代理配置
                    if (isProxyConfigInvalid()) {
                        String desc = getCurrentConfigDesc();
                        new StringBuilder().append("Invalid SOCKS5 proxy configuration: ").append(desc);
                        // Blocks connects under the name a working SOCKS5 handler would use.
                        addFailingHandler(pipeline, "socks5_proxy");
                        return;
                    }

                    InetSocketAddress socksProxyAddress = new InetSocketAddress(proxyHost, proxyPort);
                    Socks5ProxyHandler socks5ProxyHandler;
                    if (proxyUsername != null && proxyPassword != null) {
                        // With both credentials Netty uses SOCKS5 username/password
                        // authentication; without them it offers no authentication.
                        socks5ProxyHandler = new Socks5ProxyHandler(socksProxyAddress, proxyUsername, proxyPassword);
                    } else {
                        socks5ProxyHandler = new Socks5ProxyHandler(socksProxyAddress);
                    }
                    // Placed at the head for the same reason as the HTTP handler.
                    pipeline.addFirst("socks5_proxy", socks5ProxyHandler);
                    break;
                // The pipeline is left as it is.
                case NONE:
                    // 不使用代理，不做任何处理
                    break;
            }
        } catch (Exception e) {
            // 异常处理：添加一个总是失败的处理器
            if (pipeline != null) {
                // If "failed_proxy" already exists, this addFirst throws too, and that exception
                // leaves the method.
                addFailingHandler(pipeline, "failed_proxy");
            }
        }
    }

    /**
     * 保存当前配置类型到SharedPreferences
     */
    private void saveCurrentConfig() {
        // 持久化当前配置类型
        preferences.edit().putString(KEY_CURRENT_TYPE, proxyType.name()).apply();
    }

    /**
     * 切换到指定类型的代理
     * @param type 要切换到的代理类型
     */
    public void switchTo(ProxyType type) {
        // The description is taken before the type changes, so it shows the previous state.
        new StringBuilder().append("Switched to: ").append(getCurrentConfigDesc());
        // 无效类型默认为NONE
        if (type == null) type = ProxyType.NONE;
        // hasConfig checks only host and port presence, so a stored port outside 1–65535 still
        // switches and then blocks traffic.
        if (type != ProxyType.NONE && !hasConfig(type)) {
            new StringBuilder().append("Cannot switch to unConfigured type: ").append(type);
            // No change is made: type, fields and storage keep their previous values.
            return;
        }
        // Set before loading because loadConfig and saveCurrentConfig both use this value.
        this.proxyType = type;  // 实际更新当前使用的代理类型
        // 加载新代理配置
        if (proxyType != ProxyType.NONE) {
            // saveCurrentConfig then writes the type with apply, which returns before storage is
            // written.
            loadConfig(proxyType);
        } else {
            // 切换到NONE时清空配置
            clearConfig();
        }

        // 持久化配置状态
        saveCurrentConfig();
    }

    /**
     * 检查当前代理配置是否无效
     * @return 如果配置无效返回true，否则返回false
     */
    private boolean isProxyConfigInvalid() {
        // 检查当前配置是否无效
        return TextUtils.isEmpty(proxyHost) || proxyPort <= 0 || proxyPort > 65535;
    }

    /**
     * 加载指定类型的代理配置到内存缓存
     * @param type 代理类型
     */
    private void loadConfig(ProxyType type) {

        // 根据类型选择对应的存储键
        String hostKey, portKey, userKey, pwdKey;
        // Any type other than HTTP, including NONE, reads the SOCKS keys.
        if (type == ProxyType.HTTP) {
            hostKey = KEY_HTTP_HOST;
            portKey = KEY_HTTP_PORT;
            userKey = KEY_HTTP_USER;
            pwdKey = KEY_HTTP_PWD;
        } else { // SOCKS5
            hostKey = KEY_SOCKS_HOST;
            portKey = KEY_SOCKS_PORT;
            userKey = KEY_SOCKS_USER;
            pwdKey = KEY_SOCKS_PWD;
        }

        // 加载配置值到内存缓存
        proxyHost = preferences.getString(hostKey, "");
        // A missing port reads as 0, which isProxyConfigInvalid rejects.
        proxyPort = preferences.getInt(portKey, 0);
        // A null default keeps missing credentials null, so no authentication is added. A stored
        // value that is not valid Base64 makes decode throw IllegalArgumentException.
        proxyUsername = decrypt(preferences.getString(userKey, null));
        proxyPassword = decrypt(preferences.getString(pwdKey, null));

    }

    /**
     * 获取代理化后的输入流
     * @param url 目标URL字符串
     * @return 代理化后的InputStream，失败时返回null
     */
    public InputStream getProxiedInputStream(String url) {
        // Every failure path ends in the catch and returns null, so callers must check the result.
        try {
            // 无代理时直接使用普通连接
            if (proxyType == ProxyType.NONE) {
                // With NONE the stream is opened directly, without going through the proxy
                // helpers.
                return new java.net.URL(url).openStream();
            }


            // For invalid settings this is a blocking connection, whose getInputStream throws and
            // leads to the null return.
            HttpURLConnection connection = getHttpURLConnectionWithProxy(url);
            // 获取输入流
            return connection.getInputStream();
        } catch (Exception e) {
            new StringBuilder().append("Get proxied InputStream failed for URL: ").append(url);
            // Null covers bad URLs, blocked connections and network errors alike.
            return null;
        }
    }

    /**
     * URL无法创建时使用的总是失败的连接
     */
    public static class DummyFailingConnection extends HttpURLConnection {
        /**
         * Used only when even the URL cannot be built.
         */
        public DummyFailingConnection() {
            // With a null URL, getURL on this object returns null.
            super(null); // 注意：传入null作为URL参数
            // Marks the connection as never opened.
            super.connected = false;
        }

        /**
         * Connect and both stream getters throw the same IOException as the URL-based blocking
         * connection.
         */
        @Override public void connect() throws IOException {
            throw new IOException("Blocked by invalid proxy settings");
        }
        @Override public InputStream getInputStream() throws IOException {
            throw new IOException("Blocked by invalid proxy settings");
        }
        @Override public OutputStream getOutputStream() throws IOException {
            throw new IOException("Blocked by invalid proxy settings");
        }
        /**
         * No-op, since nothing was opened.
         */
        @Override public void disconnect() {}
        /**
         * Reports true, as the other blocking connection does.
         */
        @Override public boolean usingProxy() { return true; }
    }
}
