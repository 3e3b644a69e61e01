package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.dradario.network.proxy.ProxyManager;
import com.garmevo.base.http.RequestHandler;
import com.garmevo.base.http.RequestServer;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The app's HTTP set-up and request front: the server's base url (from the boot config) with the
 * app's request handler, the stored headers and the chosen proxy, on top of EasyHttp.
 */
public class HttpRequester {

    private static OkHttpClient baseClient;
    private static volatile String baseUrl;

    /** When set, the boot's HTTP nodes are not refreshed in the background. */
    public static boolean nodeRefreshDisabled = false;

    /**
     * The shared client, through the proxy chosen in the proxy setting.
     */
    public static synchronized OkHttpClient getClient() {
        if (baseClient == null) {
            baseClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return ProxyManager.getInstance().getOkHttpClientWithProxy(baseClient);
    }

    public static synchronized void init(Context context, String url) {
        Application application = (Application) context.getApplicationContext();
        EasyConfig config = EasyConfig.with(getClient())
                .setServer(new RequestServer(url))
                .setHandler(new RequestHandler(application))
                .setRetryCount(0);
        config.setHeaders(HeaderStore.getInstance().getAll());
        config.into();
        baseUrl = url;
    }

    /**
     * Cancels the requests still running against the old server; init sets the new one.
     */
    public static synchronized void reset() {
        EasyHttp.cancel();
        baseUrl = null;
    }

    public static void setBaseUrl(Context context, String url) {
        init(context, url);
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static boolean isNodeRefreshDisabled() {
        return nodeRefreshDisabled;
    }

    static synchronized void applyHeader(String key, String value) {
        if (baseUrl == null) {
            return;
        }
        if (value == null) {
            EasyConfig.getInstance().removeHeader(key);
        } else {
            EasyConfig.getInstance().addHeader(key, value);
        }
    }

    public static void request(LifecycleOwner owner, IRequestApi api, OnHttpListener<?> listener) {
        EasyHttp.post(owner).api(api).request(listener);
    }

    public static void request(IRequestApi api, OnHttpListener<?> listener) {
        request(ApplicationLifecycle.getInstance(), api, listener);
    }

    public static void post(LifecycleOwner owner, IRequestApi api, OnHttpListener<?> listener) {
        request(owner, api, listener);
    }

    public static void send(LifecycleOwner owner, IRequestApi api, OnHttpListener<?> listener) {
        request(owner, api, listener);
    }

    public static void execute(LifecycleOwner owner, IRequestApi api, OnHttpListener<?> listener) {
        request(owner, api, listener);
    }

    public static void get(LifecycleOwner owner, IRequestApi api, OnHttpListener<?> listener) {
        EasyHttp.get(owner).api(api).request(listener);
    }
}
