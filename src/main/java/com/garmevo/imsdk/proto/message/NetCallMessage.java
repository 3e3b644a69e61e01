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

public final class NetCallMessage extends GeneratedMessageLite<NetCallMessage, NetCallMessage.Builder> implements MessageLiteOrBuilder {
    public static final int CALL_ID_FIELD_NUMBER = 2;
    public static final int CALL_TYPE_FIELD_NUMBER = 5;
    public static final int CHAT_TYPE_FIELD_NUMBER = 7;
    public static final int DURATION_FIELD_NUMBER = 9;
    public static final int OPERATION_USERS_FIELD_NUMBER = 12;
    private static final NetCallMessage DEFAULT_INSTANCE;
    private static volatile Parser<NetCallMessage> PARSER = null;
    public static final int ROOM_CREATE_USER_FIELD_NUMBER = 1;
    public static final int ROOM_ID_FIELD_NUMBER = 3;
    public static final int ROOM_USERS_FIELD_NUMBER = 11;
    public static final int STATUS_FIELD_NUMBER = 8;
    public static final int TIMEOUT_FIELD_NUMBER = 6;
    public static final int TOKEN_FIELD_NUMBER = 4;
    private int callType_;
    private int chatType_;
    private int duration_;
    private int status_;
    private int timeout_;
    private String roomCreateUser_ = "";
    private String callId_ = "";
    private String roomId_ = "";
    private String token_ = "";
    private Internal.ProtobufList<String> roomUsers_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<String> operationUsers_ = GeneratedMessageLite.emptyProtobufList();

    private NetCallMessage() {
    }

    private void addAllOperationUsers(Iterable<String> iterable) {
        ensureOperationUsersIsMutable();
        AbstractMessageLite.addAll(iterable, this.operationUsers_);
    }

    private void addAllRoomUsers(Iterable<String> iterable) {
        ensureRoomUsersIsMutable();
        AbstractMessageLite.addAll(iterable, this.roomUsers_);
    }

    private void addOperationUsers(String str) {
        str.getClass();
        ensureOperationUsersIsMutable();
        this.operationUsers_.add(str);
    }

