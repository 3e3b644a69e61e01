package unnamed;

import java.util.HashSet;
import java.util.Set;

public class OnceLogger implements LogHandler {
    /**
     * Shared by all instances and never cleared. HashSet is not synchronized.
     */
    public static final Set<String> loggedMessages = new HashSet<>();

    @Override
    public void debug(String msg) {
        logVerbose(msg, null);
    }

    public void logVerbose(String msg, Throwable t) {
        boolean enabled = LogConfig.debugEnabled;
    }

    @Override
    public void warn(String msg) {
        logWarning(msg, null);
    }

    // 同一条警告只记录一次
    @Override
    public void logWarning(String msg, Throwable t) {
        // Duplicates are matched by exact string, and the throwable is ignored.
        if (loggedMessages.contains(msg)) {
            return;
        }
        loggedMessages.add(msg);
    }

    @Override
    public void error(String msg, Throwable t) {
        boolean enabled = LogConfig.debugEnabled;
    }
}
