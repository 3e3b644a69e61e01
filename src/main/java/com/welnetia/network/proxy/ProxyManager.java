/*
 * Keeps one app-wide proxy choice (HTTP, SOCKS5 or none) and turns it into proxied Netty
 * pipelines, OkHttp clients and HttpURLConnections. HTTP and SOCKS5 settings are stored side by
 * side in a private SharedPreferences file, with user name and password Base64-encoded, and only
 * the chosen type's name is stored as the current one. The constructor and switchTo decode the
 * chosen type's values into in-memory fields, which the builders without a config argument read on
 * each call. updateConfig writes stored values and refreshes those fields only when it targets the
 * current type. When the values fail the host and 1..65535 port check, or setup throws, the
 * builders return handlers, clients or connections that fail every request rather than going
 * direct.
 */
package com.welnetia.network.proxy;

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
import io.netty.handler.proxy.ProxyConnectException;
import io.netty.handler.proxy.Socks5ProxyHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.SocketAddress;
import java.net.URL;
import java.util.Objects;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;

@SuppressWarnings("ALL")
public class ProxyManager {
    private static final String TAG = "ProxyManager";
    
    private static final String PREFS_NAME = "proxy_settings";
    /**
     * Holds a ProxyType constant name, read back with valueOf in loadCurrentConfig.
     */
    private static final String KEY_CURRENT_TYPE = "current_type";
    
    /**
     * HTTP and SOCKS5 each have their own key set, so switching between them keeps both stored;
     * the user and pwd keys hold Base64 text.
     */
    private static final String KEY_HTTP_HOST = "http_host";
    private static final String KEY_HTTP_PORT = "http_port";
    private static final String KEY_HTTP_USER = "http_user";
    private static final String KEY_HTTP_PWD = "http_pwd";
    
    private static final String KEY_SOCKS_HOST = "socks_host";
    private static final String KEY_SOCKS_PORT = "socks_port";
    private static final String KEY_SOCKS_USER = "socks_user";
    private static final String KEY_SOCKS_PWD = "socks_pwd";
    
    private final SharedPreferences preferences;

    /**
     * Created lazily by getInstance and shared by the whole process.
     */
    private volatile static ProxyManager instance;
    
    /**
     * In-memory copy of the active type's settings: loadConfig fills them from storage,
     * clearConfig nulls them, and the Netty, OkHttp and URL builders read them on every call.
     */
    private ProxyType proxyType = ProxyType.NONE;
    private String proxyHost;
    private int proxyPort;
    private String proxyUsername;
    private String proxyPassword;
    /**
     * Built once with an empty host and port 0, and handed out as the same instance by
     * getInnerConfig.
     */
    private final ProxyConfig innerProxy;

    /**
     * 配置代理类型
     */
    public enum ProxyType {
        NONE,
        HTTP,
        SOCKS5
    }

    /**
     * Installs the process-wide default Authenticator before anything else. loadCurrentConfig must
     * run after preferences is assigned because it reads from it.
     */
    private ProxyManager(Context context) {
        // 设置全局默认的 Authenticator
        Authenticator.setDefault(ThreadLocalAuthenticator.INSTANCE);
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.innerProxy = new ProxyConfig(ProxyType.SOCKS5, "", 0, "", ""); //内部socks5代理配置
        loadCurrentConfig();
    }

