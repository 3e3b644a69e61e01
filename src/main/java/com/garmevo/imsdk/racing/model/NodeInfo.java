package com.garmevo.imsdk.racing.model;

/**
 * One TCP node: its address as given ("host:port" or a URL) and its sort group.
 */
public class NodeInfo {

    private String ip;

    private int sort;

    public NodeInfo(String ip, int sort) {
        this.ip = ip;
        this.sort = sort;
    }

    public String getIp() {
        return ip;
    }

    public int getSort() {
        return sort;
    }
}
