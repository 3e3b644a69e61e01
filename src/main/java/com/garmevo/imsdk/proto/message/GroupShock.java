package com.garmevo.imsdk.proto.message;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GroupShock extends
        com.google.protobuf.GeneratedMessageLite<
                GroupShock, GroupShock.Builder> implements
        MessageLiteOrBuilder {
  private GroupShock() {
    bubbleMessage_ = "";
    topMessage_ = "";
    groupName_ = "";
    ownerName_ = "";
    groupId_ = "";
  }
  public static final int BUBBLE_MESSAGE_FIELD_NUMBER = 1;
  private String bubbleMessage_;
  /**
   * <pre>
   * 泡泡消息
   * </pre>
   *
   * <code>string bubble_message = 1;</code>
   */
  public String getBubbleMessage() {
    return bubbleMessage_;
  }
  /**
   * <pre>
   * 泡泡消息
   * </pre>
   *
   * <code>string bubble_message = 1;</code>
   */
  public com.google.protobuf.ByteString
      getBubbleMessageBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(bubbleMessage_);
  }
  /**
   * <pre>
   * 泡泡消息
   * </pre>
   *
   * <code>string bubble_message = 1;</code>
   */
  private void setBubbleMessage(
      String value) {
    value.getClass();

    bubbleMessage_ = value;
  }
  /**
   * <pre>
   * 泡泡消息
   * </pre>
   *
   * <code>string bubble_message = 1;</code>
   */
  private void clearBubbleMessage() {

    bubbleMessage_ = getDefaultInstance().getBubbleMessage();
  }
  /**
   * <pre>
   * 泡泡消息
   * </pre>
   *
   * <code>string bubble_message = 1;</code>
   */
  private void setBubbleMessageBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    bubbleMessage_ = value.toStringUtf8();

  }

  public static final int TOP_MESSAGE_FIELD_NUMBER = 2;
  private String topMessage_;
  /**
   * <pre>
   * 置顶消息
   * </pre>
   *
   * <code>string top_message = 2;</code>
   */
  public String getTopMessage() {
    return topMessage_;
  }
  /**
   * <pre>
   * 置顶消息
   * </pre>
   *
   * <code>string top_message = 2;</code>
   */
  public com.google.protobuf.ByteString
      getTopMessageBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(topMessage_);
  }
  /**
   * <pre>
   * 置顶消息
   * </pre>
   *
   * <code>string top_message = 2;</code>
   */
  private void setTopMessage(
      String value) {
    value.getClass();

    topMessage_ = value;
  }
  /**
   * <pre>
   * 置顶消息
   * </pre>
   *
   * <code>string top_message = 2;</code>
   */
  private void clearTopMessage() {

    topMessage_ = getDefaultInstance().getTopMessage();
  }
  /**
   * <pre>
   * 置顶消息
   * </pre>
   *
   * <code>string top_message = 2;</code>
   */
  private void setTopMessageBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    topMessage_ = value.toStringUtf8();

  }

  public static final int GROUP_NAME_FIELD_NUMBER = 3;
  private String groupName_;
  /**
   * <pre>
   * 房组名称
   * </pre>
   *
   * <code>string group_name = 3;</code>
   */
  public String getGroupName() {
    return groupName_;
  }
  /**
   * <pre>
   * 房组名称
   * </pre>
   *
   * <code>string group_name = 3;</code>
   */
  public com.google.protobuf.ByteString
      getGroupNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(groupName_);
  }
  /**
   * <pre>
   * 房组名称
   * </pre>
   *
   * <code>string group_name = 3;</code>
   */
  private void setGroupName(
      String value) {
    value.getClass();

    groupName_ = value;
  }
  /**
   * <pre>
   * 房组名称
   * </pre>
   *
   * <code>string group_name = 3;</code>
   */
  private void clearGroupName() {

    groupName_ = getDefaultInstance().getGroupName();
  }
  /**
   * <pre>
   * 房组名称
   * </pre>
   *
   * <code>string group_name = 3;</code>
   */
  private void setGroupNameBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    groupName_ = value.toStringUtf8();

  }

  public static final int OWNER_NAME_FIELD_NUMBER = 4;
  private String ownerName_;
  /**
   * <pre>
   * 创建人
   * </pre>
   *
   * <code>string owner_name = 4;</code>
   */
  public String getOwnerName() {
    return ownerName_;
  }
  /**
   * <pre>
   * 创建人
   * </pre>
   *
   * <code>string owner_name = 4;</code>
   */
  public com.google.protobuf.ByteString
      getOwnerNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(ownerName_);
  }
  /**
   * <pre>
   * 创建人
   * </pre>
   *
   * <code>string owner_name = 4;</code>
   */
  private void setOwnerName(
      String value) {
    value.getClass();

    ownerName_ = value;
  }
  /**
   * <pre>
   * 创建人
   * </pre>
   *
   * <code>string owner_name = 4;</code>
   */
  private void clearOwnerName() {

    ownerName_ = getDefaultInstance().getOwnerName();
  }
  /**
   * <pre>
   * 创建人
   * </pre>
   *
   * <code>string owner_name = 4;</code>
   */
  private void setOwnerNameBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    ownerName_ = value.toStringUtf8();

  }

  public static final int GROUP_ID_FIELD_NUMBER = 5;
  private String groupId_;
  /**
   * <pre>
   * 房组ID
   * </pre>
   *
   * <code>string group_id = 5;</code>
   */
  public String getGroupId() {
    return groupId_;
  }
  /**
   * <pre>
   * 房组ID
   * </pre>
   *
   * <code>string group_id = 5;</code>
   */
  public com.google.protobuf.ByteString
      getGroupIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(groupId_);
  }
  /**
   * <pre>
   * 房组ID
   * </pre>
   *
   * <code>string group_id = 5;</code>
   */
  private void setGroupId(
      String value) {
    value.getClass();

    groupId_ = value;
  }
  /**
   * <pre>
   * 房组ID
   * </pre>
   *
   * <code>string group_id = 5;</code>
   */
  private void clearGroupId() {

    groupId_ = getDefaultInstance().getGroupId();
  }
  /**
   * <pre>
   * 房组ID
   * </pre>
   *
   * <code>string group_id = 5;</code>
   */
  private void setGroupIdBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    groupId_ = value.toStringUtf8();

  }

  public static GroupShock parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GroupShock parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GroupShock parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GroupShock parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GroupShock parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GroupShock parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GroupShock parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GroupShock parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GroupShock parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GroupShock parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GroupShock parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GroupShock parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(GroupShock prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code GroupShock}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
              GroupShock, Builder> implements
          MessageLiteOrBuilder {
    // Construct using GroupShock.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 泡泡消息
     * </pre>
     *
     * <code>string bubble_message = 1;</code>
     */
    public Builder setBubbleMessage(
        String value) {
      copyOnWrite();
      instance.setBubbleMessage(value);
      return this;
    }

    /**
     * <pre>
     * 置顶消息
     * </pre>
     *
     * <code>string top_message = 2;</code>
     */
    public Builder setTopMessage(
        String value) {
      copyOnWrite();
      instance.setTopMessage(value);
      return this;
    }

    /**
     * <pre>
     * 房组名称
     * </pre>
     *
     * <code>string group_name = 3;</code>
     */
    public Builder setGroupName(
        String value) {
      copyOnWrite();
      instance.setGroupName(value);
      return this;
    }

    /**
     * <pre>
     * 创建人
     * </pre>
     *
     * <code>string owner_name = 4;</code>
     */
    public Builder setOwnerName(
        String value) {
      copyOnWrite();
      instance.setOwnerName(value);
      return this;
    }

    /**
     * <pre>
     * 房组ID
     * </pre>
     *
     * <code>string group_id = 5;</code>
     */
    public Builder setGroupId(
        String value) {
      copyOnWrite();
      instance.setGroupId(value);
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GroupShock();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
                "bubbleMessage_",
                "topMessage_",
                "groupName_",
                "ownerName_",
                "groupId_",
        };
        String info =
                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002" +
                        "\u0208\u0003\u0208\u0004\u0208\u0005\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<GroupShock> parser = PARSER;
        if (parser == null) {
          synchronized (GroupShock.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<GroupShock>(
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


  private static final GroupShock DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new GroupShock();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            GroupShock.class, DEFAULT_INSTANCE);
  }

  public static GroupShock getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<GroupShock> PARSER;

  public static Parser<GroupShock> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
