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

/**
 * 消息错误
 *
 */
public final class ChatMessageError extends GeneratedMessageLite<ChatMessageError, ChatMessageError.ChatMessageErrorBuilder> implements MessageLiteOrBuilder {
    public static final int CHAT_TYPE_FIELD_NUMBER = 2;
    public static final int CODE_FIELD_NUMBER = 3;
    private static final ChatMessageError DEFAULT_INSTANCE;
    public static final int MESSAGE_FIELD_NUMBER = 4;
    public static final int MSG_ID_FIELD_NUMBER = 1;
    private static volatile Parser<ChatMessageError> PARSER;
    private int chatType_;
    private String msgId_ = "";
    private String code_ = "";
    private String message_ = "";

    static {
        ChatMessageError chatMessageError = new ChatMessageError();
        DEFAULT_INSTANCE = chatMessageError;
        GeneratedMessageLite.registerDefaultInstance(ChatMessageError.class, chatMessageError);
    }

    public String getCode() {
        return code_;
    }

    private ChatMessageError() {
    }

    public int getChatTypeValue() {
        return chatType_;
    }

    public ChatType getChatType() {
        ChatType forNumber = ChatType.forNumber(chatType_);
        return forNumber == null ? ChatType.UNRECOGNIZED : forNumber;
    }

    public String getMsgId() {
        return msgId_;
    }

    public ByteString getMsgIdBytes() {

        return ByteString.copyFromUtf8(msgId_);
    }

    public String getMessage() {
        return message_;
    }

    public ByteString getMessageBytes() {

        return ByteString.copyFromUtf8(message_);
    }

    public ByteString getCodeBytes() {
        return ByteString.copyFromUtf8(code_);
    }

    private void setMsgId(String str) {
        str.getClass();
        msgId_ = str;
    }

    private void clearMsgId() {
        msgId_ = getDefaultInstance().getMsgId();
    }

    private void setMsgIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        msgId_ = byteString.toStringUtf8();
    }

    private void setChatType(ChatType chatType) {
        chatType_ = chatType.getNumber();
    }

    private void clearChatType() {
        chatType_ = 0;
    }

    private void setChatTypeValue(int i) {
        chatType_ = i;
    }

    private void setCode(String str) {
        str.getClass();
        code_ = str;
    }

    private void clearCode() {
        code_ = getDefaultInstance().getCode();
    }

    private void setCodeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        code_ = byteString.toStringUtf8();
    }

    private void setMessage(String str) {
        str.getClass();
        message_ = str;
    }

    private void clearMessage() {
        message_ = getDefaultInstance().getMessage();
    }

    private void setMessageBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        message_ = byteString.toStringUtf8();
    }

    public static ChatMessageError parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ChatMessageError parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static ChatMessageError parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ChatMessageError parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static ChatMessageError parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static ChatMessageError parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static ChatMessageError parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ChatMessageError parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ChatMessageError parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ChatMessageError parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ChatMessageError parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatMessageError parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatMessageErrorBuilder newBuilder() {
        return (ChatMessageErrorBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ChatMessageErrorBuilder newBuilder(ChatMessageError chatMessageError) {
        return (ChatMessageErrorBuilder) DEFAULT_INSTANCE.createBuilder(chatMessageError);
    }

    public static final class ChatMessageErrorBuilder extends GeneratedMessageLite.Builder<ChatMessageError, ChatMessageErrorBuilder> implements MessageLiteOrBuilder {
        public ChatMessageErrorBuilder() {
            super(ChatMessageError.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ChatMessageError();
            case NEW_BUILDER:
                return new ChatMessageErrorBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001Ȉ\u0002\f\u0003Ȉ\u0004Ȉ", new Object[]{"msgId_", "chatType_", "code_", "message_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ChatMessageError> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatMessageError.class) {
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

    public static ChatMessageError getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ChatMessageError> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
