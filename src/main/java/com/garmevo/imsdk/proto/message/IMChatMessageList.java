package com.garmevo.imsdk.proto.message;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code IMChatMessageList}
 */
public final class IMChatMessageList extends
        com.google.protobuf.GeneratedMessageLite<
                IMChatMessageList, IMChatMessageList.Builder> implements
        MessageLiteOrBuilder {
    private IMChatMessageList() {
        iMChatMessage_ = emptyProtobufList();
        toMessage_ = emptyProtobufList();
        source_ = "";
    }

    public static final int IMCHATMESSAGE_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<IMChatMessage> iMChatMessage_;

    /**
     * <code>repeated IMChatMessage iMChatMessage = 1;</code>
     */
    public java.util.List<IMChatMessage> getIMChatMessageList() {
        return iMChatMessage_;
    }

    /**
     * <code>repeated IMChatMessage iMChatMessage = 1;</code>
     */
    public java.util.List<? extends MessageTypeMarker>
    getIMChatMessageOrBuilderList() {
        return iMChatMessage_;
    }

    /**
     * <code>repeated IMChatMessage iMChatMessage = 1;</code>
     */
    public int getIMChatMessageCount() {
        return iMChatMessage_.size();
    }

    /**
     * <code>repeated IMChatMessage iMChatMessage = 1;</code>
     */
    public IMChatMessage getIMChatMessage(int index) {
        return iMChatMessage_.get(index);
    }

    /**
     * <code>repeated IMChatMessage iMChatMessage = 1;</code>
     */
    public MessageTypeMarker getIMChatMessageOrBuilder(
            int index) {
        return iMChatMessage_.get(index);
    }

    private void ensureIMChatMessageIsMutable() {
        com.google.protobuf.Internal.ProtobufList<IMChatMessage> tmp = iMChatMessage_;
        if (!tmp.isModifiable()) {
            iMChatMessage_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated IMChatMessage iMChatMessage = 1;</code>
     */
    private void setIMChatMessage(
            int index, IMChatMessage value) {
        value.getClass();
        ensureIMChatMessageIsMutable();
        iMChatMessage_.set(index, value);
    }

    /**
     * <code>repeated IMChatMessage iMChatMessage = 1;</code>
     */
    private void addIMChatMessage(IMChatMessage value) {
        value.getClass();
        ensureIMChatMessageIsMutable();
        iMChatMessage_.add(value);
    }

    /**
     * <code>repeated IMChatMessage iMChatMessage = 1;</code>
     */
    private void addIMChatMessage(
            int index, IMChatMessage value) {
        value.getClass();
        ensureIMChatMessageIsMutable();
        iMChatMessage_.add(index, value);
    }

    /**
     * <code>repeated IMChatMessage iMChatMessage = 1;</code>
     */
    private void addAllIMChatMessage(
            Iterable<? extends IMChatMessage> values) {
        ensureIMChatMessageIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, iMChatMessage_);
    }

    /**
     * <code>repeated IMChatMessage iMChatMessage = 1;</code>
     */
    private void clearIMChatMessage() {
        iMChatMessage_ = emptyProtobufList();
    }

    /**
     * <code>repeated IMChatMessage iMChatMessage = 1;</code>
     */
    private void removeIMChatMessage(int index) {
        ensureIMChatMessageIsMutable();
        iMChatMessage_.remove(index);
    }

    public static final int TO_MESSAGE_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<ToMessage> toMessage_;

    /**
     * <code>repeated ToMessage toMessage = 2;</code>
     */
    public java.util.List<ToMessage> getToMessageList() {
        return toMessage_;
    }

    /**
     * <code>repeated ToMessage toMessage = 2;</code>
     */
    public java.util.List<? extends ToMessageOrBuilder>
    getToMessageOrBuilderList() {
        return toMessage_;
    }

    /**
     * <code>repeated ToMessage toMessage = 2;</code>
     */
    public int getToMessageCount() {
        return toMessage_.size();
    }

    /**
     * <code>repeated ToMessage toMessage = 2;</code>
     */
    public ToMessage getToMessage(int index) {
        return toMessage_.get(index);
    }

    /**
     * <code>repeated ToMessage toMessage = 2;</code>
     */
    public ToMessageOrBuilder getToMessageOrBuilder(
            int index) {
        return toMessage_.get(index);
    }

    private void ensureToMessageIsMutable() {
        com.google.protobuf.Internal.ProtobufList<ToMessage> tmp = toMessage_;
        if (!tmp.isModifiable()) {
            toMessage_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated ToMessage toMessage = 2;</code>
     */
    private void setToMessage(
            int index, ToMessage value) {
        value.getClass();
        ensureToMessageIsMutable();
        toMessage_.set(index, value);
    }

    /**
     * <code>repeated ToMessage toMessage = 2;</code>
     */
    private void addToMessage(ToMessage value) {
        value.getClass();
        ensureToMessageIsMutable();
        toMessage_.add(value);
    }

    /**
     * <code>repeated ToMessage toMessage = 2;</code>
     */
    private void addToMessage(
            int index, ToMessage value) {
        value.getClass();
        ensureToMessageIsMutable();
        toMessage_.add(index, value);
    }

    /**
     * <code>repeated ToMessage toMessage = 2;</code>
     */
    private void addAllToMessage(
            Iterable<? extends ToMessage> values) {
        ensureToMessageIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, toMessage_);
    }

    /**
     * <code>repeated ToMessage toMessage = 2;</code>
     */
    private void clearToMessage() {
        toMessage_ = emptyProtobufList();
    }

    /**
     * <code>repeated ToMessage toMessage = 2;</code>
     */
    private void removeToMessage(int index) {
        ensureToMessageIsMutable();
        toMessage_.remove(index);
    }

    public static final int SOURCE_FIELD_NUMBER = 3;
    private String source_;

    /**
     * <code>string source = 3;</code>
     * @return The source.
     */
    public String getSource() {
        return source_;
    }

    /**
     * <code>string source = 3;</code>
     * @return The bytes for source.
     */
    public com.google.protobuf.ByteString
    getSourceBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(source_);
    }

    /**
     * <code>string source = 3;</code>
     * @param value The source to set.
     */
    private void setSource(
            String value) {
        value.getClass();
        source_ = value;
    }

    /**
     * <code>string source = 3;</code>
     */
    private void clearSource() {
        source_ = getDefaultInstance().getSource();
    }

    /**
     * <code>string source = 3;</code>
     * @param value The bytes for source to set.
     */
    private void setSourceBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        source_ = value.toStringUtf8();
    }

    public static IMChatMessageList parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static IMChatMessageList parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IMChatMessageList parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static IMChatMessageList parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IMChatMessageList parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static IMChatMessageList parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IMChatMessageList parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static IMChatMessageList parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IMChatMessageList parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static IMChatMessageList parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IMChatMessageList parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static IMChatMessageList parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(IMChatMessageList prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code IMChatMessageList}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    IMChatMessageList, Builder> implements
            MessageLiteOrBuilder {
        // Construct using com.garmevo.imsdk.proto.message.IMChatMessageList.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>repeated ToMessage toMessage = 2;</code>
         */
        public Builder addAllToMessage2(
                Iterable<? extends ToMessage> values) {
            copyOnWrite();
            instance.addAllToMessage(values);
            return this;
        }

        /**
         * <code>string source = 3;</code>
         * @param value The source to set.
         * @return This builder for chaining.
         */
        public Builder setSource2(
                String value) {
            copyOnWrite();
            instance.setSource(value);
            return this;
        }

        /**
         * <code>repeated IMChatMessage iMChatMessage = 1;</code>
         */
        public Builder addAllIMChatMessage2(
                Iterable<? extends IMChatMessage> values) {
            copyOnWrite();
            instance.addAllIMChatMessage(values);
            return this;
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new IMChatMessageList();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "iMChatMessage_",
                        IMChatMessage.class,
                        "toMessage_",
                        ToMessage.class,
                        "source_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u001b\u0002" +
                                "\u001b\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<IMChatMessageList> parser = PARSER;
                if (parser == null) {
                    synchronized (IMChatMessageList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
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


    private static final IMChatMessageList DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new IMChatMessageList();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                IMChatMessageList.class, DEFAULT_INSTANCE);
    }

    public static IMChatMessageList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<IMChatMessageList> PARSER;

    public static Parser<IMChatMessageList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
