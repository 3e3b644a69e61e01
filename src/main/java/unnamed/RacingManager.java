/*
 * Resolves an enterprise code to its boot info in one background job per start, in this order.
 * First it gets the IM server list, either scanned or via navigate. Next it collects candidate
 * URLs in order: the list's HTTP endpoints, its domestic and overseas fallbacks, then the URLs
 * saved for the code. It then races those URLs with first(), attaches the list and the fastest TCP
 * address, and posts the outcome to the main thread. currentCode links a successful race to later
 * updateEndpoints calls, which store URLs per code in SharedPreferences under "endpoints_" plus
 * the code.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import bold.client.app.R;
import com.dradario.network.entity.ConnectErrorEntity;
import com.dradario.network.entity.IMServerListEntity;
import com.dradario.network.entity.NavigationNodeEntity;
import com.dradario.network.race.base.EnhancedRaceResult;
import com.dradario.network.race.base.RaceExecutor;
import com.dradario.network.race.base.RaceTask;
import com.dradario.network.race.base.TaskMetrics;
import com.drasano.code.ErrorCodeBuilder;
import com.drasano.code.InitializationErrorTypes;
import com.garmevo.base.racing.models.BootErrorInfo;
import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.base.dynamic.model.NodeModel;
import com.garmevo.imsdk.racing.model.NodeInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Resolves an enterprise code: its navigation nodes (the setting NAV_NODES_PROPERTY, "host:port"
 * separated by commas) are asked over TCP for the code's IM server list (ImServerListRaceTask, the
 * Nav protobuf), the nodes that answer best first (NodeDatabaseHelper keeps each node's record per
 * code); then the list's HTTP endpoints, its fallback endpoints and the endpoints that earlier
 * boots reported (updateEndpoints / setConfigUrl) are raced for the config, the first that answers
 * wins, and the fastest of the list's TCP endpoints (NodeRacer) is the IM address. A code no node
 * knows, without earlier endpoints, gives the "enterprise does not exist" error.
 */
public class RacingManager {

    /** the navigation nodes, "host:port,host:port"; none by default */
    public static final String NAV_NODES_PROPERTY = "im.nav.nodes";

    /**
     * All saved endpoint lists share this one preferences file, one newline-joined entry per code.
     */
    private static final String PREFS = "racing_cache";
    private static final String KEY_PREFIX = "endpoints_";
    /**
     * This is the wait for each next completion in first(), not a cap on the whole race.
     */
    private static final long RACE_TIMEOUT_SECONDS = 15;
    private static final long NAV_TIMEOUT_SECONDS = 12;

    private static final RacingManager INSTANCE = new RacingManager();

    /**
     * The cached pool runs both the race jobs and every endpoint fetch that first() submits.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because it is written on a pool thread and read by updateEndpoints on whichever
     * thread calls it.
     */
    private volatile String currentCode;

