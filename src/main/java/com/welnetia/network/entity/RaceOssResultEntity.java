/*
 * Gson-mapped holder for a configuration response: app identifiers, three credential strings, a
 * ping interval, a merge flag, a NavConfigEntity bucket, and an endpoints tree. The tree holds an
 * http entry and a tcp entry as EndpointBean objects. Each EndpointBean holds an ipList and a
 * dnsList of NodeInfo addresses. Fields without @SerializedName bind to JSON keys of the same
 * name. The nested classes implement Serializable, so an endpoints subtree can be passed on by
 * itself. toString is shaped for logging and hides what the credentials contain.
 */
package com.welnetia.network.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RaceOssResultEntity {
    private String version;
    private String appKey;
    private String appName;
    /**
     * The three credential strings come back unchanged from their getters; only toString masks
     * them.
     */
    private String clientCer;
    private String clientP12;
    private String clientKey;
    private EndpointsBean endpoints;
    /**
     * The JSON key names the unit as seconds, but the number is kept exactly as given with no
     * conversion, and it reads 0 when the key is absent.
     */
    @SerializedName("ping_interval_second")
    private int interval;

    /**
     * Reads false when the key is missing from the response.
     */
    @SerializedName("is_merge_version")
    private boolean isMerge;

    private NavConfigEntity.NavBucket bucket;

    public String getAppKey() {
        return appKey;
    }

    public boolean isMerge() {
        return isMerge;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getClientP12() {
        return clientP12;
    }

    public void setMerge(boolean merge) {
        isMerge = merge;
    }

    public String getClientKey() {
        return clientKey;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public void setEndpoints(EndpointsBean endpoints) {
        this.endpoints = endpoints;
    }

    public String getAppName() {
        return appName;
    }

    public void setClientP12(String clientP12) {
        this.clientP12 = clientP12;
    }

    public void setClientCer(String clientCer) {
        this.clientCer = clientCer;
    }

    @Override
    public String toString() {
        // Credentials print only as "empty" or "not-empty", and TextUtils.isEmpty treats null and
        // "" alike, so a null clientKey and a blank one log the same way. Endpoints and bucket
        // print through their own toString, or as "null".
        return "RaceOssResultEntity{" +
                "version='" + version + '\'' +
                ", appKey='" + appKey + '\'' +
                ", appName='" + appName + '\'' +
                ", clientCer='" + (TextUtils.isEmpty(clientCer) ? "empty":"not-empty") + '\'' +
                ", clientP12='" + (TextUtils.isEmpty(clientP12) ? "empty":"not-empty") + '\'' +
                ", clientKey='" + (TextUtils.isEmpty(clientKey) ? "empty":"not-empty") + '\'' +
                ", endpoints=" + endpoints +
                ", isMerge=" + isMerge +
                ", interval=" + interval +
                ", bucket=" + bucket +
                '}';
    }

    public NavConfigEntity.NavBucket getBucket() {
        return bucket;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getInterval() {
        return interval;
    }

    public String getClientCer() {
        return clientCer;
    }

    public EndpointsBean getEndpoints() {
        return endpoints;
    }

    public String getVersion() {
        return version;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setBucket(NavConfigEntity.NavBucket bucket) {
        this.bucket = bucket;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Either transport entry may be null when the JSON omits it, so the result of getHttp or
     * getTcp needs a null check before its lists are read.
     */
    public static class EndpointsBean implements Serializable{
        private EndpointBean http;
        private EndpointBean tcp;

        public void setTcp(EndpointBean tcp) {
            this.tcp = tcp;
        }

        public void setHttp(EndpointBean http) {
            this.http = http;
        }

        public EndpointBean getHttp() {
            return http;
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
     * One candidate address. The sort value is stored as given, and nothing in this class orders
     * the lists by it.
     */
    public static class NodeInfo implements Serializable {
        private String ip;
        private int sort;
        public NodeInfo(String ip) {
            this.ip = ip;
        }
        public String getIp() {
            return ip;
        }
        @Override
        public String toString() {
            return "NodeInfo{" +
                    "ip='" + ip + '\'' +
                    ", sort=" + sort +
                    '}';
        }
        public int getSort() {
            return sort;
        }
        public void setSort(int sort) {
            this.sort = sort;
        }
        public void setIp(String ip) {
            this.ip = ip;
        }
    }

    public static class EndpointBean implements Serializable {
        /**
         * Both lists are shared by reference through the getters and setters, so a change a caller
         * makes to a returned list is seen by everything that holds this EndpointBean.
         */
        private List<NodeInfo> ipList;
        private List<NodeInfo> dnsList;

        public void setIpList(List<NodeInfo> ipList) {
            this.ipList = ipList;
        }

        public void setDnsList(List<NodeInfo> dnsList) {
            this.dnsList = dnsList;
        }

        @Override
        public String toString() {
            return "EndpointBean{" +
                    "ipList=" + ipList +
                    ", dnsList=" + dnsList +
                    '}';
        }

        public List<NodeInfo> getDnsList() {
            return dnsList;
        }

        public List<NodeInfo> getIpList() {
            return ipList;
        }
    }


}
