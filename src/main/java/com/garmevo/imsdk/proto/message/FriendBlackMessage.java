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

public final class FriendBlackMessage extends
    GeneratedMessageLite<FriendBlackMessage, FriendBlackMessage.Builder> implements
    MessageLiteOrBuilder {
  private FriendBlackMessage() {
    fUid_ = "";
    msgId_ = "";
    sMsgId_ = "";
    reason_ = "";
  }

  public static final int F_UID_FIELD_NUMBER = 1;
  private String fUid_;

  /**
   * <pre>
   * fuid
   * </pre>
   *
   * <code>string f_uid = 1;</code>
   *
   * @return The fUid.
   */
  public String getFUid() {
    return fUid_;
  }

  /**
   * <pre>
   * fuid
   * </pre>
   *
   * <code>string f_uid = 1;</code>
   *
   * @return The bytes for fUid.
   */
  public ByteString
  getFUidBytes() {
    return ByteString.copyFromUtf8(fUid_);
  }

  /**
   * <pre>
   * fuid
   * </pre>
   *
   * <code>string f_uid = 1;</code>
   *
   * @param value The fUid to set.
   */
  private void setFUid(
      String value) {
    value.getClass();

    fUid_ = value;
  }

  /**
   * <pre>
   * fuid
   * </pre>
   *
   * <code>string f_uid = 1;</code>
   */
  private void clearFUid() {

    fUid_ = getDefaultInstance().getFUid();
  }

  /**
   * <pre>
   * fuid
   * </pre>
   *
   * <code>string f_uid = 1;</code>
   *
   * @param value The bytes for fUid to set.
   */
  private void setFUidBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    fUid_ = value.toStringUtf8();

  }

  public static final int MSG_ID_FIELD_NUMBER = 2;
  private String msgId_;

  /**
   * <pre>
   * 消息 Id
   * </pre>
   *
   * <code>string msg_id = 2;</code>
   *
   * @return The msgId.
   */
  public String getMsgId() {
    return msgId_;
  }

  /**
   * <pre>
   * 消息 Id
   * </pre>
   *
   * <code>string msg_id = 2;</code>
   *
   * @return The bytes for msgId.
   */
  public ByteString
  getMsgIdBytes() {
    return ByteString.copyFromUtf8(msgId_);
  }

  /**
   * <pre>
   * 消息 Id
   * </pre>
   *
   * <code>string msg_id = 2;</code>
   *
   * @param value The msgId to set.
   */
  private void setMsgId(
      String value) {
    value.getClass();

    msgId_ = value;
  }

  /**
   * <pre>
   * 消息 Id
   * </pre>
   *
   * <code>string msg_id = 2;</code>
   */
  private void clearMsgId() {

    msgId_ = getDefaultInstance().getMsgId();
  }

  /**
   * <pre>
   * 消息 Id
   * </pre>
   *
   * <code>string msg_id = 2;</code>
   *
   * @param value The bytes for msgId to set.
   */
  private void setMsgIdBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    msgId_ = value.toStringUtf8();

  }

  public static final int S_MSG_ID_FIELD_NUMBER = 3;
  private String sMsgId_;

  /**
   * <pre>
   * 服务器消息 Id      s_msg_id
   * </pre>
   *
   * <code>string s_msg_id = 3;</code>
   *
   * @return The sMsgId.
   */
  public String getSMsgId() {
    return sMsgId_;
  }

  /**
   * <pre>
   * 服务器消息 Id      s_msg_id
   * </pre>
   *
   * <code>string s_msg_id = 3;</code>
   *
   * @return The bytes for sMsgId.
   */
  public ByteString
  getSMsgIdBytes() {
    return ByteString.copyFromUtf8(sMsgId_);
  }

  /**
   * <pre>
   * 服务器消息 Id      s_msg_id
   * </pre>
   *
   * <code>string s_msg_id = 3;</code>
   *
   * @param value The sMsgId to set.
   */
  private void setSMsgId(
      String value) {
    value.getClass();

    sMsgId_ = value;
  }

  /**
   * <pre>
   * 服务器消息 Id      s_msg_id
   * </pre>
   *
   * <code>string s_msg_id = 3;</code>
   */
  private void clearSMsgId() {

    sMsgId_ = getDefaultInstance().getSMsgId();
  }

  /**
   * <pre>
   * 服务器消息 Id      s_msg_id
   * </pre>
   *
   * <code>string s_msg_id = 3;</code>
   *
   * @param value The bytes for sMsgId to set.
   */
  private void setSMsgIdBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    sMsgId_ = value.toStringUtf8();

  }

  public static final int REASON_FIELD_NUMBER = 4;
  private String reason_;

  /**
   * <pre>
   * 原因
   * </pre>
   *
   * <code>string reason = 4;</code>
   *
   * @return The reason.
   */
  public String getReason() {
    return reason_;
  }

  /**
   * <pre>
   * 原因
   * </pre>
   *
   * <code>string reason = 4;</code>
   *
   * @return The bytes for reason.
   */
  public ByteString
  getReasonBytes() {
    return ByteString.copyFromUtf8(reason_);
  }

  /**
   * <pre>
   * 原因
   * </pre>
   *
   * <code>string reason = 4;</code>
   *
   * @param value The reason to set.
   */
  private void setReason(
      String value) {
    value.getClass();

    reason_ = value;
  }

  /**
   * <pre>
   * 原因
   * </pre>
   *
   * <code>string reason = 4;</code>
   */
  private void clearReason() {

    reason_ = getDefaultInstance().getReason();
  }

  /**
   * <pre>
   * 原因
   * </pre>
   *
   * <code>string reason = 4;</code>
   *
   * @param value The bytes for reason to set.
   */
  private void setReasonBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    reason_ = value.toStringUtf8();

  }

  public static final int TYPE_FIELD_NUMBER = 5;
  private int type_;

  /**
   * <code>int32 type = 5;</code>
   *
   * @return The type.
   */
  public int getType() {
    return type_;
  }

  /**
   * <code>int32 type = 5;</code>
   *
   * @param value The type to set.
   */
  private void setType(int value) {

    type_ = value;
  }

  /**
   * <code>int32 type = 5;</code>
   */
  private void clearType() {

    type_ = 0;
  }

  public static FriendBlackMessage parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static FriendBlackMessage parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static FriendBlackMessage parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static FriendBlackMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static FriendBlackMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static FriendBlackMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static FriendBlackMessage parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }

  public static FriendBlackMessage parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static FriendBlackMessage parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static FriendBlackMessage parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static FriendBlackMessage parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static FriendBlackMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(FriendBlackMessage prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new FriendBlackMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{
            "fUid_",
            "msgId_",
            "sMsgId_",
            "reason_",
            "type_",
        };
        String info =
            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u0208\u0003\u0208\u0004\u0208\u0005\u0004";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<FriendBlackMessage> parser = PARSER;
        if (parser == null) {
          synchronized (FriendBlackMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<FriendBlackMessage>(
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


  private static final FriendBlackMessage DEFAULT_INSTANCE;

  static {
    FriendBlackMessage defaultInstance = new FriendBlackMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        FriendBlackMessage.class, defaultInstance);
  }

  public static FriendBlackMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<FriendBlackMessage> PARSER;

  public static Parser<FriendBlackMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          FriendBlackMessage, Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
