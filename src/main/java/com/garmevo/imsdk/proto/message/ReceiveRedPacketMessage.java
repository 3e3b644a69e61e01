package com.garmevo.imsdk.proto.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ReceiveRedPacketMessage extends GeneratedMessageLite<ReceiveRedPacketMessage, ReceiveRedPacketMessage.Builder> implements MessageLiteOrBuilder {
    public static final int ALL_RECEIVE_FLAG_FIELD_NUMBER = 8;
    private static final ReceiveRedPacketMessage DEFAULT_INSTANCE = new ReceiveRedPacketMessage();
    private static volatile Parser<ReceiveRedPacketMessage> PARSER = null;
    public static final int RECEIVE_USER_ID_FIELD_NUMBER = 1;
    public static final int RECEIVE_USER_NAME_FIELD_NUMBER = 2;
    public static final int RED_PACKET_ID_FIELD_NUMBER = 5;
    public static final int RED_PACKET_TYPE_FIELD_NUMBER = 9;
    public static final int SEND_USER_ID_FIELD_NUMBER = 3;
    public static final int SEND_USER_NAME_FIELD_NUMBER = 4;
    public static final int TARGET_ID_FIELD_NUMBER = 7;
    public static final int TARGET_TYPE_FIELD_NUMBER = 6;
    private boolean allReceiveFlag_;
    private int redPacketType_;
    private int targetType_;
    private String receiveUserId_ = "";
    private String receiveUserName_ = "";
    private String sendUserId_ = "";
    private String sendUserName_ = "";
    private String redPacketId_ = "";
    private String targetId_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<ReceiveRedPacketMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ReceiveRedPacketMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ReceiveRedPacketMessage.class, DEFAULT_INSTANCE);
    }

    private ReceiveRedPacketMessage() {
    }

    public String getReceiveUserId() {
        return this.receiveUserId_;
    }

    public ByteString getReceiveUserIdBytes() {
        return ByteString.copyFromUtf8(this.receiveUserId_);
    }

    private void setReceiveUserId(String value) {
        value.getClass();
        this.receiveUserId_ = value;
    }

    private void clearReceiveUserId() {
        this.receiveUserId_ = getDefaultInstance().getReceiveUserId();
    }

    private void setReceiveUserIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.receiveUserId_ = value.toStringUtf8();
    }

    public String getReceiveUserName() {
        return this.receiveUserName_;
    }

    public ByteString getReceiveUserNameBytes() {
        return ByteString.copyFromUtf8(this.receiveUserName_);
    }

    private void setReceiveUserName(String value) {
        value.getClass();
        this.receiveUserName_ = value;
    }

    private void clearReceiveUserName() {
        this.receiveUserName_ = getDefaultInstance().getReceiveUserName();
    }

    private void setReceiveUserNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.receiveUserName_ = value.toStringUtf8();
    }

    public String getSendUserId() {
        return this.sendUserId_;
    }

    public ByteString getSendUserIdBytes() {
        return ByteString.copyFromUtf8(this.sendUserId_);
    }

    private void setSendUserId(String value) {
        value.getClass();
        this.sendUserId_ = value;
    }

    private void clearSendUserId() {
        this.sendUserId_ = getDefaultInstance().getSendUserId();
    }

    private void setSendUserIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.sendUserId_ = value.toStringUtf8();
    }

    public String getSendUserName() {
        return this.sendUserName_;
    }

    public ByteString getSendUserNameBytes() {
        return ByteString.copyFromUtf8(this.sendUserName_);
    }

    private void setSendUserName(String value) {
        value.getClass();
        this.sendUserName_ = value;
    }

    private void clearSendUserName() {
        this.sendUserName_ = getDefaultInstance().getSendUserName();
    }

    private void setSendUserNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.sendUserName_ = value.toStringUtf8();
    }

    public String getRedPacketId() {
        return this.redPacketId_;
    }

    public ByteString getRedPacketIdBytes() {
        return ByteString.copyFromUtf8(this.redPacketId_);
    }

    private void setRedPacketId(String value) {
        value.getClass();
        this.redPacketId_ = value;
    }

    private void clearRedPacketId() {
        this.redPacketId_ = getDefaultInstance().getRedPacketId();
    }

    private void setRedPacketIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.redPacketId_ = value.toStringUtf8();
    }

    public int getTargetType() {
        return this.targetType_;
    }

    private void setTargetType(int value) {
        this.targetType_ = value;
    }

    private void clearTargetType() {
        this.targetType_ = 0;
    }

    public String getTargetId() {
        return this.targetId_;
    }

    public ByteString getTargetIdBytes() {
        return ByteString.copyFromUtf8(this.targetId_);
    }

    private void setTargetId(String value) {
        value.getClass();
        this.targetId_ = value;
    }

    private void clearTargetId() {
        this.targetId_ = getDefaultInstance().getTargetId();
    }

    private void setTargetIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.targetId_ = value.toStringUtf8();
    }

    public boolean getAllReceiveFlag() {
        return this.allReceiveFlag_;
    }

    private void setAllReceiveFlag(boolean value) {
        this.allReceiveFlag_ = value;
    }

    private void clearAllReceiveFlag() {
        this.allReceiveFlag_ = false;
    }

    public int getRedPacketType() {
        return this.redPacketType_;
    }

    private void setRedPacketType(int value) {
        this.redPacketType_ = value;
    }

    private void clearRedPacketType() {
        this.redPacketType_ = 0;
    }

    public static ReceiveRedPacketMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ReceiveRedPacketMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReceiveRedPacketMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ReceiveRedPacketMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ReceiveRedPacketMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ReceiveRedPacketMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReceiveRedPacketMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ReceiveRedPacketMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ReceiveRedPacketMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ReceiveRedPacketMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReceiveRedPacketMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ReceiveRedPacketMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ReceiveRedPacketMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (ReceiveRedPacketMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ReceiveRedPacketMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ReceiveRedPacketMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ReceiveRedPacketMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (ReceiveRedPacketMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ReceiveRedPacketMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ReceiveRedPacketMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ReceiveRedPacketMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (ReceiveRedPacketMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ReceiveRedPacketMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ReceiveRedPacketMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ReceiveRedPacketMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ReceiveRedPacketMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ReceiveRedPacketMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReceiveRedPacketMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"receiveUserId_", "receiveUserName_", "sendUserId_", "sendUserName_", "redPacketId_", "targetType_", "targetId_", "allReceiveFlag_", "redPacketType_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0208\b\u0007\t\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ReceiveRedPacketMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ReceiveRedPacketMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
