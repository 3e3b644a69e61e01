/*
 * Describes one candidate endpoint for a race: its url, a node type from the NodeType constants
 * and a sort value. A trace id is built at construction from TraceIdUtil.nextPrefix() followed by
 * the current epoch milliseconds.
 */
package com.welnetia.network.entity;

import unnamed.TraceIdUtil;

public class NetRaceEntity {
    private String url;
    private String traceId;
    /**
     * The annotation only marks intent; it declares no retention or target, and nothing in this
     * class checks that the string is one of the three constants.
     */
    @NodeType
    private String nodeType;
    private int sort;

    public int getSort() {
        return sort;
    }

    public NetRaceEntity(String url, @NodeType String nodeType, int sort) {
        this.url = url;
        this.nodeType = nodeType;
        this.sort = sort;
        // The trace id is prefix plus milliseconds; for example, a prefix "ab" at 123456789 ms
        // gives "ab123456789".
        traceId = TraceIdUtil.nextPrefix() + System.currentTimeMillis();
    }

    public String getNodeType() {
        return nodeType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Acts as both the annotation type and the holder of the three accepted nodeType strings.
     */
    public @interface NodeType {

        String DNS = "dns";
        String IP = "ip";
        String UNSPECIFIED = "unspecified";
    }

    public String getUrl() {
        return url;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    /**
     * This constructor leaves sort at the int default 0, so such entities carry sort 0 unless
     * setSort is called later.
     */
    public NetRaceEntity(String url, @NodeType String nodeType) {
        this.url = url;
        this.nodeType = nodeType;
        this.traceId = TraceIdUtil.nextPrefix() + System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "NetRaceEntity{" +
                "url='" + url + '\'' +
                ", traceId='" + traceId + '\'' +
                ", nodeType='" + nodeType + '\'' +
                ", sort=" + sort +
                '}';
    }

    /**
     * Replaces the generated id; neither setUrl nor setNodeType regenerates it, so an entity whose
     * url changes keeps its original trace id.
     */
    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }
}
