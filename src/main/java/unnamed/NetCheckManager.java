/*
 * Every step is queued on one single-thread executor, so steps run one at a time in the order they
 * were queued and never overlap. running holds the future of the step queued last, which stop
 * cancels with interruption. Each finding is posted to the main thread as soon as it is made.
 * finish posts the step result only when the worker thread is not interrupted, so a cancelled step
 * may already have sent findings but sends no result. The callback field is read on the main
 * thread when a post is delivered, so a cleared callback gets nothing still queued.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.dradario.network.entity.CheckBaseEntity;
import com.dradario.network.entity.CheckBaseEntity.ConnectCheckResultEntity;
import com.dradario.network.entity.CheckDNSEntity;
import com.dradario.network.entity.CheckNavEntity;
import com.dradario.network.entity.CheckNetworkEntity;
import com.dradario.network.entity.IMServerListEntity;
import com.dradario.network.entity.NavigationNodeEntity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.DnsReportApi;
import com.garmevo.base.http.api.GetNodeInfoApi;
import com.garmevo.base.http.api.HealthApi;
import com.garmevo.base.racing.models.BootInfo;
import com.blankj.utilcode.util.AppUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.model.ResponseClass;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The network check, step by step on a worker thread: the network itself (start), the name
 * resolution of the server's host (after reportRegion), the server's HTTP address (after
 * reportDns) and the IM server's TCP address (after reportNav). Each step reports its findings
 * and its result to the callback on the main thread; the screen hands each result back through
 * the report call that starts the next step.
 */
public class NetCheckManager {

    /**
     * Connect timeout of each TCP probe in connect, in milliseconds.
     */
    private static final int TIMEOUT_MS = 5000;

    /**
     * Volatile together with the double-checked lock in getInstance makes other threads see a
     * fully built instance.
     */
    private static volatile NetCheckManager instance;

    /**
     * A single thread keeps the steps in sequence, e.g. a DNS step queued during the network step
     * waits until that step ends.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper so that onProgress and onComplete run on the UI thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private NetCheckCallback callback;
    /**
     * The report methods overwrite this without cancelling, so only the step queued last can be
     * cancelled by stop.
     */
    private Future<?> running;

    public static NetCheckManager getInstance() {
        if (instance == null) {
            synchronized (NetCheckManager.class) {
                if (instance == null) {
                    instance = new NetCheckManager();
                }
            }
        }
        return instance;
    }

    public void setCallback(NetCheckCallback callback) {
        this.callback = callback;
    }

    /**
     * Cancels the current step first, so an unfinished earlier run either never starts or, if it
     * is already running, has its result dropped by finish.
     */
    public synchronized void start() {
        stop();
        running = worker.submit(this::checkNetwork);
    }

    public synchronized void stop() {
        if (running != null) {
            running.cancel(true);
            running = null;
        }
    }

    /**
     * Queues the DNS step, which takes its host from the base URL in AppSettings.
     */
    public synchronized void reportRegion(String region) {
        running = worker.submit(this::checkDns);
    }

    /**
     * Queues the HTTP step against the base URL in AppSettings.
     */
    public synchronized void reportDns(String enterpriseId, String region, List<NavigationNodeEntity> nodes) {
        running = worker.submit(this::checkNavigation);
    }

    /**
     * Queues the TCP step with this server list; with null or empty endpoints, the step falls back
     * to the boot info address.
     */
    public synchronized void reportNav(IMServerListEntity servers) {
        running = worker.submit(() -> checkServers(servers));
    }

    /**
     * Makes up to three findings in order: the INTERNET permission, an active connected network,
     * and then a TCP connect to the base URL's host, which is tried only when online with a base
     * URL set.
     */
    private void checkNetwork() {
        Context context = Utils.getApp();
        CheckNetworkEntity result = new CheckNetworkEntity();
        result.setRegion("");
        List<ConnectCheckResultEntity> findings = new ArrayList<>();
        boolean permission = context.checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
        findings.add(report(permission, permission ? ConnectCheckResultEntity.TYPE_NETWORK_SUCCESS_PERMISSIONS
                : ConnectCheckResultEntity.TYPE_NETWORK_FAIL_PERMISSIONS, null, 0));
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        boolean internet = info != null && info.isConnected();
        findings.add(report(internet, internet ? ConnectCheckResultEntity.TYPE_NETWORK_SUCCESS_INTERNET
                : ConnectCheckResultEntity.TYPE_NETWORK_FAIL_INTERNET, null, 0));
        String baseUrl = AppSettings.getInstance().getBaseUrl();
        // Starts as the connectivity result, so an online device with no base URL passes on the
        // permission and connectivity checks alone.
        boolean connected = internet;
        if (internet && !TextUtils.isEmpty(baseUrl)) {
            Uri uri = Uri.parse(baseUrl);
            int port = uri.getPort() > 0 ? uri.getPort() : ("https".equals(uri.getScheme()) ? 443 : 80);
            long begin = System.currentTimeMillis();
            connected = connect(uri.getHost(), port);
            findings.add(report(connected, connected ? ConnectCheckResultEntity.TYPE_NETWORK_SUCCESS_CONNECT
                    : ConnectCheckResultEntity.TYPE_NETWORK_FAIL_CONNECT, uri.getHost(), System.currentTimeMillis() - begin));
        }
        // The step succeeds only when the permission, the network and the connect all pass.
        finish(result, findings, permission && internet && connected);
    }

