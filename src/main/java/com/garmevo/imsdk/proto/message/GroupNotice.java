package com.garmevo.imsdk.proto.message;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GroupNotice extends
        com.google.protobuf.GeneratedMessageLite<
                GroupNotice, GroupNotice.Builder> implements
        MessageLiteOrBuilder {
  private GroupNotice() {
    content_ = "";
    noticeId_ = "";
    ext_ = "";
    transContent_ = "";
  }
  public static final int CONTENT_FIELD_NUMBER = 1;
  private String content_;
  /**
   * <pre>
   * 公告内容
   * </pre>
   *
   * <code>string content = 1;</code>
   */
  public String getContent() {
    return content_;
  }
  /**
   * <pre>
   * 公告内容
   * </pre>
   *
   * <code>string content = 1;</code>
   */
  public com.google.protobuf.ByteString
      getContentBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(content_);
  }
  /**
   * <pre>
   * 公告内容
   * </pre>
   *
   * <code>string content = 1;</code>
   */
  private void setContent(
      String value) {
    value.getClass();
  
    content_ = value;
  }
  /**
   * <pre>
   * 公告内容
   * </pre>
   *
   * <code>string content = 1;</code>
   */
  private void clearContent() {
    
    content_ = getDefaultInstance().getContent();
  }
  /**
   * <pre>
   * 公告内容
   * </pre>
   *
   * <code>string content = 1;</code>
   */
  private void setContentBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    content_ = value.toStringUtf8();
    
  }

  public static final int NOTICE_ID_FIELD_NUMBER = 2;
  private String noticeId_;
  /**
   * <pre>
   * 公告id
   * </pre>
   *
   * <code>string notice_id = 2;</code>
   */
  public String getNoticeId() {
    return noticeId_;
  }
  /**
   * <pre>
   * 公告id
   * </pre>
   *
   * <code>string notice_id = 2;</code>
   */
  public com.google.protobuf.ByteString
      getNoticeIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(noticeId_);
  }
  /**
   * <pre>
   * 公告id
   * </pre>
   *
   * <code>string notice_id = 2;</code>
   */
  private void setNoticeId(
      String value) {
    value.getClass();
  
    noticeId_ = value;
  }
  /**
   * <pre>
   * 公告id
   * </pre>
   *
   * <code>string notice_id = 2;</code>
   */
  private void clearNoticeId() {
    
    noticeId_ = getDefaultInstance().getNoticeId();
  }
  /**
   * <pre>
   * 公告id
   * </pre>
   *
   * <code>string notice_id = 2;</code>
   */
  private void setNoticeIdBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    noticeId_ = value.toStringUtf8();
    
  }

  public static final int EXT_FIELD_NUMBER = 3;
  private String ext_;
  /**
   * <pre>
   * 拓展字段
   * </pre>
   *
   * <code>string ext = 3;</code>
   */
  public String getExt() {
    return ext_;
  }
  /**
   * <pre>
   * 拓展字段
   * </pre>
   *
   * <code>string ext = 3;</code>
   */
  public com.google.protobuf.ByteString
      getExtBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(ext_);
  }
  /**
   * <pre>
   * 拓展字段
   * </pre>
   *
   * <code>string ext = 3;</code>
   */
  private void setExt(
      String value) {
    value.getClass();
  
    ext_ = value;
  }
  /**
   * <pre>
   * 拓展字段
   * </pre>
   *
   * <code>string ext = 3;</code>
   */
  private void clearExt() {
    
    ext_ = getDefaultInstance().getExt();
  }
  /**
   * <pre>
   * 拓展字段
   * </pre>
   *
   * <code>string ext = 3;</code>
   */
  private void setExtBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    ext_ = value.toStringUtf8();
    
  }

  public static final int TRANS_CONTENT_FIELD_NUMBER = 4;
  private String transContent_;
  /**
   * <pre>
   * 多语言公告
   * </pre>
   *
   * <code>string trans_content = 4;</code>
   */
  public String getTransContent() {
    return transContent_;
  }
  /**
   * <pre>
   * 多语言公告
   * </pre>
   *
   * <code>string trans_content = 4;</code>
   */
  public com.google.protobuf.ByteString
      getTransContentBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(transContent_);
  }
  /**
   * <pre>
   * 多语言公告
   * </pre>
   *
   * <code>string trans_content = 4;</code>
   */
  private void setTransContent(
      String value) {
    value.getClass();
  
    transContent_ = value;
  }
  /**
   * <pre>
   * 多语言公告
   * </pre>
   *
   * <code>string trans_content = 4;</code>
   */
  private void clearTransContent() {
    
    transContent_ = getDefaultInstance().getTransContent();
  }
  /**
   * <pre>
   * 多语言公告
   * </pre>
   *
   * <code>string trans_content = 4;</code>
   */
  private void setTransContentBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    transContent_ = value.toStringUtf8();
    
  }

  public static GroupNotice parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GroupNotice parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GroupNotice parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GroupNotice parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GroupNotice parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GroupNotice parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GroupNotice parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GroupNotice parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GroupNotice parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GroupNotice parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GroupNotice parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GroupNotice parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(GroupNotice prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code GroupNotice}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        GroupNotice, Builder> implements
      MessageLiteOrBuilder {
    // Construct using GroupNotice.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 公告内容
     * </pre>
     *
     * <code>string content = 1;</code>
     */
    public com.garmevo.imsdk.proto.message.GroupNotice.Builder setContent(
        String value) {
      copyOnWrite();
      instance.setContent(value);
      return this;
    }

    /**
     * <pre>
     * 公告id
     * </pre>
     *
     * <code>string notice_id = 2;</code>
     */
    public com.garmevo.imsdk.proto.message.GroupNotice.Builder setNoticeId(
        String value) {
      copyOnWrite();
      instance.setNoticeId(value);
      return this;
    }

    /**
     * <pre>
     * 拓展字段
     * </pre>
     *
     * <code>string ext = 3;</code>
     */
    public com.garmevo.imsdk.proto.message.GroupNotice.Builder setExt(
        String value) {
      copyOnWrite();
      instance.setExt(value);
      return this;
    }

    /**
     * <pre>
     * 多语言公告
     * </pre>
     *
     * <code>string trans_content = 4;</code>
     */
    public com.garmevo.imsdk.proto.message.GroupNotice.Builder setTransContent(
        String value) {
      copyOnWrite();
      instance.setTransContent(value);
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
        return new GroupNotice();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "content_",
            "noticeId_",
            "ext_",
            "transContent_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0208\u0003\u0208\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<GroupNotice> parser = PARSER;
        if (parser == null) {
          synchronized (GroupNotice.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GroupNotice>(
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


  private static final GroupNotice DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new GroupNotice();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GroupNotice.class, DEFAULT_INSTANCE);
  }

  public static GroupNotice getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<GroupNotice> PARSER;

  public static Parser<GroupNotice> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
