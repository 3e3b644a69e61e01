/*
 * Holds a configuration result: a release version, an app key and name, the three client strings
 * clientCer, clientP12 and clientKey, HTTP and TCP endpoint groups, a bucket of type
 * NavConfigEntity.NavBucket, a merge flag and an interval. Gson SerializedName binds two fields to
 * the JSON keys is_merge_version and ping_interval_second, while the others keep their own names.
 * Each endpoint group holds two lists of NodeInfo entries, each an ip string with an int sort
 * value. The nested classes implement Serializable, and the outer class does not.
 */
package com.dradario.network.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RaceOssResultEntity {

    /**
     * 发布版本
     */
    private String version;
    private String appKey;
    private String appName;
    private String clientCer;
    private String clientP12;
    private String clientKey;
    private EndpointsBean endpoints;
    private NavConfigEntity.NavBucket bucket;
    /**
     * Read through isMerge and written through setMerge; it stays false when the key is absent.
     */
    @SerializedName("is_merge_version")
    private boolean isMerge;
    /**
     * Stored as read, with no unit conversion here; it stays 0 when the key is absent.
     */
    @SerializedName("ping_interval_second")
    private int interval;

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public NavConfigEntity.NavBucket getBucket() {
        return bucket;
    }

    public boolean isMerge() {
        return isMerge;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setBucket(NavConfigEntity.NavBucket bucket) {
        this.bucket = bucket;
    }

    /**
     * clientCer, clientP12 and clientKey are reported only as empty or not-empty.
     * TextUtils.isEmpty treats both null and "" as empty, so a null value prints empty and any
     * other text prints not-empty.
     */
    @Override
    public String toString() {
        return "RaceOssResultEntity{" +
                "version='" + version + '\'' +
                ", appKey='" + appKey + '\'' +
                ", appName='" + appName + '\'' +
                ", clientCer='" + (TextUtils.isEmpty(clientCer)? "empty":"not-empty") + '\'' +
                ", clientP12='" + (TextUtils.isEmpty(clientP12)? "empty":"not-empty") + '\'' +
                ", clientKey='" + (TextUtils.isEmpty(clientKey)? "empty":"not-empty") + '\'' +
                ", endpoints=" + endpoints +
                ", isMerge=" + isMerge +
                ", interval=" + interval +
                ", bucket=" + bucket +
                '}';
    }

    public String getVersion() {
        return version;
    }

    /**
     * Returns the raw string, while toString reports only whether it is empty.
     */
    public String getClientKey() {
        return clientKey;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public void setClientP12(String clientP12) {
        this.clientP12 = clientP12;
    }

    public void setClientCer(String clientCer) {
        this.clientCer = clientCer;
    }

    public void setEndpoints(EndpointsBean endpoints) {
        this.endpoints = endpoints;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getClientP12() {
        return clientP12;
    }

    public void setMerge(boolean merge) {
        isMerge = merge;
    }

    public int getInterval() {
        return interval;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public EndpointsBean getEndpoints() {
        return endpoints;
    }

    public String getClientCer() {
        return clientCer;
    }

    /**
     * Pairs the http and tcp EndpointBean groups; either may be null until its setter runs.
     */
    public static class EndpointsBean implements Serializable {
        private EndpointBean http;
        private EndpointBean tcp;

        public void setTcp(EndpointBean tcp) {
            this.tcp = tcp;
        }

        public EndpointBean getHttp() {
            return http;
        }

        public void setHttp(EndpointBean http) {
            this.http = http;
        }

        @Override
        public String toString() {
            return "EndpointsBean{" +
                    "http=" + http +
                    ", tcp=" + tcp +
                    '}';
        }

        public EndpointBean getTcp() {
            return tcp;
        }
    }

    /**
     * Its only constructor takes the ip, so sort starts at 0 until setSort is called.
     */
    public static class NodeInfo implements Serializable {
        private String ip;
        private int sort;

        @Override
        public String toString() {
            return "NodeInfo{" +
                    "ip='" + ip + '\'' +
                    ", sort=" + sort +
                    '}';
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getSort() {
            return sort;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getIp() {
            return ip;
        }

        public NodeInfo(String ip) {
            this.ip = ip;
        }
    }

    /**
     * ipList and dnsList are stored and returned by reference with no ordering applied; nothing
     * here sorts the entries by their sort value.
     */
    public static class EndpointBean implements Serializable {
        private List<NodeInfo> ipList;
        private List<NodeInfo> dnsList;

        @Override
        public String toString() {
            return "EndpointBean{" +
                    "ipList=" + ipList +
                    ", dnsList=" + dnsList +
                    '}';
        }

        public void setIpList(List<NodeInfo> ipList) {
            this.ipList = ipList;
        }

        public List<NodeInfo> getDnsList() {
            return dnsList;
        }

        public List<NodeInfo> getIpList() {
            return ipList;
        }

        public void setDnsList(List<NodeInfo> dnsList) {
            this.dnsList = dnsList;
        }
    }
}