    /**
     * Resolves every address of the base URL's host into nodes with port 0 and the host as domain,
     * and sends the lookup to the server whether or not it worked.
     */
    private void checkDns() {
        CheckDNSEntity result = new CheckDNSEntity();
        List<ConnectCheckResultEntity> findings = new ArrayList<>();
        List<NavigationNodeEntity> nodes = new ArrayList<>();
        String host = hostOf(AppSettings.getInstance().getBaseUrl());
        boolean resolved = false;
        if (host != null) {
            long begin = System.currentTimeMillis();
            String failure = null;
            try {
                for (InetAddress address : InetAddress.getAllByName(host)) {
                    NavigationNodeEntity node = new NavigationNodeEntity(address.getHostAddress(), 0);
                    node.setDomain(host);
                    nodes.add(node);
                }
                // An empty answer counts as unresolved, just like an exception.
                resolved = !nodes.isEmpty();
            } catch (Exception e) {
                failure = e.toString();
            }
            // the lookup goes to the server as a DNS report
            DnsReportApi dnsReport = new DnsReportApi();
            dnsReport.setRequestedDomain(host);
            // The duration is taken here, so it covers the lookup and nothing sent afterwards.
            dnsReport.setResolutionDuration(System.currentTimeMillis() - begin);
            // 1: Android, as AppUpdateApi's platform
            dnsReport.setClientType(1);
            List<String> records = new ArrayList<>();
            for (NavigationNodeEntity node : nodes) {
                records.add(node.getIp());
            }
            // For two addresses this gives "a,b", and for a failed lookup an empty string.
            dnsReport.setReturnRecord(TextUtils.join(",", records));
            dnsReport.setIsResolvedSuccess(resolved ? 1 : 0);
            dnsReport.setResolutionFailureReason(failure);
            dnsReport.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            // Sent from the worker thread; a failure is only logged and does not change the DNS
            // result.
            try {
                ((PostRequest) EasyHttp.post(ApplicationLifecycle.getInstance()).api(dnsReport))
                        .execute(new ResponseClass<HttpData<Object>>() {
                        });
            } catch (Exception e) {
                AppLogger.warn("NetCheckManager", "DNS report not sent: " + e.getMessage());
            }
        }
        // With an empty base URL, the host is null, no lookup runs and the finding fails with a
        // null url.
        findings.add(report(resolved, resolved ? ConnectCheckResultEntity.TYPE_DNS_SUCCESS_MAIN
                : ConnectCheckResultEntity.TYPE_DNS_FAIL_MAIN, host, 0));
        result.setDnsResult(nodes);
        finish(result, findings, resolved);
    }

    /**
     * Calls the health path of the base URL. A reply counts as reached, a timeout and any other
     * failure give different failure findings, and the step result carries the IM server list from
     * the boot info in every case.
     */
    private void checkNavigation() {
        CheckNavEntity result = new CheckNavEntity();
        List<ConnectCheckResultEntity> findings = new ArrayList<>();
        String baseUrl = AppSettings.getInstance().getBaseUrl();
        boolean reached = false;
        if (!TextUtils.isEmpty(baseUrl)) {
            long begin = System.currentTimeMillis();
            try {
                // the server's health path (the main control connection)
                HttpData<HealthApi.Bean> health = ((GetRequest) EasyHttp.get(ApplicationLifecycle.getInstance())
                        .api(new HealthApi().set_t(System.currentTimeMillis()).setClient_version(AppUtils.getAppVersionName())))
                        .execute(new ResponseClass<HttpData<HealthApi.Bean>>() {
                        });
                ConnectCheckResultEntity finding = report(true, ConnectCheckResultEntity.TYPE_NAV_SUCCESS_NORMAL,
                        baseUrl, System.currentTimeMillis() - begin);
                // The status code is the code inside the response body, not the HTTP status line.
                finding.setStatusCode(String.valueOf(health.getCode()));
                findings.add(finding);
                reached = true;
            } catch (com.hjq.http.exception.TimeoutException e) {
                // A timeout keeps the elapsed time, while other failures record 0.
                findings.add(report(false, ConnectCheckResultEntity.TYPE_NAV_FAIL_NORMAL_TIMEOUT, baseUrl, System.currentTimeMillis() - begin));
            } catch (Exception e) {
                findings.add(report(false, ConnectCheckResultEntity.TYPE_NAV_FAIL_NORMAL_DISABLED, baseUrl, 0));
            }
        }
        BootInfo bootInfo = AppSettings.getInstance().getBootInfo();
        result.setNavResult(bootInfo != null ? bootInfo.getIMServerListEntity() : null);
        finish(result, findings, reached);
    }

