/*
 * Pairs a TCP address with the BootErrorInfo that records how reaching it went. The no-argument
 * constructor leaves both null.
 */
package com.garmevo.base.racing.models;

public class TcpBean {

    private BootErrorInfo bootErrorInfo;

    public BootErrorInfo getBootErrorInfo() {
        return bootErrorInfo;
    }

    public TcpBean(String address){
        this.address = address;
    }
    public String getAddress() {
        return address;
    }
    public TcpBean(){
    }
    public void setAddress(String address) {
        this.address = address;
    }
    /**
     * Public as well as having accessors, so it can be written directly without going through
     * setAddress.
     */
    public String address;

    public void setBootErrorInfo(BootErrorInfo bootErrorInfo) {
        this.bootErrorInfo = bootErrorInfo;
    }

}
