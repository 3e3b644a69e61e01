/*
 * Holds one parsed navigation response: the IM server endpoint list, navigation metadata with an
 * optional config, fallback address lists, and the cache and server timestamps. Each nested class
 * can be filled in two ways: a constructor that copies fields from the matching Nav protobuf
 * message, or the no-argument constructor plus setters. The protocol filters walk imServers and
 * sort endpoints by the exact strings "tcp" and "http". isCacheValid decides freshness from
 * cacheTime, read as epoch milliseconds, and cacheTtl, read as seconds.
 */
package com.dradario.network.entity;

import com.dradario.network.proto.Nav;

import java.util.ArrayList;
import java.util.List;

public class IMServerListEntity {

    private String appId;
    /**
     * May stay null if never set. Each filter method treats null or empty as "no endpoints" and
     * returns a new empty list, while getImServers hands back this field itself.
     */
    private List<IMServerEndpoint> imServers;
    private NavigationMeta navigationMeta;
    private FallbackEndpoints fallbackEndpoints;
    /**
     * Epoch milliseconds, since isCacheValid subtracts it from System.currentTimeMillis(); a value
     * of 0 or less makes the cache count as invalid.
     */
    private long cacheTime;
    /**
     * In seconds: isCacheValid multiplies it by 1000 before comparing it with a millisecond
     * difference.
     */
    private long cacheTtl;
    /**
     * Only stored and printed here; no method in this class reads it for cache decisions.
     */
    private long serverTimestamp;


    public NavigationMeta getNavigationMeta() {
        return navigationMeta;
    }


    public void setCacheTtl(long cacheTtl) {
        this.cacheTtl = cacheTtl;
    }


    public void setImServers(List<IMServerEndpoint> imServers) {
        this.imServers = imServers;
    }


    public String getAppId() {
        return appId;
    }


    public void setAppId(String appId) {
        this.appId = appId;
    }


