/*
 * Chooses one server node out of a list. raceNodes parses each node address into host and port and
 * returns a lone endpoint directly. Otherwise it groups the nodes by sort value, lowest first, and
 * races one group at a time through RaceExecutor, stopping at the first group that yields a
 * fastest result. A lazily built singleton holds a cached thread pool, which resetExecutor, called
 * first in raceNodes, recreates when it is null or shut down.
 */
package unnamed;

import android.text.TextUtils;

import com.dradario.network.entity.ConnectErrorEntity;
import com.dradario.network.entity.RaceTcpResultEntity;
import com.dradario.network.race.base.EnhancedRaceResult;
import com.dradario.network.race.base.RaceExecutor;
import com.garmevo.imsdk.netty.core.util.Logger;
import com.garmevo.imsdk.racing.model.NodeInfo;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * 功能：节点竞速
 */
 public class NodeRacer {
    public ExecutorService executor;

    public static Object lock = new Object();

    public static volatile NodeRacer instance = null;

    public NodeRacer() {
        executor = Executors.newCachedThreadPool();
    }

    public final void resetExecutor() {
        // executor 为 null 或者已关闭
        boolean flag = executor == null || executor.isShutdown();

        if (flag) {
            executor = Executors.newCachedThreadPool();
        }
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see only a fully
     * built instance, and the locked second check stops two threads from each creating one.
     */
    public static NodeRacer getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new NodeRacer();
                }
            }
        }
        return instance;

    }

    /**
     * Returns "host:port" of the chosen node, or "" when no node answers. The single-endpoint
     * check counts parsed entries, so malformed nodes are already dropped. A node without an
     * explicit port gets the default port of its scheme.
     */
    public String raceNodes(List<NodeInfo> nodes) {
        /** 重置线程池 */
        resetExecutor();

        // Parses every node here only to count usable endpoints; with none, from an empty or fully
        // malformed list, control falls through to the grouping below.
        List<HostPort> raceList = toEndpoints(nodes);

        /** 只有一个节点时直接返回，不竞速 */
        if (raceList.size() == 1) {
            HostPort solo = raceList.get(0);
            return solo.getHost() + ":" + solo.getPort();
        }
        // Nodes are parsed again per group below, so a malformed one is logged twice; sort values
        // 2, 1, 2 give group [1] and then group [2, 2].
        List<List<NodeInfo>> listSort = groupBySort(nodes);

        List<List<HostPort>> endpointsSort = toEndpointGroups(listSort);

        String fastestRacer = fastestUrl(endpointsSort);
        Logger.i("startRacing result: " + fastestRacer);
        return fastestRacer;
    }

    public final String fastestUrl(List<List<HostPort>> endpointsSort) {
        if (endpointsSort != null && !endpointsSort.isEmpty()) {
            return raceGroups(endpointsSort);
        }

        return "";
    }

    public final String raceGroups(List<List<HostPort>> endpointsSort) {
        // One error entity is shared by every task and, through getTcpFailure, by every group's
        // RaceExecutor.
        ConnectErrorEntity errorEntity = new ConnectErrorEntity();
        List<RaceTask> raceList = new ArrayList<>();
        for (List<HostPort> endpoints : endpointsSort) {
            // The task list is reused, so the previous group's tasks are dropped before this group
            // is filled.
            raceList.clear();
            for (HostPort item: endpoints) {
                // Entries with an empty host or port are skipped.
                if (TextUtils.isEmpty(item.getHost()) || TextUtils.isEmpty(item.getPort())) continue;
                RaceTask tcpRaceNode =
                        new RaceTask("", String.format("%s:%s", item.getHost(), item.getPort()), 1, errorEntity);
                raceList.add(tcpRaceNode);
            }
            // Each group gets a 10-second limit; groups run one after another, so a later group
            // starts only after an earlier one ends without a result.
            EnhancedRaceResult raceResult = new
                    RaceExecutor("SDK RacingCache", raceList, 10, TimeUnit.SECONDS, errorEntity.getTcpFailure()).executeRace();
            if (raceResult.getFastestResult() != null) {
                String url = ((RaceTcpResultEntity) raceResult.getFastestResult()).getUrl();
                return url;
            }
        }
        return "";
    }

    /**
     * groupingBy keeps each group's nodes in input order before the groups are sorted by key
     * ascending; a null sort value makes groupingBy throw NullPointerException.
     */
    public final List<List<NodeInfo>> groupBySort(List<NodeInfo> nodes) {
        List<List<NodeInfo>> listSort = nodes.stream()
                .collect(Collectors.groupingBy(NodeInfo::getSort))
                .entrySet().stream()
                .sorted(Map.Entry.comparingByKey())
                .map(Map.Entry::getValue)
                .collect(Collectors.toList());
        return listSort;
    }
    public final List<HostPort> toEndpoints(List<NodeInfo> nodes) {
        List<HostPort> endpoints = new ArrayList<>();
        for (NodeInfo node : nodes) {
            String url = node.getIp();
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }
            try {
                URL hostUrl = new URL(url);
                int port = hostUrl.getPort() == -1 ? hostUrl.getDefaultPort() : hostUrl.getPort();
                endpoints.add(new HostPort(hostUrl.getHost(), String.valueOf(port)));
            } catch (MalformedURLException e) {
                // A malformed address is logged and left out, so the result can be shorter than
                // the input.
                e.printStackTrace();
                Logger.e( "parseDomain: " + e.getLocalizedMessage());
            }
        }
        return endpoints;
    }
    public final List<List<HostPort>> toEndpointGroups(List<List<NodeInfo>> listSort) {
        List<List<HostPort>> endpointsSort = new ArrayList<>();
        for (List<NodeInfo> nodes : listSort) {
            endpointsSort.add(toEndpoints(nodes));
        }
        return endpointsSort;
    }
}
