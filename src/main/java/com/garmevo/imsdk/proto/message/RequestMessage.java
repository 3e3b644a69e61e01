package com.garmevo.imsdk.proto.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public  final class RequestMessage extends
        com.google.protobuf.GeneratedMessageLite<
                RequestMessage, RequestMessage.Builder> implements
        MessageLiteOrBuilder {
  private RequestMessage() {
    headers_ = com.google.protobuf.MapFieldLite.emptyMapField();
    path_ = "";
    method_ = "";
    body_ = "";
    bytesBody_ = com.google.protobuf.ByteString.EMPTY;
    requestId_ = "";
  }
  public static final int PATH_FIELD_NUMBER = 1;
  private String path_;

  public String getPath() {
    return path_;
  }
  private void setPath(
      String value) {
    value.getClass();
  
    path_ = value;
  }
  private void clearPath() {
    
    path_ = getDefaultInstance().getPath();
  }

  public com.google.protobuf.ByteString
      getPathBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(path_);
  }
  private void setPathBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    path_ = value.toStringUtf8();
  }

  public static final int METHOD_FIELD_NUMBER = 2;
  private String method_;

  public String getMethod() {
    return method_;
  }
  private void setMethod(
      String value) {
    value.getClass();
  
    method_ = value;
  }
  private void clearMethod() {
    
    method_ = getDefaultInstance().getMethod();
  }

  public com.google.protobuf.ByteString
      getMethodBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(method_);
  }
  private void setMethodBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    method_ = value.toStringUtf8();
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

  public static final int BYTESBODY_FIELD_NUMBER = 4;
  private com.google.protobuf.ByteString bytesBody_;

  public com.google.protobuf.ByteString getBytesBody() {
    return bytesBody_;
  }
  private void setBytesBody(com.google.protobuf.ByteString value) {
    value.getClass();
  
    bytesBody_ = value;
  }
  private void clearBytesBody() {
    
    bytesBody_ = getDefaultInstance().getBytesBody();
  }

  public static final int HEADERS_FIELD_NUMBER = 5;
  // Default entry (empty key and value) describing the string-to-string headers map
  public static final class HeadersEntryDefaults {
    public static final com.google.protobuf.MapEntryLite<
        String, String> headersDefaultEntry =
            com.google.protobuf.MapEntryLite.newDefaultInstance(
                com.google.protobuf.WireFormat.FieldType.STRING,
                "",
                com.google.protobuf.WireFormat.FieldType.STRING,
                "");
  }
  private com.google.protobuf.MapFieldLite<
      String, String> headers_;
  private com.google.protobuf.MapFieldLite<String, String>
  internalGetHeaders() {
    return headers_;
  }
  private com.google.protobuf.MapFieldLite<String, String>
  internalGetMutableHeaders() {
    if (!headers_.isMutable()) {
      headers_ = headers_.mutableCopy();
    }
    return headers_;
  }

  public int getHeadersCount() {
    return internalGetHeaders().size();
  }

  public boolean containsHeaders(
      String key) {
    key.getClass();
    return internalGetHeaders().containsKey(key);
  }
  /**
   * Use {@link #getHeadersMap()} instead.
   */
  @Deprecated
  
  public java.util.Map<String, String> getHeaders() {
    return getHeadersMap();
  }

  public java.util.Map<String, String> getHeadersMap() {
    return java.util.Collections.unmodifiableMap(
        internalGetHeaders());
  }

  public String getHeadersOrDefault(
      String key,
      String defaultValue) {
    key.getClass();
    java.util.Map<String, String> map =
        internalGetHeaders();
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }

  public String getHeadersOrThrow(
      String key) {
    key.getClass();
    java.util.Map<String, String> map =
        internalGetHeaders();
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }
  
  private java.util.Map<String, String>
  getMutableHeadersMap() {
    return internalGetMutableHeaders();
  }

  public static final int REQUEST_ID_FIELD_NUMBER = 6;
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

  public static RequestMessage parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RequestMessage parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RequestMessage parseFrom(
      ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RequestMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RequestMessage parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RequestMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RequestMessage parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RequestMessage parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RequestMessage parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RequestMessage parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RequestMessage parseFrom(
      CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RequestMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  
  public static RequestMessage.Builder newBuilder() {
    return (RequestMessage.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static RequestMessage.Builder newBuilder(RequestMessage prototype) {
    return (RequestMessage.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          RequestMessage, RequestMessage.Builder> implements
      MessageLiteOrBuilder {
    // Construct using RequestMessage.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setPath(
        String value) {
      copyOnWrite();
      instance.setPath(value);
      return this;
    }

    public Builder setMethod(
        String value) {
      copyOnWrite();
      instance.setMethod(value);
      return this;
    }

    public Builder setBody(
        String value) {
      copyOnWrite();
      instance.setBody(value);
      return this;
    }

    public Builder setBytesBody(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setBytesBody(value);
      return this;
    }


    public Builder putAllHeaders(
        java.util.Map<String, String> values) {
      copyOnWrite();
      instance.getMutableHeadersMap().putAll(values);
      return this;
    }

    public Builder setRequestId(
        String value) {
      copyOnWrite();
      instance.setRequestId(value);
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
        return new RequestMessage();
      }
      case NEW_BUILDER: {
        return new RequestMessage.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names in field-number order plus the encoded layout read by the runtime
          Object[] objects = new Object[] {
            "path_",
            "method_",
            "body_",
            "bytesBody_",
            "headers_",
            HeadersEntryDefaults.headersDefaultEntry,
            "requestId_",
          };
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0001\u0000\u0000"
              + "\u0001\u0208\u0002\u0208\u0003\u0208\u0004\n\u00052\u0006\u0208";
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<RequestMessage> parser = PARSER;
        if (parser == null) {
          synchronized (RequestMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<RequestMessage>(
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


  private static final RequestMessage DEFAULT_INSTANCE;
  static {
    RequestMessage defaultInstance = new RequestMessage();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      RequestMessage.class, defaultInstance);
  }

  public static RequestMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<RequestMessage> PARSER;

  
  public static Parser<RequestMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
