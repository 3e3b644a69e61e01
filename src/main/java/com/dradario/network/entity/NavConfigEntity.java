/*
 * Groups navigation URLs into four named lists of NavBucket entries, each pairing a URL with a
 * bucket type string. It also carries a numeric type and a string DNS status with preset defaults.
 * The class only stores and prints these values; the caller decides which list is used and what
 * the type and status values mean.
 */
package com.dradario.network.entity;

import java.util.List;

public class NavConfigEntity {
    /**
     * All four lists start null until their setter is called; getters return the stored reference
     * as is.
     */
    private List<NavBucket> awsList;
    private List<NavBucket> backList;
    private List<NavBucket> mainList;
    private List<NavBucket> innerList;

    /**
     * Starts as 273 for any newly built instance unless setType overrides it; nothing in this
     * class interprets the value.
     */
    private int type = 273;

    /**
     * Kept as a String, not a number, with "0" as the starting value, so callers compare it as
     * text.
     */
    private String dnsStatus = "0";

    public List<NavBucket> getAwsList() {
        return awsList;
    }

    public List<NavBucket> getInnerList() {
        return innerList;
    }

    public void setMainList(List<NavBucket> mainList) {
        this.mainList = mainList;
    }

    public List<NavBucket> getBackList() {
        return backList;
    }

    public void setBackList(List<NavBucket> backList) {
        this.backList = backList;
    }

    public List<NavBucket> getMainList() {
        return mainList;
    }

    public String getDnsStatus() {
        return dnsStatus;
    }

    public void setInnerList(List<NavBucket> innerList) {
        this.innerList = innerList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAwsList(List<NavBucket> awsList) {
        this.awsList = awsList;
    }

    public String toString() {
        return "NavConfigEntity{" +
                "type=" + type +
                ", dnsStatus=" + dnsStatus +
                ", awsList=" + awsList +
                ", backList=" + backList +
                ", mainList=" + mainList +
                ", innerList=" + innerList +
                '}';
    }

    public void setDnsStatus(String dnsStatus) {
        this.dnsStatus = dnsStatus;
    }

    public int getType() {
        return type;
    }

    /**
     * One URL with its bucket type label. Both fields are mutable, and the constructor requires
     * both, with no null checks.
     */
    public static class NavBucket {
        private String url;
        private String bucketType;

        public String toString() {
            return "NavBucket{" +
                    "url='" + url + '\'' +
                    ", bucketType='" + bucketType + '\'' +
                    '}';
        }

        public String getBucketType() {
            return bucketType;
        }

        public void setBucketType(String bucketType) {
            this.bucketType = bucketType;
        }

        public String getUrl() {
            return url;
        }

        public NavBucket(String url, String bucketType) {
            this.url = url;
            this.bucketType = bucketType;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
