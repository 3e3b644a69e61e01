/*
 * Holds one red packet record: sender, target, exclusive receiver, amount, counts, status and
 * audit fields. It is exposed only through plain getters and setters with no logic or validation.
 * Unlike RedPackInfoApi.Result, its ids and total amount are ints and its times are Strings.
 */
package com.garmevo.redpack.api;

public class RedPackReturnRecordBean {
    /**
     * Numeric fields default to 0 when never set, so a real 0 cannot be told apart from a missing
     * value.
     */
    private int id;
    private int senderUserId;
    private String senderUserName;
    /**
     * targetId, targetType and targetName are stored independently; nothing here checks them
     * against each other.
     */
    private int targetId;
    private int targetType;
    private String targetName;
    private String packetDesc;
    /**
     * totalAmount is an int, unlike the String amount in RedPackInfoApi.Result, so values from the
     * two types need conversion before comparison.
     */
    private int totalAmount;
    private int packetType;
    private int packetCount;
    /**
     * exclusiveUserId and exclusiveUserName are set separately, and nothing keeps the pair
     * consistent.
     */
    private int exclusiveUserId;
    private String exclusiveUserName;
    /**
     * A bare int code; this type defines no constants for its values and does not interpret them.
     */
    private int status;
    private int createdBy;
    /**
     * Both timestamps stay unparsed Strings, so any date handling is left to the code that reads
     * them.
     */
    private String createdTime;
    private String updatedTime;

    public void setPacketDesc(String packetDesc) {
        this.packetDesc = packetDesc;
    }

    public void setExclusiveUserId(int exclusiveUserId) {
        this.exclusiveUserId = exclusiveUserId;
    }

    public void setExclusiveUserName(String exclusiveUserName) {
        this.exclusiveUserName = exclusiveUserName;
    }

    public int getStatus() {
        return status;
    }

    public int getId() {
        return id;
    }

    public void setPacketType(int packetType) {
        this.packetType = packetType;
    }

    public String getPacketDesc() {
        return packetDesc;
    }

    public int getExclusiveUserId() {
        return exclusiveUserId;
    }

    public void setPacketCount(int packetCount) {
        this.packetCount = packetCount;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setSenderUserName(String senderUserName) {
        this.senderUserName = senderUserName;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getExclusiveUserName() {
        return exclusiveUserName;
    }

    public String getTargetName() {
        return targetName;
    }

    public int getTargetId() {
        return targetId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public int getPacketCount() {
        return packetCount;
    }

    public String getSenderUserName() {
        return senderUserName;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setSenderUserId(int senderUserId) {
        this.senderUserId = senderUserId;
    }

    public int getPacketType() {
        return packetType;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public int getSenderUserId() {
        return senderUserId;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }
}
