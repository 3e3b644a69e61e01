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

public final class AtMessage extends GeneratedMessageLite<AtMessage, AtMessage.Builder> implements MessageLiteOrBuilder {
    public static final int AT_INFO_FIELD_NUMBER = 2;
    public static final int CONTENT_FIELD_NUMBER = 1;
    private static final AtMessage DEFAULT_INSTANCE = new AtMessage();
    public static final int EXT_FIELD_NUMBER = 3;
    private static volatile Parser<AtMessage> PARSER = null;
    public static final int TRANSLATE_FIELD_NUMBER = 4;
    private Internal.ProtobufList<AtInfo> atInfo_ = emptyProtobufList();
    private String content_ = "";
    private String ext_ = "";
    private String translate_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(AtMessage.class, DEFAULT_INSTANCE);
    }

    private AtMessage() {
    }

    public String getContent() {
        return this.content_;
    }

    public ByteString getContentBytes() {
        return ByteString.copyFromUtf8(this.content_);
    }

    private void setContent(String value) {
        value.getClass();
        this.content_ = value;
    }

    private void setContentBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.content_ = value.toStringUtf8();
    }

    private void clearContent() {
        this.content_ = getDefaultInstance().getContent();
    }

    public List<AtInfo> getAtInfoList() {
        return this.atInfo_;
    }

    public List<? extends AtInfoOrBuilder> getAtInfoOrBuilderList() {
        return this.atInfo_;
    }

    public int getAtInfoCount() {
        return this.atInfo_.size();
    }

    public AtInfo getAtInfo(int index) {
        return this.atInfo_.get(index);
    }

    public AtInfoOrBuilder getAtInfoOrBuilder(int index) {
        return this.atInfo_.get(index);
    }

    // Replaces a shared immutable list with a private mutable copy before any change.
    private void ensureAtInfoIsMutable() {
        Internal.ProtobufList<AtInfo> tmp = this.atInfo_;
        if (!tmp.isModifiable()) {
            this.atInfo_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setAtInfo(int index, AtInfo value) {
        value.getClass();
        ensureAtInfoIsMutable();
        this.atInfo_.set(index, value);
    }

    private void addAtInfo(AtInfo value) {
        value.getClass();
        ensureAtInfoIsMutable();
        this.atInfo_.add(value);
    }

    private void addAtInfo(int index, AtInfo value) {
        value.getClass();
        ensureAtInfoIsMutable();
        this.atInfo_.add(index, value);
    }

    private void addAllAtInfo(Iterable<? extends AtInfo> values) {
        ensureAtInfoIsMutable();
        AbstractMessageLite.addAll(values, this.atInfo_);
    }

    private void clearAtInfo() {
        this.atInfo_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeAtInfo(int index) {
        ensureAtInfoIsMutable();
        this.atInfo_.remove(index);
    }

    public String getExt() {
        return this.ext_;
    }

    public ByteString getExtBytes() {
        return ByteString.copyFromUtf8(this.ext_);
    }

    private void setExt(String value) {
        value.getClass();
        this.ext_ = value;
    }

    private void setExtBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.ext_ = value.toStringUtf8();
    }

    private void clearExt() {
        this.ext_ = getDefaultInstance().getExt();
    }

    public String getTranslate() {
        return this.translate_;
    }

    public ByteString getTranslateBytes() {
        return ByteString.copyFromUtf8(this.translate_);
    }

    private void setTranslate(String value) {
        value.getClass();
        this.translate_ = value;
    }

    private void setTranslateBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.translate_ = value.toStringUtf8();
    }

    private void clearTranslate() {
        this.translate_ = getDefaultInstance().getTranslate();
    }

    public static AtMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AtMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AtMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AtMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AtMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AtMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AtMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AtMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AtMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AtMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AtMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AtMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AtMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AtMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(AtMessage.DEFAULT_INSTANCE);
        }

        public Builder setContent(String value) {
            copyOnWrite();
            ((AtMessage) this.instance).setContent(value);
            return this;
        }

        public Builder addAllAtInfo(Iterable<? extends AtInfo> values) {
            copyOnWrite();
            ((AtMessage) this.instance).addAllAtInfo(values);
            return this;
        }

        public Builder setTranslate(String value) {
            copyOnWrite();
            ((AtMessage) this.instance).setTranslate(value);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AtMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field layout descriptor paired with the field names it refers to.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\u0001\0\u0001\u0208\u0002\u001b\u0003\u0208\u0004\u0208", new Object[]{"content_", "atInfo_", AtInfo.class, "ext_", "translate_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AtMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (AtMessage.class) {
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

    public static AtMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AtMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
