/*
 * Receives the result of one cloud-log upload and writes an AppLogger warning only when it failed.
 * The warning names the event, the sink's topic, the error code and message, and the event's
 * attributes. Successful sends leave no trace.
 */
package unnamed;

import com.tencentcloudapi.cls.android.producer.Callback;
import com.tencentcloudapi.cls.android.producer.Result;

import java.util.Map;

/** How one event's upload by CloudLogSink went: a failed batch is logged with its event. */
public class LogSendCallback implements Callback {

    /**
     * Held only to read its topicId for the failure line.
     */
    private final CloudLogSink sink;
    private final Map<String, String> eventAttributes;
    private final String eventName;

    public LogSendCallback(CloudLogSink sink, Map<String, String> eventAttributes, String eventName) {
        this.sink = sink;
        this.eventAttributes = eventAttributes;
        this.eventName = eventName;
    }

    @Override
    public void onCompletion(Result result) {
        if (!result.isSuccessful()) {
            AppLogger.warn("CloudLogSink", "send failed, event=" + eventName + ", topic=" + sink.topicId
                    + ", code=" + result.getErrorCode() + ", message=" + result.getErrorMessage()
                    + ", attributes=" + eventAttributes);
        }
    }
}
