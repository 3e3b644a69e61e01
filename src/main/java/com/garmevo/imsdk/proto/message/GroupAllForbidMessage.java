package com.garmevo.imsdk.proto.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GroupAllForbidMessage extends
        GeneratedMessageLite<GroupAllForbidMessage, GroupAllForbidMessage.Builder> implements
        MessageLiteOrBuilder {
    /**
     * <code>repeated string uid = 1;</code>
     */
    public static final int UID_FIELD_NUMBER = 1;
    /**
     * <code>string gid = 2;</code>
     */
    public static final int GID_FIELD_NUMBER = 2;
    private static final GroupAllForbidMessage DEFAULT_INSTANCE;
    private static volatile Parser<GroupAllForbidMessage> PARSER;
    private Internal.ProtobufList<String> uid_ =
            emptyProtobufList();
    private String gid_;

    static {
        DEFAULT_INSTANCE = new GroupAllForbidMessage();
        GeneratedMessageLite
                .registerDefaultInstance(GroupAllForbidMessage.class, DEFAULT_INSTANCE);
    }

    private GroupAllForbidMessage() {
        gid_ = "";
    }

    public static GroupAllForbidMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GroupAllForbidMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GroupAllForbidMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GroupAllForbidMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GroupAllForbidMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GroupAllForbidMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GroupAllForbidMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GroupAllForbidMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GroupAllForbidMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GroupAllForbidMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GroupAllForbidMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GroupAllForbidMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GroupAllForbidMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GroupAllForbidMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GroupAllForbidMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * <code>repeated string uid = 1;</code>
     */
    public List<String> getUidList() {
        return uid_;
    }

    /**
     * <code>repeated string uid = 1;</code>
     */
    public int getUidCount() {
        return uid_.size();
    }

    /**
     * <code>repeated string uid = 1;</code>
     */
    public String getUid(int index) {
        return uid_.get(index);
    }

    /**
     * <code>repeated string uid = 1;</code>
     */
    public ByteString getUidBytes(int index) {
        return ByteString.copyFromUtf8(uid_.get(index));
    }

    /**
     * <code>repeated string uid = 1;</code>
     */
    private void ensureUidIsMutable() {
        Internal.ProtobufList<String> tmp = uid_;
        if (!tmp.isModifiable()) {
            uid_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated string uid = 1;</code>
     */
    private void setUid(
            int index, String value) {
        Class<?> valueClass = value.getClass();
        ensureUidIsMutable();
        uid_.set(index, value);
    }

    /**
     * <code>repeated string uid = 1;</code>
     */
    private void addUid(
            String value) {
        Class<?> valueClass = value.getClass();
        ensureUidIsMutable();
        uid_.add(value);
    }

    /**
     * <code>repeated string uid = 1;</code>
     */
    private void addAllUid(
            Iterable<String> values) {
        ensureUidIsMutable();
        AbstractMessageLite.addAll(values, uid_);
    }

    /**
     * <code>repeated string uid = 1;</code>
     */
    private void clearUid() {
        uid_ = emptyProtobufList();
    }

    /**
     * <code>repeated string uid = 1;</code>
     */
    private void addUidBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureUidIsMutable();
        uid_.add(value.toStringUtf8());
    }

    /**
     * <code>string gid = 2;</code>
     */
    public String getGid() {
        return gid_;
    }

    /**
     * <code>string gid = 2;</code>
     */
    public ByteString getGidBytes() {
        return ByteString.copyFromUtf8(gid_);
    }

    /**
     * <code>string gid = 2;</code>
     */
    private void setGid(
            String value) {
        Class<?> valueClass = value.getClass();

        gid_ = value;
    }

    /**
     * <code>string gid = 2;</code>
     */
    private void clearGid() {

        gid_ = getDefaultInstance().getGid();
    }

    /**
     * <code>string gid = 2;</code>
     */
    private void setGidBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        gid_ = value.toStringUtf8();

    }

    // Answers the protobuf runtime's requests for instances, builders, schema and parser.
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GroupAllForbidMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{
                        "uid_",
                        "gid_",};
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u021a\u0002" +
                                "\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GroupAllForbidMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupAllForbidMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static final class Builder extends
            GeneratedMessageLite.Builder<GroupAllForbidMessage, GroupAllForbidMessage.Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

}