    /**
     * Gathers "host:port" addresses in this order: the given TCP endpoints, else the boot info TCP
     * address, then the node-info port on the base URL host if that address is new. Each address
     * is then probed with a TCP connect.
     */
    private void checkServers(IMServerListEntity servers) {
        CheckBaseEntity result = new CheckBaseEntity();
        List<ConnectCheckResultEntity> findings = new ArrayList<>();
        List<String> addresses = new ArrayList<>();
        if (servers != null && servers.getTcpEndpoints() != null) {
            for (IMServerListEntity.IMServerEndpoint endpoint : servers.getTcpEndpoints()) {
                addresses.add(endpoint.getTcpUrl());
            }
        }
        BootInfo bootInfo = AppSettings.getInstance().getBootInfo();
        if (addresses.isEmpty() && bootInfo != null && !TextUtils.isEmpty(bootInfo.getTcpAddress())) {
            addresses.add(bootInfo.getTcpAddress());
        }
        // the node behind the HTTP address names its own TCP port
        String host = hostOf(AppSettings.getInstance().getBaseUrl());
        if (host != null) {
            try {
                HttpData<HealthApi.Bean> node = ((PostRequest) EasyHttp.post(ApplicationLifecycle.getInstance()).api(new GetNodeInfoApi()))
                        .execute(new ResponseClass<HttpData<HealthApi.Bean>>() {
                        });
                // With host "h" and tcpPort "9000", this gives "h:9000"; a missing body or port
                // adds nothing.
                String address = node.getData() == null || TextUtils.isEmpty(node.getData().getTcpPort()) ? null
                        : host + ":" + node.getData().getTcpPort();
                if (address != null && !addresses.contains(address)) {
                    addresses.add(address);
                }
            } catch (Exception e) {
                AppLogger.warn("NetCheckManager", "node info not had: " + e.getMessage());
            }
        }
        boolean any = false;
        for (String address : addresses) {
            // Splits at the last colon, so "h:9000" gives host "h" and port 9000; entries with no
            // colon or a leading colon are skipped.
            int colon = address.lastIndexOf(':');
            if (colon <= 0) {
                continue;
            }
            long begin = System.currentTimeMillis();
            boolean ok = connect(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
            findings.add(report(ok, ok ? ConnectCheckResultEntity.TYPE_SERVER_SUCCESS
                    : ConnectCheckResultEntity.TYPE_SERVER_UNCONNECT, address, System.currentTimeMillis() - begin));
            // One reachable address is enough for success, and an empty list means failure.
            any |= ok;
        }
        finish(result, findings, any);
    }

    /**
     * Returns true only if the TCP handshake completes within TIMEOUT_MS; any exception, an
     * unresolvable host included, gives false, and try-with-resources closes the socket.
     */
    private static boolean connect(String host, int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns null for an empty URL, and whatever Uri.getHost gives otherwise, which may be null.
     */
    private static String hostOf(String url) {
        return TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
    }

    /**
     * Posts the finding to onProgress at once and returns the same object, so the caller can
     * collect it into the step result and set more fields on it.
     */
    private ConnectCheckResultEntity report(boolean success, int type, String url, long timeConsuming) {
        ConnectCheckResultEntity finding = new ConnectCheckResultEntity(success, type);
        finding.setUrl(url);
        finding.setTimeConsuming(timeConsuming);
        main.post(() -> {
            if (callback != null) {
                callback.onProgress(finding);
            }
        });
        return finding;
    }

    private void finish(CheckBaseEntity result, List<ConnectCheckResultEntity> findings, boolean success) {
        // Set when stop or start cancelled this step with interruption; the step result is then
        // never posted.
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        result.setResultList(findings);
        result.setSuccess(success);
        main.post(() -> {
            if (callback != null) {
                callback.onComplete(result);
            }
        });
    }
}