    private void addOperationUsersBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        ensureOperationUsersIsMutable();
        this.operationUsers_.add(byteString.toStringUtf8());
    }

    private void addRoomUsers(String str) {
        str.getClass();
        ensureRoomUsersIsMutable();
        this.roomUsers_.add(str);
    }

    private void addRoomUsersBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        ensureRoomUsersIsMutable();
        this.roomUsers_.add(byteString.toStringUtf8());
    }

    private void clearCallId() {
        this.callId_ = getDefaultInstance().getCallId();
    }

    private void clearCallType() {
        this.callType_ = 0;
    }

    private void clearChatType() {
        this.chatType_ = 0;
    }

    private void clearDuration() {
        this.duration_ = 0;
    }

    private void clearOperationUsers() {
        this.operationUsers_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearRoomCreateUser() {
        this.roomCreateUser_ = getDefaultInstance().getRoomCreateUser();
    }

    private void clearRoomId() {
        this.roomId_ = getDefaultInstance().getRoomId();
    }

    private void clearRoomUsers() {
        this.roomUsers_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    private void clearTimeout() {
        this.timeout_ = 0;
    }

    private void clearToken() {
        this.token_ = getDefaultInstance().getToken();
    }

    private void ensureOperationUsersIsMutable() {
        Internal.ProtobufList<String> list = this.operationUsers_;
        if (!list.isModifiable()) {
            this.operationUsers_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    private void ensureRoomUsersIsMutable() {
        Internal.ProtobufList<String> list = this.roomUsers_;
        if (!list.isModifiable()) {
            this.roomUsers_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public static NetCallMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NetCallMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (NetCallMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NetCallMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (NetCallMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Parser<NetCallMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCallId(String str) {
        str.getClass();
        this.callId_ = str;
    }

    private void setCallIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.callId_ = byteString.toStringUtf8();
    }

    private void setCallType(int value) {
        this.callType_ = value;
    }

    private void setChatType(int value) {
        this.chatType_ = value;
    }

    private void setDuration(int value) {
        this.duration_ = value;
    }

    private void setOperationUsers(int index, String str) {
        str.getClass();
        ensureOperationUsersIsMutable();
        this.operationUsers_.set(index, str);
    }

    private void setRoomCreateUser(String str) {
        str.getClass();
        this.roomCreateUser_ = str;
    }

    private void setRoomCreateUserBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.roomCreateUser_ = byteString.toStringUtf8();
    }

    private void setRoomId(String str) {
        str.getClass();
        this.roomId_ = str;
    }

    private void setRoomIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.roomId_ = byteString.toStringUtf8();
    }

    private void setRoomUsers(int index, String str) {
        str.getClass();
        ensureRoomUsersIsMutable();
        this.roomUsers_.set(index, str);
    }

    private void setStatus(int value) {
        this.status_ = value;
    }

    private void setTimeout(int value) {
        this.timeout_ = value;
    }

    private void setToken(String str) {
        str.getClass();
        this.token_ = str;
    }

    private void setTokenBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.token_ = byteString.toStringUtf8();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NetCallMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (NetCallMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public String getCallId() {
        return this.callId_;
    }

    public ByteString getCallIdBytes() {
        return ByteString.copyFromUtf8(this.callId_);
    }

    public int getCallType() {
        return this.callType_;
    }

    public int getChatType() {
        return this.chatType_;
    }

    public int getDuration() {
        return this.duration_;
    }

    public String getOperationUsers(int index) {
        return this.operationUsers_.get(index);
    }

    public ByteString getOperationUsersBytes(int index) {
        return ByteString.copyFromUtf8(this.operationUsers_.get(index));
    }

    public int getOperationUsersCount() {
        return this.operationUsers_.size();
    }

    public List<String> getOperationUsersList() {
        return this.operationUsers_;
    }

    public String getRoomCreateUser() {
        return this.roomCreateUser_;
    }

    public ByteString getRoomCreateUserBytes() {
        return ByteString.copyFromUtf8(this.roomCreateUser_);
    }

    public String getRoomId() {
        return this.roomId_;
    }

    public ByteString getRoomIdBytes() {
        return ByteString.copyFromUtf8(this.roomId_);
    }

    public String getRoomUsers(int index) {
        return this.roomUsers_.get(index);
    }

    public ByteString getRoomUsersBytes(int index) {
        return ByteString.copyFromUtf8(this.roomUsers_.get(index));
    }

    public int getRoomUsersCount() {
        return this.roomUsers_.size();
    }

    public List<String> getRoomUsersList() {
        return this.roomUsers_;
    }

    public int getStatus() {
        return this.status_;
    }

    public int getTimeout() {
        return this.timeout_;
    }

    public String getToken() {
        return this.token_;
    }

    public ByteString getTokenBytes() {
        return ByteString.copyFromUtf8(this.token_);
    }

    public static NetCallMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (NetCallMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NetCallMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (NetCallMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NetCallMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (NetCallMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NetCallMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (NetCallMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NetCallMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (NetCallMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static NetCallMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (NetCallMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static NetCallMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (NetCallMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static NetCallMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (NetCallMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static NetCallMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (NetCallMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder(NetCallMessage netCallMessage) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(netCallMessage);
    }

    @Override  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new NetCallMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000b\u0000\u0000\u0001\f\u000b\u0000\u0002\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005\u0004\u0006\u0004\u0007\u0004\b\u0004\t\u0004\u000b\u021a\f\u021a", new Object[]{"roomCreateUser_", "callId_", "roomId_", "token_", "callType_", "timeout_", "chatType_", "status_", "duration_", "roomUsers_", "operationUsers_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the shared parser with double-checked locking
                Parser<NetCallMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (NetCallMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<NetCallMessage>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<NetCallMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(NetCallMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        NetCallMessage netCallMessage = new NetCallMessage();
        DEFAULT_INSTANCE = netCallMessage;
        GeneratedMessageLite.registerDefaultInstance(NetCallMessage.class, netCallMessage);
    }
}
