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

public final class UserGroupsEventMessage extends
        GeneratedMessageLite<UserGroupsEventMessage, UserGroupsEventMessage.Builder> implements
        MessageLiteOrBuilder {
    private UserGroupsEventMessage() {
    }

    public static final int UGUUID_FIELD_NUMBER = 1;
    private String ugUuid_ = "";

    public String getUgUuid() {
        return ugUuid_;
    }

    public ByteString getUgUuidBytes() {
        return ByteString.copyFromUtf8(this.ugUuid_);
    }

    private void setUgUuid(String str) {
        str.getClass();
        this.ugUuid_ = str;
    }

    private void clearUgUuid() {
        this.ugUuid_ = getDefaultInstance().getUgUuid();
    }

    private void setUgUuidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.ugUuid_ = value.toStringUtf8();
    }

    // 群名

    public static final int UGNAME_FIELD_NUMBER = 2;
    private String ugName_ = "";

    public String getUgName() {
        return ugName_;
    }

    public ByteString getUgNameBytes() {
        return ByteString.copyFromUtf8(this.ugName_);
    }

    private void setUgName(String str) {
        str.getClass();
        this.ugName_ = str;
    }

    private void clearUgName() {
        this.ugName_ = getDefaultInstance().getUgName();
    }

    private void setUgNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.ugName_ = value.toStringUtf8();
    }

    // 标识

    public static final int OPERATE_FIELD_NUMBER = 3;
    private int operate_;

    public int getOperate() {
        return operate_;
    }

    private void setOperate(int value) {
        this.operate_ = value;
    }

    private void clearOperate() {
        this.operate_ = 0;
    }

    // 时间

    public static final int OPERATEDATETIME_FIELD_NUMBER = 4;
    private long operateDateTime_;

    public long getOperateDateTime() {
        return operateDateTime_;
    }

    private void setOperateDateTime(long value) {
        this.operateDateTime_ = value;
    }

    private void clearOperateDateTime() {
        this.operateDateTime_ = 0L;
    }

    // 排序

    public static final int UGORDER_FIELD_NUMBER = 5;
    private int ugOrder_;

    public int getUgOrder() {
        return ugOrder_;
    }

    private void setUgOrder(int value) {
        this.ugOrder_ = value;
    }

    private void clearUgOrder() {
        this.ugOrder_ = 0;
    }

    // type

    public static final int UGTYPE_FIELD_NUMBER = 6;
    private int ugType_;

    public int getUgType() {
        return ugType_;
    }

    private void setUgType(int value) {
        this.ugType_ = value;
    }

    private void clearUgType() {
        this.ugType_ = 0;
    }

    public static UserGroupsEventMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static UserGroupsEventMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                byteBuffer, extensionRegistry);
    }

    public static UserGroupsEventMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserGroupsEventMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserGroupsEventMessage parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserGroupsEventMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserGroupsEventMessage parseFrom(byte[] bytes)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static UserGroupsEventMessage parseFrom(
            byte[] bytes,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, bytes, extensionRegistry);
    }


    public static UserGroupsEventMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserGroupsEventMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserGroupsEventMessage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UserGroupsEventMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(UserGroupsEventMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserGroupsEventMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{
                        "ugUuid_",
                        "ugName_",
                        "operate_",
                        "operateDateTime_",
                        "ugOrder_",
                        "ugType_",
                };
                String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002"
                                + "\u0208\u0003\u0004\u0004\u0002\u0005\u0004\u0006\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UserGroupsEventMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (UserGroupsEventMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new DefaultInstanceBasedParser<UserGroupsEventMessage>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                break;
        }
        throw new UnsupportedOperationException();
    }

    private static final UserGroupsEventMessage DEFAULT_INSTANCE;

    static {
        UserGroupsEventMessage defaultInstance = new UserGroupsEventMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                UserGroupsEventMessage.class, defaultInstance);
    }

    public static UserGroupsEventMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UserGroupsEventMessage> PARSER;

    public static Parser<UserGroupsEventMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<UserGroupsEventMessage, UserGroupsEventMessage.Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
