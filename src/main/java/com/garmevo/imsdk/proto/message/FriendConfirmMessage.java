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

public final class FriendConfirmMessage extends GeneratedMessageLite<FriendConfirmMessage, FriendConfirmMessage.Builder> implements MessageLiteOrBuilder {
    public static final int AVATAR_FILE_NAME_FIELD_NUMBER = 3;
    private static final FriendConfirmMessage DEFAULT_INSTANCE;
    public static final int F_UID_FIELD_NUMBER = 10;
    public static final int LIVE_STATUS_FIELD_NUMBER = 8;
    public static final int MAIN_FIELD_NUMBER = 6;
    public static final int NICKPINYIN_FIELD_NUMBER = 13;
    public static final int NICK_FIELD_NUMBER = 2;
    private static volatile Parser<FriendConfirmMessage> PARSER = null;
    public static final int REASON_FIELD_NUMBER = 12;
    public static final int SEX_FIELD_NUMBER = 7;
    public static final int STATUS_FIELD_NUMBER = 11;
    public static final int TYPE_FIELD_NUMBER = 5;
    public static final int UID_FIELD_NUMBER = 1;
    public static final int UUID_FIELD_NUMBER = 9;
    public static final int WHATSUP_FIELD_NUMBER = 4;
    private String avatarFileName_;
    private String fUid_;
    private int liveStatus_;
    private String main_;
    private String nickPinyin_;
    private String nick_;
    private String reason_;
    private int sex_;
    private int status_;
    private String type_;
    private String uid_;
    private String uuid_;
    private String whatsUp_;

    private void clearAvatarFileName() {
        this.avatarFileName_ = getDefaultInstance().getAvatarFileName();
    }

    private void clearFUid() {
        this.fUid_ = getDefaultInstance().getFUid();
    }

    private void clearLiveStatus() {
        this.liveStatus_ = 0;
    }

    private void clearMain() {
        this.main_ = getDefaultInstance().getMain();
    }

    private void clearNick() {
        this.nick_ = getDefaultInstance().getNick();
    }

    private void clearNickPinyin() {
        this.nickPinyin_ = getDefaultInstance().getNickPinyin();
    }

    private void clearReason() {
        this.reason_ = getDefaultInstance().getReason();
    }

    private void clearSex() {
        this.sex_ = 0;
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    private void clearType() {
        this.type_ = getDefaultInstance().getType();
    }

    private void clearUid() {
        this.uid_ = getDefaultInstance().getUid();
    }

    private void clearUuid() {
        this.uuid_ = getDefaultInstance().getUuid();
    }

    private void clearWhatsUp() {
        this.whatsUp_ = getDefaultInstance().getWhatsUp();
    }

    public static FriendConfirmMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(FriendConfirmMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static FriendConfirmMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FriendConfirmMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FriendConfirmMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FriendConfirmMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FriendConfirmMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FriendConfirmMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FriendConfirmMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FriendConfirmMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FriendConfirmMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FriendConfirmMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FriendConfirmMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FriendConfirmMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<FriendConfirmMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAvatarFileName(String value) {
        if (value != null) {
            this.avatarFileName_ = value;
            return;
        }
        throw null;
    }

    private void setAvatarFileNameBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.avatarFileName_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    private void setFUid(String value) {
        if (value != null) {
            this.fUid_ = value;
            return;
        }
        throw null;
    }

    private void setFUidBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.fUid_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    private void setLiveStatus(int value) {
        this.liveStatus_ = value;
    }

    private void setMain(String value) {
        if (value != null) {
            this.main_ = value;
            return;
        }
        throw null;
    }

    private void setMainBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.main_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    private void setNick(String value) {
        if (value != null) {
            this.nick_ = value;
            return;
        }
        throw null;
    }

    private void setNickBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.nick_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    private void setNickPinyin(String value) {
        if (value != null) {
            this.nickPinyin_ = value;
            return;
        }
        throw null;
    }

    private void setNickPinyinBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.nickPinyin_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    private void setReason(String value) {
        if (value != null) {
            this.reason_ = value;
            return;
        }
        throw null;
    }

    private void setReasonBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.reason_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    private void setSex(int value) {
        this.sex_ = value;
    }

    private void setStatus(int value) {
        this.status_ = value;
    }

    private void setType(String value) {
        if (value != null) {
            this.type_ = value;
            return;
        }
        throw null;
    }

    private void setTypeBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.type_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    private void setUid(String value) {
        if (value != null) {
            this.uid_ = value;
            return;
        }
        throw null;
    }

    private void setUidBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.uid_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    private void setUuid(String value) {
        if (value != null) {
            this.uuid_ = value;
            return;
        }
        throw null;
    }

    private void setUuidBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.uuid_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    private void setWhatsUp(String value) {
        if (value != null) {
            this.whatsUp_ = value;
            return;
        }
        throw null;
    }

    private void setWhatsUpBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.whatsUp_ = value.toStringUtf8();
            return;
        }
        throw null;
    }

