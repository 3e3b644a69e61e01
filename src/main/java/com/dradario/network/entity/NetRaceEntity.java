/*
 * Describes one candidate in a network race: a URL, a node type string and a sort position. Each
 * instance gets a trace id on construction, built from TracePrefix.get() followed by the current
 * time in milliseconds. Both constructors stamp the trace id; only the three-argument one sets
 * sort.
 */
package com.dradario.network.entity;

import unnamed.TracePrefix;

public class NetRaceEntity {
    private String url;
    /**
     * Meant to hold one of the NodeType constants; the annotation does not stop other strings, and
     * setNodeType accepts any value.
     */
    @NodeType
    private String nodeType;
    private String traceId;
    private int sort;

    /**
     * Two instances built in the same millisecond with the same prefix get identical trace ids;
     * setTraceId can replace the value afterwards.
     */
    public NetRaceEntity(String url, @NodeType String nodeType, int sort) {
        this.url = url;
        this.nodeType = nodeType;
        this.sort = sort;
        traceId = TracePrefix.get() + System.currentTimeMillis();
    }


    public String getTraceId() {
        return traceId;
    }


    public String getUrl() {
        return url;
    }


    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Leaves sort at its default of 0, so every entity built this way shares the same sort
     * position.
     */
    public NetRaceEntity(String url, @NodeType String nodeType) {
        this.url = url;
        this.nodeType = nodeType;
        traceId = TracePrefix.get() + System.currentTimeMillis();
    }


    public int getSort() {
        return sort;
    }


    public String toString() {
        return "NetRaceEntity{" +
                "url='" + url + '\'' +
                ", traceId='" + traceId + '\'' +
                ", nodeType='" + nodeType + '\'' +
                ", sort=" + sort +
                '}';
    }


    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }


    public void setSort(int sort) {
        this.sort = sort;
    }


    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getNodeType() {
        return nodeType;
    }

    /**
     * An annotation used only to mark which strings are expected. Its constants are implicitly
     * public static final, and Java does not check annotated values against them.
     */
    public @interface NodeType {
        String DNS = "dns";
        String IP = "ip";
        String UNSPECIFIED = "unspecified";
    }
}
