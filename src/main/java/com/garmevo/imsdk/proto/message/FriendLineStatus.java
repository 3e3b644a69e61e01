package com.garmevo.imsdk.proto.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import com.google.protobuf.Parser;

/** 好友在线状态 */
public final class FriendLineStatus extends com.google.protobuf.GeneratedMessageLite<FriendLineStatus, FriendLineStatus.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private FriendLineStatus() {
        friendId_ = "";
        userId_ = "";
        source_ = "";
        ext_ = "";
    }

    public static final int FRIENDID_FIELD_NUMBER = 1;
    private String friendId_;

    /** <code>string friendId = 1;</code> */
    public String getFriendId() {
        return friendId_;
    }
    /** <code>string friendId = 1;</code> */
    public com.google.protobuf.ByteString
    getFriendIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(friendId_);
    }
    /** <code>string friendId = 1;</code> */
    private void setFriendId(
            String value) {
        value.getClass();

        friendId_ = value;
    }
    /** <code>string friendId = 1;</code> */
    private void clearFriendId() {

        friendId_ = getDefaultInstance().getFriendId();
    }
    /** <code>string friendId = 1;</code> */
    private void setFriendIdBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        friendId_ = value.toStringUtf8();

    }

    public static final int USERID_FIELD_NUMBER = 2;
    private String userId_;

    /** <code>string userId = 2;</code> */
    public String getUserId() {
        return userId_;
    }
    /** <code>string userId = 2;</code> */
    public com.google.protobuf.ByteString
    getUserIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(userId_);
    }
    /** <code>string userId = 2;</code> */
    private void setUserId(
            String value) {
        value.getClass();

        userId_ = value;
    }
    /** <code>string userId = 2;</code> */
    private void clearUserId() {

        userId_ = getDefaultInstance().getUserId();
    }
    /** <code>string userId = 2;</code> */
    private void setUserIdBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        userId_ = value.toStringUtf8();

    }

    public static final int STATUS_FIELD_NUMBER = 3;
    private int status_;

    /**
     * <code>int32 status = 3;</code>
     */
    public int getStatus() {
        return status_;
    }
    /**
     * <code>int32 status = 3;</code>
     */
    private void setStatus(int value) {

        status_ = value;
    }
    /**
     * <code>int32 status = 3;</code>
     */
    private void clearStatus() {

        status_ = 0;
    }

    public static final int SOURCE_FIELD_NUMBER = 4;
    private String source_;

    /**
     * <pre>
     *   来源
     * </pre>
     *
     * <code>string source = 4;</code>
     */
    public String getSource() {
        return source_;
    }
    /**
     * <pre>
     *   来源
     * </pre>
     *
     * <code>string source = 4;</code>
     */
    public com.google.protobuf.ByteString
    getSourceBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(source_);
    }
    /**
     * <pre>
     *   来源
     * </pre>
     *
     * <code>string source = 4;</code>
     */
    private void setSource(
            String value) {
        value.getClass();

        source_ = value;
    }
    /**
     * <pre>
     *   来源
     * </pre>
     *
     * <code>string source = 4;</code>
     */
    private void clearSource() {

        source_ = getDefaultInstance().getSource();
    }
    /**
     * <pre>
     *   来源
     * </pre>
     *
     * <code>string source = 4;</code>
     */
    private void setSourceBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        source_ = value.toStringUtf8();

    }

    public static final int EXT_FIELD_NUMBER = 5;
    private String ext_;

    /**
     * <pre>
     *   扩展字段
     * </pre>
     *
     * <code>string ext = 5;</code>
     */
    public String getExt() {
        return ext_;
    }
    /**
     * <pre>
     *   扩展字段
     * </pre>
     *
     * <code>string ext = 5;</code>
     */
    public com.google.protobuf.ByteString
    getExtBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(ext_);
    }
    /**
     * <pre>
     *   扩展字段
     * </pre>
     *
     * <code>string ext = 5;</code>
     */
    private void setExt(
            String value) {
        value.getClass();

        ext_ = value;
    }
    /**
     * <pre>
     *   扩展字段
     * </pre>
     *
     * <code>string ext = 5;</code>
     */
    private void clearExt() {

        ext_ = getDefaultInstance().getExt();
    }
    /**
     * <pre>
     *   扩展字段
     * </pre>
     *
     * <code>string ext = 5;</code>
     */
    private void setExtBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        ext_ = value.toStringUtf8();

    }

    public static FriendLineStatus parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FriendLineStatus parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FriendLineStatus parseFrom(ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FriendLineStatus parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FriendLineStatus parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FriendLineStatus parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FriendLineStatus parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static FriendLineStatus parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FriendLineStatus parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FriendLineStatus parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FriendLineStatus parseFrom(
            CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static FriendLineStatus parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FriendLineStatus prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /** 好友在线状态 */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    FriendLineStatus, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        // Construct using FriendLineStatus.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        // @@protoc_insertion_point(builder_scope:FriendLineStatus)
    }
    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FriendLineStatus();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "friendId_",
                        "userId_",
                        "status_",
                        "source_",
                        "ext_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0208\u0003\u0004\u0004\u0208\u0005\u0208";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }

            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<FriendLineStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (FriendLineStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite
                                            .DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:FriendLineStatus)
    private static final FriendLineStatus DEFAULT_INSTANCE;
    static {
        // New instances are implicitly initialized to their default values, so
        // we don't need to do anything.
        FriendLineStatus defaultInstance = new FriendLineStatus();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                FriendLineStatus.class, defaultInstance);
    }

    public static FriendLineStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<FriendLineStatus> PARSER;

    public static Parser<FriendLineStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
