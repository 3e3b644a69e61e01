/* Stand-in for the Tencent CLS Android producer (com.tencentcloudapi.cls.android.producer), which no registry here serves: only the members the app calls; logs are posted as JSON on OkHttp. */
package com.tencentcloudapi.cls.android.producer;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.tencentcloudapi.cls.android.producer.common.LogItem;
import com.tencentcloudapi.cls.android.producer.errors.ProducerException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Sends batches of logs to a topic in the background; the callback hears how each went. */
public class AsyncProducerClient {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final AsyncProducerConfig config;
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    public AsyncProducerClient(AsyncProducerConfig config) {
        this.config = config;
    }

    public AsyncProducerConfig getProducerConfig() {
        return config;
    }

    /**
     * Each call sends one request at once, with no batching or retry, unlike the CLS producer,
     * which buffers logs into batches.
     */
    public void putLogs(String topicId, List<LogItem> logItems, Callback callback)
            throws InterruptedException, ProducerException {
        if (topicId == null || topicId.isEmpty()) {
            throw new ProducerException("topic id cannot be empty");
        }
        List<Map<String, Object>> logs = new ArrayList<>();
        for (LogItem item : logItems) {
            Map<String, Object> log = new LinkedHashMap<>();
            log.put("time", item.mLogTime);
            log.put("contents", item.mContents);
            logs.add(log);
        }
        // The body is plain JSON and the secret key signs nothing, unlike the CLS upload API,
        // which takes a protobuf body with a signed Authorization header.
        Request request = new Request.Builder()
                .url("https://" + config.getEndpoint() + "/structuredlog?topic_id=" + topicId)
                .header("X-Cls-SecretId", String.valueOf(config.getSecretId()))
                .header("X-Cls-Token", String.valueOf(config.getSecurityToken()))
                .post(RequestBody.create(gson.toJson(logs), JSON))
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (callback != null) {
                    callback.onCompletion(new Result(false, "SEND_FAILED", e.getMessage()));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                boolean ok = response.isSuccessful();
                String message = response.message();
                response.close();
                if (callback != null) {
                    callback.onCompletion(new Result(ok, ok ? "" : String.valueOf(response.code()), message));
                }
            }
        });
    }
}
