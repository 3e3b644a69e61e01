package com.dradario.network.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;

import com.google.protobuf.Parser;

public final class Nav {
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public interface NavMessageOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    int getDataTypeValue();
    NavMessage.DataType getDataType();


    boolean hasAuth();

    Auth getAuth();

    boolean hasAuthAck();

    AuthAck getAuthAck();

    boolean hasImServerListRequest();

    IMServerListRequest getImServerListRequest();

    boolean hasImServerListResponse();

    IMServerListResponse getImServerListResponse();
    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();
    @java.lang.Override
    boolean isInitialized();

    NavMessage.DataBodyCase getDataBodyCase();
  }
  public static final class NavMessage extends
      com.google.protobuf.GeneratedMessageLite<
          NavMessage, NavMessage.Builder> implements
      NavMessageOrBuilder {
    private NavMessage() {
      dataType_ = 0;
    }
    public enum DataType implements com.google.protobuf.Internal.EnumLite {
      navAuth(0),
      navAuthAck(1),
      imServerListReq(2),
      imServerListResp(3),
      UNRECOGNIZED(-1),
      ;

      public static final int navAuth_VALUE = 0;
      public static final int navAuthAck_VALUE = 1;
      public static final int imServerListReq_VALUE = 2;
      public static final int imServerListResp_VALUE = 3;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }


      @java.lang.Deprecated
      public static DataType valueOf(int value) {
        return forNumber(value);
      }

      public static DataType forNumber(int value) {
        switch (value) {
          case 0: return navAuth;
          case 1: return navAuthAck;
          case 2: return imServerListReq;
          case 3: return imServerListResp;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<DataType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          DataType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<DataType>() {
              @java.lang.Override
              public DataType findValueByNumber(int number) {
                return DataType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return DataTypeVerifier.INSTANCE;
      }

      public static final class DataTypeVerifier implements 
               com.google.protobuf.Internal.EnumVerifier { 
                  static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new DataTypeVerifier();
                  private DataTypeVerifier() {}
                  @java.lang.Override
                  public boolean isInRange(int number) {
                    return DataType.forNumber(number) != null;
                  }
                }

      private final int value;

      private DataType(int value) {
        this.value = value;
      }

    }

    private int dataBodyCase_ = 0;
    private java.lang.Object dataBody_;
    public enum DataBodyCase {
      AUTH(2),
      AUTHACK(3),
      IMSERVERLISTREQUEST(4),
      IMSERVERLISTRESPONSE(5),
      DATABODY_NOT_SET(0);
      private final int value;
      private DataBodyCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static DataBodyCase valueOf(int value) {
        return forNumber(value);
      }

      public static DataBodyCase forNumber(int value) {
        switch (value) {
          case 2: return AUTH;
          case 3: return AUTHACK;
          case 4: return IMSERVERLISTREQUEST;
          case 5: return IMSERVERLISTRESPONSE;
          case 0: return DATABODY_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    }

    public DataBodyCase
        getDataBodyCase() {
      return DataBodyCase.forNumber(
          dataBodyCase_);
    }

    private void clearDataBody() {
      dataBodyCase_ = 0;
      dataBody_ = null;
    }

    public static final int DATA_TYPE_FIELD_NUMBER = 1;
    private int dataType_;
    

    @java.lang.Override
    public int getDataTypeValue() {
      return dataType_;
    }
    @java.lang.Override
    public DataType getDataType() {
      DataType result = DataType.forNumber(dataType_);
      return result == null ? DataType.UNRECOGNIZED : result;
    }
    private void setDataTypeValue(int value) {
      dataType_ = value;
    }
    private void setDataType(DataType value) {
        dataType_ = value.getNumber();
      
    }
    private void clearDataType() {
      
      dataType_ = 0;
    }

    public static final int AUTH_FIELD_NUMBER = 2;
    

    @java.lang.Override
    public boolean hasAuth() {
      return dataBodyCase_ == 2;
    }
    @java.lang.Override
    public Auth getAuth() {
      if (dataBodyCase_ == 2) {
        return (Auth) dataBody_;
      }
      return Auth.getDefaultInstance();
    }
    private void setAuth(Auth value) {
      value.getClass();
    dataBody_ = value;
      dataBodyCase_ = 2;
    }
    private void mergeAuth(Auth value) {
      value.getClass();
    if (dataBodyCase_ == 2
        && dataBody_ != Auth.getDefaultInstance()) {
      dataBody_ = Auth.newBuilder((Auth) dataBody_)
          .mergeFrom(value).buildPartial();
    } else {
      dataBody_ = value;
    }
      dataBodyCase_ = 2;
    }
    private void clearAuth() {
      if (dataBodyCase_ == 2) {
        dataBodyCase_ = 0;
        dataBody_ = null;
      }
    }

    public static final int AUTHACK_FIELD_NUMBER = 3;
    

    @java.lang.Override
    public boolean hasAuthAck() {
      return dataBodyCase_ == 3;
    }
    @java.lang.Override
    public AuthAck getAuthAck() {
      if (dataBodyCase_ == 3) {
        return (AuthAck) dataBody_;
      }
      return AuthAck.getDefaultInstance();
    }
    private void setAuthAck(AuthAck value) {
      value.getClass();
    dataBody_ = value;
      dataBodyCase_ = 3;
    }
    private void mergeAuthAck(AuthAck value) {
      value.getClass();
    if (dataBodyCase_ == 3
        && dataBody_ != AuthAck.getDefaultInstance()) {
      dataBody_ = AuthAck.newBuilder((AuthAck) dataBody_)
          .mergeFrom(value).buildPartial();
    } else {
      dataBody_ = value;
    }
      dataBodyCase_ = 3;
    }
    private void clearAuthAck() {
      if (dataBodyCase_ == 3) {
        dataBodyCase_ = 0;
        dataBody_ = null;
      }
    }

    public static final int IMSERVERLISTREQUEST_FIELD_NUMBER = 4;
    

    @java.lang.Override
    public boolean hasImServerListRequest() {
      return dataBodyCase_ == 4;
    }
    @java.lang.Override
    public IMServerListRequest getImServerListRequest() {
      if (dataBodyCase_ == 4) {
        return (IMServerListRequest) dataBody_;
      }
      return IMServerListRequest.getDefaultInstance();
    }
    private void setImServerListRequest(IMServerListRequest value) {
      value.getClass();
    dataBody_ = value;
      dataBodyCase_ = 4;
    }
    private void mergeImServerListRequest(IMServerListRequest value) {
      value.getClass();
    if (dataBodyCase_ == 4
        && dataBody_ != IMServerListRequest.getDefaultInstance()) {
      dataBody_ = IMServerListRequest.newBuilder((IMServerListRequest) dataBody_)
          .mergeFrom(value).buildPartial();
    } else {
      dataBody_ = value;
    }
      dataBodyCase_ = 4;
    }
    private void clearImServerListRequest() {
      if (dataBodyCase_ == 4) {
        dataBodyCase_ = 0;
        dataBody_ = null;
      }
    }

    public static final int IMSERVERLISTRESPONSE_FIELD_NUMBER = 5;
    

    @java.lang.Override
    public boolean hasImServerListResponse() {
      return dataBodyCase_ == 5;
    }
    @java.lang.Override
    public IMServerListResponse getImServerListResponse() {
      if (dataBodyCase_ == 5) {
        return (IMServerListResponse) dataBody_;
      }
      return IMServerListResponse.getDefaultInstance();
    }
    private void setImServerListResponse(IMServerListResponse value) {
      value.getClass();
    dataBody_ = value;
      dataBodyCase_ = 5;
    }
    private void mergeImServerListResponse(IMServerListResponse value) {
      value.getClass();
    if (dataBodyCase_ == 5
        && dataBody_ != IMServerListResponse.getDefaultInstance()) {
      dataBody_ = IMServerListResponse.newBuilder((IMServerListResponse) dataBody_)
          .mergeFrom(value).buildPartial();
    } else {
      dataBody_ = value;
    }
      dataBodyCase_ = 5;
    }
    private void clearImServerListResponse() {
      if (dataBodyCase_ == 5) {
        dataBodyCase_ = 0;
        dataBody_ = null;
      }
    }

    public static NavMessage parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NavMessage parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NavMessage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NavMessage parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NavMessage parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NavMessage parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NavMessage parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static NavMessage parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NavMessage parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NavMessage parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NavMessage parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static NavMessage parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(NavMessage prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          NavMessage, Builder> implements
        NavMessageOrBuilder {
      // Construct using com.dradario.network.proto.Nav.NavMessage.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      
      @java.lang.Override
      public int getDataTypeValue() {
        return instance.getDataTypeValue();
      }
      public Builder setDataTypeValue(int value) {
        copyOnWrite();
        instance.setDataTypeValue(value);
        return this;
      }
      @java.lang.Override
      public DataType getDataType() {
        return instance.getDataType();
      }
      public Builder setDataType(DataType value) {
        copyOnWrite();
        instance.setDataType(value);
        return this;
      }
      public Builder clearDataType() {
        copyOnWrite();
        instance.clearDataType();
        return this;
      }

      
      @java.lang.Override
      public boolean hasAuth() {
        return instance.hasAuth();
      }
      @java.lang.Override
      public Auth getAuth() {
        return instance.getAuth();
      }
      public Builder setAuth(Auth value) {
        copyOnWrite();
        instance.setAuth(value);
        return this;
        }
      public Builder setAuth(
          Auth.Builder builderForValue) {
        copyOnWrite();
        instance.setAuth(builderForValue.build());
        return this;
      }
      public Builder mergeAuth(Auth value) {
        copyOnWrite();
        instance.mergeAuth(value);
        return this;
      }
      public Builder clearAuth() {
        copyOnWrite();
        instance.clearAuth();
        return this;
      }

      
      @java.lang.Override
      public boolean hasAuthAck() {
        return instance.hasAuthAck();
      }
      @java.lang.Override
      public AuthAck getAuthAck() {
        return instance.getAuthAck();
      }
      public Builder setAuthAck(AuthAck value) {
        copyOnWrite();
        instance.setAuthAck(value);
        return this;
        }
      public Builder setAuthAck(
          AuthAck.Builder builderForValue) {
        copyOnWrite();
        instance.setAuthAck(builderForValue.build());
        return this;
      }
      public Builder mergeAuthAck(AuthAck value) {
        copyOnWrite();
        instance.mergeAuthAck(value);
        return this;
      }
      public Builder clearAuthAck() {
        copyOnWrite();
        instance.clearAuthAck();
        return this;
      }

      
      @java.lang.Override
      public boolean hasImServerListRequest() {
        return instance.hasImServerListRequest();
      }
      @java.lang.Override
      public IMServerListRequest getImServerListRequest() {
        return instance.getImServerListRequest();
      }
      public Builder setImServerListRequest(IMServerListRequest value) {
        copyOnWrite();
        instance.setImServerListRequest(value);
        return this;
        }
      public Builder setImServerListRequest(
          IMServerListRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setImServerListRequest(builderForValue.build());
        return this;
      }
      public Builder mergeImServerListRequest(IMServerListRequest value) {
        copyOnWrite();
        instance.mergeImServerListRequest(value);
        return this;
      }
      public Builder clearImServerListRequest() {
        copyOnWrite();
        instance.clearImServerListRequest();
        return this;
      }

      
      @java.lang.Override
      public boolean hasImServerListResponse() {
        return instance.hasImServerListResponse();
      }
      @java.lang.Override
      public IMServerListResponse getImServerListResponse() {
        return instance.getImServerListResponse();
      }
      public Builder setImServerListResponse(IMServerListResponse value) {
        copyOnWrite();
        instance.setImServerListResponse(value);
        return this;
        }
      public Builder setImServerListResponse(
          IMServerListResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setImServerListResponse(builderForValue.build());
        return this;
      }
      public Builder mergeImServerListResponse(IMServerListResponse value) {
        copyOnWrite();
        instance.mergeImServerListResponse(value);
        return this;
      }
      public Builder clearImServerListResponse() {
        copyOnWrite();
        instance.clearImServerListResponse();
        return this;
      }

      
      @java.lang.Override
      public DataBodyCase
      getDataBodyCase() {
        return instance.getDataBodyCase();
      }
      public Builder clearDataBody() {
        copyOnWrite();
        instance.clearDataBody();
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new NavMessage();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "dataBody_",
              "dataBodyCase_",
              "dataType_",
              Auth.class,
              AuthAck.class,
              IMServerListRequest.class,
              IMServerListResponse.class,
            };
            java.lang.String info =
                "\u0000\u0005\u0001\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002<\u0000" +
                "\u0003<\u0000\u0004<\u0000\u0005<\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<NavMessage> parser = PARSER;
          if (parser == null) {
            synchronized (NavMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<NavMessage>(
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


    private static final NavMessage DEFAULT_INSTANCE;
    static {
      NavMessage defaultInstance = new NavMessage();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        NavMessage.class, defaultInstance);
    }

    public static NavMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NavMessage> PARSER;

    public static Parser<NavMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AuthOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    String getAppkey();
    ByteString
        getAppkeyBytes();

    long getTimestamp();

    String getSn();
    ByteString
        getSnBytes();

    String getNonce();
    ByteString
        getNonceBytes();

    int getAppType();

    String getSign();
    ByteString
        getSignBytes();
    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();
    @java.lang.Override
    boolean isInitialized();
  }
  public static final class Auth extends
      com.google.protobuf.GeneratedMessageLite<
          Auth, Auth.Builder> implements
      AuthOrBuilder {
    private Auth() {
      appkey_ = "";
      sn_ = "";
      nonce_ = "";
      sign_ = "";
    }
    public static final int APPKEY_FIELD_NUMBER = 1;
    private java.lang.String appkey_;
    

    @java.lang.Override
    public String getAppkey() {
      return appkey_;
    }
    @java.lang.Override
    public ByteString
        getAppkeyBytes() {
      return ByteString.copyFromUtf8(appkey_);
    }
    private void setAppkey(
        String value) {
      value.getClass();
  
      appkey_ = value;
    }
    private void clearAppkey() {
      
      appkey_ = getDefaultInstance().getAppkey();
    }
    private void setAppkeyBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      appkey_ = value.toStringUtf8();
      
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private long timestamp_;
    

    @java.lang.Override
    public long getTimestamp() {
      return timestamp_;
    }
    private void setTimestamp(long value) {
      
      timestamp_ = value;
    }
    private void clearTimestamp() {
      
      timestamp_ = 0L;
    }

    public static final int SN_FIELD_NUMBER = 3;
    private java.lang.String sn_;
    

    @java.lang.Override
    public String getSn() {
      return sn_;
    }
    @java.lang.Override
    public ByteString
        getSnBytes() {
      return ByteString.copyFromUtf8(sn_);
    }
    private void setSn(
        String value) {
      value.getClass();
  
      sn_ = value;
    }
    private void clearSn() {
      
      sn_ = getDefaultInstance().getSn();
    }
    private void setSnBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      sn_ = value.toStringUtf8();
      
    }

    public static final int NONCE_FIELD_NUMBER = 4;
    private java.lang.String nonce_;
    

    @java.lang.Override
    public String getNonce() {
      return nonce_;
    }
    @java.lang.Override
    public ByteString
        getNonceBytes() {
      return ByteString.copyFromUtf8(nonce_);
    }
    private void setNonce(
        String value) {
      value.getClass();
  
      nonce_ = value;
    }
    private void clearNonce() {
      
      nonce_ = getDefaultInstance().getNonce();
    }
    private void setNonceBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      nonce_ = value.toStringUtf8();
      
    }

    public static final int APPTYPE_FIELD_NUMBER = 5;
    private int appType_;
    

    @java.lang.Override
    public int getAppType() {
      return appType_;
    }
    private void setAppType(int value) {
      
      appType_ = value;
    }
    private void clearAppType() {
      
      appType_ = 0;
    }

    public static final int SIGN_FIELD_NUMBER = 6;
    private java.lang.String sign_;
    

    @java.lang.Override
    public String getSign() {
      return sign_;
    }
    @java.lang.Override
    public ByteString
        getSignBytes() {
      return ByteString.copyFromUtf8(sign_);
    }
    private void setSign(
        String value) {
      value.getClass();
  
      sign_ = value;
    }
    private void clearSign() {
      
      sign_ = getDefaultInstance().getSign();
    }
    private void setSignBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      sign_ = value.toStringUtf8();
      
    }

    public static Auth parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Auth parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Auth parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Auth parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Auth parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Auth parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Auth parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Auth parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Auth parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Auth parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Auth parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Auth parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Auth prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Auth, Builder> implements
        AuthOrBuilder {
      // Construct using com.dradario.network.proto.Nav.Auth.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      
      @java.lang.Override
      public String getAppkey() {
        return instance.getAppkey();
      }
      @java.lang.Override
      public ByteString
          getAppkeyBytes() {
        return instance.getAppkeyBytes();
      }
      public Builder setAppkey(
          String value) {
        copyOnWrite();
        instance.setAppkey(value);
        return this;
      }
      public Builder clearAppkey() {
        copyOnWrite();
        instance.clearAppkey();
        return this;
      }
      public Builder setAppkeyBytes(
          ByteString value) {
        copyOnWrite();
        instance.setAppkeyBytes(value);
        return this;
      }

      
      @java.lang.Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      
      @java.lang.Override
      public String getSn() {
        return instance.getSn();
      }
      @java.lang.Override
      public ByteString
          getSnBytes() {
        return instance.getSnBytes();
      }
      public Builder setSn(
          String value) {
        copyOnWrite();
        instance.setSn(value);
        return this;
      }
      public Builder clearSn() {
        copyOnWrite();
        instance.clearSn();
        return this;
      }
      public Builder setSnBytes(
          ByteString value) {
        copyOnWrite();
        instance.setSnBytes(value);
        return this;
      }

      
      @java.lang.Override
      public String getNonce() {
        return instance.getNonce();
      }
      @java.lang.Override
      public ByteString
          getNonceBytes() {
        return instance.getNonceBytes();
      }
      public Builder setNonce(
          String value) {
        copyOnWrite();
        instance.setNonce(value);
        return this;
      }
      public Builder clearNonce() {
        copyOnWrite();
        instance.clearNonce();
        return this;
      }
      public Builder setNonceBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNonceBytes(value);
        return this;
      }

      
      @java.lang.Override
      public int getAppType() {
        return instance.getAppType();
      }
      public Builder setAppType(int value) {
        copyOnWrite();
        instance.setAppType(value);
        return this;
      }
      public Builder clearAppType() {
        copyOnWrite();
        instance.clearAppType();
        return this;
      }

      
      @java.lang.Override
      public String getSign() {
        return instance.getSign();
      }
      @java.lang.Override
      public ByteString
          getSignBytes() {
        return instance.getSignBytes();
      }
      public Builder setSign(
          String value) {
        copyOnWrite();
        instance.setSign(value);
        return this;
      }
      public Builder clearSign() {
        copyOnWrite();
        instance.clearSign();
        return this;
      }
      public Builder setSignBytes(
          ByteString value) {
        copyOnWrite();
        instance.setSignBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Auth();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "appkey_",
              "timestamp_",
              "sn_",
              "nonce_",
              "appType_",
              "sign_",
            };
            java.lang.String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0002" +
                "\u0003\u0208\u0004\u0208\u0005\u0004\u0006\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Auth> parser = PARSER;
          if (parser == null) {
            synchronized (Auth.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Auth>(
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


    private static final Auth DEFAULT_INSTANCE;
    static {
      Auth defaultInstance = new Auth();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Auth.class, defaultInstance);
    }

    public static Auth getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Auth> PARSER;

    public static Parser<Auth> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AuthAckOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    long getCode();

    String getMessage();
    ByteString
        getMessageBytes();

    boolean hasData();

    NavData getData();
    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();
    @java.lang.Override
    boolean isInitialized();
  }
  public static final class AuthAck extends
      com.google.protobuf.GeneratedMessageLite<
          AuthAck, AuthAck.Builder> implements
      AuthAckOrBuilder {
    private AuthAck() {
      message_ = "";
    }
    public static final int CODE_FIELD_NUMBER = 1;
    private long code_;
    

    @java.lang.Override
    public long getCode() {
      return code_;
    }
    private void setCode(long value) {
      
      code_ = value;
    }
    private void clearCode() {
      
      code_ = 0L;
    }

    public static final int MESSAGE_FIELD_NUMBER = 2;
    private java.lang.String message_;
    

    @java.lang.Override
    public String getMessage() {
      return message_;
    }
    @java.lang.Override
    public ByteString
        getMessageBytes() {
      return ByteString.copyFromUtf8(message_);
    }
    private void setMessage(
        String value) {
      value.getClass();
  
      message_ = value;
    }
    private void clearMessage() {
      
      message_ = getDefaultInstance().getMessage();
    }
    private void setMessageBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      message_ = value.toStringUtf8();
      
    }

    public static final int DATA_FIELD_NUMBER = 3;
    private NavData data_;
    

    @java.lang.Override
    public boolean hasData() {
      return data_ != null;
    }
    @java.lang.Override
    public NavData getData() {
      return data_ == null ? NavData.getDefaultInstance() : data_;
    }
    private void setData(NavData value) {
      value.getClass();
  data_ = value;
      
    }
    private void mergeData(NavData value) {
      value.getClass();
  if (data_ != null &&
        data_ != NavData.getDefaultInstance()) {
      data_ =
        NavData.newBuilder(data_).mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
      
    }
    private void clearData() {  data_ = null;
      
    }

    public static AuthAck parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AuthAck parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AuthAck parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AuthAck parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AuthAck parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AuthAck parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AuthAck parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AuthAck parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AuthAck parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AuthAck parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AuthAck parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AuthAck parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AuthAck prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          AuthAck, Builder> implements
        AuthAckOrBuilder {
      // Construct using com.dradario.network.proto.Nav.AuthAck.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      
      @java.lang.Override
      public long getCode() {
        return instance.getCode();
      }
      public Builder setCode(long value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      
      @java.lang.Override
      public String getMessage() {
        return instance.getMessage();
      }
      @java.lang.Override
      public ByteString
          getMessageBytes() {
        return instance.getMessageBytes();
      }
      public Builder setMessage(
          String value) {
        copyOnWrite();
        instance.setMessage(value);
        return this;
      }
      public Builder clearMessage() {
        copyOnWrite();
        instance.clearMessage();
        return this;
      }
      public Builder setMessageBytes(
          ByteString value) {
        copyOnWrite();
        instance.setMessageBytes(value);
        return this;
      }

      
      @java.lang.Override
      public boolean hasData() {
        return instance.hasData();
      }
      @java.lang.Override
      public NavData getData() {
        return instance.getData();
      }
      public Builder setData(NavData value) {
        copyOnWrite();
        instance.setData(value);
        return this;
        }
      public Builder setData(
          NavData.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue.build());
        return this;
      }
      public Builder mergeData(NavData value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AuthAck();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "code_",
              "message_",
              "data_",
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0208" +
                "\u0003\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<AuthAck> parser = PARSER;
          if (parser == null) {
            synchronized (AuthAck.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AuthAck>(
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


    private static final AuthAck DEFAULT_INSTANCE;
    static {
      AuthAck defaultInstance = new AuthAck();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AuthAck.class, defaultInstance);
    }

    public static AuthAck getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AuthAck> PARSER;

    public static Parser<AuthAck> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface NavDataOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    String getNavEncryptStr();
    ByteString
        getNavEncryptStrBytes();
    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();
    @java.lang.Override
    boolean isInitialized();
  }
  public static final class NavData extends
      com.google.protobuf.GeneratedMessageLite<
          NavData, NavData.Builder> implements
      NavDataOrBuilder {
    private NavData() {
      navEncryptStr_ = "";
    }
    public static final int NAVENCRYPTSTR_FIELD_NUMBER = 1;
    private java.lang.String navEncryptStr_;
    

    @java.lang.Override
    public String getNavEncryptStr() {
      return navEncryptStr_;
    }
    @java.lang.Override
    public ByteString
        getNavEncryptStrBytes() {
      return ByteString.copyFromUtf8(navEncryptStr_);
    }
    private void setNavEncryptStr(
        String value) {
      value.getClass();
  
      navEncryptStr_ = value;
    }
    private void clearNavEncryptStr() {
      
      navEncryptStr_ = getDefaultInstance().getNavEncryptStr();
    }
    private void setNavEncryptStrBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      navEncryptStr_ = value.toStringUtf8();
      
    }

    public static NavData parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NavData parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NavData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NavData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NavData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NavData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NavData parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static NavData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NavData parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NavData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NavData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static NavData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(NavData prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          NavData, Builder> implements
        NavDataOrBuilder {
      // Construct using com.dradario.network.proto.Nav.NavData.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      
      @java.lang.Override
      public String getNavEncryptStr() {
        return instance.getNavEncryptStr();
      }
      @java.lang.Override
      public ByteString
          getNavEncryptStrBytes() {
        return instance.getNavEncryptStrBytes();
      }
      public Builder setNavEncryptStr(
          String value) {
        copyOnWrite();
        instance.setNavEncryptStr(value);
        return this;
      }
      public Builder clearNavEncryptStr() {
        copyOnWrite();
        instance.clearNavEncryptStr();
        return this;
      }
      public Builder setNavEncryptStrBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNavEncryptStrBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new NavData();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "navEncryptStr_",
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<NavData> parser = PARSER;
          if (parser == null) {
            synchronized (NavData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<NavData>(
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


    private static final NavData DEFAULT_INSTANCE;
    static {
      NavData defaultInstance = new NavData();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        NavData.class, defaultInstance);
    }

    public static NavData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NavData> PARSER;

    public static Parser<NavData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface IMServerListRequestOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    String getAppId();
    ByteString
        getAppIdBytes();

    int getAppTypeValue();
    IMServerListRequest.DataType getAppType();

    String getClientVersion();
    ByteString
        getClientVersionBytes();

    String getRegion();
    ByteString
        getRegionBytes();

    String getDeviceType();
    ByteString
        getDeviceTypeBytes();

    long getTimestamp();

    String getSignature();
    ByteString
        getSignatureBytes();

    String getClientIp();
    ByteString
        getClientIpBytes();

    String getSdkVersion();
    ByteString
        getSdkVersionBytes();

    String getNonce();
    ByteString
        getNonceBytes();
    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();
    @java.lang.Override
    boolean isInitialized();
  }
  public static final class IMServerListRequest extends
      com.google.protobuf.GeneratedMessageLite<
          IMServerListRequest, IMServerListRequest.Builder> implements
      IMServerListRequestOrBuilder {
    private IMServerListRequest() {
      appId_ = "";
      clientVersion_ = "";
      region_ = "";
      deviceType_ = "";
      signature_ = "";
      clientIp_ = "";
      sdkVersion_ = "";
      nonce_ = "";
    }
    public enum DataType implements com.google.protobuf.Internal.EnumLite {
      COMMON(0),
      INDEPENDENT(1),
      UNRECOGNIZED(-1),
      ;

      public static final int COMMON_VALUE = 0;
      public static final int INDEPENDENT_VALUE = 1;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }


      @java.lang.Deprecated
      public static DataType valueOf(int value) {
        return forNumber(value);
      }

      public static DataType forNumber(int value) {
        switch (value) {
          case 0: return COMMON;
          case 1: return INDEPENDENT;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<DataType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          DataType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<DataType>() {
              @java.lang.Override
              public DataType findValueByNumber(int number) {
                return DataType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return DataTypeVerifier.INSTANCE;
      }

      public static final class DataTypeVerifier implements 
               com.google.protobuf.Internal.EnumVerifier { 
                  static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new DataTypeVerifier();
                  private DataTypeVerifier() {}
                  @java.lang.Override
                  public boolean isInRange(int number) {
                    return DataType.forNumber(number) != null;
                  }
                }

      private final int value;

      private DataType(int value) {
        this.value = value;
      }

    }

    public static final int APP_ID_FIELD_NUMBER = 1;
    private java.lang.String appId_;
    

    @java.lang.Override
    public String getAppId() {
      return appId_;
    }
    @java.lang.Override
    public ByteString
        getAppIdBytes() {
      return ByteString.copyFromUtf8(appId_);
    }
    private void setAppId(
        String value) {
      value.getClass();
  
      appId_ = value;
    }
    private void clearAppId() {
      
      appId_ = getDefaultInstance().getAppId();
    }
    private void setAppIdBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      appId_ = value.toStringUtf8();
      
    }

    public static final int APPTYPE_FIELD_NUMBER = 2;
    private int appType_;
    

    @java.lang.Override
    public int getAppTypeValue() {
      return appType_;
    }
    @java.lang.Override
    public DataType getAppType() {
      DataType result = DataType.forNumber(appType_);
      return result == null ? DataType.UNRECOGNIZED : result;
    }
    private void setAppTypeValue(int value) {
      appType_ = value;
    }
    private void setAppType(DataType value) {
        appType_ = value.getNumber();
      
    }
    private void clearAppType() {
      
      appType_ = 0;
    }

    public static final int CLIENT_VERSION_FIELD_NUMBER = 3;
    private java.lang.String clientVersion_;
    

    @java.lang.Override
    public String getClientVersion() {
      return clientVersion_;
    }
    @java.lang.Override
    public ByteString
        getClientVersionBytes() {
      return ByteString.copyFromUtf8(clientVersion_);
    }
    private void setClientVersion(
        String value) {
      value.getClass();
  
      clientVersion_ = value;
    }
    private void clearClientVersion() {
      
      clientVersion_ = getDefaultInstance().getClientVersion();
    }
    private void setClientVersionBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      clientVersion_ = value.toStringUtf8();
      
    }

    public static final int REGION_FIELD_NUMBER = 4;
    private java.lang.String region_;
    

    @java.lang.Override
    public String getRegion() {
      return region_;
    }
    @java.lang.Override
    public ByteString
        getRegionBytes() {
      return ByteString.copyFromUtf8(region_);
    }
    private void setRegion(
        String value) {
      value.getClass();
  
      region_ = value;
    }
    private void clearRegion() {
      
      region_ = getDefaultInstance().getRegion();
    }
    private void setRegionBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      region_ = value.toStringUtf8();
      
    }

    public static final int DEVICE_TYPE_FIELD_NUMBER = 5;
    private java.lang.String deviceType_;
    

    @java.lang.Override
    public String getDeviceType() {
      return deviceType_;
    }
    @java.lang.Override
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
    private void setDeviceTypeBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      deviceType_ = value.toStringUtf8();
      
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 6;
    private long timestamp_;
    

    @java.lang.Override
    public long getTimestamp() {
      return timestamp_;
    }
    private void setTimestamp(long value) {
      
      timestamp_ = value;
    }
    private void clearTimestamp() {
      
      timestamp_ = 0L;
    }

    public static final int SIGNATURE_FIELD_NUMBER = 7;
    private java.lang.String signature_;
    

    @java.lang.Override
    public String getSignature() {
      return signature_;
    }
    @java.lang.Override
    public ByteString
        getSignatureBytes() {
      return ByteString.copyFromUtf8(signature_);
    }
    private void setSignature(
        String value) {
      value.getClass();
  
      signature_ = value;
    }
    private void clearSignature() {
      
      signature_ = getDefaultInstance().getSignature();
    }
    private void setSignatureBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      signature_ = value.toStringUtf8();
      
    }

    public static final int CLIENT_IP_FIELD_NUMBER = 8;
    private java.lang.String clientIp_;
    

    @java.lang.Override
    public String getClientIp() {
      return clientIp_;
    }
    @java.lang.Override
    public ByteString
        getClientIpBytes() {
      return ByteString.copyFromUtf8(clientIp_);
    }
    private void setClientIp(
        String value) {
      value.getClass();
  
      clientIp_ = value;
    }
    private void clearClientIp() {
      
      clientIp_ = getDefaultInstance().getClientIp();
    }
    private void setClientIpBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      clientIp_ = value.toStringUtf8();
      
    }

    public static final int SDK_VERSION_FIELD_NUMBER = 9;
    private java.lang.String sdkVersion_;
    

    @java.lang.Override
    public String getSdkVersion() {
      return sdkVersion_;
    }
    @java.lang.Override
    public ByteString
        getSdkVersionBytes() {
      return ByteString.copyFromUtf8(sdkVersion_);
    }
    private void setSdkVersion(
        String value) {
      value.getClass();
  
      sdkVersion_ = value;
    }
    private void clearSdkVersion() {
      
      sdkVersion_ = getDefaultInstance().getSdkVersion();
    }
    private void setSdkVersionBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      sdkVersion_ = value.toStringUtf8();
      
    }

    public static final int NONCE_FIELD_NUMBER = 10;
    private java.lang.String nonce_;
    

    @java.lang.Override
    public String getNonce() {
      return nonce_;
    }
    @java.lang.Override
    public ByteString
        getNonceBytes() {
      return ByteString.copyFromUtf8(nonce_);
    }
    private void setNonce(
        String value) {
      value.getClass();
  
      nonce_ = value;
    }
    private void clearNonce() {
      
      nonce_ = getDefaultInstance().getNonce();
    }
    private void setNonceBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      nonce_ = value.toStringUtf8();
      
    }

    public static IMServerListRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static IMServerListRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IMServerListRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static IMServerListRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IMServerListRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static IMServerListRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IMServerListRequest parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static IMServerListRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IMServerListRequest parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static IMServerListRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IMServerListRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static IMServerListRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(IMServerListRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          IMServerListRequest, Builder> implements
        IMServerListRequestOrBuilder {
      // Construct using com.dradario.network.proto.Nav.IMServerListRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      
      @java.lang.Override
      public String getAppId() {
        return instance.getAppId();
      }
      @java.lang.Override
      public ByteString
          getAppIdBytes() {
        return instance.getAppIdBytes();
      }
      public Builder setAppId(
          String value) {
        copyOnWrite();
        instance.setAppId(value);
        return this;
      }
      public Builder clearAppId() {
        copyOnWrite();
        instance.clearAppId();
        return this;
      }
      public Builder setAppIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setAppIdBytes(value);
        return this;
      }

      
      @java.lang.Override
      public int getAppTypeValue() {
        return instance.getAppTypeValue();
      }
      public Builder setAppTypeValue(int value) {
        copyOnWrite();
        instance.setAppTypeValue(value);
        return this;
      }
      @java.lang.Override
      public DataType getAppType() {
        return instance.getAppType();
      }
      public Builder setAppType(DataType value) {
        copyOnWrite();
        instance.setAppType(value);
        return this;
      }
      public Builder clearAppType() {
        copyOnWrite();
        instance.clearAppType();
        return this;
      }

      
      @java.lang.Override
      public String getClientVersion() {
        return instance.getClientVersion();
      }
      @java.lang.Override
      public ByteString
          getClientVersionBytes() {
        return instance.getClientVersionBytes();
      }
      public Builder setClientVersion(
          String value) {
        copyOnWrite();
        instance.setClientVersion(value);
        return this;
      }
      public Builder clearClientVersion() {
        copyOnWrite();
        instance.clearClientVersion();
        return this;
      }
      public Builder setClientVersionBytes(
          ByteString value) {
        copyOnWrite();
        instance.setClientVersionBytes(value);
        return this;
      }

      
      @java.lang.Override
      public String getRegion() {
        return instance.getRegion();
      }
      @java.lang.Override
      public ByteString
          getRegionBytes() {
        return instance.getRegionBytes();
      }
      public Builder setRegion(
          String value) {
        copyOnWrite();
        instance.setRegion(value);
        return this;
      }
      public Builder clearRegion() {
        copyOnWrite();
        instance.clearRegion();
        return this;
      }
      public Builder setRegionBytes(
          ByteString value) {
        copyOnWrite();
        instance.setRegionBytes(value);
        return this;
      }

      
      @java.lang.Override
      public String getDeviceType() {
        return instance.getDeviceType();
      }
      @java.lang.Override
      public ByteString
          getDeviceTypeBytes() {
        return instance.getDeviceTypeBytes();
      }
      public Builder setDeviceType(
          String value) {
        copyOnWrite();
        instance.setDeviceType(value);
        return this;
      }
      public Builder clearDeviceType() {
        copyOnWrite();
        instance.clearDeviceType();
        return this;
      }
      public Builder setDeviceTypeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDeviceTypeBytes(value);
        return this;
      }

      
      @java.lang.Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      
      @java.lang.Override
      public String getSignature() {
        return instance.getSignature();
      }
      @java.lang.Override
      public ByteString
          getSignatureBytes() {
        return instance.getSignatureBytes();
      }
      public Builder setSignature(
          String value) {
        copyOnWrite();
        instance.setSignature(value);
        return this;
      }
      public Builder clearSignature() {
        copyOnWrite();
        instance.clearSignature();
        return this;
      }
      public Builder setSignatureBytes(
          ByteString value) {
        copyOnWrite();
        instance.setSignatureBytes(value);
        return this;
      }

      
      @java.lang.Override
      public String getClientIp() {
        return instance.getClientIp();
      }
      @java.lang.Override
      public ByteString
          getClientIpBytes() {
        return instance.getClientIpBytes();
      }
      public Builder setClientIp(
          String value) {
        copyOnWrite();
        instance.setClientIp(value);
        return this;
      }
      public Builder clearClientIp() {
        copyOnWrite();
        instance.clearClientIp();
        return this;
      }
      public Builder setClientIpBytes(
          ByteString value) {
        copyOnWrite();
        instance.setClientIpBytes(value);
        return this;
      }

      
      @java.lang.Override
      public String getSdkVersion() {
        return instance.getSdkVersion();
      }
      @java.lang.Override
      public ByteString
          getSdkVersionBytes() {
        return instance.getSdkVersionBytes();
      }
      public Builder setSdkVersion(
          String value) {
        copyOnWrite();
        instance.setSdkVersion(value);
        return this;
      }
      public Builder clearSdkVersion() {
        copyOnWrite();
        instance.clearSdkVersion();
        return this;
      }
      public Builder setSdkVersionBytes(
          ByteString value) {
        copyOnWrite();
        instance.setSdkVersionBytes(value);
        return this;
      }

      
      @java.lang.Override
      public String getNonce() {
        return instance.getNonce();
      }
      @java.lang.Override
      public ByteString
          getNonceBytes() {
        return instance.getNonceBytes();
      }
      public Builder setNonce(
          String value) {
        copyOnWrite();
        instance.setNonce(value);
        return this;
      }
      public Builder clearNonce() {
        copyOnWrite();
        instance.clearNonce();
        return this;
      }
      public Builder setNonceBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNonceBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new IMServerListRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "appId_",
              "appType_",
              "clientVersion_",
              "region_",
              "deviceType_",
              "timestamp_",
              "signature_",
              "clientIp_",
              "sdkVersion_",
              "nonce_",
            };
            java.lang.String info =
                "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u0208\u0002\f\u0003\u0208\u0004" +
                "\u0208\u0005\u0208\u0006\u0002\u0007\u0208\b\u0208\t\u0208\n\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<IMServerListRequest> parser = PARSER;
          if (parser == null) {
            synchronized (IMServerListRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<IMServerListRequest>(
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


    private static final IMServerListRequest DEFAULT_INSTANCE;
    static {
      IMServerListRequest defaultInstance = new IMServerListRequest();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        IMServerListRequest.class, defaultInstance);
    }

    public static IMServerListRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<IMServerListRequest> PARSER;

    public static Parser<IMServerListRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface IMServerListResponseOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    int getStatusCode();

    String getMessage();
    ByteString
        getMessageBytes();

    ByteString getResponseBody();

    long getServerTimestamp();
    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();
    @java.lang.Override
    boolean isInitialized();
  }
  public static final class IMServerListResponse extends
      com.google.protobuf.GeneratedMessageLite<
          IMServerListResponse, IMServerListResponse.Builder> implements
      IMServerListResponseOrBuilder {
    private IMServerListResponse() {
      message_ = "";
      responseBody_ = ByteString.EMPTY;
    }
    public static final int STATUS_CODE_FIELD_NUMBER = 1;
    private int statusCode_;
    

    @java.lang.Override
    public int getStatusCode() {
      return statusCode_;
    }
    private void setStatusCode(int value) {
      
      statusCode_ = value;
    }
    private void clearStatusCode() {
      
      statusCode_ = 0;
    }

    public static final int MESSAGE_FIELD_NUMBER = 2;
    private java.lang.String message_;
    

    @java.lang.Override
    public String getMessage() {
      return message_;
    }
    @java.lang.Override
    public ByteString
        getMessageBytes() {
      return ByteString.copyFromUtf8(message_);
    }
    private void setMessage(
        String value) {
      value.getClass();
  
      message_ = value;
    }
    private void clearMessage() {
      
      message_ = getDefaultInstance().getMessage();
    }
    private void setMessageBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      message_ = value.toStringUtf8();
      
    }

    public static final int RESPONSE_BODY_FIELD_NUMBER = 3;
    private ByteString responseBody_;
    

    @java.lang.Override
    public ByteString getResponseBody() {
      return responseBody_;
    }
    private void setResponseBody(ByteString value) {
      value.getClass();
  
      responseBody_ = value;
    }
    private void clearResponseBody() {
      
      responseBody_ = getDefaultInstance().getResponseBody();
    }

    public static final int SERVER_TIMESTAMP_FIELD_NUMBER = 4;
    private long serverTimestamp_;
    

    @java.lang.Override
    public long getServerTimestamp() {
      return serverTimestamp_;
    }
    private void setServerTimestamp(long value) {
      
      serverTimestamp_ = value;
    }
    private void clearServerTimestamp() {
      
      serverTimestamp_ = 0L;
    }

    public static IMServerListResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static IMServerListResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IMServerListResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static IMServerListResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IMServerListResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static IMServerListResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IMServerListResponse parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static IMServerListResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IMServerListResponse parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static IMServerListResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IMServerListResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static IMServerListResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(IMServerListResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          IMServerListResponse, Builder> implements
        IMServerListResponseOrBuilder {
      // Construct using com.dradario.network.proto.Nav.IMServerListResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      
      @java.lang.Override
      public int getStatusCode() {
        return instance.getStatusCode();
      }
      public Builder setStatusCode(int value) {
        copyOnWrite();
        instance.setStatusCode(value);
        return this;
      }
      public Builder clearStatusCode() {
        copyOnWrite();
        instance.clearStatusCode();
        return this;
      }

      
      @java.lang.Override
      public String getMessage() {
        return instance.getMessage();
      }
      @java.lang.Override
      public ByteString
          getMessageBytes() {
        return instance.getMessageBytes();
      }
      public Builder setMessage(
          String value) {
        copyOnWrite();
        instance.setMessage(value);
        return this;
      }
      public Builder clearMessage() {
        copyOnWrite();
        instance.clearMessage();
        return this;
      }
      public Builder setMessageBytes(
          ByteString value) {
        copyOnWrite();
        instance.setMessageBytes(value);
        return this;
      }

      
      @java.lang.Override
      public ByteString getResponseBody() {
        return instance.getResponseBody();
      }
      public Builder setResponseBody(ByteString value) {
        copyOnWrite();
        instance.setResponseBody(value);
        return this;
      }
      public Builder clearResponseBody() {
        copyOnWrite();
        instance.clearResponseBody();
        return this;
      }

      
      @java.lang.Override
      public long getServerTimestamp() {
        return instance.getServerTimestamp();
      }
      public Builder setServerTimestamp(long value) {
        copyOnWrite();
        instance.setServerTimestamp(value);
        return this;
      }
      public Builder clearServerTimestamp() {
        copyOnWrite();
        instance.clearServerTimestamp();
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new IMServerListResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "statusCode_",
              "message_",
              "responseBody_",
              "serverTimestamp_",
            };
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0208" +
                "\u0003\n\u0004\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<IMServerListResponse> parser = PARSER;
          if (parser == null) {
            synchronized (IMServerListResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<IMServerListResponse>(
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


    private static final IMServerListResponse DEFAULT_INSTANCE;
    static {
      IMServerListResponse defaultInstance = new IMServerListResponse();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        IMServerListResponse.class, defaultInstance);
    }

    public static IMServerListResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<IMServerListResponse> PARSER;

    public static Parser<IMServerListResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface IMServerListResponseBodyOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    java.util.List<IMServerEndpoint> 
        getImEndpointsList();
    IMServerEndpoint getImEndpoints(int index);
    int getImEndpointsCount();

    boolean hasMeta();

    NavigationMeta getMeta();

    boolean hasFallbackEndpoints();

    FallbackEndpoints getFallbackEndpoints();

    long getCacheTtl();
    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();
    @java.lang.Override
    boolean isInitialized();
  }
  public static final class IMServerListResponseBody extends
      com.google.protobuf.GeneratedMessageLite<
          IMServerListResponseBody, IMServerListResponseBody.Builder> implements
      IMServerListResponseBodyOrBuilder {
    private IMServerListResponseBody() {
      imEndpoints_ = emptyProtobufList();
    }
    public static final int IM_ENDPOINTS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<IMServerEndpoint> imEndpoints_;
    @java.lang.Override
    public java.util.List<IMServerEndpoint> getImEndpointsList() {
      return imEndpoints_;
    }
    public java.util.List<? extends IMServerEndpointOrBuilder> 
        getImEndpointsOrBuilderList() {
      return imEndpoints_;
    }
    @java.lang.Override
    public int getImEndpointsCount() {
      return imEndpoints_.size();
    }
    @java.lang.Override
    public IMServerEndpoint getImEndpoints(int index) {
      return imEndpoints_.get(index);
    }
    public IMServerEndpointOrBuilder getImEndpointsOrBuilder(
        int index) {
      return imEndpoints_.get(index);
    }
    private void ensureImEndpointsIsMutable() {
      Internal.ProtobufList<IMServerEndpoint> tmp = imEndpoints_;
      if (!tmp.isModifiable()) {
        imEndpoints_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setImEndpoints(
        int index, IMServerEndpoint value) {
      value.getClass();
  ensureImEndpointsIsMutable();
      imEndpoints_.set(index, value);
    }
    private void addImEndpoints(IMServerEndpoint value) {
      value.getClass();
  ensureImEndpointsIsMutable();
      imEndpoints_.add(value);
    }
    private void addImEndpoints(
        int index, IMServerEndpoint value) {
      value.getClass();
  ensureImEndpointsIsMutable();
      imEndpoints_.add(index, value);
    }
    private void addAllImEndpoints(
        Iterable<? extends IMServerEndpoint> values) {
      ensureImEndpointsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, imEndpoints_);
    }
    private void clearImEndpoints() {
      imEndpoints_ = emptyProtobufList();
    }
    private void removeImEndpoints(int index) {
      ensureImEndpointsIsMutable();
      imEndpoints_.remove(index);
    }

    public static final int META_FIELD_NUMBER = 2;
    private NavigationMeta meta_;
    

    @java.lang.Override
    public boolean hasMeta() {
      return meta_ != null;
    }
    @java.lang.Override
    public NavigationMeta getMeta() {
      return meta_ == null ? NavigationMeta.getDefaultInstance() : meta_;
    }
    private void setMeta(NavigationMeta value) {
      value.getClass();
  meta_ = value;
      
    }
    private void mergeMeta(NavigationMeta value) {
      value.getClass();
  if (meta_ != null &&
        meta_ != NavigationMeta.getDefaultInstance()) {
      meta_ =
        NavigationMeta.newBuilder(meta_).mergeFrom(value).buildPartial();
    } else {
      meta_ = value;
    }
      
    }
    private void clearMeta() {  meta_ = null;
      
    }

    public static final int FALLBACK_ENDPOINTS_FIELD_NUMBER = 3;
    private FallbackEndpoints fallbackEndpoints_;
    

    @java.lang.Override
    public boolean hasFallbackEndpoints() {
      return fallbackEndpoints_ != null;
    }
    @java.lang.Override
    public FallbackEndpoints getFallbackEndpoints() {
      return fallbackEndpoints_ == null ? FallbackEndpoints.getDefaultInstance() : fallbackEndpoints_;
    }
    private void setFallbackEndpoints(FallbackEndpoints value) {
      value.getClass();
  fallbackEndpoints_ = value;
      
    }
    private void mergeFallbackEndpoints(FallbackEndpoints value) {
      value.getClass();
  if (fallbackEndpoints_ != null &&
        fallbackEndpoints_ != FallbackEndpoints.getDefaultInstance()) {
      fallbackEndpoints_ =
        FallbackEndpoints.newBuilder(fallbackEndpoints_).mergeFrom(value).buildPartial();
    } else {
      fallbackEndpoints_ = value;
    }
      
    }
    private void clearFallbackEndpoints() {  fallbackEndpoints_ = null;
      
    }

    public static final int CACHE_TTL_FIELD_NUMBER = 4;
    private long cacheTtl_;
    

    @java.lang.Override
    public long getCacheTtl() {
      return cacheTtl_;
    }
    private void setCacheTtl(long value) {
      
      cacheTtl_ = value;
    }
    private void clearCacheTtl() {
      
      cacheTtl_ = 0L;
    }

    public static IMServerListResponseBody parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static IMServerListResponseBody parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IMServerListResponseBody parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static IMServerListResponseBody parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IMServerListResponseBody parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static IMServerListResponseBody parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IMServerListResponseBody parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static IMServerListResponseBody parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IMServerListResponseBody parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static IMServerListResponseBody parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IMServerListResponseBody parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static IMServerListResponseBody parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(IMServerListResponseBody prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          IMServerListResponseBody, Builder> implements
        IMServerListResponseBodyOrBuilder {
      // Construct using com.dradario.network.proto.Nav.IMServerListResponseBody.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      
      @java.lang.Override
      public java.util.List<IMServerEndpoint> getImEndpointsList() {
        return java.util.Collections.unmodifiableList(
            instance.getImEndpointsList());
      }
      @java.lang.Override
      public int getImEndpointsCount() {
        return instance.getImEndpointsCount();
      }@java.lang.Override
      public IMServerEndpoint getImEndpoints(int index) {
        return instance.getImEndpoints(index);
      }
      public Builder setImEndpoints(
          int index, IMServerEndpoint value) {
        copyOnWrite();
        instance.setImEndpoints(index, value);
        return this;
      }
      public Builder setImEndpoints(
          int index, IMServerEndpoint.Builder builderForValue) {
        copyOnWrite();
        instance.setImEndpoints(index,
            builderForValue.build());
        return this;
      }
      public Builder addImEndpoints(IMServerEndpoint value) {
        copyOnWrite();
        instance.addImEndpoints(value);
        return this;
      }
      public Builder addImEndpoints(
          int index, IMServerEndpoint value) {
        copyOnWrite();
        instance.addImEndpoints(index, value);
        return this;
      }
      public Builder addImEndpoints(
          IMServerEndpoint.Builder builderForValue) {
        copyOnWrite();
        instance.addImEndpoints(builderForValue.build());
        return this;
      }
      public Builder addImEndpoints(
          int index, IMServerEndpoint.Builder builderForValue) {
        copyOnWrite();
        instance.addImEndpoints(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllImEndpoints(
          Iterable<? extends IMServerEndpoint> values) {
        copyOnWrite();
        instance.addAllImEndpoints(values);
        return this;
      }
      public Builder clearImEndpoints() {
        copyOnWrite();
        instance.clearImEndpoints();
        return this;
      }
      public Builder removeImEndpoints(int index) {
        copyOnWrite();
        instance.removeImEndpoints(index);
        return this;
      }

      
      @java.lang.Override
      public boolean hasMeta() {
        return instance.hasMeta();
      }
      @java.lang.Override
      public NavigationMeta getMeta() {
        return instance.getMeta();
      }
      public Builder setMeta(NavigationMeta value) {
        copyOnWrite();
        instance.setMeta(value);
        return this;
        }
      public Builder setMeta(
          NavigationMeta.Builder builderForValue) {
        copyOnWrite();
        instance.setMeta(builderForValue.build());
        return this;
      }
      public Builder mergeMeta(NavigationMeta value) {
        copyOnWrite();
        instance.mergeMeta(value);
        return this;
      }
      public Builder clearMeta() {
        copyOnWrite();
        instance.clearMeta();
        return this;
      }

      
      @java.lang.Override
      public boolean hasFallbackEndpoints() {
        return instance.hasFallbackEndpoints();
      }
      @java.lang.Override
      public FallbackEndpoints getFallbackEndpoints() {
        return instance.getFallbackEndpoints();
      }
      public Builder setFallbackEndpoints(FallbackEndpoints value) {
        copyOnWrite();
        instance.setFallbackEndpoints(value);
        return this;
        }
      public Builder setFallbackEndpoints(
          FallbackEndpoints.Builder builderForValue) {
        copyOnWrite();
        instance.setFallbackEndpoints(builderForValue.build());
        return this;
      }
      public Builder mergeFallbackEndpoints(FallbackEndpoints value) {
        copyOnWrite();
        instance.mergeFallbackEndpoints(value);
        return this;
      }
      public Builder clearFallbackEndpoints() {
        copyOnWrite();
        instance.clearFallbackEndpoints();
        return this;
      }

      
      @java.lang.Override
      public long getCacheTtl() {
        return instance.getCacheTtl();
      }
      public Builder setCacheTtl(long value) {
        copyOnWrite();
        instance.setCacheTtl(value);
        return this;
      }
      public Builder clearCacheTtl() {
        copyOnWrite();
        instance.clearCacheTtl();
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new IMServerListResponseBody();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "imEndpoints_",
              IMServerEndpoint.class,
              "meta_",
              "fallbackEndpoints_",
              "cacheTtl_",
            };
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u001b\u0002\t\u0003" +
                "\t\u0004\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<IMServerListResponseBody> parser = PARSER;
          if (parser == null) {
            synchronized (IMServerListResponseBody.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<IMServerListResponseBody>(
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


    private static final IMServerListResponseBody DEFAULT_INSTANCE;
    static {
      IMServerListResponseBody defaultInstance = new IMServerListResponseBody();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        IMServerListResponseBody.class, defaultInstance);
    }

    public static IMServerListResponseBody getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<IMServerListResponseBody> PARSER;

    public static Parser<IMServerListResponseBody> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface IMServerEndpointOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    String getIp();
    ByteString
        getIpBytes();

    int getPort();

    int getWeight();

    String getRegion();
    ByteString
        getRegionBytes();

    String getStatus();
    ByteString
        getStatusBytes();

    long getLatency();

    String getServerId();
    ByteString
        getServerIdBytes();

    String getClusterId();
    ByteString
        getClusterIdBytes();

    int getLoad();

    java.util.List<String>
        getProtocolsList();
    int getProtocolsCount();
    String getProtocols(int index);
    ByteString
        getProtocolsBytes(int index);
    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();
    @java.lang.Override
    boolean isInitialized();
  }
  public static final class IMServerEndpoint extends
      com.google.protobuf.GeneratedMessageLite<
          IMServerEndpoint, IMServerEndpoint.Builder> implements
      IMServerEndpointOrBuilder {
    private IMServerEndpoint() {
      ip_ = "";
      region_ = "";
      status_ = "";
      serverId_ = "";
      clusterId_ = "";
      protocols_ = emptyProtobufList();
    }
    public static final int IP_FIELD_NUMBER = 1;
    private java.lang.String ip_;
    

    @java.lang.Override
    public String getIp() {
      return ip_;
    }
    @java.lang.Override
    public ByteString
        getIpBytes() {
      return ByteString.copyFromUtf8(ip_);
    }
    private void setIp(
        String value) {
      value.getClass();
  
      ip_ = value;
    }
    private void clearIp() {
      
      ip_ = getDefaultInstance().getIp();
    }
    private void setIpBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      ip_ = value.toStringUtf8();
      
    }

    public static final int PORT_FIELD_NUMBER = 2;
    private int port_;
    

    @java.lang.Override
    public int getPort() {
      return port_;
    }
    private void setPort(int value) {
      
      port_ = value;
    }
    private void clearPort() {
      
      port_ = 0;
    }

    public static final int WEIGHT_FIELD_NUMBER = 3;
    private int weight_;
    

    @java.lang.Override
    public int getWeight() {
      return weight_;
    }
    private void setWeight(int value) {
      
      weight_ = value;
    }
    private void clearWeight() {
      
      weight_ = 0;
    }

    public static final int REGION_FIELD_NUMBER = 4;
    private java.lang.String region_;
    

    @java.lang.Override
    public String getRegion() {
      return region_;
    }
    @java.lang.Override
    public ByteString
        getRegionBytes() {
      return ByteString.copyFromUtf8(region_);
    }
    private void setRegion(
        String value) {
      value.getClass();
  
      region_ = value;
    }
    private void clearRegion() {
      
      region_ = getDefaultInstance().getRegion();
    }
    private void setRegionBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      region_ = value.toStringUtf8();
      
    }

    public static final int STATUS_FIELD_NUMBER = 5;
    private java.lang.String status_;
    

    @java.lang.Override
    public String getStatus() {
      return status_;
    }
    @java.lang.Override
    public ByteString
        getStatusBytes() {
      return ByteString.copyFromUtf8(status_);
    }
    private void setStatus(
        String value) {
      value.getClass();
  
      status_ = value;
    }
    private void clearStatus() {
      
      status_ = getDefaultInstance().getStatus();
    }
    private void setStatusBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      status_ = value.toStringUtf8();
      
    }

    public static final int LATENCY_FIELD_NUMBER = 6;
    private long latency_;
    

    @java.lang.Override
    public long getLatency() {
      return latency_;
    }
    private void setLatency(long value) {
      
      latency_ = value;
    }
    private void clearLatency() {
      
      latency_ = 0L;
    }

    public static final int SERVER_ID_FIELD_NUMBER = 7;
    private java.lang.String serverId_;
    

    @java.lang.Override
    public String getServerId() {
      return serverId_;
    }
    @java.lang.Override
    public ByteString
        getServerIdBytes() {
      return ByteString.copyFromUtf8(serverId_);
    }
    private void setServerId(
        String value) {
      value.getClass();
  
      serverId_ = value;
    }
    private void clearServerId() {
      
      serverId_ = getDefaultInstance().getServerId();
    }
    private void setServerIdBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      serverId_ = value.toStringUtf8();
      
    }

    public static final int CLUSTER_ID_FIELD_NUMBER = 8;
    private java.lang.String clusterId_;
    

    @java.lang.Override
    public String getClusterId() {
      return clusterId_;
    }
    @java.lang.Override
    public ByteString
        getClusterIdBytes() {
      return ByteString.copyFromUtf8(clusterId_);
    }
    private void setClusterId(
        String value) {
      value.getClass();
  
      clusterId_ = value;
    }
    private void clearClusterId() {
      
      clusterId_ = getDefaultInstance().getClusterId();
    }
    private void setClusterIdBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      clusterId_ = value.toStringUtf8();
      
    }

    public static final int LOAD_FIELD_NUMBER = 9;
    private int load_;
    

    @java.lang.Override
    public int getLoad() {
      return load_;
    }
    private void setLoad(int value) {
      
      load_ = value;
    }
    private void clearLoad() {
      
      load_ = 0;
    }

    public static final int PROTOCOLS_FIELD_NUMBER = 10;
    private Internal.ProtobufList<String> protocols_;
    @java.lang.Override
    public java.util.List<String>
        getProtocolsList() {
      return protocols_;
    }
    @java.lang.Override
    public int getProtocolsCount() {
      return protocols_.size();
    }
    @java.lang.Override
    public String getProtocols(int index) {
      return protocols_.get(index);
    }
    @java.lang.Override
    public ByteString
        getProtocolsBytes(int index) {
      return ByteString.copyFromUtf8(protocols_.get(index));
    }
    private void ensureProtocolsIsMutable() {
      Internal.ProtobufList<String> tmp = protocols_;
      if (!tmp.isModifiable()) {
        protocols_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setProtocols(
        int index, String value) {
      value.getClass();
  ensureProtocolsIsMutable();
      protocols_.set(index, value);
    }
    private void addProtocols(
        String value) {
      value.getClass();
  ensureProtocolsIsMutable();
      protocols_.add(value);
    }
    private void addAllProtocols(
        Iterable<String> values) {
      ensureProtocolsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, protocols_);
    }
    private void clearProtocols() {
      protocols_ = emptyProtobufList();
    }
    private void addProtocolsBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
  ensureProtocolsIsMutable();
      protocols_.add(value.toStringUtf8());
    }

    public static IMServerEndpoint parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static IMServerEndpoint parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IMServerEndpoint parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static IMServerEndpoint parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IMServerEndpoint parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static IMServerEndpoint parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IMServerEndpoint parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static IMServerEndpoint parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IMServerEndpoint parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static IMServerEndpoint parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IMServerEndpoint parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static IMServerEndpoint parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(IMServerEndpoint prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          IMServerEndpoint, Builder> implements
        IMServerEndpointOrBuilder {
      // Construct using com.dradario.network.proto.Nav.IMServerEndpoint.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      
      @java.lang.Override
      public String getIp() {
        return instance.getIp();
      }
      @java.lang.Override
      public ByteString
          getIpBytes() {
        return instance.getIpBytes();
      }
      public Builder setIp(
          String value) {
        copyOnWrite();
        instance.setIp(value);
        return this;
      }
      public Builder clearIp() {
        copyOnWrite();
        instance.clearIp();
        return this;
      }
      public Builder setIpBytes(
          ByteString value) {
        copyOnWrite();
        instance.setIpBytes(value);
        return this;
      }

      
      @java.lang.Override
      public int getPort() {
        return instance.getPort();
      }
      public Builder setPort(int value) {
        copyOnWrite();
        instance.setPort(value);
        return this;
      }
      public Builder clearPort() {
        copyOnWrite();
        instance.clearPort();
        return this;
      }

      
      @java.lang.Override
      public int getWeight() {
        return instance.getWeight();
      }
      public Builder setWeight(int value) {
        copyOnWrite();
        instance.setWeight(value);
        return this;
      }
      public Builder clearWeight() {
        copyOnWrite();
        instance.clearWeight();
        return this;
      }

      
      @java.lang.Override
      public String getRegion() {
        return instance.getRegion();
      }
      @java.lang.Override
      public ByteString
          getRegionBytes() {
        return instance.getRegionBytes();
      }
      public Builder setRegion(
          String value) {
        copyOnWrite();
        instance.setRegion(value);
        return this;
      }
      public Builder clearRegion() {
        copyOnWrite();
        instance.clearRegion();
        return this;
      }
      public Builder setRegionBytes(
          ByteString value) {
        copyOnWrite();
        instance.setRegionBytes(value);
        return this;
      }

      
      @java.lang.Override
      public String getStatus() {
        return instance.getStatus();
      }
      @java.lang.Override
      public ByteString
          getStatusBytes() {
        return instance.getStatusBytes();
      }
      public Builder setStatus(
          String value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
      }
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }
      public Builder setStatusBytes(
          ByteString value) {
        copyOnWrite();
        instance.setStatusBytes(value);
        return this;
      }

      
      @java.lang.Override
      public long getLatency() {
        return instance.getLatency();
      }
      public Builder setLatency(long value) {
        copyOnWrite();
        instance.setLatency(value);
        return this;
      }
      public Builder clearLatency() {
        copyOnWrite();
        instance.clearLatency();
        return this;
      }

      
      @java.lang.Override
      public String getServerId() {
        return instance.getServerId();
      }
      @java.lang.Override
      public ByteString
          getServerIdBytes() {
        return instance.getServerIdBytes();
      }
      public Builder setServerId(
          String value) {
        copyOnWrite();
        instance.setServerId(value);
        return this;
      }
      public Builder clearServerId() {
        copyOnWrite();
        instance.clearServerId();
        return this;
      }
      public Builder setServerIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setServerIdBytes(value);
        return this;
      }

      
      @java.lang.Override
      public String getClusterId() {
        return instance.getClusterId();
      }
      @java.lang.Override
      public ByteString
          getClusterIdBytes() {
        return instance.getClusterIdBytes();
      }
      public Builder setClusterId(
          String value) {
        copyOnWrite();
        instance.setClusterId(value);
        return this;
      }
      public Builder clearClusterId() {
        copyOnWrite();
        instance.clearClusterId();
        return this;
      }
      public Builder setClusterIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setClusterIdBytes(value);
        return this;
      }

      
      @java.lang.Override
      public int getLoad() {
        return instance.getLoad();
      }
      public Builder setLoad(int value) {
        copyOnWrite();
        instance.setLoad(value);
        return this;
      }
      public Builder clearLoad() {
        copyOnWrite();
        instance.clearLoad();
        return this;
      }

      
      @java.lang.Override
      public java.util.List<String>
          getProtocolsList() {
        return java.util.Collections.unmodifiableList(
            instance.getProtocolsList());
      }
      @java.lang.Override
      public int getProtocolsCount() {
        return instance.getProtocolsCount();
      }
      @java.lang.Override
      public String getProtocols(int index) {
        return instance.getProtocols(index);
      }
      @java.lang.Override
      public ByteString
          getProtocolsBytes(int index) {
        return instance.getProtocolsBytes(index);
      }
      public Builder setProtocols(
          int index, String value) {
        copyOnWrite();
        instance.setProtocols(index, value);
        return this;
      }
      public Builder addProtocols(
          String value) {
        copyOnWrite();
        instance.addProtocols(value);
        return this;
      }
      public Builder addAllProtocols(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllProtocols(values);
        return this;
      }
      public Builder clearProtocols() {
        copyOnWrite();
        instance.clearProtocols();
        return this;
      }
      public Builder addProtocolsBytes(
          ByteString value) {
        copyOnWrite();
        instance.addProtocolsBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new IMServerEndpoint();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "ip_",
              "port_",
              "weight_",
              "region_",
              "status_",
              "latency_",
              "serverId_",
              "clusterId_",
              "load_",
              "protocols_",
            };
            java.lang.String info =
                "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0001\u0000\u0001\u0208\u0002\u0004\u0003\u0004" +
                "\u0004\u0208\u0005\u0208\u0006\u0002\u0007\u0208\b\u0208\t\u0004\n\u021a";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<IMServerEndpoint> parser = PARSER;
          if (parser == null) {
            synchronized (IMServerEndpoint.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<IMServerEndpoint>(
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


    private static final IMServerEndpoint DEFAULT_INSTANCE;
    static {
      IMServerEndpoint defaultInstance = new IMServerEndpoint();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        IMServerEndpoint.class, defaultInstance);
    }

    public static IMServerEndpoint getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<IMServerEndpoint> PARSER;

    public static Parser<IMServerEndpoint> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface NavigationConfigOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    int getConnectTimeout();

    int getReadTimeout();

    int getMaxRetryCount();

    int getRaceTimeout();

    int getCacheDuration();

    boolean getEnableNetworkDetect();

    java.util.List<String>
        getSentryUrlsList();
    int getSentryUrlsCount();
    String getSentryUrls(int index);
    ByteString
        getSentryUrlsBytes(int index);

    java.util.List<String>
        getLoganUrlsList();
    int getLoganUrlsCount();
    String getLoganUrls(int index);
    ByteString
        getLoganUrlsBytes(int index);
    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();
    @java.lang.Override
    boolean isInitialized();
  }
  public static final class NavigationConfig extends
      com.google.protobuf.GeneratedMessageLite<
          NavigationConfig, NavigationConfig.Builder> implements
      NavigationConfigOrBuilder {
    private NavigationConfig() {
      sentryUrls_ = emptyProtobufList();
      loganUrls_ = emptyProtobufList();
    }
    public static final int CONNECT_TIMEOUT_FIELD_NUMBER = 1;
    private int connectTimeout_;
    

    @java.lang.Override
    public int getConnectTimeout() {
      return connectTimeout_;
    }
    private void setConnectTimeout(int value) {
      
      connectTimeout_ = value;
    }
    private void clearConnectTimeout() {
      
      connectTimeout_ = 0;
    }

    public static final int READ_TIMEOUT_FIELD_NUMBER = 2;
    private int readTimeout_;
    

    @java.lang.Override
    public int getReadTimeout() {
      return readTimeout_;
    }
    private void setReadTimeout(int value) {
      
      readTimeout_ = value;
    }
    private void clearReadTimeout() {
      
      readTimeout_ = 0;
    }

    public static final int MAX_RETRY_COUNT_FIELD_NUMBER = 3;
    private int maxRetryCount_;
    

    @java.lang.Override
    public int getMaxRetryCount() {
      return maxRetryCount_;
    }
    private void setMaxRetryCount(int value) {
      
      maxRetryCount_ = value;
    }
    private void clearMaxRetryCount() {
      
      maxRetryCount_ = 0;
    }

    public static final int RACE_TIMEOUT_FIELD_NUMBER = 4;
    private int raceTimeout_;
    

    @java.lang.Override
    public int getRaceTimeout() {
      return raceTimeout_;
    }
    private void setRaceTimeout(int value) {
      
      raceTimeout_ = value;
    }
    private void clearRaceTimeout() {
      
      raceTimeout_ = 0;
    }

    public static final int CACHE_DURATION_FIELD_NUMBER = 5;
    private int cacheDuration_;
    

    @java.lang.Override
    public int getCacheDuration() {
      return cacheDuration_;
    }
    private void setCacheDuration(int value) {
      
      cacheDuration_ = value;
    }
    private void clearCacheDuration() {
      
      cacheDuration_ = 0;
    }

    public static final int ENABLE_NETWORK_DETECT_FIELD_NUMBER = 6;
    private boolean enableNetworkDetect_;
    

    @java.lang.Override
    public boolean getEnableNetworkDetect() {
      return enableNetworkDetect_;
    }
    private void setEnableNetworkDetect(boolean value) {
      
      enableNetworkDetect_ = value;
    }
    private void clearEnableNetworkDetect() {
      
      enableNetworkDetect_ = false;
    }

    public static final int SENTRY_URLS_FIELD_NUMBER = 7;
    private Internal.ProtobufList<String> sentryUrls_;
    @java.lang.Override
    public java.util.List<String>
        getSentryUrlsList() {
      return sentryUrls_;
    }
    @java.lang.Override
    public int getSentryUrlsCount() {
      return sentryUrls_.size();
    }
    @java.lang.Override
    public String getSentryUrls(int index) {
      return sentryUrls_.get(index);
    }
    @java.lang.Override
    public ByteString
        getSentryUrlsBytes(int index) {
      return ByteString.copyFromUtf8(sentryUrls_.get(index));
    }
    private void ensureSentryUrlsIsMutable() {
      Internal.ProtobufList<String> tmp = sentryUrls_;
      if (!tmp.isModifiable()) {
        sentryUrls_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setSentryUrls(
        int index, String value) {
      value.getClass();
  ensureSentryUrlsIsMutable();
      sentryUrls_.set(index, value);
    }
    private void addSentryUrls(
        String value) {
      value.getClass();
  ensureSentryUrlsIsMutable();
      sentryUrls_.add(value);
    }
    private void addAllSentryUrls(
        Iterable<String> values) {
      ensureSentryUrlsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, sentryUrls_);
    }
    private void clearSentryUrls() {
      sentryUrls_ = emptyProtobufList();
    }
    private void addSentryUrlsBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
  ensureSentryUrlsIsMutable();
      sentryUrls_.add(value.toStringUtf8());
    }

    public static final int LOGAN_URLS_FIELD_NUMBER = 8;
    private Internal.ProtobufList<String> loganUrls_;
    @java.lang.Override
    public java.util.List<String>
        getLoganUrlsList() {
      return loganUrls_;
    }
    @java.lang.Override
    public int getLoganUrlsCount() {
      return loganUrls_.size();
    }
    @java.lang.Override
    public String getLoganUrls(int index) {
      return loganUrls_.get(index);
    }
    @java.lang.Override
    public ByteString
        getLoganUrlsBytes(int index) {
      return ByteString.copyFromUtf8(loganUrls_.get(index));
    }
    private void ensureLoganUrlsIsMutable() {
      Internal.ProtobufList<String> tmp = loganUrls_;
      if (!tmp.isModifiable()) {
        loganUrls_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setLoganUrls(
        int index, String value) {
      value.getClass();
  ensureLoganUrlsIsMutable();
      loganUrls_.set(index, value);
    }
    private void addLoganUrls(
        String value) {
      value.getClass();
  ensureLoganUrlsIsMutable();
      loganUrls_.add(value);
    }
    private void addAllLoganUrls(
        Iterable<String> values) {
      ensureLoganUrlsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, loganUrls_);
    }
    private void clearLoganUrls() {
      loganUrls_ = emptyProtobufList();
    }
    private void addLoganUrlsBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
  ensureLoganUrlsIsMutable();
      loganUrls_.add(value.toStringUtf8());
    }

    public static NavigationConfig parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NavigationConfig parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NavigationConfig parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NavigationConfig parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NavigationConfig parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NavigationConfig parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NavigationConfig parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static NavigationConfig parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NavigationConfig parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NavigationConfig parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NavigationConfig parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static NavigationConfig parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(NavigationConfig prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          NavigationConfig, Builder> implements
        NavigationConfigOrBuilder {
      // Construct using com.dradario.network.proto.Nav.NavigationConfig.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      
      @java.lang.Override
      public int getConnectTimeout() {
        return instance.getConnectTimeout();
      }
      public Builder setConnectTimeout(int value) {
        copyOnWrite();
        instance.setConnectTimeout(value);
        return this;
      }
      public Builder clearConnectTimeout() {
        copyOnWrite();
        instance.clearConnectTimeout();
        return this;
      }

      
      @java.lang.Override
      public int getReadTimeout() {
        return instance.getReadTimeout();
      }
      public Builder setReadTimeout(int value) {
        copyOnWrite();
        instance.setReadTimeout(value);
        return this;
      }
      public Builder clearReadTimeout() {
        copyOnWrite();
        instance.clearReadTimeout();
        return this;
      }

      
      @java.lang.Override
      public int getMaxRetryCount() {
        return instance.getMaxRetryCount();
      }
      public Builder setMaxRetryCount(int value) {
        copyOnWrite();
        instance.setMaxRetryCount(value);
        return this;
      }
      public Builder clearMaxRetryCount() {
        copyOnWrite();
        instance.clearMaxRetryCount();
        return this;
      }

      
      @java.lang.Override
      public int getRaceTimeout() {
        return instance.getRaceTimeout();
      }
      public Builder setRaceTimeout(int value) {
        copyOnWrite();
        instance.setRaceTimeout(value);
        return this;
      }
      public Builder clearRaceTimeout() {
        copyOnWrite();
        instance.clearRaceTimeout();
        return this;
      }

      
      @java.lang.Override
      public int getCacheDuration() {
        return instance.getCacheDuration();
      }
      public Builder setCacheDuration(int value) {
        copyOnWrite();
        instance.setCacheDuration(value);
        return this;
      }
      public Builder clearCacheDuration() {
        copyOnWrite();
        instance.clearCacheDuration();
        return this;
      }

      
      @java.lang.Override
      public boolean getEnableNetworkDetect() {
        return instance.getEnableNetworkDetect();
      }
      public Builder setEnableNetworkDetect(boolean value) {
        copyOnWrite();
        instance.setEnableNetworkDetect(value);
        return this;
      }
      public Builder clearEnableNetworkDetect() {
        copyOnWrite();
        instance.clearEnableNetworkDetect();
        return this;
      }

      
      @java.lang.Override
      public java.util.List<String>
          getSentryUrlsList() {
        return java.util.Collections.unmodifiableList(
            instance.getSentryUrlsList());
      }
      @java.lang.Override
      public int getSentryUrlsCount() {
        return instance.getSentryUrlsCount();
      }
      @java.lang.Override
      public String getSentryUrls(int index) {
        return instance.getSentryUrls(index);
      }
      @java.lang.Override
      public ByteString
          getSentryUrlsBytes(int index) {
        return instance.getSentryUrlsBytes(index);
      }
      public Builder setSentryUrls(
          int index, String value) {
        copyOnWrite();
        instance.setSentryUrls(index, value);
        return this;
      }
      public Builder addSentryUrls(
          String value) {
        copyOnWrite();
        instance.addSentryUrls(value);
        return this;
      }
      public Builder addAllSentryUrls(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllSentryUrls(values);
        return this;
      }
      public Builder clearSentryUrls() {
        copyOnWrite();
        instance.clearSentryUrls();
        return this;
      }
      public Builder addSentryUrlsBytes(
          ByteString value) {
        copyOnWrite();
        instance.addSentryUrlsBytes(value);
        return this;
      }

      
      @java.lang.Override
      public java.util.List<String>
          getLoganUrlsList() {
        return java.util.Collections.unmodifiableList(
            instance.getLoganUrlsList());
      }
      @java.lang.Override
      public int getLoganUrlsCount() {
        return instance.getLoganUrlsCount();
      }
      @java.lang.Override
      public String getLoganUrls(int index) {
        return instance.getLoganUrls(index);
      }
      @java.lang.Override
      public ByteString
          getLoganUrlsBytes(int index) {
        return instance.getLoganUrlsBytes(index);
      }
      public Builder setLoganUrls(
          int index, String value) {
        copyOnWrite();
        instance.setLoganUrls(index, value);
        return this;
      }
      public Builder addLoganUrls(
          String value) {
        copyOnWrite();
        instance.addLoganUrls(value);
        return this;
      }
      public Builder addAllLoganUrls(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllLoganUrls(values);
        return this;
      }
      public Builder clearLoganUrls() {
        copyOnWrite();
        instance.clearLoganUrls();
        return this;
      }
      public Builder addLoganUrlsBytes(
          ByteString value) {
        copyOnWrite();
        instance.addLoganUrlsBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new NavigationConfig();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "connectTimeout_",
              "readTimeout_",
              "maxRetryCount_",
              "raceTimeout_",
              "cacheDuration_",
              "enableNetworkDetect_",
              "sentryUrls_",
              "loganUrls_",
            };
            java.lang.String info =
                "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0002\u0000\u0001\u0004\u0002\u0004" +
                "\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0007\u0007\u021a\b\u021a";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<NavigationConfig> parser = PARSER;
          if (parser == null) {
            synchronized (NavigationConfig.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<NavigationConfig>(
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


    private static final NavigationConfig DEFAULT_INSTANCE;
    static {
      NavigationConfig defaultInstance = new NavigationConfig();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        NavigationConfig.class, defaultInstance);
    }

    public static NavigationConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NavigationConfig> PARSER;

    public static Parser<NavigationConfig> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface FallbackEndpointsOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    java.util.List<String>
        getDomesticList();
    int getDomesticCount();
    String getDomestic(int index);
    ByteString
        getDomesticBytes(int index);

    java.util.List<String>
        getOverseasList();
    int getOverseasCount();
    String getOverseas(int index);
    ByteString
        getOverseasBytes(int index);
    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();
    @java.lang.Override
    boolean isInitialized();
  }
  public static final class FallbackEndpoints extends
      com.google.protobuf.GeneratedMessageLite<
          FallbackEndpoints, FallbackEndpoints.Builder> implements
      FallbackEndpointsOrBuilder {
    private FallbackEndpoints() {
      domestic_ = emptyProtobufList();
      overseas_ = emptyProtobufList();
    }
    public static final int DOMESTIC_FIELD_NUMBER = 1;
    private Internal.ProtobufList<String> domestic_;
    @java.lang.Override
    public java.util.List<String>
        getDomesticList() {
      return domestic_;
    }
    @java.lang.Override
    public int getDomesticCount() {
      return domestic_.size();
    }
    @java.lang.Override
    public String getDomestic(int index) {
      return domestic_.get(index);
    }
    @java.lang.Override
    public ByteString
        getDomesticBytes(int index) {
      return ByteString.copyFromUtf8(domestic_.get(index));
    }
    private void ensureDomesticIsMutable() {
      Internal.ProtobufList<String> tmp = domestic_;
      if (!tmp.isModifiable()) {
        domestic_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setDomestic(
        int index, String value) {
      value.getClass();
  ensureDomesticIsMutable();
      domestic_.set(index, value);
    }
    private void addDomestic(
        String value) {
      value.getClass();
  ensureDomesticIsMutable();
      domestic_.add(value);
    }
    private void addAllDomestic(
        Iterable<String> values) {
      ensureDomesticIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, domestic_);
    }
    private void clearDomestic() {
      domestic_ = emptyProtobufList();
    }
    private void addDomesticBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
  ensureDomesticIsMutable();
      domestic_.add(value.toStringUtf8());
    }

    public static final int OVERSEAS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<String> overseas_;
    @java.lang.Override
    public java.util.List<String>
        getOverseasList() {
      return overseas_;
    }
    @java.lang.Override
    public int getOverseasCount() {
      return overseas_.size();
    }
    @java.lang.Override
    public String getOverseas(int index) {
      return overseas_.get(index);
    }
    @java.lang.Override
    public ByteString
        getOverseasBytes(int index) {
      return ByteString.copyFromUtf8(overseas_.get(index));
    }
    private void ensureOverseasIsMutable() {
      Internal.ProtobufList<String> tmp = overseas_;
      if (!tmp.isModifiable()) {
        overseas_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setOverseas(
        int index, String value) {
      value.getClass();
  ensureOverseasIsMutable();
      overseas_.set(index, value);
    }
    private void addOverseas(
        String value) {
      value.getClass();
  ensureOverseasIsMutable();
      overseas_.add(value);
    }
    private void addAllOverseas(
        Iterable<String> values) {
      ensureOverseasIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, overseas_);
    }
    private void clearOverseas() {
      overseas_ = emptyProtobufList();
    }
    private void addOverseasBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
  ensureOverseasIsMutable();
      overseas_.add(value.toStringUtf8());
    }

    public static FallbackEndpoints parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FallbackEndpoints parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FallbackEndpoints parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FallbackEndpoints parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FallbackEndpoints parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FallbackEndpoints parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FallbackEndpoints parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FallbackEndpoints parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FallbackEndpoints parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FallbackEndpoints parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FallbackEndpoints parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FallbackEndpoints parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FallbackEndpoints prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          FallbackEndpoints, Builder> implements
        FallbackEndpointsOrBuilder {
      // Construct using com.dradario.network.proto.Nav.FallbackEndpoints.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      
      @java.lang.Override
      public java.util.List<String>
          getDomesticList() {
        return java.util.Collections.unmodifiableList(
            instance.getDomesticList());
      }
      @java.lang.Override
      public int getDomesticCount() {
        return instance.getDomesticCount();
      }
      @java.lang.Override
      public String getDomestic(int index) {
        return instance.getDomestic(index);
      }
      @java.lang.Override
      public ByteString
          getDomesticBytes(int index) {
        return instance.getDomesticBytes(index);
      }
      public Builder setDomestic(
          int index, String value) {
        copyOnWrite();
        instance.setDomestic(index, value);
        return this;
      }
      public Builder addDomestic(
          String value) {
        copyOnWrite();
        instance.addDomestic(value);
        return this;
      }
      public Builder addAllDomestic(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllDomestic(values);
        return this;
      }
      public Builder clearDomestic() {
        copyOnWrite();
        instance.clearDomestic();
        return this;
      }
      public Builder addDomesticBytes(
          ByteString value) {
        copyOnWrite();
        instance.addDomesticBytes(value);
        return this;
      }

      
      @java.lang.Override
      public java.util.List<String>
          getOverseasList() {
        return java.util.Collections.unmodifiableList(
            instance.getOverseasList());
      }
      @java.lang.Override
      public int getOverseasCount() {
        return instance.getOverseasCount();
      }
      @java.lang.Override
      public String getOverseas(int index) {
        return instance.getOverseas(index);
      }
      @java.lang.Override
      public ByteString
          getOverseasBytes(int index) {
        return instance.getOverseasBytes(index);
      }
      public Builder setOverseas(
          int index, String value) {
        copyOnWrite();
        instance.setOverseas(index, value);
        return this;
      }
      public Builder addOverseas(
          String value) {
        copyOnWrite();
        instance.addOverseas(value);
        return this;
      }
      public Builder addAllOverseas(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllOverseas(values);
        return this;
      }
      public Builder clearOverseas() {
        copyOnWrite();
        instance.clearOverseas();
        return this;
      }
      public Builder addOverseasBytes(
          ByteString value) {
        copyOnWrite();
        instance.addOverseasBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FallbackEndpoints();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "domestic_",
              "overseas_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u021a\u0002\u021a";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<FallbackEndpoints> parser = PARSER;
          if (parser == null) {
            synchronized (FallbackEndpoints.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<FallbackEndpoints>(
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


    private static final FallbackEndpoints DEFAULT_INSTANCE;
    static {
      FallbackEndpoints defaultInstance = new FallbackEndpoints();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        FallbackEndpoints.class, defaultInstance);
    }

    public static FallbackEndpoints getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<FallbackEndpoints> PARSER;

    public static Parser<FallbackEndpoints> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface NavigationMetaOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    String getNavVersion();
    ByteString
        getNavVersionBytes();

    boolean hasConfig();

    NavigationConfig getConfig();

    long getNextUpdateTime();

    String getTraceId();
    ByteString
        getTraceIdBytes();
    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();
    @java.lang.Override
    boolean isInitialized();
  }
  public static final class NavigationMeta extends
      com.google.protobuf.GeneratedMessageLite<
          NavigationMeta, NavigationMeta.Builder> implements
      NavigationMetaOrBuilder {
    private NavigationMeta() {
      navVersion_ = "";
      traceId_ = "";
    }
    public static final int NAV_VERSION_FIELD_NUMBER = 1;
    private java.lang.String navVersion_;
    

    @java.lang.Override
    public String getNavVersion() {
      return navVersion_;
    }
    @java.lang.Override
    public ByteString
        getNavVersionBytes() {
      return ByteString.copyFromUtf8(navVersion_);
    }
    private void setNavVersion(
        String value) {
      value.getClass();
  
      navVersion_ = value;
    }
    private void clearNavVersion() {
      
      navVersion_ = getDefaultInstance().getNavVersion();
    }
    private void setNavVersionBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      navVersion_ = value.toStringUtf8();
      
    }

    public static final int CONFIG_FIELD_NUMBER = 2;
    private NavigationConfig config_;
    

    @java.lang.Override
    public boolean hasConfig() {
      return config_ != null;
    }
    @java.lang.Override
    public NavigationConfig getConfig() {
      return config_ == null ? NavigationConfig.getDefaultInstance() : config_;
    }
    private void setConfig(NavigationConfig value) {
      value.getClass();
  config_ = value;
      
    }
    private void mergeConfig(NavigationConfig value) {
      value.getClass();
  if (config_ != null &&
        config_ != NavigationConfig.getDefaultInstance()) {
      config_ =
        NavigationConfig.newBuilder(config_).mergeFrom(value).buildPartial();
    } else {
      config_ = value;
    }
      
    }
    private void clearConfig() {  config_ = null;
      
    }

    public static final int NEXT_UPDATE_TIME_FIELD_NUMBER = 3;
    private long nextUpdateTime_;
    

    @java.lang.Override
    public long getNextUpdateTime() {
      return nextUpdateTime_;
    }
    private void setNextUpdateTime(long value) {
      
      nextUpdateTime_ = value;
    }
    private void clearNextUpdateTime() {
      
      nextUpdateTime_ = 0L;
    }

    public static final int TRACE_ID_FIELD_NUMBER = 4;
    private java.lang.String traceId_;
    

    @java.lang.Override
    public String getTraceId() {
      return traceId_;
    }
    @java.lang.Override
    public ByteString
        getTraceIdBytes() {
      return ByteString.copyFromUtf8(traceId_);
    }
    private void setTraceId(
        String value) {
      value.getClass();
  
      traceId_ = value;
    }
    private void clearTraceId() {
      
      traceId_ = getDefaultInstance().getTraceId();
    }
    private void setTraceIdBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      traceId_ = value.toStringUtf8();
      
    }

    public static NavigationMeta parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NavigationMeta parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NavigationMeta parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NavigationMeta parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NavigationMeta parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NavigationMeta parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NavigationMeta parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static NavigationMeta parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NavigationMeta parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NavigationMeta parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NavigationMeta parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static NavigationMeta parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(NavigationMeta prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          NavigationMeta, Builder> implements
        NavigationMetaOrBuilder {
      // Construct using com.dradario.network.proto.Nav.NavigationMeta.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      
      @java.lang.Override
      public String getNavVersion() {
        return instance.getNavVersion();
      }
      @java.lang.Override
      public ByteString
          getNavVersionBytes() {
        return instance.getNavVersionBytes();
      }
      public Builder setNavVersion(
          String value) {
        copyOnWrite();
        instance.setNavVersion(value);
        return this;
      }
      public Builder clearNavVersion() {
        copyOnWrite();
        instance.clearNavVersion();
        return this;
      }
      public Builder setNavVersionBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNavVersionBytes(value);
        return this;
      }

      
      @java.lang.Override
      public boolean hasConfig() {
        return instance.hasConfig();
      }
      @java.lang.Override
      public NavigationConfig getConfig() {
        return instance.getConfig();
      }
      public Builder setConfig(NavigationConfig value) {
        copyOnWrite();
        instance.setConfig(value);
        return this;
        }
      public Builder setConfig(
          NavigationConfig.Builder builderForValue) {
        copyOnWrite();
        instance.setConfig(builderForValue.build());
        return this;
      }
      public Builder mergeConfig(NavigationConfig value) {
        copyOnWrite();
        instance.mergeConfig(value);
        return this;
      }
      public Builder clearConfig() {
        copyOnWrite();
        instance.clearConfig();
        return this;
      }

      
      @java.lang.Override
      public long getNextUpdateTime() {
        return instance.getNextUpdateTime();
      }
      public Builder setNextUpdateTime(long value) {
        copyOnWrite();
        instance.setNextUpdateTime(value);
        return this;
      }
      public Builder clearNextUpdateTime() {
        copyOnWrite();
        instance.clearNextUpdateTime();
        return this;
      }

      
      @java.lang.Override
      public String getTraceId() {
        return instance.getTraceId();
      }
      @java.lang.Override
      public ByteString
          getTraceIdBytes() {
        return instance.getTraceIdBytes();
      }
      public Builder setTraceId(
          String value) {
        copyOnWrite();
        instance.setTraceId(value);
        return this;
      }
      public Builder clearTraceId() {
        copyOnWrite();
        instance.clearTraceId();
        return this;
      }
      public Builder setTraceIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTraceIdBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new NavigationMeta();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "navVersion_",
              "config_",
              "nextUpdateTime_",
              "traceId_",
            };
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\t" +
                "\u0003\u0002\u0004\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<NavigationMeta> parser = PARSER;
          if (parser == null) {
            synchronized (NavigationMeta.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<NavigationMeta>(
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


    private static final NavigationMeta DEFAULT_INSTANCE;
    static {
      NavigationMeta defaultInstance = new NavigationMeta();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        NavigationMeta.class, defaultInstance);
    }

    public static NavigationMeta getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NavigationMeta> PARSER;

    public static Parser<NavigationMeta> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  private Nav() {}
}
