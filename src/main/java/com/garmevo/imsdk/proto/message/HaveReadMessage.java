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

public final class HaveReadMessage extends
    GeneratedMessageLite<HaveReadMessage, HaveReadMessage.Builder> implements
    MessageLiteOrBuilder {
  private HaveReadMessage() {
    sMsgId_ = emptyProtobufList();
    ext_ = "";
  }
  public static final int S_MSG_ID_FIELD_NUMBER = 1;
  private Internal.ProtobufList<String> sMsgId_;

  
  public List<String> getSMsgIdList() {
    return sMsgId_;
  }
  public int getSMsgIdCount() {
    return sMsgId_.size();
  }
  public String getSMsgId(int index) {
    return sMsgId_.get(index);
  }
  public ByteString getSMsgIdBytes(int index) {
    return ByteString.copyFromUtf8(
        sMsgId_.get(index));
  }

  
  private void ensureSMsgIdIsMutable() {
    Internal.ProtobufList<String> tmp = sMsgId_;
    if (!tmp.isModifiable()) {
      sMsgId_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  
  private void setSMsgId(
      int index, String value) {
    value.getClass();
  ensureSMsgIdIsMutable();
    sMsgId_.set(index, value);
  }
  
  private void addSMsgId(
      String value) {
    value.getClass();
  ensureSMsgIdIsMutable();
    sMsgId_.add(value);
  }
  
  private void addAllSMsgId(
      Iterable<String> values) {
    ensureSMsgIdIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, sMsgId_);
  }
  
  private void clearSMsgId() {
    sMsgId_ = emptyProtobufList();
  }
  
  private void addSMsgIdBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    ensureSMsgIdIsMutable();
    sMsgId_.add(value.toStringUtf8());
  }

  public static final int EXT_FIELD_NUMBER = 2;
  private String ext_;
  
  public String getExt() {
    return ext_;
  }
  
  public ByteString
      getExtBytes() {
    return ByteString.copyFromUtf8(ext_);
  }
  
  private void setExt(
      String value) {
    value.getClass();
  
    ext_ = value;
  }
  
  private void clearExt() {
    
    ext_ = getDefaultInstance().getExt();
  }
  
  private void setExtBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    ext_ = value.toStringUtf8();
  }

  public static HaveReadMessage parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static HaveReadMessage parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static HaveReadMessage parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static HaveReadMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static HaveReadMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static HaveReadMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static HaveReadMessage parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static HaveReadMessage parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static HaveReadMessage parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static HaveReadMessage parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static HaveReadMessage parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static HaveReadMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(HaveReadMessage prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        HaveReadMessage, Builder> implements
      MessageLiteOrBuilder {
    
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
    
    
    public Builder addAllSMsgId(
        Iterable<String> values) {
      copyOnWrite();
      ((HaveReadMessage) instance).addAllSMsgId(values);
      return this;
    }

    
    public Builder setExt(String value) {
      copyOnWrite();
      ((HaveReadMessage) instance).setExt(value);
      return this;
    }

    
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new HaveReadMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "sMsgId_",
            "ext_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u021a\u0002\u0208"
              ;
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<HaveReadMessage> parser = PARSER;
        if (parser == null) {
          synchronized (HaveReadMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

  
  private static final HaveReadMessage DEFAULT_INSTANCE;
  static {
    HaveReadMessage defaultInstance = new HaveReadMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      HaveReadMessage.class, defaultInstance);
  }

  public static HaveReadMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<HaveReadMessage> PARSER;

  public static Parser<HaveReadMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
