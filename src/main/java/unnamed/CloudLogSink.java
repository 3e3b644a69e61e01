/*
 * CloudLogSink sends each event's attributes as one log item to a remote log service through an
 * asynchronous producer client, but only when the sink is enabled and the producer library is on
 * the classpath. init must run first, since it creates the producer client that sendLogs and
 * updateSecurityToken use.
 */
package unnamed;

import android.content.Context;

import com.tencentcloudapi.cls.android.producer.AsyncProducerClient;
import com.tencentcloudapi.cls.android.producer.AsyncProducerConfig;
import com.tencentcloudapi.cls.android.producer.common.LogItem;
import com.tencentcloudapi.cls.android.producer.errors.ProducerException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CloudLogSink extends BaseLogSink {

    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public AsyncProducerClient producerClient;
    public String topicId;

    /**
     * Uses the application context rather than the given context for the producer configuration.
     */
    public void init(Context context, String topicId, String endpoint) {
        this.enabled = true;
        this.topicId = topicId;
        AsyncProducerConfig config = new AsyncProducerConfig(context.getApplicationContext(),
                endpoint,
                "secretId",
                "secretKey",
                "",
                null);
        producerClient = new AsyncProducerClient(config);
    }

    @Override
    public void onEvent(String eventName, Map<String, String> eventAttributes) {
        // All three checks must pass; isAvailable is a reflection lookup done on every event.
        if (!isDisabled() && enabled && isAvailable()) {
            sendLogs(eventName, eventAttributes);
        }
    }

    /**
     * Changes credentials on the existing client's configuration; init must have created
     * producerClient first.
     */
    public void updateSecurityToken(String secretId, String secretKey) {
        this.producerClient.getProducerConfig().resetSecurityToken(secretId, secretKey, "");
    }

    public void applyOptions(LogSinkOptions options) {
    }

    /**
     * Returns false instead of failing when the producer library is not on the classpath.
     */
    public static boolean isAvailable() {
        try {
            Class.forName("com.tencentcloudapi.cls.android.producer.AsyncProducerClient");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public final void sendLogs(String eventName, Map<String, String> eventAttributes) {
        // All attributes go into a single LogItem; the event name is not added as a field and is
        // passed only to the callback. An empty map still sends an item with no fields.
        List<LogItem> logGroup = new ArrayList<>();
        LogItem log = new LogItem();
        for (String key : eventAttributes.keySet()) {
            log.PushBack(key, eventAttributes.get(key));
        }
        logGroup.add(log);
        try {
            producerClient.putLogs(this.topicId, logGroup, new LogSendCallback(this, eventAttributes, eventName));
        } catch (InterruptedException | ProducerException e) {
            // Restores the interrupt flag so callers can still see that the thread was
            // interrupted.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            e.printStackTrace();
        }
    }
}
