/*
 * Describes one navigation node as ip and port, plus optional region, weight, status, source and
 * domain. The parsing constructor turns an "ip:port" string into parts and falls back to port
 * 8590. The two filling constructors default status to "ACTIVE" and weight to 100, which isActive
 * and getWeight then report; the no-argument constructor leaves status null and weight 0.
 */
package com.dradario.network.entity;

public class NavigationNodeEntity {


    private String ip;
    private int port;
    private String region;
    private int weight;
    private String status;
    private String source;
    private String domain;

    public String getStatus() {
        return status;
    }

    /**
     * Region, source and domain stay null, so isFallback is false until setSource("FALLBACK") is
     * called.
     */
    public NavigationNodeEntity(String ip, int port) {
        this.ip = ip;
        this.port = port;
        this.status = "ACTIVE"; // 默认状态
        this.weight = 100;      // 默认权重
    }


    public void setPort(int port) {
        this.port = port;
    }


    public void setSource(String source) {
        this.source = source;
    }


    public String getSource() {
        return source;
    }


    public void setWeight(int weight) {
        this.weight = weight;
    }


    public String getDomain() {
        return domain;
    }

    public NavigationNodeEntity(String ipPort) {
        if (ipPort != null && ipPort.contains(":")) {
            String[] parts = ipPort.split(":");
            this.ip = parts[0];
            // Only parts[0] and parts[1] are read; any further colon-separated pieces are ignored.
            this.port = parts.length > 1 ? Integer.parseInt(parts[1]) : 8590;
        } else {
            this.ip = ipPort;
            this.port = 8590;
        }
        this.status = "ACTIVE"; // 默认状态
        this.weight = 100;      // 默认权重
    }


    public void setDomain(String domain) {
        this.domain = domain;
    }


    public void setRegion(String region) {
        this.region = region;
    }


    public String getAddress() {
        return ip + ":" + port;
    }


    public int getWeight() {
        return weight;
    }


    public String toString() {
        return "NavigationNodeEntity{" +
                "ip='" + ip + '\'' +
                ", port=" + port +
                ", region='" + region + '\'' +
                ", weight=" + weight +
                ", status='" + status + '\'' +
                ", source='" + source + '\'' +
                ", domain='" + domain + '\'' +
                '}';
    }


    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Exact, case-sensitive match; a null source gives false.
     */
    public boolean isFallback() {
        return "FALLBACK".equals(source);
    }


    public String getRegion() {
        return region;
    }


    public void setIp(String ip) {
        this.ip = ip;
    }


    public int getPort() {
        return port;
    }

    /**
     * Unlike the other two constructors, this one sets no defaults: status is null, so isActive is
     * false, and weight is 0.
     */
    public NavigationNodeEntity() {
    }


    public String getIp() {
        return ip;
    }


    /**
     * Case-sensitive, so "active" is not treated as active; a null status gives false.
     */
    public boolean isActive() {
        return "ACTIVE".equals(status);
    }
}