    public String getAvatarFileName() {
        return this.avatarFileName_;
    }

    public ByteString getAvatarFileNameBytes() {
        return ByteString.copyFromUtf8(this.avatarFileName_);
    }

    public String getFUid() {
        return this.fUid_;
    }

    public ByteString getFUidBytes() {
        return ByteString.copyFromUtf8(this.fUid_);
    }

    public int getLiveStatus() {
        return this.liveStatus_;
    }

    public String getMain() {
        return this.main_;
    }

    public ByteString getMainBytes() {
        return ByteString.copyFromUtf8(this.main_);
    }

    public String getNick() {
        return this.nick_;
    }

    public ByteString getNickBytes() {
        return ByteString.copyFromUtf8(this.nick_);
    }

    public String getNickPinyin() {
        return this.nickPinyin_;
    }

    public ByteString getNickPinyinBytes() {
        return ByteString.copyFromUtf8(this.nickPinyin_);
    }

    public String getReason() {
        return this.reason_;
    }

    public ByteString getReasonBytes() {
        return ByteString.copyFromUtf8(this.reason_);
    }

    public int getSex() {
        return this.sex_;
    }

    public int getStatus() {
        return this.status_;
    }

    public String getType() {
        return this.type_;
    }

    public ByteString getTypeBytes() {
        return ByteString.copyFromUtf8(this.type_);
    }

    public String getUid() {
        return this.uid_;
    }

    public ByteString getUidBytes() {
        return ByteString.copyFromUtf8(this.uid_);
    }

    public String getUuid() {
        return this.uuid_;
    }

    public ByteString getUuidBytes() {
        return ByteString.copyFromUtf8(this.uuid_);
    }

    public String getWhatsUp() {
        return this.whatsUp_;
    }

    public ByteString getWhatsUpBytes() {
        return ByteString.copyFromUtf8(this.whatsUp_);
    }

    private FriendConfirmMessage() {
        String str = "";
        this.uid_ = str;
        this.nick_ = str;
        this.avatarFileName_ = str;
        this.whatsUp_ = str;
        this.type_ = str;
        this.main_ = str;
        this.uuid_ = str;
        this.fUid_ = str;
        this.reason_ = str;
        this.nickPinyin_ = str;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        MethodToInvoke methodToInvoke = method;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new FriendConfirmMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\r\0\0\u0001\r\r\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0004\b\u0004\t\u0208\n\u0208\u000b\u0004\f\u0208\r\u0208", new Object[]{"uid_", "nick_", "avatarFileName_", "whatsUp_", "type_", "main_", "sex_", "liveStatus_", "uuid_", "fUid_", "status_", "reason_", "nickPinyin_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FriendConfirmMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (FriendConfirmMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<FriendConfirmMessage> defaultParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultParser;
                            PARSER = defaultParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        FriendConfirmMessage defaultInstance = new FriendConfirmMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(FriendConfirmMessage.class, defaultInstance);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<FriendConfirmMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(FriendConfirmMessage.DEFAULT_INSTANCE);
        }
    }
}
