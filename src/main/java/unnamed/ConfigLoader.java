package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dradario.network.entity.HttpDataEntity;
import com.dradario.network.entity.RaceHttpResultEntity;
import com.garmevo.base.racing.models.BootInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches the boot config straight from a server given by domain (or IP) and port:
 * GET http://domain[:port]/config, answered with the API envelope
 * {code: 10000, data: {configInfo: {...}, tcpAddress: "host:port", tcpList: [...]}}.
 */
public class ConfigLoader {

    public static final String CONFIG_PATH = "/config";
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
            base = base + ":" + port.trim();
        }
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }

    /**
     * Blocking fetch of the config at base + CONFIG_PATH.
     */
    public static BootInfo fetch(String base) throws IOException {
        Request request = new Request.Builder().url(base + CONFIG_PATH).get().build();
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

    private static BootInfo parse(String text) throws IOException {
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
        JsonObject data = envelope.getData();
        BootInfo info = new BootInfo();
        if (data.has("configInfo") && data.get("configInfo").isJsonObject()) {
            info.setConfigInfo(new Gson().fromJson(data.get("configInfo"), RaceHttpResultEntity.class));
        }
        if (data.has("tcpAddress") && !data.get("tcpAddress").isJsonNull()) {
            info.setTcpAddress(data.get("tcpAddress").getAsString());
        }
        List<String> tcpList = new ArrayList<>();
        if (data.has("tcpList") && data.get("tcpList").isJsonArray()) {
            JsonArray array = data.getAsJsonArray("tcpList");
            for (JsonElement element : array) {
                tcpList.add(element.getAsString());
            }
        }
        info.setTcpList(tcpList);
        return info;
    }
}
