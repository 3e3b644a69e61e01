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
 * Protobuf messages class to be used by java lite runtime.
 */
@SuppressWarnings({"unchecked", "fallthrough"})
public final class ImageMessage extends
    GeneratedMessageLite<ImageMessage, ImageMessage.ImageMessageBuilder> implements
    MessageLiteOrBuilder {
    public static final int EXT_FIELD_NUMBER = 6;
    public static final int HEIGHT_FIELD_NUMBER = 1;
    public static final int I_IMG_FIELD_NUMBER = 5;
    public static final int NAME_FIELD_NUMBER = 4;
    private static final ImageMessage DEFAULT_INSTANCE;
    private static volatile Parser<ImageMessage> PARSER;
    public static final int SIZE_FIELD_NUMBER = 3;
    public static final int WIDTH_FIELD_NUMBER = 2;
    private String ext_;
    private int height_;
    private String iImg_;
    private String name_;
    private long size_;
    private int width_;

    private ImageMessage() {
        name_ = "";
        iImg_ = "";
        ext_ = "";
    }

    private void clearExt() {
        ext_ = getDefaultInstance().getExt();
    }

    private void clearHeight() {
        height_ = 0;
    }

    private void clearIImg() {
        iImg_ = getDefaultInstance().getIImg();
    }

    private void clearName() {
        name_ = getDefaultInstance().getName();
    }

    private void clearSize() {
        size_ = 0;
    }

    private void clearWidth() {
        width_ = 0;
    }

    public static ImageMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ImageMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ImageMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ImageMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ImageMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static ImageMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ImageMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static ImageMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ImageMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ImageMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ImageMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static ImageMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static ImageMessage parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static Parser<ImageMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setExt(String str) {
        str.getClass();
        this.ext_ = str;
    }

    private void setExtBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.ext_ = byteString.toStringUtf8();
    }

    private void setHeight(int i) {
        this.height_ = i;
    }

    private void setIImg(String str) {
        str.getClass();
        this.iImg_ = str;
    }

    private void setIImgBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.iImg_ = byteString.toStringUtf8();
    }

    private void setName(String str) {
        str.getClass();
        this.name_ = str;
    }

    private void setNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.name_ = byteString.toStringUtf8();
    }

    private void setSize(long j) {
        this.size_ = j;
    }

    private void setWidth(int i) {
        this.width_ = i;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ImageMessage();
            case NEW_BUILDER:
                return new ImageMessageBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\u0004\u0002\u0004\u0003\u0002\u0004\u0208\u0005\u0208\u0006\u0208", new Object[]{"height_", "width_", "size_", "name_", "iImg_", "ext_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ImageMessage> parser;
                Parser<ImageMessage> cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (ImageMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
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

    public String getExt() {
        return this.ext_;
    }

    public ByteString getExtBytes() {
        return ByteString.copyFromUtf8(this.ext_);
    }

    public int getHeight() {
        return this.height_;
    }

    public String getIImg() {
        return this.iImg_;
    }

    public ByteString getIImgBytes() {
        return ByteString.copyFromUtf8(this.iImg_);
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public long getSize() {
        return this.size_;
    }

    public int getWidth() {
        return this.width_;
    }

    public static ImageMessageBuilder newBuilder() {
        return (ImageMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ImageMessageBuilder newBuilder(ImageMessage imageMessage) {
        return (ImageMessageBuilder) DEFAULT_INSTANCE.createBuilder(imageMessage);
    }

    static {
        ImageMessage imageMessage = new ImageMessage();
        DEFAULT_INSTANCE = imageMessage;
        GeneratedMessageLite.registerDefaultInstance(ImageMessage.class, imageMessage);
    }

    /**
     * Builder for {@code ImageMessage}.
     */
    public static final class ImageMessageBuilder extends GeneratedMessageLite.Builder<ImageMessage, ImageMessageBuilder> implements MessageLiteOrBuilder {
        public ImageMessageBuilder() {
            super(ImageMessage.DEFAULT_INSTANCE);
        }
        public ImageMessageBuilder setHeight(int i) {
            copyOnWrite();
            ((ImageMessage) this.instance).setHeight(i);
            return this;
        }

        public ImageMessageBuilder setWidth(int i) {
            copyOnWrite();
            ((ImageMessage) this.instance).setWidth(i);
            return this;
        }

        public ImageMessageBuilder setSize(long j) {
            copyOnWrite();
            ((ImageMessage) this.instance).setSize(j);
            return this;
        }

        public ImageMessageBuilder setName(String str) {
            copyOnWrite();
            ((ImageMessage) this.instance).setName(str);
            return this;
        }

        public ImageMessageBuilder setIImg(String str) {
            copyOnWrite();
            ((ImageMessage) this.instance).setIImg(str);
            return this;
        }
    }
}
