package com.garmevo.imsdk.proto.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RedPacketMessage extends
        GeneratedMessageLite<RedPacketMessage, RedPacketMessage.Builder> implements
        MessageLiteOrBuilder {

  public static final int SEND_USER_ID_FIELD_NUMBER = 1;
  private String sendUserId_;
  public static final int SEND_USER_NAME_FIELD_NUMBER = 2;
  private String sendUserName_;
  public static final int TYPE_FIELD_NUMBER = 3;
  private int type_;
  public static final int RED_PACKET_REMARK_FIELD_NUMBER = 4;
  private String redPacketRemark_;

  public static final int EXCLUSIVE_USER_ID_FIELD_NUMBER = 5;
  private String exclusiveUserId_;
  public static final int EXCLUSIVE_USER_NAME_FIELD_NUMBER = 6;
  private String exclusiveUserName_;

  public static final int RED_PACKET_ID_FIELD_NUMBER = 7;
  private String redPacketId_;

  private RedPacketMessage() {
    sendUserId_ = "";
    sendUserName_ = "";
    redPacketRemark_ = "";
    exclusiveUserId_ = "";
    exclusiveUserName_ = "";
    redPacketId_ = "";
  }
  /**
   * string sendUserId = 1;
   */
  public String getSendUserId() {
    return sendUserId_;
  }
  /**
   * string sendUserId = 1;
   */
  public ByteString
      getSendUserIdBytes() {
    return ByteString.copyFromUtf8(sendUserId_);
  }
  /**
   * string sendUserId = 1;
   */
  private void setSendUserId(
      String value) {
    if (value == null) { throw new NullPointerException(); }
    sendUserId_ = value;

  }
  /**
   * string sendUserId = 1;
   */
  private void clearSendUserId() {

    sendUserId_ = getDefaultInstance().getSendUserId();
  }
  /**
   * string sendUserId = 1;
   */
  private void setSendUserIdBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    sendUserId_ = value.toStringUtf8();

  }

  /**
   * string sendUserName = 2;
   */
  public String getSendUserName() {
    return sendUserName_;
  }
  /**
   * string sendUserName = 2;
   */
  public ByteString
      getSendUserNameBytes() {
    return ByteString.copyFromUtf8(sendUserName_);
  }
  /**
   * string sendUserName = 2;
   */
  private void setSendUserName(
      String value) {
    if (value == null) { throw new NullPointerException(); }
    sendUserName_ = value;

  }
  /**
   * string sendUserName = 2;
   */
  private void clearSendUserName() {

    sendUserName_ = getDefaultInstance().getSendUserName();
  }
  /**
   * string sendUserName = 2;
   */
  private void setSendUserNameBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    sendUserName_ = value.toStringUtf8();

  }

  public int getType() {
    return type_;
  }

  /**
   * int32 type = 3;
   */
  private void clearType() {

    type_ = 0;
  }
  /**
   * int32 type = 3;
   */
  private void setType(int value) {

    type_ = value;

  }

  /**
   * string redPacketRemark = 4;
   */
  public String getRedPacketRemark() {
    return redPacketRemark_;
  }
  /**
   * string redPacketRemark = 4;
   */
  public ByteString
      getRedPacketRemarkBytes() {
    return ByteString.copyFromUtf8(redPacketRemark_);
  }
  /**
   * string redPacketRemark = 4;
   */
  private void setRedPacketRemark(
      String value) {
    if (value == null) { throw new NullPointerException(); }
    redPacketRemark_ = value;

  }
  /**
   * string redPacketRemark = 4;
   */
  private void clearRedPacketRemark() {

    redPacketRemark_ = getDefaultInstance().getRedPacketRemark();
  }
  /**
   * string redPacketRemark = 4;
   */
  private void setRedPacketRemarkBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    redPacketRemark_ = value.toStringUtf8();

  }

  public String getExclusiveUserId() {
    return exclusiveUserId_;
  }

  public ByteString getExclusiveUserIdBytes() {
    return ByteString.copyFromUtf8(exclusiveUserId_);
  }

  private void setExclusiveUserId(String value) {
    if (value == null) { throw new NullPointerException(); }
    exclusiveUserId_ = value;
  }

  private void clearExclusiveUserId() {

    exclusiveUserId_ = getDefaultInstance().getExclusiveUserId();
  }

  private void setExclusiveUserIdBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    exclusiveUserId_ = value.toStringUtf8();

  }

  public String getExclusiveUserName() {
    return exclusiveUserName_;
  }

  public ByteString getExclusiveUserNameBytes() {
    return ByteString.copyFromUtf8(exclusiveUserName_);
  }

  private void setExclusiveUserName(String value) {
    if (value == null) { throw new NullPointerException(); }
    exclusiveUserName_ = value;
  }

  private void clearExclusiveUserName() {

    exclusiveUserName_ = getDefaultInstance().getExclusiveUserName();
  }

  private void setExclusiveUserNameBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    exclusiveUserName_ = value.toStringUtf8();

  }

  public String getRedPacketId() {
    return redPacketId_;
  }

  public ByteString getRedPacketIdBytes() {
    return ByteString.copyFromUtf8(redPacketId_);
  }

  private void setRedPacketId(String value) {
    if (value == null) { throw new NullPointerException(); }
    redPacketId_ = value;
  }

  private void clearRedPacketId() {

    redPacketId_ = getDefaultInstance().getRedPacketId();
  }

  private void setRedPacketIdBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    redPacketId_ = value.toStringUtf8();

  }

  public static RedPacketMessage parseFrom(
      ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RedPacketMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RedPacketMessage parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RedPacketMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RedPacketMessage parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RedPacketMessage parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RedPacketMessage parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RedPacketMessage parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RedPacketMessage parseFrom(
      CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RedPacketMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RedPacketMessage parseFrom(java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RedPacketMessage parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  public static Builder newBuilder(RedPacketMessage prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          RedPacketMessage, Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * int32 type = 3;
     */
    public Builder setType7(int value) {
      copyOnWrite();
      instance.setType(value);
      return this;
    }


    /**
   * <code>string redPacketId = 7;</code>
     *
     * @return This builder for chaining.
     */
    public Builder setRedPacketId2(String value) {
      copyOnWrite();
      instance.setRedPacketId(value);
      return this;
    }

    /**
     * <pre>
     * 红包备注
     * </pre>
     *
   * <code>string redPacketRemark = 4;</code>
     *
     * @return This builder for chaining.
     */
    public Builder setRedPacketRemark2(String value) {
      copyOnWrite();
      instance.setRedPacketRemark(value);
      return this;
    }

    /**
     * <pre>
     * 指定领取人名称
     * </pre>
     *
   * <code>string exclusiveUserName = 6;</code>
     *
     * @return This builder for chaining.
     */
    public Builder setExclusiveUserName2(String value) {
      copyOnWrite();
      instance.setExclusiveUserName(value);
      return this;
    }

    /**
     * <pre>
     * 指定领取人Id
     * </pre>
     *
   * <code>string exclusiveUserId = 5;</code>
     *
     * @return This builder for chaining.
     */
    public Builder setExclusiveUserId2(String value) {
      copyOnWrite();
      instance.setExclusiveUserId(value);
      return this;
    }

    /**
     * <pre>
     * 发红包的用户Id
     * </pre>
     *
   * <code>string sendUserId = 1;</code>
     *
     * @return This builder for chaining.
     */
    public Builder setSendUserId2(String value) {
      copyOnWrite();
      instance.setSendUserId(value);
      return this;
    }

    /**
     * <pre>
     *发红包的用户名
     * </pre>
     *
   * <code>string sendUserName = 2;</code>
     *
     * @return This builder for chaining.
     */
    public Builder setSendUserName2(String value) {
      copyOnWrite();
      instance.setSendUserName(value);
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RedPacketMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "sendUserId_",
            "sendUserName_",
            "type_",
            "redPacketRemark_",
            "exclusiveUserId_",
            "exclusiveUserName_",
            "redPacketId_"
        };

        String info =
            "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0208"
                + "\u0003\u0004\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208";

        return newMessageInfo(DEFAULT_INSTANCE, info,
            objects);
      }
        case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
        }
      case GET_PARSER: {
        Parser<RedPacketMessage> parser = PARSER;
        if (parser == null) {
          synchronized (RedPacketMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return Byte.valueOf((byte) 1);
      }
        case SET_MEMOIZED_IS_INITIALIZED: {
            return null;
        }
    }
    throw new UnsupportedOperationException();
  }

  /**
   * @return The defaultInstance of this message.
   */
  public static RedPacketMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final RedPacketMessage DEFAULT_INSTANCE;
  static {
    RedPacketMessage defaultInstance = new RedPacketMessage();

    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      RedPacketMessage.class, defaultInstance);
  }

  private static volatile Parser<RedPacketMessage> PARSER;

  public static Parser<RedPacketMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
