package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dradario.network.entity.ConnectConfigEntity;
import com.dradario.network.entity.HttpDataEntity;
import com.dradario.network.entity.RaceHttpResultEntity;
import com.dradario.network.entity.RaceTcpResultEntity;
import com.garmevo.base.http.api.GetConfigApi;
import com.garmevo.base.http.api.GetNodeInfoApi;
import com.garmevo.base.racing.models.BootInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.config.IRequestApi;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches the boot config straight from a server given by domain (or IP) and port: its config
 * (/biz/system/v2/getSystemConfig) and its node's TCP port (/biz/sso/connect), each answered with
 * the API envelope {code: 10000, data: ...}.
 */
public class ConfigLoader {

    private static final ConfigLoader INSTANCE = new ConfigLoader();

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ConfigLoader getInstance() {
        return INSTANCE;
    }

    /**
     * The callback runs on the main thread. A server that cannot be reached, or that answers with
     * an error, gives a BootInfo without config info.
     */
    public void getConfig(Context context, String domain, String port, ConfigCallback callback) {
        final String base = buildBaseUrl(domain, port);
        executor.execute(() -> {
            BootInfo info;
            try {
                info = fetch(base);
            } catch (IOException e) {
                AppLogger.log("ConfigLoader----------getConfig()----" + base + " failed: " + e);
                info = new BootInfo();
            }
            final BootInfo result = info;
            mainHandler.post(() -> callback.onConfigLoaded(result));
        });
    }

    /**
     * "h" with port "8080" gives "http://h:8080"; a domain that already has a scheme keeps it.
     */
    public static String buildBaseUrl(String domain, String port) {
        String base = domain.trim();
        if (!base.startsWith("http://") && !base.startsWith("https://")) {
            base = "http://" + base;
        }
        if (!TextUtils.isEmpty(port)) {
            base = base.replaceAll("/+$", "") + ":" + port.trim();
        }
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }

    /**
     * Blocking fetch of the boot from the server at base: its config (GetConfigApi) and the TCP
     * port of its node (GetNodeInfoApi), on the server's host, make one connect config.
     */
    public static BootInfo fetch(String base) throws IOException {
        ConnectConfigEntity connect = new ConnectConfigEntity();
        connect.setRacHttpResult(new Gson().fromJson(post(base, new GetConfigApi()), RaceHttpResultEntity.class));
        JsonObject node = post(base, new GetNodeInfoApi());
        String tcpPort = node.has("tcpPort") && !node.get("tcpPort").isJsonNull() ? node.get("tcpPort").getAsString() : "";
        String host;
        try {
            host = new URI(base).getHost();
        } catch (URISyntaxException e) {
            throw new IOException(e.getMessage(), e);
        }
        if (TextUtils.isEmpty(tcpPort) || host == null) {
            throw new IOException("the server names no TCP port");
        }
        RaceTcpResultEntity tcp = new RaceTcpResultEntity();
        tcp.setUrl(host + ":" + tcpPort);
        connect.setRacTcpResult(tcp);
        BootInfo info = new BootInfo();
        info.setConfigInfo(connect.getRacHttpResult());
        info.setTcpAddress(connect.getRacTcpResult().getUrl());
        List<String> tcpList = new ArrayList<>();
        tcpList.add(connect.getRacTcpResult().getUrl());
        info.setTcpList(tcpList);
        return info;
    }

    /**
     * One request of the API at base, its fields as the JSON body; the envelope's data, which must
     * be an object.
     */
    private static JsonObject post(String base, IRequestApi api) throws IOException {
        Request request = new Request.Builder().url(base + api.getApi())
                .post(RequestBody.create(new Gson().toJson(api), MediaType.get("application/json; charset=utf-8"))).build();
        try (Response response = HttpRequester.getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            return parse(body.string());
        } catch (RuntimeException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    private static JsonObject parse(String text) throws IOException {
        HttpDataEntity<JsonObject> envelope;
        try {
            envelope = new Gson().fromJson(text, new TypeToken<HttpDataEntity<JsonObject>>() {
            }.getType());
        } catch (RuntimeException e) {
            throw new IOException("not the API's envelope: " + e.getMessage());
        }
        if (envelope == null || !envelope.isSucceed() || envelope.getData() == null) {
            throw new IOException(envelope == null ? "empty answer" : "code " + envelope.getCode() + " " + envelope.getMessage());
        }
        return envelope.getData();
    }
}
