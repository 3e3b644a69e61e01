/*
 * Holds one receiver entry in a red packet's receive list. RedPackInfoApi.Result and
 * RedPageReceiveApi.Result both share it. Every field is a String except the isLucky flag.
 */
package com.garmevo.redpack.api;

public class RedPacketReceiveListBean {
    private String receiveUserId;
    private String receiveUserName;
    private String receiveUserAvatar;
    /**
     * The amount is text, so sorting or summing receivers needs parsing first.
     */
    private String receiveAmount;
    private boolean isLucky;
    private String receiveTime;
    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }
    /**
     * The getter is named isIsLucky because the field itself starts with "is". Bean tools that
     * follow getter names see the property as isLucky.
     */
    public boolean isIsLucky() {
        return isLucky;
    }
    public String getReceiveUserId() {
        return receiveUserId;
    }
    public String getReceiveAmount() {
        return receiveAmount;
    }
    public String getReceiveUserAvatar() {
        return receiveUserAvatar;
    }
    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }
    public void setIsLucky(boolean isLucky) {
        this.isLucky = isLucky;
    }
    public void setReceiveUserAvatar(String receiveUserAvatar) {
        this.receiveUserAvatar = receiveUserAvatar;
    }
    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }
    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }
    public String getReceiveUserName() {
        return receiveUserName;
    }
    public String getReceiveTime() {
        return receiveTime;
    }
}
