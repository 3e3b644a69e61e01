/*
 * Holds a red packet message as plain fields alongside its RedPacketMessage protobuf, and keeps
 * the two in step only at construction. The byte constructor parses the protobuf and copies its
 * fields out. The field constructor, reached through obtain or from(RedPacketMessage), copies the
 * arguments in and builds a fresh protobuf from them. Setters change either a field or the
 * protobuf alone, so after one runs, getRedPacketMessage may no longer match the getters.
 */
package com.garmevo.imsdk.netty.model;

import com.google.protobuf.InvalidProtocolBufferException;
import com.garmevo.imsdk.proto.message.RedPacketMessage;

public class RedPackMsgContent extends MsgContent {
    private int type;
    private String redId;
    private String exclusiveUserId;
    private String exclusiveUserName;
    private String sendUserId;
    private String sendUserName;
    private String remark;

    private RedPacketMessage redPacketMessage;

    public String getSendUserId() {
        return sendUserId;
    }

    public void setExclusiveUserId(String exclusiveUserId) {
        this.exclusiveUserId = exclusiveUserId;
    }

    public String getExclusiveUserName() {
        return exclusiveUserName;
    }

    /**
     * Invalid bytes raise an unchecked RuntimeException wrapping the parse error, so no
     * half-filled object is returned.
     */
    public RedPackMsgContent(byte[] contentByte) {
        try {
            this.redPacketMessage = RedPacketMessage.parseFrom(contentByte);
            this.type = this.redPacketMessage.getType();
            this.redId = this.redPacketMessage.getRedPacketId();
            this.exclusiveUserId = this.redPacketMessage.getExclusiveUserId();
            this.exclusiveUserName = this.redPacketMessage.getExclusiveUserName();
            this.sendUserId = this.redPacketMessage.getSendUserId();
            this.sendUserName = this.redPacketMessage.getSendUserName();
            this.remark = this.redPacketMessage.getRedPacketRemark();
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Replaces only the protobuf; type, redId and the other fields keep their old values.
     */
    public void setRedPacketMessage(RedPacketMessage redPacketMessage) {
        this.redPacketMessage = redPacketMessage;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    /**
     * Does not keep the given message: it copies the message's seven fields into the field
     * constructor, which builds a new RedPacketMessage from them. A null argument throws
     * NullPointerException.
     */
    public static RedPackMsgContent from(RedPacketMessage redPacketMessage) {
        return new RedPackMsgContent(
                redPacketMessage.getType(),
                redPacketMessage.getRedPacketId(),
                redPacketMessage.getExclusiveUserId(),
                redPacketMessage.getExclusiveUserName(),
                redPacketMessage.getSendUserId(),
                redPacketMessage.getSendUserName(),
                redPacketMessage.getRedPacketRemark()
        );
    }

    public static RedPackMsgContent obtain(int type, String redId, String exclusiveUserId, String exclusiveUserName, String sendUserId, String sendUserName, String remark) {
        return new RedPackMsgContent(type, redId, exclusiveUserId, exclusiveUserName, sendUserId, sendUserName, remark);
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public void setExclusiveUserName(String exclusiveUserName) {
        this.exclusiveUserName = exclusiveUserName;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public static RedPackMsgContent from(byte[] contentByte) {
        return new RedPackMsgContent(contentByte);
    }

    /**
     * The argument order is type, redId, exclusive user id and name, sender id and name, then
     * remark, matching obtain and from.
     */
    public RedPackMsgContent(int type, String redId, String exclusiveUserId, String exclusiveUserName, String sendUserId, String sendUserName, String remark) {
        this.type = type;
        this.redId = redId;
        this.exclusiveUserId = exclusiveUserId;
        this.exclusiveUserName = exclusiveUserName;
        this.sendUserId = sendUserId;
        this.sendUserName = sendUserName;
        this.remark = remark;

        // This built message is what getRedPacketMessage returns; later calls to setRedId and the
        // other field setters do not rebuild it.
        this.redPacketMessage = RedPacketMessage.newBuilder()
                .setType7(type)
                .setSendUserId2(sendUserId)
                .setSendUserName2(sendUserName)
                .setRedPacketId2(redId)
                .setRedPacketRemark2(remark)
                .setExclusiveUserId2(exclusiveUserId)
                .setExclusiveUserName2(exclusiveUserName)
                .build();
    }

    public String getRedId() {
        return redId;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public RedPacketMessage getRedPacketMessage() {
        return redPacketMessage;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExclusiveUserId() {
        return exclusiveUserId;
    }
}
