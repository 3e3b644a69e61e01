package com.garmevo.imsdk.proto.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GroupStatusMessage
        extends GeneratedMessageLite<GroupStatusMessage, GroupStatusMessage.Builder>
        implements MessageLiteOrBuilder {
    public static final int GID_FIELD_NUMBER = 3;
    public static final int NICK_FIELD_NUMBER = 2;
    private static volatile Parser<GroupStatusMessage> PARSER;
    public static final int REASON_FIELD_NUMBER = 5;
    public static final int STATUS_FIELD_NUMBER = 4;
    public static final int TYPE_FIELD_NUMBER = 6;
    public static final int UID_FIELD_NUMBER = 1;
    private static final GroupStatusMessage DEFAULT_INSTANCE = new GroupStatusMessage();
    private int status_;
    private int type_;
    private String uid_ = "";
    private String nick_ = "";
    private String gid_ = "";
    private String reason_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(GroupStatusMessage.class, DEFAULT_INSTANCE);
    }

    public static GroupStatusMessage parseFrom(ByteString string, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, string, extensionRegistry);
    }

    private void setUid(String uid_) {
        uid_.getClass();
        this.uid_ = uid_;
    }

    private void setType(int type_) {
        this.type_ = type_;
    }

    public static GroupStatusMessage parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public ByteString getUidBytes() {
        return ByteString.copyFromUtf8(uid_);
    }

    public static GroupStatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke invoke, Object arg0, Object arg1) {
        switch (invoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GroupStatusMessage();
            case NEW_BUILDER:
                return new GroupStatusMessage.Builder();
            case BUILD_MESSAGE_INFO:
                Object[] fields = {
                        "uid_",
                        "nick_",
                        "gid_",
                        "status_",
                        "reason_",
                        "type_"
                };
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u0208\u0006\u0004", fields);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GroupStatusMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupStatusMessage.class) {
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
        }
        throw new UnsupportedOperationException();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static GroupStatusMessage parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static GroupStatusMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void setReason(String reason_) {
        reason_.getClass();
        this.reason_ = reason_;
    }

    private void setGidBytes(ByteString string) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(string);
        this.gid_ = string.toStringUtf8();
    }

    private void clearReason() {
        this.reason_ = getDefaultInstance().getReason();
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    private void setGid(String gid_) {
        gid_.getClass();
        this.gid_ = gid_;
    }

    public static GroupStatusMessage parseFrom(ByteString string) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, string);
    }

    public static Builder newBuilder(GroupStatusMessage origin) {
        return DEFAULT_INSTANCE.createBuilder(origin);
    }

    private void clearNick() {
        this.nick_ = getDefaultInstance().getNick();
    }

    private void setUidBytes(ByteString string) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(string);
        this.uid_ = string.toStringUtf8();
    }

    public static GroupStatusMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GroupStatusMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private void setNick(String nick_) {
        nick_.getClass();
        this.nick_ = nick_;
    }

    public String getNick() {
        return this.nick_;
    }

    public String getGid() {
        return this.gid_;
    }

    public static GroupStatusMessage parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public int getType() {
        return this.type_;
    }

    public int getStatus() {
        return this.status_;
    }

    public String getReason() {
        return this.reason_;
    }

    public ByteString getGidBytes() {
        return ByteString.copyFromUtf8(this.gid_);
    }

    public static Parser<GroupStatusMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setStatus(int status_) {
        this.status_ = status_;
    }

    private void clearUid() {
        this.uid_ = getDefaultInstance().getUid();
    }

    public ByteString getNickBytes() {
        return ByteString.copyFromUtf8(this.nick_);
    }

    private void clearGid() {
        this.gid_ = getDefaultInstance().getGid();
    }

    private void setNickBytes(ByteString string) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(string);
        this.nick_ = string.toStringUtf8();
    }

    public static GroupStatusMessage parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static GroupStatusMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public ByteString getReasonBytes() {
        return ByteString.copyFromUtf8(this.reason_);
    }

    private void clearType() {
        this.type_ = 0;
    }

    public String getUid() {
        return this.uid_;
    }

    public static GroupStatusMessage parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static GroupStatusMessage parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    private void setReasonBytes(ByteString string) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(string);
        this.reason_ = string.toStringUtf8();
    }

    private GroupStatusMessage() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GroupStatusMessage, GroupStatusMessage.Builder>
            implements MessageLiteOrBuilder {
        public Builder() {
            super(GroupStatusMessage.DEFAULT_INSTANCE);
        }
    }
}
