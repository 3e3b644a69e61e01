package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Keeps, per enterprise, the HTTP nodes (IPs) that can be reached: every interval seconds each node
 * is probed with a TCP connect and the reachable ones are kept.
 */
public class IdNodeCache {

    private static final int PROBE_PORT = 443;
    private static final int PROBE_TIMEOUT_MS = 3000;

    private static final IdNodeCache INSTANCE = new IdNodeCache();

    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private final Map<String, List<String>> reachable = new ConcurrentHashMap<>();
    private ScheduledFuture<?> task;

    public static IdNodeCache getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces any earlier refresh task. An interval of 0 or less probes once.
     */
    public synchronized void startRefreshTask(String code, List<String> nodes, int intervalSeconds) {
        if (task != null) {
            task.cancel(false);
        }
        final List<String> copy = new ArrayList<>(nodes);
        Runnable refresh = () -> reachable.put(code, probe(copy));
        if (intervalSeconds > 0) {
            task = scheduler.scheduleWithFixedDelay(refresh, 0, intervalSeconds, TimeUnit.SECONDS);
        } else {
            task = scheduler.schedule(refresh, 0, TimeUnit.SECONDS);
        }
    }

    public List<String> getNodes(String code) {
        List<String> nodes = reachable.get(code);
        return nodes == null ? Collections.emptyList() : nodes;
    }

    private static List<String> probe(List<String> nodes) {
        List<String> ok = new ArrayList<>();
        for (String ip : nodes) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(ip, PROBE_PORT), PROBE_TIMEOUT_MS);
                ok.add(ip);
            } catch (IOException | IllegalArgumentException ignored) {
                // not reachable now
            }
        }
        return ok;
    }
}
