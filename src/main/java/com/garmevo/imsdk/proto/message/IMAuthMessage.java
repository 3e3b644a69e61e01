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

public final class IMAuthMessage extends
    GeneratedMessageLite<IMAuthMessage, IMAuthMessage.Builder> implements
    MessageLiteOrBuilder {
  private IMAuthMessage() {
    msgId_ = "";
    userId_ = "";
    token_ = "";
    loginIp_ = "";
    deviceType_ = "";
    deviceUuid_ = "";
    orgName_ = "";
    platform_ = "";
    versionNumber_ = "";
  }
  public static final int MSG_ID_FIELD_NUMBER = 1;
  private String msgId_;
  
  public String getMsgId() {
    return msgId_;
  }
  
  public ByteString
      getMsgIdBytes() {
    return ByteString.copyFromUtf8(msgId_);
  }
  
  private void setMsgId(
      String value) {
    value.getClass();
  
    msgId_ = value;
  }
  
  private void clearMsgId() {
    
    msgId_ = getDefaultInstance().getMsgId();
  }
  
  private void setMsgIdBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    msgId_ = value.toStringUtf8();
  }

  public static final int USER_ID_FIELD_NUMBER = 2;
  private String userId_;
  
  public String getUserId() {
    return userId_;
  }
  
  public ByteString
      getUserIdBytes() {
    return ByteString.copyFromUtf8(userId_);
  }
  
  private void setUserId(
      String value) {
    value.getClass();
  
    userId_ = value;
  }
  
  private void clearUserId() {
    
    userId_ = getDefaultInstance().getUserId();
  }
  
  private void setUserIdBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    userId_ = value.toStringUtf8();
  }

  public static final int TOKEN_FIELD_NUMBER = 3;
  private String token_;
  
  public String getToken() {
    return token_;
  }
  
  public ByteString
      getTokenBytes() {
    return ByteString.copyFromUtf8(token_);
  }
  
  private void setToken(
      String value) {
    value.getClass();
  
    token_ = value;
  }
  
  private void clearToken() {
    
    token_ = getDefaultInstance().getToken();
  }
  
  private void setTokenBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    token_ = value.toStringUtf8();
  }

  public static final int LOGIN_IP_FIELD_NUMBER = 4;
  private String loginIp_;
  
  public String getLoginIp() {
    return loginIp_;
  }
  
  public ByteString
      getLoginIpBytes() {
    return ByteString.copyFromUtf8(loginIp_);
  }
  
  private void setLoginIp(
      String value) {
    value.getClass();
  
    loginIp_ = value;
  }
  
  private void clearLoginIp() {
    
    loginIp_ = getDefaultInstance().getLoginIp();
  }
  
  private void setLoginIpBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    loginIp_ = value.toStringUtf8();
  }

  public static final int DEVICE_TYPE_FIELD_NUMBER = 5;
  private String deviceType_;
  
  public String getDeviceType() {
    return deviceType_;
  }
  
  public ByteString
      getDeviceTypeBytes() {
    return ByteString.copyFromUtf8(deviceType_);
  }
  
  private void setDeviceType(
      String value) {
    value.getClass();
  
    deviceType_ = value;
  }
  
  private void clearDeviceType() {
    
    deviceType_ = getDefaultInstance().getDeviceType();
  }
  
  private void setDeviceTypeBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    deviceType_ = value.toStringUtf8();
  }

  public static final int DEVICE_UUID_FIELD_NUMBER = 6;
  private String deviceUuid_;
  
  public String getDeviceUuid() {
    return deviceUuid_;
  }
  
  public ByteString
      getDeviceUuidBytes() {
    return ByteString.copyFromUtf8(deviceUuid_);
  }
  
  private void setDeviceUuid(
      String value) {
    value.getClass();
  
    deviceUuid_ = value;
  }
  
  private void clearDeviceUuid() {
    
    deviceUuid_ = getDefaultInstance().getDeviceUuid();
  }
  
  private void setDeviceUuidBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    deviceUuid_ = value.toStringUtf8();
  }

  public static final int ORG_NAME_FIELD_NUMBER = 7;
  private String orgName_;
  
  public String getOrgName() {
    return orgName_;
  }
  
  public ByteString
      getOrgNameBytes() {
    return ByteString.copyFromUtf8(orgName_);
  }
  
  private void setOrgName(
      String value) {
    value.getClass();
  
    orgName_ = value;
  }
  
  private void clearOrgName() {
    
    orgName_ = getDefaultInstance().getOrgName();
  }
  
  private void setOrgNameBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    orgName_ = value.toStringUtf8();
  }

  public static final int PLATFORM_FIELD_NUMBER = 8;
  private String platform_;
  
  public String getPlatform() {
    return platform_;
  }
  
  public ByteString
      getPlatformBytes() {
    return ByteString.copyFromUtf8(platform_);
  }
  
  private void setPlatform(
      String value) {
    value.getClass();
  
    platform_ = value;
  }
  
  private void clearPlatform() {
    
    platform_ = getDefaultInstance().getPlatform();
  }
  
  private void setPlatformBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    platform_ = value.toStringUtf8();
  }

  public static final int VERSION_NUMBER_FIELD_NUMBER = 9;
  private String versionNumber_;
  
  public String getVersionNumber() {
    return versionNumber_;
  }
  
  public ByteString
      getVersionNumberBytes() {
    return ByteString.copyFromUtf8(versionNumber_);
  }
  
  private void setVersionNumber(
      String value) {
    value.getClass();
  
    versionNumber_ = value;
  }
  
  private void clearVersionNumber() {
    
    versionNumber_ = getDefaultInstance().getVersionNumber();
  }
  
  private void setVersionNumberBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    versionNumber_ = value.toStringUtf8();
  }

  public static IMAuthMessage parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IMAuthMessage parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IMAuthMessage parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IMAuthMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IMAuthMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IMAuthMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IMAuthMessage parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IMAuthMessage parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IMAuthMessage parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static IMAuthMessage parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IMAuthMessage parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IMAuthMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(IMAuthMessage prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        IMAuthMessage, Builder> implements
      MessageLiteOrBuilder {
    
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
    
    
    public Builder setMsgId(
        String value) {
      copyOnWrite();
      ((IMAuthMessage) instance).setMsgId(value);
      return this;
    }

    
    public Builder setUserId(String value) {
      copyOnWrite();
      ((IMAuthMessage) instance).setUserId(value);
      return this;
    }

    
    public Builder setToken(String value) {
      copyOnWrite();
      ((IMAuthMessage) instance).setToken(value);
      return this;
    }

    
    public Builder setLoginIp(String value) {
      copyOnWrite();
      ((IMAuthMessage) instance).setLoginIp(value);
      return this;
    }

    
    public Builder setDeviceType(String value) {
      copyOnWrite();
      ((IMAuthMessage) instance).setDeviceType(value);
      return this;
    }

    
    public Builder setDeviceUuid(String value) {
      copyOnWrite();
      ((IMAuthMessage) instance).setDeviceUuid(value);
      return this;
    }

    
    public Builder setOrgName(String value) {
      copyOnWrite();
      ((IMAuthMessage) instance).setOrgName(value);
      return this;
    }

    
    public Builder setVersionNumber(String value) {
      copyOnWrite();
      ((IMAuthMessage) instance).setVersionNumber(value);
      return this;
    }

    public Builder setPlatform(String value) {
      copyOnWrite();
      ((IMAuthMessage) instance).setPlatform(value);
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
        return new IMAuthMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "msgId_",
            "userId_",
            "token_",
            "loginIp_",
            "deviceType_",
            "deviceUuid_",
            "orgName_",
            "platform_",
            "versionNumber_",
          };
          String info =
              "\u0000\u0009\u0000\u0000\u0001\u0009\u0009\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0208\u0009" +
              "\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<IMAuthMessage> parser = PARSER;
        if (parser == null) {
          synchronized (IMAuthMessage.class) {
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

  
  private static final IMAuthMessage DEFAULT_INSTANCE;
  static {
    IMAuthMessage defaultInstance = new IMAuthMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      IMAuthMessage.class, defaultInstance);
  }

  public static IMAuthMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<IMAuthMessage> PARSER;

  public static Parser<IMAuthMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
