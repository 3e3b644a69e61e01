package com.garmevo.imsdk.proto.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code ServerChatMessage}
 */
public  final class ServerChatMessage extends
        GeneratedMessageLite<ServerChatMessage, ServerChatMessage.Builder> implements
        MessageLiteOrBuilder {
  private ServerChatMessage() {
    fromUid_ = "";
    fromNick_ = "";
    fromIcon_ = "";
    toUid_ = "";
    content_ = "";
  }
  public static final int FROM_UID_FIELD_NUMBER = 1;
  private String fromUid_;
  /**
   * <pre>
   * 消息UID
   * </pre>
   *
   * <code>string fromUid = 1;</code>
   */
  public String getFromUid() {
    return fromUid_;
  }
  /**
   * <pre>
   * 消息UID
   * </pre>
   *
   * <code>string fromUid = 1;</code>
   */
  public ByteString
      getFromUidBytes() {
    return ByteString.copyFromUtf8(fromUid_);
  }
  /**
   * <pre>
   * 消息UID
   * </pre>
   *
   * <code>string fromUid = 1;</code>
   */
  private void setFromUid(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    fromUid_ = value;
  }
  /**
   * <pre>
   * 消息UID
   * </pre>
   *
   * <code>string fromUid = 1;</code>
   */
  private void clearFromUid() {

    fromUid_ = getDefaultInstance().getFromUid();
  }
  /**
   * <pre>
   * 消息UID
   * </pre>
   *
   * <code>string fromUid = 1;</code>
   */
  private void setFromUidBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);

    fromUid_ = value.toStringUtf8();
  }

  public static final int FROM_NICK_FIELD_NUMBER = 2;
  private String fromNick_;
  /**
   * <pre>
   * 发送方昵称
   * </pre>
   *
   * <code>string fromNick = 2;</code>
   */
  public String getFromNick() {
    return fromNick_;
  }
  /**
   * <pre>
   * 发送方昵称
   * </pre>
   *
   * <code>string fromNick = 2;</code>
   */
  public ByteString
      getFromNickBytes() {
    return ByteString.copyFromUtf8(fromNick_);
  }
  /**
   * <pre>
   * 发送方昵称
   * </pre>
   *
   * <code>string fromNick = 2;</code>
   */
  private void setFromNick(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    fromNick_ = value;
  }
  /**
   * <pre>
   * 发送方昵称
   * </pre>
   *
   * <code>string fromNick = 2;</code>
   */
  private void clearFromNick() {

    fromNick_ = getDefaultInstance().getFromNick();
  }
  /**
   * <pre>
   * 发送方昵称
   * </pre>
   *
   * <code>string fromNick = 2;</code>
   */
  private void setFromNickBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);

    fromNick_ = value.toStringUtf8();
  }

  public static final int FROM_ICON_FIELD_NUMBER = 3;
  private String fromIcon_;
  /**
   * <pre>
   * 发送方头像
   * </pre>
   *
   * <code>string fromIcon = 3;</code>
   */
  public String getFromIcon() {
    return fromIcon_;
  }
  /**
   * <pre>
   * 发送方头像
   * </pre>
   *
   * <code>string fromIcon = 3;</code>
   */
  public ByteString
      getFromIconBytes() {
    return ByteString.copyFromUtf8(fromIcon_);
  }
  /**
   * <pre>
   * 发送方头像
   * </pre>
   *
   * <code>string fromIcon = 3;</code>
   */
  private void setFromIcon(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    fromIcon_ = value;
  }
  /**
   * <pre>
   * 发送方头像
   * </pre>
   *
   * <code>string fromIcon = 3;</code>
   */
  private void clearFromIcon() {

    fromIcon_ = getDefaultInstance().getFromIcon();
  }
  /**
   * <pre>
   * 发送方头像
   * </pre>
   *
   * <code>string fromIcon = 3;</code>
   */
  private void setFromIconBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);

    fromIcon_ = value.toStringUtf8();
  }

  public static final int TO_UID_FIELD_NUMBER = 4;
  private String toUid_;
  /**
   * <pre>
   * 接收方ID
   * </pre>
   *
   * <code>string toUid = 4;</code>
   */
  public String getToUid() {
    return toUid_;
  }
  /**
   * <pre>
   * 接收方ID
   * </pre>
   *
   * <code>string toUid = 4;</code>
   */
  public ByteString
      getToUidBytes() {
    return ByteString.copyFromUtf8(toUid_);
  }
  /**
   * <pre>
   * 接收方ID
   * </pre>
   *
   * <code>string toUid = 4;</code>
   */
  private void setToUid(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    toUid_ = value;
  }
  /**
   * <pre>
   * 接收方ID
   * </pre>
   *
   * <code>string toUid = 4;</code>
   */
  private void clearToUid() {

    toUid_ = getDefaultInstance().getToUid();
  }
  /**
   * <pre>
   * 接收方ID
   * </pre>
   *
   * <code>string toUid = 4;</code>
   */
  private void setToUidBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);

    toUid_ = value.toStringUtf8();
  }

  public static final int CONTENT_FIELD_NUMBER = 5;
  private String content_;
  /**
   * <pre>
   * 消息内容
   * </pre>
   *
   * <code>string content = 5;</code>
   */
  public String getContent() {
    return content_;
  }
  /**
   * <pre>
   * 消息内容
   * </pre>
   *
   * <code>string content = 5;</code>
   */
  public ByteString
      getContentBytes() {
    return ByteString.copyFromUtf8(content_);
  }
  /**
   * <pre>
   * 消息内容
   * </pre>
   *
   * <code>string content = 5;</code>
   */
  private void setContent(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    content_ = value;
  }
  /**
   * <pre>
   * 消息内容
   * </pre>
   *
   * <code>string content = 5;</code>
   */
  private void clearContent() {

    content_ = getDefaultInstance().getContent();
  }
  /**
   * <pre>
   * 消息内容
   * </pre>
   *
   * <code>string content = 5;</code>
   */
  private void setContentBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);

    content_ = value.toStringUtf8();
  }

  public static final int C_TYPE_FIELD_NUMBER = 6;
  private int cType_;
  /**
   * <pre>
   * 聊天类型 ChatType
   * </pre>
   *
   * <code>ChatType cType = 6;</code>
   */
  public int getCTypeValue() {
    return cType_;
  }
  /**
   * <pre>
   * 聊天类型 ChatType
   * </pre>
   *
   * <code>ChatType cType = 6;</code>
   */

  public ChatType getCType() {
    ChatType result = ChatType.forNumber(cType_);
    return result == null ? ChatType.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * 聊天类型 ChatType
   * </pre>
   *
   * <code>ChatType cType = 6;</code>
   */
  private void setCTypeValue(int value) {
    cType_ = value;
  }
  /**
   * <pre>
   * 聊天类型 ChatType
   * </pre>
   *
   * <code>ChatType cType = 6;</code>
   */
  private void setCType(ChatType value) {
    cType_ = value.getNumber();

  }
  /**
   * <pre>
   * 聊天类型 ChatType
   * </pre>
   *
   * <code>ChatType cType = 6;</code>
   */
  private void clearCType() {

    cType_ = 0;
  }

  public static final int M_TYPE_FIELD_NUMBER = 7;
  private int mType_;
  /**
   * <pre>
   * 消息类型 MessageType
   * </pre>
   *
   * <code>ServerChatMessage.MessageType mType = 7;</code>
   */
  public int getMTypeValue() {
    return mType_;
  }
  /**
   * <pre>
   * 消息类型 MessageType
   * </pre>
   *
   * <code>ServerChatMessage.MessageType mType = 7;</code>
   */

  public MessageType getMType() {
    MessageType result = MessageType.forNumber(mType_);
    return result == null ? MessageType.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * 消息类型 MessageType
   * </pre>
   *
   * <code>ServerChatMessage.MessageType mType = 7;</code>
   */
  private void setMTypeValue(int value) {
    mType_ = value;
  }
  /**
   * <pre>
   * 消息类型 MessageType
   * </pre>
   *
   * <code>ServerChatMessage.MessageType mType = 7;</code>
   */
  private void setMType(MessageType value) {
    mType_ = value.getNumber();

  }
  /**
   * <pre>
   * 消息类型 MessageType
   * </pre>
   *
   * <code>ServerChatMessage.MessageType mType = 7;</code>
   */
  private void clearMType() {

    mType_ = 0;
  }

  public static final int WIDTH_FIELD_NUMBER = 8;
  private int width_;
  /**
   * <pre>
   * 宽
   * </pre>
   *
   * <code>int32 width = 8;</code>
   */
  public int getWidth() {
    return width_;
  }
  /**
   * <pre>
   * 宽
   * </pre>
   *
   * <code>int32 width = 8;</code>
   */
  private void setWidth(int value) {

    width_ = value;
  }
  /**
   * <pre>
   * 宽
   * </pre>
   *
   * <code>int32 width = 8;</code>
   */
  private void clearWidth() {

    width_ = 0;
  }

  public static final int HIGH_FIELD_NUMBER = 9;
  private int high_;
  /**
   * <pre>
   *高
   * </pre>
   *
   * <code>int32 high = 9;</code>
   */
  public int getHigh() {
    return high_;
  }
  /**
   * <pre>
   *高
   * </pre>
   *
   * <code>int32 high = 9;</code>
   */
  private void setHigh(int value) {

    high_ = value;
  }
  /**
   * <pre>
   *高
   * </pre>
   *
   * <code>int32 high = 9;</code>
   */
  private void clearHigh() {

    high_ = 0;
  }

  public static ServerChatMessage parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ServerChatMessage parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ServerChatMessage parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ServerChatMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ServerChatMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ServerChatMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ServerChatMessage parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ServerChatMessage parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ServerChatMessage parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ServerChatMessage parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ServerChatMessage parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ServerChatMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ServerChatMessage prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code ServerChatMessage}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          ServerChatMessage, Builder> implements
      MessageLiteOrBuilder {
    // Construct using com.garmevo.imsdk.proto.message.ServerChatMessage.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ServerChatMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "fromUid_",
            "fromNick_",
            "fromIcon_",
            "toUid_",
            "content_",
            "cType_",
            "mType_",
            "width_",
            "high_",
          };
          String info =
              "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208" +
              "\u0004\u0208\u0005\u0208\u0006\f\u0007\f\b\u0004\t\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ServerChatMessage> parser = PARSER;
        if (parser == null) {
          synchronized (ServerChatMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ServerChatMessage>(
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


  private static final ServerChatMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ServerChatMessage();
    GeneratedMessageLite.registerDefaultInstance(
        ServerChatMessage.class, DEFAULT_INSTANCE);
  }

  public static ServerChatMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ServerChatMessage> PARSER;

  public static Parser<ServerChatMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Protobuf enum {@code ServerChatMessage.MessageType}
   */
  public enum MessageType
      implements Internal.EnumLite {
    /**
     * <pre>
     *文本消息
     * </pre>
     *
     * <code>TextMessage = 0;</code>
     */
    TextMessage(0),
    /**
     * <pre>
     *图片消息
     * </pre>
     *
     * <code>ImageMessage = 1;</code>
     */
    ImageMessage(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     *文本消息
     * </pre>
     *
     * <code>TextMessage = 0;</code>
     */
    public static final int TextMessage_VALUE = 0;
    /**
     * <pre>
     *图片消息
     * </pre>
     *
     * <code>ImageMessage = 1;</code>
     */
    public static final int ImageMessage_VALUE = 1;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static MessageType valueOf(int value) {
      return forNumber(value);
    }

    public static MessageType forNumber(int value) {
      switch (value) {
        case 0: return TextMessage;
        case 1: return ImageMessage;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<MessageType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        MessageType> internalValueMap =
          new Internal.EnumLiteMap<MessageType>() {
            public MessageType findValueByNumber(int number) {
              return MessageType.forNumber(number);
            }
          };

    public static Internal.EnumVerifier internalGetVerifier() {
      return MessageTypeVerifier.INSTANCE;
    }

    public static final class MessageTypeVerifier implements
         Internal.EnumVerifier {
      public static final Internal.EnumVerifier
          INSTANCE = new MessageTypeVerifier();
      @Override
      public boolean isInRange(int number) {
        return MessageType.forNumber(number) != null;
      }
    };

    private final int value;

    private MessageType(int value) {
      this.value = value;
    }
  }


}
