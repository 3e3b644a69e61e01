/*
 * Pairs a list of address strings with the BootErrorInfo for the request that produced them. Both
 * fields stay null until set.
 */
package com.garmevo.base.racing.models;

import java.util.List;

public class TcpResponse {
    private BootErrorInfo bootErrorInfo;

    public void setBootErrorInfo(BootErrorInfo bootErrorInfo) {
        this.bootErrorInfo = bootErrorInfo;
    }

    /**
     * Prints the list and the nested error record, each through its own toString.
     */
    @Override
    public String toString() {
        return "TcpResponse{" +
                "list=" + list +
                ", bootErrorInfo=" + bootErrorInfo +
                '}';
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public BootErrorInfo getBootErrorInfo() {
        return bootErrorInfo;
    }

    public List<String> getList() {
        return list;
    }

    private List<String> list;

}
