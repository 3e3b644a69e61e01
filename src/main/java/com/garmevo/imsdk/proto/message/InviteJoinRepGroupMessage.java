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

public final class InviteJoinRepGroupMessage extends GeneratedMessageLite<InviteJoinRepGroupMessage, InviteJoinRepGroupMessage.InviteJoinRepGroupMessageBuilder>
        implements MessageLiteOrBuilder {
    public static final int GID_FIELD_NUMBER = 4;
    public static final int G_HEADER_FIELD_NUMBER = 7;
    public static final int G_NAME_FIELD_NUMBER = 5;
    public static final int INVITE_UID_FIELD_NUMBER = 3;
    public static final int NICK_FIELD_NUMBER = 2;
    private static volatile Parser<InviteJoinRepGroupMessage> PARSER = null;
    public static final int REASON_FIELD_NUMBER = 6;
    public static final int UID_FIELD_NUMBER = 1;
    private static final InviteJoinRepGroupMessage DEFAULT_INSTANCE = new InviteJoinRepGroupMessage();
    private String uid_ = "";
    private String nick_ = "";
    private Internal.ProtobufList<UserInfo> inviteUid_ = emptyProtobufList();
    private String gid_ = "";
    private String gName_ = "";
    private String reason_ = "";
    private String gHeader_ = "";

    private InviteJoinRepGroupMessage() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(InviteJoinRepGroupMessage.class, DEFAULT_INSTANCE);
    }

    public String getUid() {
        return this.uid_;
    }

    public ByteString getUidBytes() {
        return ByteString.copyFromUtf8(this.uid_);
    }

    private void setUid(String str) {
        str.getClass();
        this.uid_ = str;
    }

    private void clearUid() {
        this.uid_ = getDefaultInstance().getUid();
    }

    private void setUidBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.uid_ = byteString.toStringUtf8();
    }

    public String getNick() {
        return this.nick_;
    }

    public ByteString getNickBytes() {
        return ByteString.copyFromUtf8(this.nick_);
    }

    private void setNick(String str) {
        str.getClass();
        this.nick_ = str;
    }

    private void clearNick() {
        this.nick_ = getDefaultInstance().getNick();
    }

    private void setNickBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.nick_ = byteString.toStringUtf8();
    }

    public List<UserInfo> getInviteUidList() {
        return this.inviteUid_;
    }

    public List<? extends UserInfoOrBuilder> getInviteUidOrBuilderList() {
        return this.inviteUid_;
    }

    public int getInviteUidCount() {
        return this.inviteUid_.size();
    }

    public UserInfo getInviteUid(int i) {
        return this.inviteUid_.get(i);
    }

    public UserInfoOrBuilder getInviteUidOrBuilder(int i) {
        return this.inviteUid_.get(i);
    }

    private void ensureInviteUidIsMutable() {
        Internal.ProtobufList<UserInfo> list = this.inviteUid_;
        if (!list.isModifiable()) {
            this.inviteUid_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    private void setInviteUid(int i, UserInfo userInfo) {
        userInfo.getClass();
        ensureInviteUidIsMutable();
        this.inviteUid_.set(i, userInfo);
    }

    private void addInviteUid(UserInfo userInfo) {
        userInfo.getClass();
        ensureInviteUidIsMutable();
        this.inviteUid_.add(userInfo);
    }

    private void addInviteUid(int i, UserInfo userInfo) {
        userInfo.getClass();
        ensureInviteUidIsMutable();
        this.inviteUid_.add(i, userInfo);
    }

    private void addAllInviteUid(Iterable<? extends UserInfo> iterable) {
        ensureInviteUidIsMutable();
        AbstractMessageLite.addAll(iterable, this.inviteUid_);
    }

    private void removeInviteUid(int i) {
        ensureInviteUidIsMutable();
        this.inviteUid_.remove(i);
    }

    private void clearInviteUid() {
        this.inviteUid_ = emptyProtobufList();
    }

    public String getGid() {
        return this.gid_;
    }

    public ByteString getGidBytes() {
        return ByteString.copyFromUtf8(this.gid_);
    }

    private void setGid(String str) {
        str.getClass();
        this.gid_ = str;
    }

    private void clearGid() {
        this.gid_ = getDefaultInstance().getGid();
    }

    private void setGidBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.gid_ = byteString.toStringUtf8();
    }

    public String getGName() {
        return this.gName_;
    }

    public ByteString getGNameBytes() {
        return ByteString.copyFromUtf8(this.gName_);
    }

    private void setGName(String str) {
        str.getClass();
        this.gName_ = str;
    }

    private void clearGName() {
        this.gName_ = getDefaultInstance().getGName();
    }

    private void setGNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.gName_ = byteString.toStringUtf8();
    }

    public String getReason() {
        return this.reason_;
    }

    public ByteString getReasonBytes() {
        return ByteString.copyFromUtf8(this.reason_);
    }

    private void setReason(String str) {
        str.getClass();
        this.reason_ = str;
    }

    private void clearReason() {
        this.reason_ = getDefaultInstance().getReason();
    }

    private void setReasonBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.reason_ = byteString.toStringUtf8();
    }

    public String getGHeader() {
        return this.gHeader_;
    }

    public ByteString getGHeaderBytes() {
        return ByteString.copyFromUtf8(this.gHeader_);
    }

    private void setGHeader(String str) {
        str.getClass();
        this.gHeader_ = str;
    }

    private void clearGHeader() {
        this.gHeader_ = getDefaultInstance().getGHeader();
    }

    private void setGHeaderBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.gHeader_ = byteString.toStringUtf8();
    }

    public static InviteJoinRepGroupMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static InviteJoinRepGroupMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static InviteJoinRepGroupMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static InviteJoinRepGroupMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static InviteJoinRepGroupMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static InviteJoinRepGroupMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static InviteJoinRepGroupMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static InviteJoinRepGroupMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static InviteJoinRepGroupMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static InviteJoinRepGroupMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static InviteJoinRepGroupMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static InviteJoinRepGroupMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static InviteJoinRepGroupMessageBuilder newBuilder() {
        return (InviteJoinRepGroupMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static InviteJoinRepGroupMessageBuilder newBuilder(InviteJoinRepGroupMessage inviteJoinRepGroupMessage) {
        return (InviteJoinRepGroupMessageBuilder) DEFAULT_INSTANCE.createBuilder(inviteJoinRepGroupMessage);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new InviteJoinRepGroupMessage();
            case NEW_BUILDER:
                return new InviteJoinRepGroupMessageBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001Ȉ\u0002Ȉ\u0003\u001b\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007Ȉ", new Object[]{"uid_", "nick_", "inviteUid_", UserInfo.class, "gid_", "gName_", "reason_", "gHeader_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<InviteJoinRepGroupMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (InviteJoinRepGroupMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static final class InviteJoinRepGroupMessageBuilder extends Builder<InviteJoinRepGroupMessage, InviteJoinRepGroupMessageBuilder>
            implements MessageLiteOrBuilder {
        public InviteJoinRepGroupMessageBuilder() {
            super(InviteJoinRepGroupMessage.DEFAULT_INSTANCE);
        }
    }

    public static InviteJoinRepGroupMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<InviteJoinRepGroupMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
