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

public final class CheckUserAuthority extends GeneratedMessageLite<CheckUserAuthority, CheckUserAuthority.CheckUserAuthorityBuilder> implements MessageLiteOrBuilder {
    private static final CheckUserAuthority DEFAULT_INSTANCE;
    public static final int MESSAGE_FIELD_NUMBER = 4;
    public static final int MSGID_FIELD_NUMBER = 2;
    private static volatile Parser<CheckUserAuthority> PARSER;
    public static final int SMSGID_FIELD_NUMBER = 3;
    public static final int USERID_FIELD_NUMBER = 1;
    private String message_ = "";
    private String msgId_ = "";
    private String sMsgId_ = "";
    private String userId_ = "";

    static {
        CheckUserAuthority checkUserAuthority = new CheckUserAuthority();
        DEFAULT_INSTANCE = checkUserAuthority;
        GeneratedMessageLite.registerDefaultInstance(CheckUserAuthority.class, checkUserAuthority);
    }

    public String getSMsgId() {
        return sMsgId_;
    }

    private CheckUserAuthority() {
    }

    public String getUserId() {
        return userId_;
    }

    public ByteString getUserIdBytes() {

        return ByteString.copyFromUtf8(userId_);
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

    public ByteString getSMsgIdBytes() {
        return ByteString.copyFromUtf8(sMsgId_);
    }

    private void setUserId(String str) {
        str.getClass();
        userId_ = str;
    }

    private void clearUserId() {
        userId_ = getDefaultInstance().getUserId();
    }

    private void setUserIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        userId_ = byteString.toStringUtf8();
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

    private void setSMsgId(String str) {
        str.getClass();
        sMsgId_ = str;
    }

    private void clearSMsgId() {
        sMsgId_ = getDefaultInstance().getSMsgId();
    }

    private void setSMsgIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        sMsgId_ = byteString.toStringUtf8();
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

    public static CheckUserAuthority parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static CheckUserAuthority parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static CheckUserAuthority parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static CheckUserAuthority parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static CheckUserAuthority parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static CheckUserAuthority parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static CheckUserAuthority parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CheckUserAuthority parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static CheckUserAuthority parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CheckUserAuthority parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static CheckUserAuthority parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CheckUserAuthority parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CheckUserAuthorityBuilder newBuilder() {
        return (CheckUserAuthorityBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CheckUserAuthorityBuilder newBuilder(CheckUserAuthority checkUserAuthority) {
        return (CheckUserAuthorityBuilder) DEFAULT_INSTANCE.createBuilder(checkUserAuthority);
    }

    public static final class CheckUserAuthorityBuilder extends GeneratedMessageLite.Builder<CheckUserAuthority, CheckUserAuthorityBuilder> implements MessageLiteOrBuilder {
        public CheckUserAuthorityBuilder() {
            super(CheckUserAuthority.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new CheckUserAuthority();
            case NEW_BUILDER:
                return new CheckUserAuthorityBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ", new Object[]{"userId_", "msgId_", "sMsgId_", "message_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CheckUserAuthority> parser = PARSER;
                if (parser == null) {
                    synchronized (CheckUserAuthority.class) {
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

    public static CheckUserAuthority getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CheckUserAuthority> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
