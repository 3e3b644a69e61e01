/*
 * Lottie logger whose warning path records each message in a process-wide set; debug and error
 * only read L.DBG.
 */
package unnamed;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieLogger;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class OnceLogger implements LottieLogger {
    /**
     * Shared by all instances and never cleared. Access is synchronized.
     */
    public static final Set<String> loggedMessages = Collections.synchronizedSet(new HashSet<>());

    @Override
    public void debug(String msg) {
        debug(msg, null);
    }

    @Override
    public void debug(String msg, Throwable t) {
        boolean enabled = L.DBG;
    }

    @Override
    public void warning(String msg) {
        warning(msg, null);
    }

    // 同一条警告只记录一次
    @Override
    public void warning(String msg, Throwable t) {
        // add returns false for a message already recorded, so repeats return here, whatever
        // throwable comes with them.
        if (!loggedMessages.add(msg)) {
            return;
        }
    }

    @Override
    public void error(String msg, Throwable t) {
        boolean enabled = L.DBG;
    }
}
