/*
 * Lazily created singleton that maps string keys to MutableLiveData channels. A channel is created
 * the first time its key is asked for, so the poster and the observer get the same instance
 * whichever asks first. get(key) is an alias for with(key).
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's event bus: one LiveData per key, posted to by one screen and observed by others.
 */
public class LiveDataBus {

    private static volatile LiveDataBus instance;

    /**
     * A plain HashMap, touched only inside the synchronized with(key).
     */
    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    public static LiveDataBus getInstance() {
        if (instance == null) {
            synchronized (LiveDataBus.class) {
                if (instance == null) {
                    instance = new LiveDataBus();
                }
            }
        }
        return instance;
    }

    public static LiveDataBus get() {
        return getInstance();
    }

    public synchronized MutableLiveData<Object> with(String key) {
        MutableLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new MutableLiveData<>();
            channels.put(key, channel);
        }
        return channel;
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> with(String key, Class<T> type) {
        // Only casts the shared channel and never checks the type. A value of a different type
        // posted on the same key will fail with a ClassCastException where an observer reads it as
        // T.
        return (MutableLiveData<T>) (MutableLiveData<?>) with(key);
    }

    public MutableLiveData<Object> get(String key) {
        return with(key);
    }
}
