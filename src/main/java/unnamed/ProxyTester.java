/*
 * Tests a proxy setting by sending one HEAD request through it on a single background thread, so
 * tests queue and run one at a time. The answer is posted back to the main looper, and any
 * response below 500 counts as reachable.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.dradario.network.proxy.ProxyConfig;
import com.dradario.network.proxy.ProxyManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Tries a proxy configuration before it is saved: one request to the given url through that
 * proxy. The result arrives on the main thread.
 */
public class ProxyTester {

    public interface Callback {
        void onResult(boolean success, String errorInfo);
    }

    private static final ProxyTester INSTANCE = new ProxyTester();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ProxyTester getInstance() {
        return INSTANCE;
    }

    public void testConnection(ProxyConfig config, String url, Callback callback) {
        executor.execute(() -> {
            boolean success;
            String errorInfo;
            try {
                // A fresh base client per test, with 10-second connect and read timeouts, so an
                // unresponsive proxy ends in a timeout failure.
                OkHttpClient base = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .build();
                OkHttpClient client = ProxyManager.getInstance().getOkHttpClientWithProxy(base, config);
                try (Response response = client.newCall(new Request.Builder().url(url).head().build()).execute()) {
                    // A 404 still shows the proxy carried the request to a server, so only 5xx
                    // codes fail, reported for example as "HTTP 502".
                    success = response.code() < 500;
                    errorInfo = success ? "" : "HTTP " + response.code();
                }
            } catch (Exception e) {
                success = false;
                // Any failure, including a bad url or a refused or timed-out connection, is
                // reported as the exception's string.
                errorInfo = String.valueOf(e);
            }
            final boolean result = success;
            final String info = errorInfo;
            // callback must not be null; it always runs on the main thread.
            mainHandler.post(() -> callback.onResult(result, info));
        });
    }
}