    public static RacingManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public List<String> getEndpoints(String code) {
        String saved = prefs().getString(KEY_PREFIX + code, "");
        if (TextUtils.isEmpty(saved)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    public static List<NavigationNodeEntity> getNavigationNodes() {
        List<NavigationNodeEntity> nodes = new ArrayList<>();
        // The nodes come from a JVM system property, not from preferences. "a:1, ,b:2" gives the
        // two trimmed nodes "a:1" and "b:2", because blank entries are skipped.
        for (String address : System.getProperty(NAV_NODES_PROPERTY, "").split(",")) {
            if (!TextUtils.isEmpty(address.trim())) {
                NavigationNodeEntity node = new NavigationNodeEntity(address.trim());
                node.setSource("SETTING");
                nodes.add(node);
            }
        }
        return nodes;
    }

    /**
     * Races the endpoints of a server list already in hand (a scanned server code) with the
     * enterprise's known endpoints.
     */
    public void startRacing(Context context, String appKey, IMServerListEntity entity, boolean showLogin, RacingCallback callback) {
        // The scanned list bypasses navigation, and appKey takes the place of the code for saved
        // endpoints and for currentCode.
        race(context, appKey, entity, callback);
    }

    /**
     * The callback runs on the main thread.
     */
    public void startRacing(Context context, String code, boolean showLogin, RacingCallback callback) {
        race(context, code, null, callback);
    }

    private void race(Context context, String code, IMServerListEntity scanned, RacingCallback callback) {
        // Cleared at the start so that an updateEndpoints call during this race cannot file a URL
        // under the previous code.
        currentCode = null;
        executor.execute(() -> {
            // A synchronized list, because the endpoint fetches add their records concurrently
            // from pool threads.
            final List<BootErrorInfo> errors = Collections.synchronizedList(new ArrayList<>());
            ConnectErrorEntity connectError = new ConnectErrorEntity();
            IMServerListEntity servers = scanned != null ? scanned : navigate(context, code, connectError);
            // The LinkedHashSet keeps first-seen order and drops repeats. That order becomes each
            // endpoint's index in the race.
            Set<String> endpoints = new LinkedHashSet<>();
            if (servers != null) {
                for (IMServerListEntity.IMServerEndpoint endpoint : servers.getHttpEndpoints()) {
                    endpoints.add("http://" + endpoint.getTcpUrl());
                }
                IMServerListEntity.FallbackEndpoints fallback = servers.getFallbackEndpoints();
                if (fallback != null && fallback.getDomesticEndpoints() != null) {
                    endpoints.addAll(fallback.getDomesticEndpoints());
                }
                if (fallback != null && fallback.getOverseasEndpoints() != null) {
                    endpoints.addAll(fallback.getOverseasEndpoints());
                }
            }
            endpoints.addAll(getEndpoints(code));
            BootInfo winner = null;
            // errorType is derived as follows. With no list it keeps navigation's error type, or
            // becomes OSS_NONEXISTENT_FAILURE if navigation set none. With a list it becomes
            // HTTP_FAILURE. Any candidate URL also forces HTTP_FAILURE, so a code no node knows
            // but with saved URLs fails as an endpoint error.
            String errorType = connectError.getErrorCodeBuilder().getErrorTypeCode();
            if (servers != null) {
                errorType = InitializationErrorTypes.HTTP_FAILURE;
            } else if (TextUtils.isEmpty(errorType)) {
                errorType = InitializationErrorTypes.OSS_NONEXISTENT_FAILURE;
            }
            if (!endpoints.isEmpty()) {
                errorType = InitializationErrorTypes.HTTP_FAILURE;
                winner = first(new ArrayList<>(endpoints), errors);
            }
            // A winner drawn from saved URLs still gets the list whenever one was obtained.
            // Without a list, the winner's TCP address is left untouched.
            if (winner != null && servers != null) {
                winner.setIMServerListEntity(servers);
                // This blocks the background job while NodeRacer tries the TCP endpoints. An empty
                // answer leaves the winner's TCP address as it was.
                String tcp = fastestTcp(servers);
                if (!TextUtils.isEmpty(tcp)) {
                    winner.setTcpAddress(tcp);
                }
            }
            final BootInfo result = winner;
            if (result != null) {
                // the endpoints of this enterprise are recorded once its boot is applied
                currentCode = code;
            }
            // The error code and the reason text are built only when no endpoint won, and both are
            // null on success.
            final ErrorCodeBuilder.ErrorCodeInfo errorCodeInfo = result == null
                    ? ErrorCodeBuilder.create().withInitializationErrorType(errorType).buildInfo() : null;
            final String reason = result == null ? reason(errorType) : null;
            AppLogger.info("RacingManager----------startRacing()----" + code + " endpoints=" + endpoints + " result=" + result);
            // Posting to the main looper is what makes the callback run on the main thread.
            mainHandler.post(() -> callback.onResult(result, errors, reason, errorCodeInfo));
        });
    }

    private static String reason(String errorType) {
        // OSS_NONEXISTENT_FAILURE maps to the "enterprise does not exist" text and OSS_FAILURE to
        // the navigation text. Every other type gets the endpoints text.
        int text = InitializationErrorTypes.OSS_NONEXISTENT_FAILURE.equals(errorType) ? R.string.boot_error_enterprise_nonexistent
                : InitializationErrorTypes.OSS_FAILURE.equals(errorType) ? R.string.boot_error_navigation
                : R.string.boot_error_endpoints;
        return Utils.getApp().getString(text);
    }

    /**
     * The code's IM server list from the first navigation node that gives it, or null. The nodes
     * that answered this code most often (and fastest) go first; each node's result is recorded.
     */
    private IMServerListEntity navigate(Context context, String code, ConnectErrorEntity connectError) {
        List<NavigationNodeEntity> nodes = getNavigationNodes();
        // With no configured nodes nothing is recorded and connectError stays empty, which race()
        // later turns into OSS_NONEXISTENT_FAILURE when there are no URLs.
        if (nodes.isEmpty()) {
            return null;
        }
        NodeDatabaseHelper database = new NodeDatabaseHelper(context);
        Map<String, NodeModel> records = new HashMap<>();
        for (NodeModel model : database.queryNodes(code)) {
            records.put(model.getNodeAddress(), model);
        }
        List<RaceTask<IMServerListEntity>> tasks = new ArrayList<>();
        for (NavigationNodeEntity node : nodes) {
            NodeModel record = records.get(node.getAddress());
            // The node's stored success count for this code, or 0 without a record, is passed as
            // the task's priority.
            tasks.add(new ImServerListRaceTask(code, node, "", false,
                    record == null ? 0 : record.getSuccessTimes(), connectError));
        }
        EnhancedRaceResult<IMServerListEntity> result = new RaceExecutor<>("NavigationRace", tasks,
                NAV_TIMEOUT_SECONDS, TimeUnit.SECONDS, connectError.getOssFailure()).executeRace();
        List<NodeModel> updates = new ArrayList<>();
        // Each metric is matched to a stored record by its tag, and a new record is created for
        // this code if none exists. Failures are written back with unchanged counts. For example,
        // a success in 120 ms on a record of 3 successes and 900 ms becomes 4 and 1020.
        for (TaskMetrics metrics : result.getMetrics()) {
            NodeModel model = records.get(metrics.getTag());
            if (model == null) {
                model = new NodeModel();
                model.setServerId(code);
                model.setNodeAddress(metrics.getTag());
            }
            if (metrics.isSuccess()) {
                model.setSuccessTimes(model.getSuccessTimes() + 1);
                model.setTotalTime(model.getTotalTime() + metrics.getCostTimeMs());
            }
            updates.add(model);
        }
        database.insertOrUpdate(updates);
        IMServerListEntity servers = result.getFastestResult();
        if (servers != null) {
            // The list is stamped with the time it was obtained.
            servers.setCacheTime(System.currentTimeMillis());
        }
        return servers;
    }

    /**
     * The fastest to connect of the list's TCP endpoints, "" when none answers.
     */
    private static String fastestTcp(IMServerListEntity servers) {
        List<NodeInfo> nodes = new ArrayList<>();
        for (IMServerListEntity.IMServerEndpoint endpoint : servers.getTcpEndpoints()) {
            nodes.add(new NodeInfo(endpoint.getTcpUrl(), 0));
        }
        // With no TCP endpoints, NodeRacer is not called and "" is returned.
        return nodes.isEmpty() ? "" : NodeRacer.getInstance().raceNodes(nodes);
    }

    private BootInfo first(List<String> endpoints, List<BootErrorInfo> errors) {
        // The completion service hands back futures in the order they finish, so the earliest
        // answer is examined first.
        CompletionService<BootInfo> race = new ExecutorCompletionService<>(executor);
        List<Future<BootInfo>> futures = new ArrayList<>();
        for (int i = 0; i < endpoints.size(); i++) {
            final int index = i;
            final String url = endpoints.get(i);
            futures.add(race.submit(() -> {
                long start = System.currentTimeMillis();
                // The record is created before the fetch, so its index is the URL's position in
                // the candidate order.
                BootErrorInfo info = new BootErrorInfo().setIndex(index).setUrl(url).setOriginUrl(url)
                        .setType(BootErrorInfo.HTTP);
                try {
                    BootInfo bootInfo = ConfigLoader.fetch(url);
                    info.setSuccess(true).setElapsedTime(System.currentTimeMillis() - start);
                    info.setData(bootInfo);
                    return bootInfo;
                } catch (IOException e) {
                    info.setSuccess(false).setServerMsg(e.getMessage()).setElapsedTime(System.currentTimeMillis() - start);
                    // The exception is rethrown so the future fails. The finally block adds the
                    // record on success and on IOException alike.
                    throw e;
                } finally {
                    errors.add(info);
                }
            }));
        }
        try {
            // There is at most one poll per endpoint, and each poll waits up to 15 s for the next
            // completion. A null means nothing finished in that window, and the race gives up.
            for (int i = 0; i < endpoints.size(); i++) {
                Future<BootInfo> done = race.poll(RACE_TIMEOUT_SECONDS, TimeUnit.SECONDS);
                if (done == null) {
                    break;
                }
                try {
                    BootInfo bootInfo = done.get();
                    // A boot info without config info is not a win, so the loop waits for the next
                    // endpoint.
                    if (bootInfo.getConfigInfo() != null) {
                        return bootInfo;
                    }
                } catch (Exception ignored) {
                    // this endpoint failed; its error is recorded, wait for the next one
                }
            }
        } catch (InterruptedException e) {
            // The interrupt flag is restored so the pool thread's owner can still see it.
            Thread.currentThread().interrupt();
        } finally {
            // Every future is cancelled on the way out, interrupting fetches still running once a
            // winner is found or the race ends.
            for (Future<BootInfo> future : futures) {
                future.cancel(true);
            }
        }
        // Null means all endpoints failed, none answered within a poll window, or the wait was
        // interrupted.
        return null;
    }

    /**
     * Forgets every enterprise's endpoints.
     */
    public void clearCache() {
        // clear() empties the whole preferences file, so the saved URLs of every code go at once.
        prefs().edit().clear().apply();
    }

    /**
     * Records the HTTP url of the enterprise whose race succeeded last, to race it at the next
     * start.
     */
    public void updateEndpoints(String url) {
        // currentCode is set only by a race that found a winner. Before that, or while a new race
        // is running, nothing is stored.
        String code = currentCode;
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(url)) {
            return;
        }
        // The new URL goes first and the saved ones follow, without repeats. For example, url "b"
        // with a saved "a\nb" is stored as "b\na".
        Set<String> endpoints = new LinkedHashSet<>();
        endpoints.add(url);
        endpoints.addAll(getEndpoints(code));
        prefs().edit().putString(KEY_PREFIX + code, TextUtils.join("\n", endpoints)).apply();
    }

    public void setConfigUrl(String url) {
        updateEndpoints(url);
    }
}
