package unnamed;

import java.util.Map;

/**
 * A destination for the app's analytics events. A sink takes events once enabled and while not
 * disabled.
 */
public abstract class BaseLogSink {

    public boolean enabled;
    public boolean disabled;

    public boolean isDisabled() {
        return disabled;
    }

    public abstract void onEvent(String eventName, Map<String, String> eventAttributes);
}
