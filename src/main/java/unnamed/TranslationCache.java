package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The latest translate status of each message in memory, so readers need not go to the database.
 */
public class TranslationCache {

    private static final TranslationCache INSTANCE = new TranslationCache();

    private final Map<String, Integer> statuses = new ConcurrentHashMap<>();

    public static TranslationCache getInstance() {
        return INSTANCE;
    }

    private static String key(String targetId, String messageId) {
        return targetId + "/" + messageId;
    }

    public void updateStatus(String targetId, String messageId, int status) {
        statuses.put(key(targetId, messageId), status);
    }

    public Integer getStatus(String targetId, String messageId) {
        return statuses.get(key(targetId, messageId));
    }
}
