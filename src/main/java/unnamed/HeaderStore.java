package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Headers sent with every request of the app's HTTP client (the login token among them). They are
 * kept here so that a new server set-up (HttpRequester.init) carries them on.
 */
public class HeaderStore {

    private static final HeaderStore INSTANCE = new HeaderStore();

    private final Map<String, String> headers = new LinkedHashMap<>();

    public static HeaderStore getInstance() {
        return INSTANCE;
    }

    public void put(String key, String value) {
        synchronized (this) {
            if (value == null) {
                headers.remove(key);
            } else {
                headers.put(key, value);
            }
        }
        HttpRequester.applyHeader(key, value);
    }

    public synchronized String get(String key) {
        return headers.get(key);
    }

    public synchronized Map<String, String> getAll() {
        return new LinkedHashMap<>(headers);
    }
}