    /**
     * Synchronized so only one instance is ever built; it uses the application context, so no
     * Activity is kept alive.
     */
    public static synchronized ProxyManager getInstance() {
        if (instance == null) {
            instance = new ProxyManager(Utils.getApp().getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns a fresh object on each call, with nulls replaced by "", so after switchTo(NONE) the
     * result is (NONE, "", 0, "", "").
     */
    public ProxyConfig getCurrentConfig() {
        return new ProxyConfig(
                proxyType,
                proxyHost != null ? proxyHost : "",
                proxyPort,
                proxyUsername != null ? proxyUsername : "",
                proxyPassword != null ? proxyPassword : ""
        );
    }

    /**
     * Unlike getCurrentConfig, this returns the same object every time.
     */
    public ProxyConfig getInnerConfig() {
        return innerProxy;
    }

    /**
     * 切换代理配置类型&应用配置
     * @param type 代理配置类型
     */
    public void switchTo(ProxyType type) {
        // 验证类型是否有效
        if (type == null) {
            // A null type is treated as turning the proxy off.
            type = ProxyType.NONE;
        }
        // 如果不是关闭代理操作，则验证配置是否存在
        if (type != ProxyType.NONE && !hasConfig(type)) {
            // Returns silently and keeps the current type. For example, switchTo(HTTP) with no
            // stored HTTP host leaves a SOCKS5 setting active and saves nothing.
            return;
        }
        
        // 更新当前配置
        proxyType = type;
        
        // 加载新配置
        if (type != ProxyType.NONE) {
            // proxyType is set before the fields are loaded, so the type and its host, port and
            // credentials change together.
            loadConfig(type);
        } else {
            clearConfig();
        }
        
        // Only the type name is persisted, asynchronously through apply(); host, port and
        // credentials were already stored by updateConfig.
        saveCurrentConfig();
    }

    @SuppressLint("DefaultLocale")
    private String getCurrentConfigDesc() {
        if (proxyType == ProxyType.NONE) {
            return "No Proxy";
        }
        return String.format("%s %s:%d %s %s",
                proxyType.name(),
                proxyHost,
                proxyPort,
                proxyUsername,
                proxyPassword
        );
    }

    /**
     * 保存当前代理类型配置
     */
    private void saveCurrentConfig() {
        preferences.edit()
                .putString(KEY_CURRENT_TYPE, proxyType.name())
                .apply();
    }
    
    private void applyProxySettings() {
        // 更新全局应用网络层配置
        try {
            Authenticator.setDefault(null);
            if (proxyType != ProxyType.NONE && proxyUsername != null && proxyPassword != null) {
                // 设置代理认证
                Authenticator.setDefault(new Authenticator() {
                    @Override
                    public PasswordAuthentication getPasswordAuthentication() {
                        if (proxyType != ProxyType.NONE) {
                            return new PasswordAuthentication(
                                    proxyUsername,
                                    proxyPassword.toCharArray()
                            );
                        }
                        return null;
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 加载当前代理类型配置
     */
    private void loadCurrentConfig() {
        // Defaults to NONE on first run. A stored name that matches no constant makes valueOf
        // throw IllegalArgumentException, which escapes the constructor and getInstance.
        String typeName = preferences.getString(KEY_CURRENT_TYPE, ProxyType.NONE.name());
        proxyType = ProxyType.valueOf(typeName);
        if (proxyType != ProxyType.NONE) {
            loadConfig(proxyType);
        }
    }

    /**
     * 加载指定类型的代理配置
     */
    private void loadConfig(ProxyType type) {
        // Any type other than HTTP reads the SOCKS keys; the callers pass only HTTP or SOCKS5.
        String hostKey, portKey, userKey, passwordKey;

        if (type == ProxyType.HTTP) {
            hostKey = KEY_HTTP_HOST;
            portKey = KEY_HTTP_PORT;
            userKey = KEY_HTTP_USER;
            passwordKey = KEY_HTTP_PWD;
        } else { // SOCKS5
            hostKey = KEY_SOCKS_HOST;
            portKey = KEY_SOCKS_PORT;
            userKey = KEY_SOCKS_USER;
            passwordKey = KEY_SOCKS_PWD;
        }

        proxyHost = preferences.getString(hostKey, "");
        proxyPort = preferences.getInt(portKey, 0);
        // The null default keeps a missing user or password as null, so the builders skip
        // authentication. A key is missing when updateConfig stored null, because
        // SharedPreferences treats putString with null as a remove.
        proxyUsername = decrypt(preferences.getString(userKey, null));
        proxyPassword = decrypt(preferences.getString(passwordKey, null));
    }

    /**
     * 清除当前代理配置
     */
    private void clearConfig() {
        // Stored values are left alone, so a later switchTo to that type reloads them.
        proxyHost = null;
        proxyPort = 0;
        proxyUsername = null;
        proxyPassword = null;
    }

    /**
     * 更新指定类型的代理配置
     */
    @SuppressLint("ApplySharedPref")
    public void updateConfig(ProxyType type, String host, int port, String username,
                             String password) {
        // For NONE or null, only the in-memory fields are cleared; proxyType and the stored values
        // stay as they were.
        if (type == null || type == ProxyType.NONE) {
            clearConfig();
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();

        if (type == ProxyType.HTTP) {
            editor.putString(KEY_HTTP_HOST, host)
                    .putInt(KEY_HTTP_PORT, port)
                    .putString(KEY_HTTP_USER, encrypt(username))
                    .putString(KEY_HTTP_PWD, encrypt(password));
        } else if (type == ProxyType.SOCKS5) {
            editor.putString(KEY_SOCKS_HOST, host)
                    .putInt(KEY_SOCKS_PORT, port)
                    .putString(KEY_SOCKS_USER, encrypt(username))
                    .putString(KEY_SOCKS_PWD, encrypt(password));
        }
        // commit is synchronous, so a hasConfig or switchTo right after this sees the new values.
        editor.commit(); // 同步提交

        // 如果更新的是当前使用的代理类型，立即应用
        if (type == proxyType) {
            // The fields take plain text, which is the same form loadConfig produces after
            // decoding. proxyType itself is neither changed nor saved, so updating a type that is
            // not current takes effect only after switchTo.
            this.proxyHost = host;
            this.proxyPort = port;
            this.proxyUsername = username;
            this.proxyPassword = password;
        }
    }

    /**
     * 获取指定类型的代理配置
     */
    public ProxyConfig getConfig(ProxyType type) {
        // Same shape as getCurrentConfig after switching to NONE.
        if (type == null || type == ProxyType.NONE) {
            return new ProxyConfig(ProxyType.NONE, "", 0, "", "");
        }

        SharedPreferences prefs = preferences;
        String host, username, password;
        int port;

        if (type == ProxyType.HTTP) {
            host = prefs.getString(KEY_HTTP_HOST, "");
            port = prefs.getInt(KEY_HTTP_PORT, 0);
            // The default here is "" rather than null, so a config from this method never carries
            // null credentials, and the config overload of getOkHttpClientWithProxy always
            // installs an authenticator for it.
            username = decrypt(prefs.getString(KEY_HTTP_USER, ""));
            password = decrypt(prefs.getString(KEY_HTTP_PWD, ""));
        } else { // SOCKS5
            host = prefs.getString(KEY_SOCKS_HOST, "");
            port = prefs.getInt(KEY_SOCKS_PORT, 0);
            username = decrypt(prefs.getString(KEY_SOCKS_USER, ""));
            password = decrypt(prefs.getString(KEY_SOCKS_PWD, ""));
        }

        return new ProxyConfig(type, host, port, username, password);
    }

    /**
     * 检查指定类型的代理是否已配置
     */
    public boolean hasConfig(ProxyType type) {
        // A null or NONE type never counts as configured, which is why switchTo checks it only for
        // HTTP and SOCKS5.
        if (type == null || type == ProxyType.NONE) return false;
        SharedPreferences prefs = preferences;
        String host = prefs.getString(
                type == ProxyType.HTTP ? KEY_HTTP_HOST : KEY_SOCKS_HOST,
                null
        );
        if (host==null||host.isEmpty())return false;
        int port = prefs.getInt(
                type == ProxyType.HTTP ? KEY_HTTP_PORT : KEY_SOCKS_PORT,
                0
        );
        // Only the lower bound is checked. Port 70000 passes here, so switchTo accepts it, but
        // isProxyConfigInvalid then rejects it and the builders fail.
        if (port>0)return true;
        return false;
    }

    // Base64编码方法
    private String encrypt(String plainText) {
        // A null input passes through as null, so updateConfig stores null and that removes the
        // key.
        return plainText != null ?
            android.util.Base64.encodeToString(plainText.getBytes(), android.util.Base64.NO_WRAP) : null;
    }

    // Base64解码方法
    private String decrypt(String encryptedText) {
        // Base64.decode throws IllegalArgumentException on malformed text; neither loadConfig nor
        // getConfig catches it.
        return encryptedText != null ? 
            new String(android.util.Base64.decode(encryptedText, android.util.Base64.NO_WRAP)) : null;
    }

    // 检查代理配置是否有效
    private boolean isProxyConfigInvalid() {
        // Valid means a non-empty host and a port from 1 to 65535. Port 0, which comes from a
        // missing key, counts as invalid.
        return TextUtils.isEmpty(proxyHost) || proxyPort <= 0 || proxyPort > 65535;
    }
    
    // 检查特定代理配置是否有效
    private boolean isProxyConfigInvalid(ProxyConfig config) {
        // A null config counts as invalid, using the same host and port rules as the no-argument
        // check.
        return config == null || TextUtils.isEmpty(config.host) || 
               config.port <= 0 || config.port > 65535;
    }
    
    // 获取当前配置描述
    @SuppressLint("DefaultLocale")
    private String getCurrentConfigDesc(ProxyConfig config) {
        if (config.type == ProxyType.NONE) {
            return "No Proxy";
        }
        return String.format("%s %s:%d %s %s",
                config.type.name(),
                config.host,
                config.port,
                config.username,
                config.password
        );
    }
    
    // 应用 Netty 代理配置
    public void configureNettyProxy(ChannelPipeline pipeline) {
        if (pipeline == null) {
            return;
        }
        
        try {
            // NONE has no case, so with no proxy the pipeline is left unchanged.
            switch (proxyType) {
                case HTTP -> {
                    // 检查配置有效性
                    if (isProxyConfigInvalid()) {
                        // A failing handler is added instead of simply returning, so the channel
                        // cannot connect directly and go around the proxy.
                        addFailingHandler(pipeline, "http_proxy");
                        return;
                    }
                    
                    // The InetSocketAddress constructor tries to resolve the host here; if lookup
                    // fails it yields an unresolved address rather than throwing.
                    InetSocketAddress proxyAddress = new InetSocketAddress(proxyHost, proxyPort);
                    HttpProxyHandler proxyHandler;
                    // Credentials are passed only when both are non-null; otherwise the handler
                    // connects without authentication.
                    if (proxyUsername != null && proxyPassword != null) {
                        proxyHandler = new HttpProxyHandler(proxyAddress, proxyUsername, proxyPassword);
                    } else {
                        proxyHandler = new HttpProxyHandler(proxyAddress);
                    }
                    // Handler names must be unique in a pipeline. Calling this twice on the same
                    // pipeline makes addFirst throw, and the catch block then adds "failed_proxy".
                    pipeline.addFirst("http_proxy", proxyHandler);
                }
                case SOCKS5 -> {
                    // 检查配置有效性
                    if (isProxyConfigInvalid()) {
                        addFailingHandler(pipeline, "socks5_proxy");
                        return;
                    }
                    
                    InetSocketAddress proxyAddress = new InetSocketAddress(proxyHost, proxyPort);
                    Socks5ProxyHandler proxyHandler;
                    if (proxyUsername != null && proxyPassword != null) {
                        proxyHandler = new Socks5ProxyHandler(proxyAddress, proxyUsername, proxyPassword);
                    } else {
                        proxyHandler = new Socks5ProxyHandler(proxyAddress);
                    }
                    pipeline.addFirst("socks5_proxy", proxyHandler);
                }
            }
        } catch (Exception e) {
            if (pipeline != null) {
                // Any exception while building or adding a handler, such as a duplicate name,
                // still leaves the pipeline blocked.
                addFailingHandler(pipeline, "failed_proxy");
            }
        }
    }

    // 向pipeline添加失败处理器
    private void addFailingHandler(ChannelPipeline pipeline, String handlerName) {
        // connect is overridden without calling ctx.connect, so the request never reaches the
        // transport, and the caller's connect future fails with ProxyConnectException.
        pipeline.addFirst(handlerName, new ChannelOutboundHandlerAdapter() {
            @Override
            public void connect(ChannelHandlerContext ctx, SocketAddress remoteAddress,
                              SocketAddress localAddress, ChannelPromise promise) {
                promise.setFailure(new ProxyConnectException(
                    "Proxy connection failed due to invalid configuration"));
            }
        });
    }
    
    public OkHttpClient getOkHttpClientWithProxy(OkHttpClient existingClient) {
        try {
            // With no proxy, the existing client is returned unchanged and keeps any proxy it
            // already had.
            if (proxyType == ProxyType.NONE) {
                return existingClient != null ? existingClient : new OkHttpClient();
            }
            
            // 检查配置有效性
            if (isProxyConfigInvalid()) {
                return createFailingOkHttpClient(existingClient, "Invalid proxy configuration");
            }
            
            Proxy proxy = new Proxy(
                proxyType == ProxyType.HTTP ? Proxy.Type.HTTP : Proxy.Type.SOCKS,
                new InetSocketAddress(proxyHost, proxyPort)
            );
            
            // newBuilder starts from the existing client, so its interceptors, timeouts and pools
            // carry over into the proxied client.
            OkHttpClient.Builder builder = existingClient != null ?
                existingClient.newBuilder() : new OkHttpClient.Builder();
                
            builder.proxy(proxy);
            
            if (proxyUsername != null && proxyPassword != null) {
                // OkHttp calls this only after a 407. The credentials, like the proxy address, are
                // taken when the client is built.
                final String user = proxyUsername;
                final String pwd = proxyPassword;
                builder.proxyAuthenticator((route, response) -> {
                    String credential = Credentials.basic(user, pwd);
                    return response.request().newBuilder()
                        .header("Proxy-Authorization", credential)
                        .build();
                });
            }

            return builder.build();
        } catch (Exception e) {
            // e.getMessage() may be null, which gives the text "Proxy setup failed: null".
            return createFailingOkHttpClient(existingClient, "Proxy setup failed: " + e.getMessage());
        }
    }
    
    // 获取特定代理配置的 OkHttpClient
    public OkHttpClient getOkHttpClientWithProxy(OkHttpClient existingClient, ProxyConfig config) {
        try {
            // A null config is treated the same as NONE.
            if (config == null || config.type == ProxyType.NONE) {
                return existingClient != null ? existingClient : new OkHttpClient();
            }
            
            // 检查配置有效性
            if (isProxyConfigInvalid(config)) {
                return createFailingOkHttpClient(existingClient, "Invalid proxy configuration");
            }
            
            Proxy proxy = new Proxy(
                config.type == ProxyType.HTTP ? Proxy.Type.HTTP : Proxy.Type.SOCKS,
                new InetSocketAddress(config.host, config.port)
            );
            
            OkHttpClient.Builder builder = existingClient != null ?
                existingClient.newBuilder() : new OkHttpClient.Builder();
                
            builder.proxy(proxy);
            
            if (config.username != null && config.password != null) {
                // Unlike the no-config overload, the username and password are read from config
                // each time a 407 arrives rather than being captured when the client is built.
                builder.proxyAuthenticator((route, response) -> {
                    try {
                        String credential = Credentials.basic(config.username, config.password);
                        return response.request().newBuilder()
                            .header("Proxy-Authorization", credential)
                            .build();
                    } catch (Exception e) {
                        // Returning null tells OkHttp to give up authenticating, so the caller
                        // receives the 407 response.
                        return null;
                    }
                });
            }

            return builder.build();
        } catch (Exception e) {
            return createFailingOkHttpClient(existingClient, "Proxy setup failed: " + e.getMessage());
        }
    }

    // 创建故意失败的OkHttpClient
    private OkHttpClient createFailingOkHttpClient(OkHttpClient existingClient, String errorMessage) {
        OkHttpClient.Builder builder = existingClient != null ?
            existingClient.newBuilder() : new OkHttpClient.Builder();
            
        // 添加一个拦截器，总是返回错误，使所有请求都失败
        builder.addInterceptor(chain -> {
            // An application interceptor that throws stops every call before any connection is
            // made: execute() throws this IOException, and enqueue delivers it to onFailure.
            throw new IOException("Network access blocked due to invalid proxy settings: " + errorMessage);
        });
        
        return builder.build();
    }

    // 创建一个总是连接失败的HttpURLConnection
    private HttpURLConnection createFailingHttpURLConnection(String urlString) {
        // 创建一个表现为无法连接的URL连接
        try {
            // A null or malformed URL throws here, and the catch block then falls back to
            // DummyFailingConnection.
            final URL url = new URL(urlString);
            // This connection keeps the real URL, so getURL still works, while connect and both
            // streams throw.
            return new HttpURLConnection(url) {
                @Override public void disconnect() {}
                @Override public boolean usingProxy() { return true; }
                @Override public void connect() throws IOException {
                    throw new IOException("Blocked by invalid proxy settings");
                }
                @Override public OutputStream getOutputStream() throws IOException {
                    throw new IOException("Blocked by invalid proxy settings");
                }
                @Override public InputStream getInputStream() throws IOException {
                    throw new IOException("Blocked by invalid proxy settings");
                }
            };
        } catch (Exception e) {
            // 如果URL创建也失败了，返回一个简单的实现
            return new DummyFailingConnection();
        }
    }

    // 为URL创建支持代理的连接
    public HttpURLConnection getHttpURLConnectionWithProxy(String urlString) {
        try {
            // A null URL throws here and is caught below. createFailingHttpURLConnection(null)
            // then fails to build a URL and returns a DummyFailingConnection.
            Objects.requireNonNull(urlString, "URL cannot be null");
            URL url = new URL(urlString);
            
            if (proxyType == ProxyType.NONE) {
                // No Proxy argument is given, so the system's default proxy selection applies.
                return (HttpURLConnection) url.openConnection();
            }
            
            // 检查配置有效性
            if (isProxyConfigInvalid()) {
                return createFailingHttpURLConnection(urlString);
            }
            
            Proxy.Type type = (proxyType == ProxyType.HTTP) ?
                Proxy.Type.HTTP : Proxy.Type.SOCKS;

            InetSocketAddress proxyAddress = new InetSocketAddress(proxyHost, proxyPort);
            Proxy proxy = new Proxy(type, proxyAddress);

            // openConnection does not connect yet, which lets the header below be set before the
            // request goes out.
            HttpURLConnection connection = (HttpURLConnection) url.openConnection(proxy);

            // Only HTTP gets this header; SOCKS connections receive no credentials here, so SOCKS
            // authentication depends on the process-wide Authenticator. For example, user "u" with
            // password "p" gives "Basic dTpw".
            if (proxyType == ProxyType.HTTP && proxyUsername != null && proxyPassword != null) {
                String auth = proxyUsername + ":" + proxyPassword;
                String basicAuth = "Basic " + Base64.encodeToString(auth.getBytes(), Base64.NO_WRAP);
                connection.setRequestProperty("Proxy-Authorization", basicAuth);
            }

            return connection;
        } catch (Exception e) {
            // Any failure, including a malformed URL or a cast error, still returns a connection
            // that refuses to connect.
            return createFailingHttpURLConnection(urlString);
        }
    }
    
    // 创建一个模拟失败的HttpURLConnection实现
    public static class DummyFailingConnection extends HttpURLConnection {
        // 明确调用父类构造函数，传入null作为Url参数
        public DummyFailingConnection() {
            // URLConnection accepts a null URL, so getURL on this object returns null.
            super(null);
            this.connected = false;
        }

        @Override public void disconnect() {}
        @Override public boolean usingProxy() { return true; }
        @Override public void connect() throws IOException {
            throw new IOException("Blocked by invalid proxy settings");
        }
        @Override public OutputStream getOutputStream() throws IOException {
            throw new IOException("Blocked by invalid proxy settings");
        }
        @Override public InputStream getInputStream() throws IOException {
            throw new IOException("Blocked by invalid proxy settings");
        }
    }

    // 获取经当前代理的输入流，失败时返回null
    public InputStream getProxiedInputStream(String urlString) {
        try {
            // A null or malformed URL throws here and the method returns null.
            URL url = new URL(urlString);
            // 无代理直接返回原流
            if (proxyType == ProxyType.NONE) {
                // openStream connects immediately and uses the system's default proxy selection.
                return url.openStream();
            }
            // 返回带认证的代理输入流
            return getHttpURLConnectionWithProxy(urlString).getInputStream();

        } catch (Exception e) {
            return null;
        }
    }

}
