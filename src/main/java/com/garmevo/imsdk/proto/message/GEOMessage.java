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
 * c_*为缩略图信息
 */
public final class GEOMessage extends
        GeneratedMessageLite<GEOMessage, com.garmevo.imsdk.proto.message.GEOMessage.Builder> implements
        MessageLiteOrBuilder {
    private GEOMessage() {
    }

    public static final int LNG_FIELD_NUMBER = 1;
    private String lng_ = "";

    public String getLng() {
        return lng_;
    }

    public ByteString
    getLngBytes() {
        return ByteString.copyFromUtf8(lng_);
    }

    private void setLng(
            String value) {
        value.getClass();

        lng_ = value;
    }

    private void clearLng() {

        lng_ = getDefaultInstance().getLng();
    }

    private void setLngBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        lng_ = value.toStringUtf8();
    }

    public static final int LAT_FIELD_NUMBER = 2;
    private String lat_ = "";

    public String getLat() {
        return lat_;
    }

    public ByteString
    getLatBytes() {
        return ByteString.copyFromUtf8(lat_);
    }

    private void setLat(
            String value) {
        value.getClass();

        lat_ = value;
    }

    private void clearLat() {

        lat_ = getDefaultInstance().getLat();
    }

    private void setLatBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        lat_ = value.toStringUtf8();
    }

    public static final int NAME_FIELD_NUMBER = 3;
    private String name_ = "";

    public String getName() {
        return name_;
    }

    public ByteString
    getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }

    private void setName(
            String value) {
        value.getClass();

        name_ = value;
    }

    private void clearName() {

        name_ = getDefaultInstance().getName();
    }

    private void setNameBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();
    }

    public static final int C_IMG_FIELD_NUMBER = 4;
    private String cImg_ = "";

    public String getCImg() {
        return cImg_;
    }

    public ByteString
    getCImgBytes() {
        return ByteString.copyFromUtf8(cImg_);
    }

    private void setCImg(
            String value) {
        value.getClass();

        cImg_ = value;
    }

    private void clearCImg() {

        cImg_ = getDefaultInstance().getCImg();
    }

    private void setCImgBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        cImg_ = value.toStringUtf8();
    }

    public static final int C_HEIGHT_FIELD_NUMBER = 5;
    private int cHeight_;

    public int getCHeight() {
        return cHeight_;
    }

    private void setCHeight(int value) {

        cHeight_ = value;
    }

    private void clearCHeight() {

        cHeight_ = 0;
    }

    public static final int C_WIDTH_FIELD_NUMBER = 6;
    private int cWidth_;

    public int getCWidth() {
        return cWidth_;
    }

    private void setCWidth(int value) {

        cWidth_ = value;
    }

    private void clearCWidth() {

        cWidth_ = 0;
    }

    public static final int EXT_FIELD_NUMBER = 7;
    private String ext_ = "";

    public String getExt() {
        return ext_;
    }

    public ByteString
    getExtBytes() {
        return ByteString.copyFromUtf8(ext_);
    }

    private void setExt(
            String value) {
        value.getClass();

        ext_ = value;
    }

    private void clearExt() {

        ext_ = getDefaultInstance().getExt();
    }

    private void setExtBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ext_ = value.toStringUtf8();
    }

    public static final int DETAILS_FIELD_NUMBER = 8;
    private String details_ = "";

    public String getDetails() {
        return details_;
    }

    public ByteString
    getDetailsBytes() {
        return ByteString.copyFromUtf8(details_);
    }

    private void setDetails(
            String value) {
        value.getClass();

        details_ = value;
    }

    private void clearDetails() {

        details_ = getDefaultInstance().getDetails();
    }

    private void setDetailsBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        details_ = value.toStringUtf8();
    }

    public static GEOMessage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GEOMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GEOMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GEOMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GEOMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GEOMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GEOMessage parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GEOMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GEOMessage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GEOMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GEOMessage parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GEOMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GEOMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code GEOMessage}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GEOMessage, Builder> implements
            MessageLiteOrBuilder {
        //Construct using com.garmevo.imsdk.proto.message.GEOMessage.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setLng(String value) {
            copyOnWrite();
            ((GEOMessage) instance).setLng(value);
            return this;
        }

        public Builder setLat(String value) {
            copyOnWrite();
            ((GEOMessage) instance).setLat(value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            ((GEOMessage) instance).setName(value);
            return this;
        }

        public Builder setCImg(String value) {
            copyOnWrite();
            ((GEOMessage) instance).setCImg(value);
            return this;
        }

        public Builder setCHeight(int value) {
            copyOnWrite();
            ((GEOMessage) instance).setCHeight(value);
            return this;
        }

        public Builder setCWidth(int value) {
            copyOnWrite();
            ((GEOMessage) instance).setCWidth(value);
            return this;
        }

        public Builder setExt(String value) {
            copyOnWrite();
            ((GEOMessage) instance).setExt(value);
            return this;
        }

        public Builder setDetails(String value) {
            copyOnWrite();
            ((GEOMessage) instance).setDetails(value);
            return this;
        }

    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GEOMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "lng_",
                        "lat_",
                        "name_",
                        "cImg_",
                        "cHeight_",
                        "cWidth_",
                        "ext_",
                        "details_",
                };
                String info =
                        "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208" +
                                "\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0004\u0006\u0004\u0007\u0208" +
                                "\b\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GEOMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (GEOMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<GEOMessage>(DEFAULT_INSTANCE);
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


    private static final GEOMessage DEFAULT_INSTANCE;

    static {
        GEOMessage defaultInstance = new GEOMessage();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                GEOMessage.class, defaultInstance);
    }

    public static GEOMessage
    getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GEOMessage> PARSER;

    public static Parser<GEOMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
