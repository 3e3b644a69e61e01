package com.garmevo.imsdk.proto.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ResponseMessage extends
        com.google.protobuf.GeneratedMessageLite<
                ResponseMessage, ResponseMessage.Builder> implements
        MessageLiteOrBuilder {
  private ResponseMessage() {
    requestId_ = "";
    body_ = "";
    extension_ = "";
  }
  public static final int REQUEST_ID_FIELD_NUMBER = 1;
  private String requestId_;

  public String getRequestId() {
    return requestId_;
  }
  private void setRequestId(
      String value) {
    value.getClass();
  
    requestId_ = value;
  }
  private void clearRequestId() {
    
    requestId_ = getDefaultInstance().getRequestId();
  }

  public com.google.protobuf.ByteString
      getRequestIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(requestId_);
  }
  private void setRequestIdBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    requestId_ = value.toStringUtf8();
  }

  public static final int STATUS_FIELD_NUMBER = 2;
  private int status_;

  public int getStatus() {
    return status_;
  }
  private void setStatus(int value) {
    
    status_ = value;
  }
  private void clearStatus() {
    
    status_ = 0;
  }

  public static final int BODY_FIELD_NUMBER = 3;
  private String body_;

  public String getBody() {
    return body_;
  }
  private void setBody(
      String value) {
    value.getClass();
  
    body_ = value;
  }
  private void clearBody() {
    
    body_ = getDefaultInstance().getBody();
  }

  public com.google.protobuf.ByteString
      getBodyBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(body_);
  }
  private void setBodyBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    body_ = value.toStringUtf8();
  }

  public static final int EXTENSION_FIELD_NUMBER = 4;
  private String extension_;

  public String getExtension() {
    return extension_;
  }
  private void setExtension(
      String value) {
    value.getClass();
  
    extension_ = value;
  }
  private void clearExtension() {
    
    extension_ = getDefaultInstance().getExtension();
  }

  public com.google.protobuf.ByteString
      getExtensionBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(extension_);
  }
  private void setExtensionBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    extension_ = value.toStringUtf8();
  }

  public static ResponseMessage parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ResponseMessage parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ResponseMessage parseFrom(
      ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ResponseMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ResponseMessage parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ResponseMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ResponseMessage parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ResponseMessage parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ResponseMessage parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ResponseMessage parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ResponseMessage parseFrom(
      CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ResponseMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  
  public static ResponseMessage.Builder newBuilder() {
    return (ResponseMessage.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static ResponseMessage.Builder newBuilder(ResponseMessage prototype) {
    return (ResponseMessage.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
              ResponseMessage, ResponseMessage.Builder> implements
      MessageLiteOrBuilder {
    // Construct using ResponseMessage.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setRequestId(
        String value) {
      copyOnWrite();
      instance.setRequestId(value);
      return this;
    }

    public Builder setStatus(int value) {
      copyOnWrite();
      instance.setStatus(value);
      return this;
    }

    public Builder setBody(
        String value) {
      copyOnWrite();
      instance.setBody(value);
      return this;
    }

    public Builder setExtension(
        String value) {
      copyOnWrite();
      instance.setExtension(value);
      return this;
    }
  }
  @SuppressWarnings("unchecked")
  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ResponseMessage();
      }
      case NEW_BUILDER: {
        return new ResponseMessage.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names in field-number order plus the encoded layout read by the runtime
          Object[] objects = new Object[] {
            "requestId_",
            "status_",
            "body_",
            "extension_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000"
              + "\u0001\u0208\u0002\u0004\u0003\u0208\u0004\u0208";
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ResponseMessage> parser = PARSER;
        if (parser == null) {
          synchronized (ResponseMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<ResponseMessage>(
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


  private static final ResponseMessage DEFAULT_INSTANCE;
  static {
    ResponseMessage defaultInstance = new ResponseMessage();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ResponseMessage.class, defaultInstance);
  }

  public static ResponseMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ResponseMessage> PARSER;

  
  public static Parser<ResponseMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
