/*
 * Holds navigation endpoints in four lists of NavBucket (aws, back, main and inner), where each
 * bucket pairs a url with a bucket type string. A numeric type and a DNS status string travel with
 * the lists. Every value is set and read through plain accessors, and toString prints the whole
 * set, buckets included.
 */
package com.welnetia.network.entity;

import java.util.List;

public class NavConfigEntity {

    /**
     * All four lists start null, not empty, until a setter assigns them, so callers must check for
     * null before iterating.
     */
    private List<NavBucket> awsList;
    private List<NavBucket> backList;
    private List<NavBucket> mainList;
    private List<NavBucket> innerList;
    /**
     * Written in hex and kept unless setType replaces it; toString prints it in decimal, so 0x111
     * shows as type=273.
     */
    private int type = 0x111;
    /**
     * Kept as a String starting at "0" rather than as a number or flag, so comparisons must be
     * string comparisons.
     */
    private String dnsStatus = "0";

    public List<NavBucket> getAwsList() {
        return awsList;
    }

    @Override
    public String toString() {
        // Each list prints through List.toString, which calls NavBucket.toString for every entry;
        // a null list prints as null.
        return "NavConfigEntity{" +
                "type=" + type +
                ", dnsStatus=" + dnsStatus +
                ", awsList=" + awsList +
                ", backList=" + backList +
                ", mainList=" + mainList +
                ", innerList=" + innerList +
                '}';
    }

    public void setBackList(List<NavBucket> backList) {
        this.backList = backList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public List<NavBucket> getInnerList() {
        return innerList;
    }

    public List<NavBucket> getMainList() {
        return mainList;
    }

    public void setInnerList(List<NavBucket> innerList) {
        this.innerList = innerList;
    }

    public void setDnsStatus(String dnsStatus) {
        this.dnsStatus = dnsStatus;
    }

    public void setMainList(List<NavBucket> mainList) {
        this.mainList = mainList;
    }

    public String getDnsStatus() {
        return dnsStatus;
    }

    public void setAwsList(List<NavBucket> awsList) {
        this.awsList = awsList;
    }

    public List<NavBucket> getBackList() {
        return backList;
    }

    /**
     * Static nested class, so buckets can be built without an outer NavConfigEntity; both fields
     * stay mutable after construction.
     */
    public static class NavBucket {
        public String getBucketType() {
            return bucketType;
        }

        public String getUrl() {
            return url;
        }

        public void setBucketType(String bucketType) {
            this.bucketType = bucketType;
        }

        @Override
        public String toString() {
            return "NavBucket{" +
                    "url='" + url + '\'' +
                    ", bucketType='" + bucketType + '\'' +
                    '}';
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * The only constructor takes both values, so a bucket can't be created empty.
         */
        public NavBucket(String url, String bucketType) {
            this.url = url;
            this.bucketType = bucketType;
        }

        private String url;
        private String bucketType;
    }
}
