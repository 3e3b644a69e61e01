package com.garmevo.imsdk.proto.message;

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
 * Protobuf type {@code CustomEvent}
 */
public  final class CustomEvent extends
    com.google.protobuf.GeneratedMessageLite<
        CustomEvent, CustomEvent.Builder> implements
    MessageLiteOrBuilder {
  private CustomEvent() {
    content_ = "";
    ext_ = "";
  }
  public static final int CONTENT_FIELD_NUMBER = 1;
  private String content_;
  /**
   * <pre>
   * 内容
   * </pre>
   *
   * <code>string content = 1;</code>
   */
  public String getContent() {
    return content_;
  }
  /**
   * <pre>
   * 内容
   * </pre>
   *
   * <code>string content = 1;</code>
   */
  public ByteString
      getContentBytes() {
    return ByteString.copyFromUtf8(content_);
  }
  /**
   * <pre>
   * 内容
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
   * 内容
   * </pre>
   *
   * <code>string content = 1;</code>
   */
  private void clearContent() {
    
    content_ = getDefaultInstance().getContent();
  }
  /**
   * <pre>
   * 内容
   * </pre>
   *
   * <code>string content = 1;</code>
   */
  private void setContentBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    
    content_ = value.toStringUtf8();
  }

  public static final int TYPE_FIELD_NUMBER = 2;
  private int type_;
  /**
   * <pre>
   * 事件类型
   * </pre>
   *
   * <code>int32 type = 2;</code>
   */
  public int getType() {
    return type_;
  }
  /**
   * <pre>
   * 事件类型
   * </pre>
   *
   * <code>int32 type = 2;</code>
   */
  private void setType(int value) {
    
    type_ = value;
  }
  /**
   * <pre>
   * 事件类型
   * </pre>
   *
   * <code>int32 type = 2;</code>
   */
  private void clearType() {
    
    type_ = 0;
  }

  public static final int EXT_FIELD_NUMBER = 3;
  private String ext_;
  /**
   * <pre>
   * 扩展
   * </pre>
   *@see #getExtBytes()
   * <code>string ext = 3;</code>
   */
  public String getExt() {
    return ext_;
  }
  /**
   * <pre>
   * 扩展
   * </pre>
   *
   *@see #getExt()
   * <code>string ext = 3;</code>
   */
  public ByteString
      getExtBytes() {
    return ByteString.copyFromUtf8(ext_);
  }
  /**
   * <pre>
   * 扩展
   * </pre>
   * @see #getExt()
   * <code>string ext = 3;</code>
   */
  private void setExt(
      String value) {
    value.getClass();
  
    ext_ = value;
  }
  /**
   * <pre>
   * 扩展
   * </pre>
   *@see #getExt()
   * <code>string ext = 3;</code>
   */
  private void clearExt() {
    
    ext_ = getDefaultInstance().getExt();
  }
  /**
   * <pre>
   * 扩展
   * </pre>
   *@see #getExt()
   * <code>string ext = 3;</code>
   */
  private void setExtBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    
    ext_ = value.toStringUtf8();
  }

  public static final int C_TYPE_FIELD_NUMBER = 4;
  private int cType_;
  /**
   * <pre>
   * 会话类型
   * </pre>
   */
  public int getCTypeValue() {
    return cType_;
  }
  /**
   * <pre>
   * 会话类型
   * </pre>
   */
  public ChatType getCType() {
    ChatType result = ChatType.forNumber(cType_);
    return result == null ? ChatType.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * 会话类型
   * </pre>
   */
  private void setCTypeValue(int value) {
      cType_ = value;
  }
  /**
   * <pre>
   * 会话类型
   * </pre>
   */
  private void setCType(ChatType value) {
    cType_ = value.getNumber();
    
  }
  /**
   * <pre>
   * 会话类型
   * </pre>
   */
  private void clearCType() {
    
    cType_ = 0;
  }

  public static CustomEvent parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CustomEvent parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CustomEvent parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CustomEvent parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CustomEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CustomEvent parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CustomEvent parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CustomEvent parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CustomEvent parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CustomEvent parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CustomEvent parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CustomEvent parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CustomEvent prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code CustomEvent}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CustomEvent, Builder>
      implements
      MessageLiteOrBuilder {
    // Construct using com.garmevo.imsdk.proto.message.CustomEvent.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @SuppressWarnings("unchecked")
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CustomEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = {"content_", "type_", "ext_", "cType_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
            "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0004\u0003\u0208\u0004\f", objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        if (PARSER == null) {
          synchronized (CustomEvent.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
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

  private static final CustomEvent DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CustomEvent();
    GeneratedMessageLite.registerDefaultInstance(
      CustomEvent.class, DEFAULT_INSTANCE);
  }

  public static CustomEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<CustomEvent> PARSER;

  public static Parser<CustomEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
