package com.garmevo.imsdk.proto.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class UserGroupUserEventMessage extends GeneratedMessageLite<UserGroupUserEventMessage, UserGroupUserEventMessage.Builder> implements MessageLiteOrBuilder {
    private static final UserGroupUserEventMessage DEFAULT_INSTANCE;
    public static final int OPERATEDATETIME_FIELD_NUMBER = 4;
    public static final int OPERATE_FIELD_NUMBER = 3;
    private static volatile Parser<UserGroupUserEventMessage> PARSER = null;
    public static final int UGUUGUUID_FIELD_NUMBER = 2;
    public static final int UGUUSERUID_FIELD_NUMBER = 1;
    private long operateDateTime_;
    private int operate_;
    private String uguUserUid_ = "";
    private String uguUgUuid_ = "";

    private UserGroupUserEventMessage() {
    }

    public String getUguUserUid() {
        return this.uguUserUid_;
    }

    public ByteString getUguUserUidBytes() {
        return ByteString.copyFromUtf8(this.uguUserUid_);
    }

    private void setUguUserUid(String value) {
        Objects.requireNonNull(value);
        this.uguUserUid_ = value;
    }

    private void clearUguUserUid() {
        this.uguUserUid_ = getDefaultInstance().getUguUserUid();
    }

    private void setUguUserUidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.uguUserUid_ = value.toStringUtf8();
    }

    public String getUguUgUuid() {
        return this.uguUgUuid_;
    }

    public ByteString getUguUgUuidBytes() {
        return ByteString.copyFromUtf8(this.uguUgUuid_);
    }

    private void setUguUgUuid(String value) {
        Objects.requireNonNull(value);
        this.uguUgUuid_ = value;
    }

    private void clearUguUgUuid() {
        this.uguUgUuid_ = getDefaultInstance().getUguUgUuid();
    }

    private void setUguUgUuidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.uguUgUuid_ = value.toStringUtf8();
    }

    public int getOperate() {
        return this.operate_;
    }

    private void setOperate(int value) {
        this.operate_ = value;
    }

    private void clearOperate() {
        this.operate_ = 0;
    }

    public long getOperateDateTime() {
        return this.operateDateTime_;
    }

    private void setOperateDateTime(long value) {
        this.operateDateTime_ = value;
    }

    private void clearOperateDateTime() {
        this.operateDateTime_ = 0L;
    }

    public static UserGroupUserEventMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserGroupUserEventMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserGroupUserEventMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserGroupUserEventMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserGroupUserEventMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserGroupUserEventMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserGroupUserEventMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserGroupUserEventMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserGroupUserEventMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UserGroupUserEventMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserGroupUserEventMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserGroupUserEventMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(UserGroupUserEventMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UserGroupUserEventMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(UserGroupUserEventMessage.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<UserGroupUserEventMessage> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserGroupUserEventMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003\u0004\u0004\u0002", new Object[]{"uguUserUid_", "uguUgUuid_", "operate_", "operateDateTime_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking.
                parser = PARSER;
                if (parser == null) {
                    synchronized (UserGroupUserEventMessage.class) {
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

    static {
        UserGroupUserEventMessage defaultInstance = new UserGroupUserEventMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(UserGroupUserEventMessage.class, defaultInstance);
    }

    public static UserGroupUserEventMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UserGroupUserEventMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
