package com.garmevo.imsdk.proto.message;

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

public final class BackDelMessage extends
        GeneratedMessageLite<BackDelMessage, BackDelMessage.Builder> implements
        MessageLiteOrBuilder {
    private BackDelMessage() {}

    public static final int S_MSG_ID_FIELD_NUMBER = 1;
    private String sMsgId_ = "";

    /**
     * <pre>
     * 被撤回的消息id
     * </pre>
     *
     * <code>string s_msg_id = 1;</code>
     */
    public String getSMsgId() {
        return sMsgId_;
    }
    /**
     * <pre>
     * 被撤回的消息id
     * </pre>
     *
     * <code>string s_msg_id = 1;</code>
     */
    public ByteString getSMsgIdBytes() {
        return ByteString.copyFromUtf8(sMsgId_);
    }

    private void setSMsgId(String value) {
        value.getClass();

        sMsgId_ = value;
    }
    private void clearSMsgId() {

        sMsgId_ = getDefaultInstance().getSMsgId();
    }
    private void setSMsgIdBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

        sMsgId_ = value.toStringUtf8();
    }

    public static final int EXT_FIELD_NUMBER = 2;
    private String ext_ = "";

    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>string ext = 2;</code>
     */
    public String getExt() {
        return ext_;
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>string ext = 2;</code>
     */
    public ByteString getExtBytes() {
        return ByteString.copyFromUtf8(ext_);
    }

    private void setExt(String value) {
        value.getClass();

        ext_ = value;
    }
    private void clearExt() {

        ext_ = getDefaultInstance().getExt();
    }
    private void setExtBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

        ext_ = value.toStringUtf8();
    }

    public static final int INFORM_SWITCH_FIELD_NUMBER = 3;
    private int informSwitch_;

    /**
     * <pre>
     * 通知开关
     * </pre>
     *
     * <code>int32 inform_switch = 3;</code>
     */
    public int getInformSwitch() {
        return informSwitch_;
    }
    /**
     * <pre>
     * 通知开关
     * </pre>
     *
     * <code>int32 inform_switch = 3;</code>
     */
    private void setInformSwitch(int value) {

        informSwitch_ = value;
    }
    private void clearInformSwitch() {

        informSwitch_ = 0;
    }


    public static final int INFORM_UID_FIELD_NUMBER = 4;
    private Internal.ProtobufList<String> informUid_ = GeneratedMessageLite
            .emptyProtobufList();

    /**
     * <pre>
     * 通知用户id列表
     * </pre>
     *
     * <code>repeated string inform_uid = 4;</code>
     */
    public List<String> getInformUidList() {
        return informUid_;
    }
    /**
     * <pre>
     * 通知用户id列表
     * </pre>
     *
     * <code>repeated string inform_uid = 4;</code>
     */
    public int getInformUidCount() {
        return informUid_.size();
    }
    /**
     * <pre>
     * 通知用户id列表
     * </pre>
     *
     * <code>repeated string inform_uid = 4;</code>
     */
    public String getInformUid(int index) {
        return informUid_.get(index);
    }
    /**
     * <pre>
     * 通知用户id列表
     * </pre>
     *
     * <code>repeated string inform_uid = 4;</code>
     */
    public ByteString getInformUidBytes(int index) {
        return ByteString.copyFromUtf8(informUid_.get(index));
    }
    private void ensureInformUidIsMutable() {
        Internal.ProtobufList<String> tmp = informUid_;
        if (!tmp.isModifiable()) {
            informUid_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <pre>
     * 通知用户id列表
     * </pre>
     *
     * <code>repeated string inform_uid = 4;</code>
     */
    private void setInformUid(
            int index, String value) {
        value.getClass();
        ensureInformUidIsMutable();
        informUid_.set(index, value);
    }
    /**
     * <pre>
     * 通知用户id列表
     * </pre>
     *
     * <code>repeated string inform_uid = 4;</code>
     */
    private void addInformUid(
            String value) {
        value.getClass();
        ensureInformUidIsMutable();
        informUid_.add(value);
    }
    /**
     * <pre>
     * 通知用户id列表
     * </pre>
     *
     * <code>repeated string inform_uid = 4;</code>
     */
    private void addAllInformUid(
            Iterable<String> values) {
        ensureInformUidIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, informUid_);
    }
    /**
     * <pre>
     * 通知用户id列表
     * </pre>
     *
     * <code>repeated string inform_uid = 4;</code>
     */
    private void clearInformUid() {
        informUid_ = GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * <pre>
     * 通知用户id列表
     * </pre>
     *
     * <code>repeated string inform_uid = 4;</code>
     */
    private void addInformUidBytes(
            ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureInformUidIsMutable();
        informUid_.add(value.toStringUtf8());
    }

    public static BackDelMessage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static BackDelMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BackDelMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static BackDelMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BackDelMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static BackDelMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BackDelMessage parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static BackDelMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BackDelMessage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }
    public static BackDelMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BackDelMessage parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static BackDelMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(BackDelMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 撤回消息Body
     * </pre>
     *
     * Protobuf type {@code BackDelMessage}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BackDelMessage, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 被撤回的消息id
         * </pre>
         *
         * <code>string s_msg_id = 1;</code>
         */
        public Builder setSMsgId(String value) {
            copyOnWrite();
            ((BackDelMessage) instance).setSMsgId(value);
            return this;
        }

        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>string ext = 2;</code>
         */
        public Builder setExt(String value) {
            copyOnWrite();
            ((BackDelMessage) instance).setExt(value);
            return this;
        }

        /**
         * <pre>
         * 通知开关
         * </pre>
         *
         * <code>int32 inform_switch = 3;</code>
         */
        public Builder setInformSwitch(int value) {
            copyOnWrite();
            ((BackDelMessage) instance).setInformSwitch(value);
            return this;
        }


        /**
         * <pre>
         * 通知用户id列表
         * </pre>
         *
         * <code>repeated string inform_uid = 4;</code>
         */
        public Builder addAllInformUid(
                Iterable<String> values) {
            copyOnWrite();
            ((BackDelMessage) instance).addAllInformUid(values);
            return this;
        }
    }
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BackDelMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "sMsgId_",
                        "ext_",
                        "informSwitch_",
                        "informUid_",
                };
                String info =
                        "\0\u0004\0\0\u0001\u0004\u0004\0\u0001\0\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u021a";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BackDelMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BackDelMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<BackDelMessage>(
                                            DEFAULT_INSTANCE);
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


    private static final BackDelMessage DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new BackDelMessage();
        GeneratedMessageLite.registerDefaultInstance(
                BackDelMessage.class, DEFAULT_INSTANCE);
    }

    public static BackDelMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<BackDelMessage> PARSER;

    public static Parser<BackDelMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
