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
 * u_*为消息来源者信息
 * f_*为消息收听者信息
 */
public final class FriendSayMessage extends
        GeneratedMessageLite<FriendSayMessage, com.garmevo.imsdk.proto.message.FriendSayMessage.Builder> implements
        MessageLiteOrBuilder {
    private FriendSayMessage() {
    }

    public static final int U_ID_FIELD_NUMBER = 1;
    private String uId_ = "";

    public String getUId() {
        return uId_;
    }

    public ByteString
    getUIdBytes() {
        return ByteString.copyFromUtf8(uId_);
    }

    private void setUId(
            String value) {
        value.getClass();

        uId_ = value;
    }

    private void clearUId() {

        uId_ = getDefaultInstance().getUId();
    }

    private void setUIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        uId_ = value.toStringUtf8();
    }

    public static final int U_ICON_FIELD_NUMBER = 2;
    private String uIcon_ = "";

    public String getUIcon() {
        return uIcon_;
    }

    public ByteString
    getUIconBytes() {
        return ByteString.copyFromUtf8(uIcon_);
    }

    private void setUIcon(
            String value) {
        value.getClass();

        uIcon_ = value;
    }

    private void clearUIcon() {

        uIcon_ = getDefaultInstance().getUIcon();
    }

    private void setUIconBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        uIcon_ = value.toStringUtf8();
    }

    public static final int U_NICK_FIELD_NUMBER = 3;
    private String uNick_ = "";

    public String getUNick() {
        return uNick_;
    }

    public ByteString
    getUNickBytes() {
        return ByteString.copyFromUtf8(uNick_);
    }

    private void setUNick(
            String value) {
        value.getClass();

        uNick_ = value;
    }

    private void clearUNick() {

        uNick_ = getDefaultInstance().getUNick();
    }

    private void setUNickBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        uNick_ = value.toStringUtf8();
    }

    public static final int F_ID_FIELD_NUMBER = 4;
    private String fId_ = "";

    public String getFId() {
        return fId_;
    }

    public ByteString
    getFIdBytes() {
        return ByteString.copyFromUtf8(fId_);
    }

    private void setFId(
            String value) {
        value.getClass();

        fId_ = value;
    }

    private void clearFId() {

        fId_ = getDefaultInstance().getFId();
    }

    private void setFIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        fId_ = value.toStringUtf8();
    }

    public static final int F_ICON_FIELD_NUMBER = 5;
    private String fIcon_ = "";

    public String getFIcon() {
        return fIcon_;
    }

    public ByteString
    getFIconBytes() {
        return ByteString.copyFromUtf8(fIcon_);
    }

    private void setFIcon(
            String value) {
        value.getClass();

        fIcon_ = value;
    }

    private void clearFIcon() {

        fIcon_ = getDefaultInstance().getFIcon();
    }

    private void setFIconBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        fIcon_ = value.toStringUtf8();
    }

    public static final int F_NICK_FIELD_NUMBER = 6;
    private String fNick_ = "";

    public String getFNick() {
        return fNick_;
    }

    public ByteString
    getFNickBytes() {
        return ByteString.copyFromUtf8(fNick_);
    }

    private void setFNick(
            String value) {
        value.getClass();

        fNick_ = value;
    }

    private void clearFNick() {

        fNick_ = getDefaultInstance().getFNick();
    }

    private void setFNickBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        fNick_ = value.toStringUtf8();
    }

    public static final int CONTENT_FIELD_NUMBER = 7;
    private String content_ = "";

    public String getContent() {
        return content_;
    }

    public ByteString
    getContentBytes() {
        return ByteString.copyFromUtf8(content_);
    }

    private void setContent(
            String value) {
        value.getClass();

        content_ = value;
    }

    private void clearContent() {

        content_ = getDefaultInstance().getContent();
    }

    private void setContentBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        content_ = value.toStringUtf8();
    }

    public static final int STATUS_FIELD_NUMBER = 8;
    private int status_;

    public int getStatus() {
        return status_;
    }

    private void setStatus(int value) {

        status_ = value;
    }

    private void clearStatus() {

        status_ = 0;
    }

    public static FriendSayMessage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FriendSayMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FriendSayMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FriendSayMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FriendSayMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FriendSayMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FriendSayMessage parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FriendSayMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FriendSayMessage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FriendSayMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FriendSayMessage parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FriendSayMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FriendSayMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code FriendSayMessage}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    FriendSayMessage, Builder> implements
            MessageLiteOrBuilder {
        //Construct using com.garmevo.imsdk.proto.message.FriendSayMessage.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FriendSayMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "uId_",
                        "uIcon_",
                        "uNick_",
                        "fId_",
                        "fIcon_",
                        "fNick_",
                        "content_",
                        "status_",
                };
                String info =
                        "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208" +
                                "\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<FriendSayMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (FriendSayMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<FriendSayMessage>(DEFAULT_INSTANCE);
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


    private static final FriendSayMessage DEFAULT_INSTANCE;

    static {
        FriendSayMessage defaultInstance = new FriendSayMessage();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                FriendSayMessage.class, defaultInstance);
    }

    public static FriendSayMessage
    getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<FriendSayMessage> PARSER;

    public static Parser<FriendSayMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
