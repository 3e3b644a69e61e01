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

import com.google.protobuf.Parser;

public final class ToMessage extends
        GeneratedMessageLite<ToMessage, ToMessage.ToMessageBuilder> implements
        ToMessageOrBuilder {
    private static final ToMessage DEFAULT_INSTANCE;
    public static final int CHAT_TYPE_FIELD_NUMBER = 1;
    private int chatType_;
    public static final int TO_FIELD_NUMBER = 2;
    private String to_ = "";
    public static final int MSG_ID_FIELD_NUMBER = 3;
    private Internal.ProtobufList<String> msgId_ = emptyProtobufList();
    private static volatile Parser<ToMessage> PARSER;

    public int getChatTypeValue() {
        return this.chatType_;
    }

    public ChatType getChatType() {
        ChatType result = ChatType.forNumber(this.chatType_);
        if (result == null) {
            result = ChatType.UNRECOGNIZED;
        }

        return result;
    }

    private void setChatTypeValue(int value) {
        this.chatType_ = value;
    }

    private void setChatType(ChatType value) {
        this.chatType_ = value.getNumber();
    }

    private void clearChatType() {
        this.chatType_ = 0;
    }

    public String getTo() {
        return this.to_;
    }

    public ByteString getToBytes() {
        return ByteString.copyFromUtf8(this.to_);
    }

    private void setTo(String value) {
        value.getClass();
        this.to_ = value;
    }

    private void clearTo() {
        this.to_ = getDefaultInstance().getTo();
    }

    private void setToBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.to_ = value.toStringUtf8();
    }

    public List<String> getMsgIdList() {
        return this.msgId_;
    }

    public int getMsgIdCount() {
        return this.msgId_.size();
    }

    public String getMsgId(int index) {
        return this.msgId_.get(index);
    }

    public ByteString getMsgIdBytes(int index) {
        return ByteString.copyFromUtf8(this.msgId_.get(index));
    }

    private void ensureMsgIdIsMutable() {
        if (!this.msgId_.isModifiable()) {
            this.msgId_ = mutableCopy(this.msgId_);
        }

    }

    private void setMsgId(int index, String value) {
        value.getClass();
        ensureMsgIdIsMutable();
        this.msgId_.set(index, value);
    }

    private void addMsgId(String value) {
        value.getClass();
        ensureMsgIdIsMutable();
        this.msgId_.add(value);
    }

    private void addAllMsgId(Iterable<String> values) {
        ensureMsgIdIsMutable();
        AbstractMessageLite.addAll(values, this.msgId_);
    }

    private void clearMsgId() {
        this.msgId_ = emptyProtobufList();
    }

    private void addMsgIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureMsgIdIsMutable();
        this.msgId_.add(value.toStringUtf8());
    }

    public static ToMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ToMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ToMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ToMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ToMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ToMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ToMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ToMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ToMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ToMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ToMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ToMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ToMessageBuilder newBuilder() {
        return (ToMessageBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static ToMessageBuilder newBuilder(ToMessage prototype) {
        return (ToMessageBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ToMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ToMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private ToMessage() {
    }

    static {
        DEFAULT_INSTANCE = new ToMessage ();
        GeneratedMessageLite.registerDefaultInstance(ToMessage.class, DEFAULT_INSTANCE);
    }

    public static final class ToMessageBuilder extends GeneratedMessageLite.Builder<ToMessage, ToMessageBuilder> implements ToMessageOrBuilder {
        public ToMessageBuilder() {
            super(ToMessage.DEFAULT_INSTANCE);
        }

        public ToMessage.ToMessageBuilder setChatType2(ChatType value) {
            this.copyOnWrite();
            ((ToMessage)this.instance).setChatType(value);
            return this;
        }

        public ToMessage.ToMessageBuilder setTo5(String value) {
            this.copyOnWrite();
            ((ToMessage)this.instance).setTo(value);
            return this;
        }

        public ToMessage.ToMessageBuilder addMsgId2(String value) {
            this.copyOnWrite();
            ((ToMessage)this.instance).addMsgId(value);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE:
                return new ToMessage();
            case NEW_BUILDER:
                return new ToMessageBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"chatType_", "to_", "msgId_"};
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\f\u0002Ȉ\u0003\u021a";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ToMessage> parser = PARSER;
                if (parser == null) {
                    synchronized(ToMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