    @Override
    public String toString() {
        return "IMServerListEntity{" +
                "appId='" + appId + '\'' +
                ", imServers=" + imServers +
                ", navigationMeta=" + navigationMeta +
                ", fallbackEndpoints=" + fallbackEndpoints +
                ", cacheTime=" + cacheTime +
                ", cacheTtl=" + cacheTtl +
                ", serverTimestamp=" + serverTimestamp +
                '}';
    }


    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }


    public void setNavigationMeta(NavigationMeta navigationMeta) {
        this.navigationMeta = navigationMeta;
    }


    /**
     * Matches with List.contains, so only the exact lowercase "tcp" counts. An endpoint listing
     * both "http" and "tcp" is returned here, by getHttpEndpoints and by getMixedEndpoints. Null
     * endpoints and endpoints with a null protocol list are skipped.
     */
    public List<IMServerEndpoint> getTcpEndpoints() {
        // Each call returns a fresh list, so callers may change the result without touching
        // imServers.
        if (imServers == null || imServers.isEmpty()) return new ArrayList<>();
        List<IMServerEndpoint> tcpEndpoints = new ArrayList<>();
        for (IMServerEndpoint endpoint : imServers) {
            if (endpoint != null &&
                    endpoint.getProtocols() != null &&
                    endpoint.getProtocols().contains("tcp")) {
                tcpEndpoints.add(endpoint);
            }
        }
        return tcpEndpoints;
    }


    /**
     * Both values must be positive, and the age must be strictly below the TTL. For example, with
     * cacheTime = 1,000,000 and cacheTtl = 60, the cache is valid while the current time is below
     * 1,060,000 ms and invalid from that moment on.
     */
    public boolean isCacheValid() {
        return cacheTime > 0 && cacheTtl > 0 &&
                System.currentTimeMillis() - cacheTime < cacheTtl * 1000;
    }


    public FallbackEndpoints getFallbackEndpoints() {
        return fallbackEndpoints;
    }

    /**
     * Collects endpoints that carry neither "http" nor "tcp". A null protocol list, an empty list,
     * or a list such as ["ws"] is included; ["tcp"] or ["http","ws"] is excluded. Null endpoints
     * are dropped rather than returned.
     */
    public List<IMServerEndpoint> getNoProtocolEndpoints() {
        if (imServers == null || imServers.isEmpty()) return new ArrayList<>();
        List<IMServerEndpoint> noProtocolEndpoints = new ArrayList<>();
        for (IMServerEndpoint endpoint : imServers) {
            if (endpoint == null) continue;
            // A null protocol list is treated as "no protocol" and kept; without this check the
            // contains call below would throw.
            if (endpoint.getProtocols() == null) {
                noProtocolEndpoints.add(endpoint);
                continue;
            }
            boolean hasProtocol = endpoint.getProtocols().contains("http") || endpoint.getProtocols().contains("tcp");
            if (hasProtocol) continue;
            noProtocolEndpoints.add(endpoint);
        }
        return noProtocolEndpoints;
    }

    public void setFallbackEndpoints(FallbackEndpoints fallbackEndpoints) {
        this.fallbackEndpoints = fallbackEndpoints;
    }


    public long getCacheTtl() {
        return cacheTtl;
    }


    /**
     * Returns the stored reference, not a copy, and may be null; changes made through it change
     * this entity.
     */
    public List<IMServerEndpoint> getImServers() {
        return imServers;
    }


    /**
     * Same rules as getTcpEndpoints but for the exact string "http"; a dual-protocol endpoint
     * appears in both results.
     */
    public List<IMServerEndpoint> getHttpEndpoints() {
        if (imServers == null || imServers.isEmpty()) return new ArrayList<>();
        List<IMServerEndpoint> httpEndpoints = new ArrayList<>();
        for (IMServerEndpoint endpoint : imServers) {
            if (endpoint != null &&
                    endpoint.getProtocols() != null &&
                    endpoint.getProtocols().contains("http")) {
                httpEndpoints.add(endpoint);
            }
        }
        return httpEndpoints;
    }


    public long getCacheTime() {
        return cacheTime;
    }


    /**
     * Keeps only endpoints listing both "http" and "tcp": ["http","tcp"] is included, ["tcp"]
     * alone is not. Unlike the other filters, these endpoints are not excluded from the
     * single-protocol lists.
     */
    public List<IMServerEndpoint> getMixedEndpoints() {
        if (imServers == null || imServers.isEmpty()) return new ArrayList<>();
        List<IMServerEndpoint> mixedEndpoints = new ArrayList<>();
        for (IMServerEndpoint endpoint : imServers) {
            if (endpoint != null) {
                List<String> protocols = endpoint.getProtocols();
                if (protocols != null) {
                    boolean hasHttp = protocols.contains("http");
                    boolean hasTcp = protocols.contains("tcp");
                    if (hasHttp && hasTcp) {
                        mixedEndpoints.add(endpoint);
                    }
                }
            }
        }
        return mixedEndpoints;
    }

    public long getServerTimestamp() {
        return serverTimestamp;
    }

    public void setServerTimestamp(long serverTimestamp) {
        this.serverTimestamp = serverTimestamp;
    }


    /**
     * Navigation metadata. The protobuf constructor copies scalars directly and builds config only
     * when the message carries one.
     */
    public static class NavigationMeta {
        private String navVersion;
        private NavigationConfig config;
        private long nextUpdateTime;
        private String traceId;

        public NavigationMeta(Nav.NavigationMeta navigationMeta) {
            this.navVersion = navigationMeta.getNavVersion();
            // Protobuf getters return a default instance for an unset message field, so this check
            // keeps config null when the message has none, instead of wrapping default values.
            if (navigationMeta.hasConfig()) {
                this.config = new NavigationConfig(navigationMeta.getConfig());
            }
            this.nextUpdateTime = navigationMeta.getNextUpdateTime();
            this.traceId = navigationMeta.getTraceId();
        }

        public void setConfig(NavigationConfig config) {
            this.config = config;
        }


        @Override
        public String toString() {
            return "NavigationMeta{" +
                    "navVersion='" + navVersion + '\'' +
                    ", config=" + config +
                    ", nextUpdateTime=" + nextUpdateTime +
                    ", traceId='" + traceId + '\'' +
                    '}';
        }


        public void setNavVersion(String navVersion) {
            this.navVersion = navVersion;
        }


        public NavigationConfig getConfig() {
            return config;
        }


        public long getNextUpdateTime() {
            return nextUpdateTime;
        }

        public NavigationMeta() {
        }


        public void setNextUpdateTime(long nextUpdateTime) {
            this.nextUpdateTime = nextUpdateTime;
        }


        public String getNavVersion() {
            return navVersion;
        }

        public String getTraceId() {
            return traceId;
        }

        public void setTraceId(String traceId) {
            this.traceId = traceId;
        }
    }


    /**
     * Region-split fallback address strings. The protobuf constructor keeps the list references
     * returned by the message; it makes no copy.
     */
    public static class FallbackEndpoints {
        private List<String> domesticEndpoints;
        private List<String> overseasEndpoints;

        public FallbackEndpoints(Nav.FallbackEndpoints fallbackEndpoints) {
            domesticEndpoints = fallbackEndpoints.getDomesticList();
            overseasEndpoints = fallbackEndpoints.getOverseasList();
        }

        public FallbackEndpoints() {
        }

        public void setDomesticEndpoints(List<String> domesticEndpoints) {
            this.domesticEndpoints = domesticEndpoints;
        }


        public List<String> getOverseasEndpoints() {
            return overseasEndpoints;
        }

        @Override
        public String toString() {
            return "FallbackEndpoints{" +
                    "domesticEndpoints=" + domesticEndpoints +
                    ", overseasEndpoints=" + overseasEndpoints +
                    '}';
        }

        public void setOverseasEndpoints(List<String> overseasEndpoints) {
            this.overseasEndpoints = overseasEndpoints;
        }


        public List<String> getDomesticEndpoints() {
            return domesticEndpoints;
        }


    }


    /**
     * One IM server as reported by navigation. Fields come either from the Nav message or from
     * setters, and protocols drives the filter methods of the outer class.
     */
    public static class IMServerEndpoint {
        private String serverId;
        private String ip;
        private int port;
        private int weight;
        private String region;
        private String status;
        private long latency;
        private String clusterId;
        private int load;
        private List<String> protocols;

        public String getTcpUrl() {
            return ip + ":" + port;
        }


        public String getServerId() {
            return serverId;
        }


        public void setRegion(String region) {
            this.region = region;
        }


        public void setClusterId(String clusterId) {
            this.clusterId = clusterId;
        }

        public String getClusterId() {
            return clusterId;
        }


        public void setServerId(String serverId) {
            this.serverId = serverId;
        }


        public void setStatus(String status) {
            this.status = status;
        }


        public int getPort() {
            return port;
        }


        public void setLatency(long latency) {
            this.latency = latency;
        }


        public String getStatus() {
            return status;
        }


        /**
         * Copies every field from the message; the protocols list is the reference returned by
         * getProtocolsList, not a copy.
         */
        public IMServerEndpoint(Nav.IMServerEndpoint imServerEndpoint) {
            this.serverId = imServerEndpoint.getServerId();
            this.ip = imServerEndpoint.getIp();
            this.port = imServerEndpoint.getPort();
            this.weight = imServerEndpoint.getWeight();
            this.region = imServerEndpoint.getRegion();
            this.status = imServerEndpoint.getStatus();
            this.latency = imServerEndpoint.getLatency();
            this.clusterId = imServerEndpoint.getClusterId();
            this.load = imServerEndpoint.getLoad();
            this.protocols = imServerEndpoint.getProtocolsList();
        }


        public int getLoad() {
            return load;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }


        public int getWeight() {
            return weight;
        }


        public String getRegion() {
            return region;
        }


        @Override
        public String toString() {
            return "IMServerEndpoint{" +
                    "serverId='" + serverId + '\'' +
                    ", ip='" + ip + '\'' +
                    ", port=" + port +
                    ", weight=" + weight +
                    ", region='" + region + '\'' +
                    ", status='" + status + '\'' +
                    ", latency=" + latency +
                    ", clusterId='" + clusterId + '\'' +
                    ", load=" + load +
                    ", protocols=" + protocols +
                    '}';
        }


        /**
         * Case-insensitive, so "active" or "Active" also count; a null status gives false.
         * NavigationNodeEntity.isActive, by contrast, compares case-sensitively.
         */
        public boolean isActive() {
            return "ACTIVE".equalsIgnoreCase(status);
        }


        public void setProtocols(List<String> protocols) {
            this.protocols = protocols;
        }


        public void setLoad(int load) {
            this.load = load;
        }


        public long getLatency() {
            return latency;
        }


        public String getIp() {
            return ip;
        }

        public IMServerEndpoint() {
        }


        public List<String> getProtocols() {
            return protocols;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }
    }


    /**
     * Client-side navigation tuning values. Units are not stated here, so callers must agree on
     * them with the sender of the Nav message.
     */
    public static class NavigationConfig {
        private int connectTimeout;
        private int readTimeout;
        private int maxRetryCount;
        private int raceTimeout;
        private int cacheDuration;
        private boolean enableNetworkDetect;
        private List<String> sentryUrls;
        private List<String> loganUrls;


        public List<String> getLoganUrls() {
            return loganUrls;
        }

        public String toString() {
            return "NavigationConfig{" +
                    "connectTimeout=" + connectTimeout +
                    ", readTimeout=" + readTimeout +
                    ", maxRetryCount=" + maxRetryCount +
                    ", raceTimeout=" + raceTimeout +
                    ", cacheDuration=" + cacheDuration +
                    ", enableNetworkDetect=" + enableNetworkDetect +
                    ", sentryUrls=" + sentryUrls +
                    ", loganUrls=" + loganUrls +
                    '}';
        }

        public NavigationConfig() {
        }


        public void setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
        }


        public int getMaxRetryCount() {
            return maxRetryCount;
        }


        public int getConnectTimeout() {
            return connectTimeout;
        }


        public void setLoganUrls(List<String> loganUrls) {
            this.loganUrls = loganUrls;
        }


        public List<String> getSentryUrls() {
            return sentryUrls;
        }


        public void setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
        }


        public void setMaxRetryCount(int maxRetryCount) {
            this.maxRetryCount = maxRetryCount;
        }


        public void setRaceTimeout(int raceTimeout) {
            this.raceTimeout = raceTimeout;
        }


        public void setEnableNetworkDetect(boolean enableNetworkDetect) {
            this.enableNetworkDetect = enableNetworkDetect;
        }


        public void setCacheDuration(int cacheDuration) {
            this.cacheDuration = cacheDuration;
        }

        /**
         * One-to-one copy from the protobuf message; the URL lists are kept as the references the
         * message returns.
         */
        public NavigationConfig(Nav.NavigationConfig navigationConfig) {
            this.connectTimeout = navigationConfig.getConnectTimeout();
            this.readTimeout = navigationConfig.getReadTimeout();
            this.maxRetryCount = navigationConfig.getMaxRetryCount();
            this.raceTimeout = navigationConfig.getRaceTimeout();
            this.cacheDuration = navigationConfig.getCacheDuration();
            this.enableNetworkDetect = navigationConfig.getEnableNetworkDetect();
            this.sentryUrls = navigationConfig.getSentryUrlsList();
            this.loganUrls = navigationConfig.getLoganUrlsList();
        }


        public void setSentryUrls(List<String> sentryUrls) {
            this.sentryUrls = sentryUrls;
        }


        public boolean isEnableNetworkDetect() {
            return enableNetworkDetect;
        }

        public int getReadTimeout() {
            return readTimeout;
        }


        public int getCacheDuration() {
            return cacheDuration;
        }


        public int getRaceTimeout() {
            return raceTimeout;
        }
    }
}
