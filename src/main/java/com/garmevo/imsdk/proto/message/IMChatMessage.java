package com.garmevo.imsdk.proto.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.Parser;

public final class IMChatMessage extends GeneratedMessageLite<IMChatMessage, IMChatMessage.Builder> implements MessageTypeMarker {
    public static final int ATMESSAGE_FIELD_NUMBER = 14;
    public static final int BACKDELMESSAGE_FIELD_NUMBER = 13;
    public static final int CARDMESSAGE_FIELD_NUMBER = 11;
    public static final int CUSTOMMESSAGE_FIELD_NUMBER = 15;
    public static final int C_TYPE_FIELD_NUMBER = 16;
    public static final int DEVICE_TYPE_FIELD_NUMBER = 32;
    public static final int DEVICE_UUID_FIELD_NUMBER = 33;
    public static final int FILEMESSAGE_FIELD_NUMBER = 10;
    public static final int FORWARDMESSAGE_FIELD_NUMBER = 35;
    public static final int FROM_FIELD_NUMBER = 2;
    public static final int GAMESTICKERSMESSAGE_FIELD_NUMBER = 38;
    public static final int GEOMESSAGE_FIELD_NUMBER = 8;
    public static final int GROUPNOTICE_FIELD_NUMBER = 28;
    public static final int GROUPSHOCK_FIELD_NUMBER = 30;
    public static final int HAVEREADMESSAGE_FIELD_NUMBER = 27;
    public static final int ICON_FIELD_NUMBER = 18;
    public static final int IMAGEMESSAGE_FIELD_NUMBER = 6;
    public static final int IS_ACK_FIELD_NUMBER = 19;
    public static final int IS_ENCRY_FIELD_NUMBER = 20;
    public static final int IS_GROUPHAIR_FIELD_NUMBER = 40;
    public static final int MSG_ID_FIELD_NUMBER = 1;
    public static final int M_TYPE_FIELD_NUMBER = 17;
    public static final int NETCALLMESSAGE_FIELD_NUMBER = 37;
    public static final int NICK_FIELD_NUMBER = 3;
    private static volatile Parser<IMChatMessage> PARSER;
    public static final int REDPACKETMESSAGE_FIELD_NUMBER = 41;
    public static final int REFERENCE_MSG_ID_FIELD_NUMBER = 31;
    public static final int SEND_TIME_FIELD_NUMBER = 22;
    public static final int SESSION_ID_FIELD_NUMBER = 34;
    public static final int SHARKURL_FIELD_NUMBER = 12;
    public static final int SNAPCHAT_FIELD_NUMBER = 21;
    public static final int STICKERSMESSAGE_FIELD_NUMBER = 26;
    public static final int SYSTEMMESSAGE_FIELD_NUMBER = 36;
    public static final int S_MSG_ID_FIELD_NUMBER = 23;
    public static final int TEXTMESSAGE_FIELD_NUMBER = 5;
    public static final int TO_CHANNEL_FIELD_NUMBER = 39;
    public static final int TO_FIELD_NUMBER = 4;
    public static final int TO_SOURCE_FIELD_NUMBER = 24;
    public static final int TO_UID_FIELD_NUMBER = 25;
    public static final int VIDEOMESSAGE_FIELD_NUMBER = 7;
    public static final int VOICEMESSAGE_FIELD_NUMBER = 9;
    private static final IMChatMessage DEFAULT_INSTANCE = new IMChatMessage();
    private int bodyCase_ = 0;
    private Object body_;
    private String msgId_ = "";
    private String from_ = "";
    private String nick_ = "";
    private String to_ = "";
    private String icon_ = "";
    private long sendTime_;
    private String sMsgId_ = "";
    private String toSource_ = "";
    private String toUid_ = "";
    private int mType_;
    private String referenceMsgId_ = "";
    private String deviceType_ = "";
    private String deviceUuid_ = "";
    private boolean isAck_;
    private boolean isEncry_;
    private String sessionId_ = "";
    private int cType_;
    private long snapchat_;
    private String toChannel_ = "";
    private boolean isGrouphair_;

    static {
        GeneratedMessageLite.registerDefaultInstance(IMChatMessage.class, DEFAULT_INSTANCE);
    }

    private IMChatMessage() {}

    public BodyCase getBodyCase() {
        return BodyCase.forNumber(this.bodyCase_);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new IMChatMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000(\u0001\u0000\u0001)(\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000\t<\u0000\n<\u0000\u000b<\u0000\f<\u0000\r<\u0000\u000e<\u0000\u000f<\u0000\u0010\f\u0011\f\u0012\u0208\u0013\u0007\u0014\u0007\u0015\u0002\u0016\u0002\u0017\u0208\u0018\u0208\u0019\u0208\u001a<\u0000\u001b<\u0000\u001c<\u0000\u001e<\u0000\u001f\u0208 \u0208!\u0208\"\u0208#<\u0000$<\u0000%<\u0000&<\u0000'\u0208(\u0007)<\u0000", new Object[]{"body_", "bodyCase_", "msgId_", "from_", "nick_", "to_", TextMessage.class, ImageMessage.class, VideoMessage.class, GEOMessage.class, VoiceMessage.class, FileMessage.class, CardMessage.class, SharkUrl.class, BackDelMessage.class, AtMessage.class, CustomMessage.class, "cType_", "mType_", "icon_", "isAck_", "isEncry_", "snapchat_", "sendTime_", "sMsgId_", "toSource_", "toUid_", StickersMessage.class, HaveReadMessage.class, GroupNotice.class, GroupShock.class, "referenceMsgId_", "deviceType_", "deviceUuid_", "sessionId_", ForwardMessage.class, NoticeMessage.class, NetCallMessage.class, GameStickersMessage.class, "toChannel_", "isGrouphair_", RedPacketMessage.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // lazily created parser, double-checked under the class lock
                Parser<IMChatMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (IMChatMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private void clearBody() {
        this.bodyCase_ = 0;
        this.body_ = null;
    }

    private void clearMsgId() {
        this.msgId_ = getDefaultInstance().getMsgId();
    }

    public String getMsgId() {
        return this.msgId_;
    }

    public ByteString getMsgIdBytes() {
        return ByteString.copyFromUtf8(this.msgId_);
    }

    private void setMsgId(String str) {
        str.getClass();
        this.msgId_ = str;
    }

    private void setMsgIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.msgId_ = byteString.toStringUtf8();
    }

    private void clearFrom() {
        this.from_ = getDefaultInstance().getFrom();
    }

    public String getFrom() {
        return this.from_;
    }

    public ByteString getFromBytes() {
        return ByteString.copyFromUtf8(this.from_);
    }

    private void setFrom(String str) {
        str.getClass();
        this.from_ = str;
    }

    private void setFromBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.from_ = byteString.toStringUtf8();
    }

    private void clearNick() {
        this.nick_ = getDefaultInstance().getNick();
    }

    public String getNick() {
        return this.nick_;
    }

    public ByteString getNickBytes() {
        return ByteString.copyFromUtf8(this.nick_);
    }

    private void setNick(String str) {
        str.getClass();
        this.nick_ = str;
    }

    private void setNickBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.nick_ = byteString.toStringUtf8();
    }

    private void clearTo() {
        this.to_ = getDefaultInstance().getTo();
    }

    public String getTo() {
        return this.to_;
    }

    public ByteString getToBytes() {
        return ByteString.copyFromUtf8(this.to_);
    }

    private void setTo(String str) {
        str.getClass();
        this.to_ = str;
    }

    private void setToBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.to_ = byteString.toStringUtf8();
    }

    private void clearIcon() {
        this.icon_ = getDefaultInstance().getIcon();
    }

    public String getIcon() {
        return this.icon_;
    }

    public ByteString getIconBytes() {
        return ByteString.copyFromUtf8(this.icon_);
    }

    private void setIcon(String str) {
        str.getClass();
        this.icon_ = str;
    }

    private void setIconBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.icon_ = byteString.toStringUtf8();
    }

    public long getSendTime() {
        return this.sendTime_;
    }

    private void setSendTime(long value) {
        this.sendTime_ = value;
    }

    private void clearSendTime() {
        this.sendTime_ = 0;
    }

    private void clearSMsgId() {
        this.sMsgId_ = getDefaultInstance().getSMsgId();
    }

    public String getSMsgId() {
        return this.sMsgId_;
    }

    public ByteString getSMsgIdBytes() {
        return ByteString.copyFromUtf8(this.sMsgId_);
    }

    private void setSMsgId(String str) {
        str.getClass();
        this.sMsgId_ = str;
    }

    private void setSMsgIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.sMsgId_ = byteString.toStringUtf8();
    }

    private void clearToSource() {
        this.toSource_ = getDefaultInstance().getToSource();
    }

    public String getToSource() {
        return this.toSource_;
    }

    public ByteString getToSourceBytes() {
        return ByteString.copyFromUtf8(this.toSource_);
    }

    private void setToSource(String str) {
        str.getClass();
        this.toSource_ = str;
    }

    private void setToSourceBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.toSource_ = byteString.toStringUtf8();
    }

    private void clearToUid() {
        this.toUid_ = getDefaultInstance().getToUid();
    }

    public String getToUid() {
        return this.toUid_;
    }

    public ByteString getToUidBytes() {
        return ByteString.copyFromUtf8(this.toUid_);
    }

    private void setToUid(String str) {
        str.getClass();
        this.toUid_ = str;
    }

    private void setToUidBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.toUid_ = byteString.toStringUtf8();
    }

    private void clearMType() {
        this.mType_ = 0;
    }

    public int getMTypeValue() {
        return this.mType_;
    }

    private void setMTypeValue(int value) {
        this.mType_ = value;
    }

    public MessageType getMType() {
        MessageType forNumber = MessageType.forNumber(this.mType_);
        return forNumber == null ? MessageType.UNRECOGNIZED : forNumber;
    }

    private void setMType(MessageType messageType) {
        this.mType_ = messageType.getNumber();
    }

    private void clearReferenceMsgId() {
        this.referenceMsgId_ = getDefaultInstance().getReferenceMsgId();
    }

    public String getReferenceMsgId() {
        return this.referenceMsgId_;
    }

    public ByteString getReferenceMsgIdBytes() {
        return ByteString.copyFromUtf8(this.referenceMsgId_);
    }

    private void setReferenceMsgId(String str) {
        str.getClass();
        this.referenceMsgId_ = str;
    }

    private void setReferenceMsgIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.referenceMsgId_ = byteString.toStringUtf8();
    }

    private void clearDeviceType() {
        this.deviceType_ = getDefaultInstance().getDeviceType();
    }

    public String getDeviceType() {
        return this.deviceType_;
    }

    public ByteString getDeviceTypeBytes() {
        return ByteString.copyFromUtf8(this.deviceType_);
    }

    private void setDeviceType(String str) {
        str.getClass();
        this.deviceType_ = str;
    }

    private void setDeviceTypeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.deviceType_ = byteString.toStringUtf8();
    }

    private void clearDeviceUuid() {
        this.deviceUuid_ = getDefaultInstance().getDeviceUuid();
    }

    public String getDeviceUuid() {
        return this.deviceUuid_;
    }

    public ByteString getDeviceUuidBytes() {
        return ByteString.copyFromUtf8(this.deviceUuid_);
    }

    private void setDeviceUuid(String str) {
        str.getClass();
        this.deviceUuid_ = str;
    }

    private void setDeviceUuidBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.deviceUuid_ = byteString.toStringUtf8();
    }

    private void clearIsAck() {
        this.isAck_ = false;
    }

    private void setIsAck(boolean value) {
        this.isAck_ = value;
    }

    public boolean getIsAck() {
        return this.isAck_;
    }

    private void clearIsEncry() {
        this.isEncry_ = false;
    }

    private void setIsEncry(boolean value) {
        this.isEncry_ = value;
    }

    public boolean getIsEncry() {
        return this.isEncry_;
    }

    private void clearSessionId() {
        this.sessionId_ = getDefaultInstance().getSessionId();
    }

    public String getSessionId() {
        return this.sessionId_;
    }

    public ByteString getSessionIdBytes() {
        return ByteString.copyFromUtf8(this.sessionId_);
    }

    private void setSessionId(String str) {
        str.getClass();
        this.sessionId_ = str;
    }

    private void setSessionIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.sessionId_ = byteString.toStringUtf8();
    }

    private void clearCType() {
        this.cType_ = 0;
    }

    public int getCTypeValue() {
        return this.cType_;
    }

    private void setCTypeValue(int value) {
        this.cType_ = value;
    }

    public ChatType getCType() {
        ChatType forNumber = ChatType.forNumber(this.cType_);
        return forNumber == null ? ChatType.UNRECOGNIZED : forNumber;
    }

    private void setCType(ChatType chatType) {
        this.cType_ = chatType.getNumber();
    }

    private void clearSnapchat() {
        this.snapchat_ = 0;
    }

    private void setSnapchat(long value) {
        this.snapchat_ = value;
    }

    public long getSnapchat() {
        return this.snapchat_;
    }

    private void clearToChannel() {
        this.toChannel_ = getDefaultInstance().getToChannel();
    }

    public String getToChannel() {
        return this.toChannel_;
    }

    public ByteString getToChannelBytes() {
        return ByteString.copyFromUtf8(this.toChannel_);
    }

    private void setToChannel(String str) {
        str.getClass();
        this.toChannel_ = str;
    }

    private void setToChannelBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.toChannel_ = byteString.toStringUtf8();
    }

    private void clearIsGrouphair() {
        this.isGrouphair_ = false;
    }

    private void setIsGrouphair(boolean value) {
        this.isGrouphair_ = value;
    }

    public boolean getIsGrouphair() {
        return this.isGrouphair_;
    }

    private void clearTextMessage() {
        if (this.bodyCase_ == 5) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public boolean hasTextMessage() {
        return this.bodyCase_ == 5;
    }

    public TextMessage getTextMessage() {
        return this.bodyCase_ == 5 ? (TextMessage) this.body_ : TextMessage.getDefaultInstance();
    }

    private void setTextMessage(TextMessage textMessage) {
        textMessage.getClass();
        this.body_ = textMessage;
        this.bodyCase_ = 5;
    }

    private void mergeTextMessage(TextMessage textMessage) {
        textMessage.getClass();
        if (this.bodyCase_ != 5 || this.body_ == TextMessage.getDefaultInstance()) {
            this.body_ = textMessage;
        } else {
            this.body_ = ((TextMessage.Builder) TextMessage.newBuilder((TextMessage) this.body_).mergeFrom(textMessage)).buildPartial();
        }
        this.bodyCase_ = 5;
    }

    private void clearImageMessage() {
        if (this.bodyCase_ == 6) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public boolean hasImageMessage() {
        return this.bodyCase_ == 6;
    }

    public ImageMessage getImageMessage() {
        return this.bodyCase_ == 6 ? (ImageMessage) this.body_ : ImageMessage.getDefaultInstance();
    }

    private void setImageMessage(ImageMessage imageMessage) {
        imageMessage.getClass();
        this.body_ = imageMessage;
        this.bodyCase_ = 6;
    }

    private void mergeImageMessage(ImageMessage imageMessage) {
        imageMessage.getClass();
        if (this.bodyCase_ != 6 || this.body_ == ImageMessage.getDefaultInstance()) {
            this.body_ = imageMessage;
        } else {
            this.body_ = ((ImageMessage.Builder) ImageMessage.newBuilder((ImageMessage) this.body_).mergeFrom(imageMessage)).buildPartial();
        }
        this.bodyCase_ = 6;
    }

    private void clearVideoMessage() {
        if (this.bodyCase_ == 7) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public boolean hasVideoMessage() {
        return this.bodyCase_ == 7;
    }

    public VideoMessage getVideoMessage() {
        return this.bodyCase_ == 7 ? (VideoMessage) this.body_ : VideoMessage.getDefaultInstance();
    }

    private void setVideoMessage(VideoMessage videoMessage) {
        videoMessage.getClass();
        this.body_ = videoMessage;
        this.bodyCase_ = 7;
    }

    private void mergeVideoMessage(VideoMessage videoMessage) {
        videoMessage.getClass();
        if (this.bodyCase_ != 7 || this.body_ == VideoMessage.getDefaultInstance()) {
            this.body_ = videoMessage;
        } else {
            this.body_ = ((VideoMessage.Builder) VideoMessage.newBuilder((VideoMessage) this.body_).mergeFrom(videoMessage)).buildPartial();
        }
        this.bodyCase_ = 7;
    }

    private void clearGeoMessage() {
        if (this.bodyCase_ == 8) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public boolean hasGeoMessage() {
        return this.bodyCase_ == 8;
    }

    public GEOMessage getGeoMessage() {
        return this.bodyCase_ == 8 ? (GEOMessage) this.body_ : GEOMessage.getDefaultInstance();
    }

    private void setGeoMessage(GEOMessage gEOMessage) {
        gEOMessage.getClass();
        this.body_ = gEOMessage;
        this.bodyCase_ = 8;
    }

    private void mergeGeoMessage(GEOMessage gEOMessage) {
        gEOMessage.getClass();
        if (this.bodyCase_ != 8 || this.body_ == GEOMessage.getDefaultInstance()) {
            this.body_ = gEOMessage;
        } else {
            this.body_ = ((GEOMessage.Builder) GEOMessage.newBuilder((GEOMessage) this.body_).mergeFrom(gEOMessage)).buildPartial();
        }
        this.bodyCase_ = 8;
    }

    private void clearVoiceMessage() {
        if (this.bodyCase_ == 9) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public boolean hasVoiceMessage() {
        return this.bodyCase_ == 9;
    }

    public VoiceMessage getVoiceMessage() {
        return this.bodyCase_ == 9 ? (VoiceMessage) this.body_ : VoiceMessage.getDefaultInstance();
    }

    private void setVoiceMessage(VoiceMessage voiceMessage) {
        voiceMessage.getClass();
        this.body_ = voiceMessage;
        this.bodyCase_ = 9;
    }

    private void mergeVoiceMessage(VoiceMessage voiceMessage) {
        voiceMessage.getClass();
        if (this.bodyCase_ != 9 || this.body_ == VoiceMessage.getDefaultInstance()) {
            this.body_ = voiceMessage;
        } else {
            this.body_ = ((VoiceMessage.Builder) VoiceMessage.newBuilder((VoiceMessage) this.body_).mergeFrom(voiceMessage)).buildPartial();
        }
        this.bodyCase_ = 9;
    }

    private void clearFileMessage() {
        if (this.bodyCase_ == 10) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public boolean hasFileMessage() {
        return this.bodyCase_ == 10;
    }

    public FileMessage getFileMessage() {
        return this.bodyCase_ == 10 ? (FileMessage) this.body_ : FileMessage.getDefaultInstance();
    }

    private void setFileMessage(FileMessage fileMessage) {
        fileMessage.getClass();
        this.body_ = fileMessage;
        this.bodyCase_ = 10;
    }

    private void mergeFileMessage(FileMessage fileMessage) {
        fileMessage.getClass();
        if (this.bodyCase_ != 10 || this.body_ == FileMessage.getDefaultInstance()) {
            this.body_ = fileMessage;
        } else {
            this.body_ = ((FileMessage.Builder) FileMessage.newBuilder((FileMessage) this.body_).mergeFrom(fileMessage)).buildPartial();
        }
        this.bodyCase_ = 10;
    }

    private void clearCardMessage() {
        if (this.bodyCase_ == 11) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public boolean hasCardMessage() {
        return this.bodyCase_ == 11;
    }

    public CardMessage getCardMessage() {
        return this.bodyCase_ == 11 ? (CardMessage) this.body_ : CardMessage.getDefaultInstance();
    }

    private void setCardMessage(CardMessage cardMessage) {
        cardMessage.getClass();
        this.body_ = cardMessage;
        this.bodyCase_ = 11;
    }

    private void mergeCardMessage(CardMessage cardMessage) {
        cardMessage.getClass();
        if (this.bodyCase_ != 11 || this.body_ == CardMessage.getDefaultInstance()) {
            this.body_ = cardMessage;
        } else {
            this.body_ = ((CardMessage.Builder) CardMessage.newBuilder((CardMessage) this.body_).mergeFrom(cardMessage)).buildPartial();
        }
        this.bodyCase_ = 11;
    }

    private void clearSharkUrl() {
        if (this.bodyCase_ == 12) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public boolean hasSharkUrl() {
        return this.bodyCase_ == 12;
    }

    public SharkUrl getSharkUrl() {
        return this.bodyCase_ == 12 ? (SharkUrl) this.body_ : SharkUrl.getDefaultInstance();
    }

    private void setSharkUrl(SharkUrl sharkUrl) {
        sharkUrl.getClass();
        this.body_ = sharkUrl;
        this.bodyCase_ = 12;
    }

    private void mergeSharkUrl(SharkUrl sharkUrl) {
        sharkUrl.getClass();
        if (this.bodyCase_ != 12 || this.body_ == SharkUrl.getDefaultInstance()) {
            this.body_ = sharkUrl;
        } else {
            this.body_ = ((SharkUrl.Builder) SharkUrl.newBuilder((SharkUrl) this.body_).mergeFrom(sharkUrl)).buildPartial();
        }
        this.bodyCase_ = 12;
    }

    private void clearBackDelMessage() {
        if (this.bodyCase_ == 13) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public boolean hasBackDelMessage() {
        return this.bodyCase_ == 13;
    }

    public BackDelMessage getBackDelMessage() {
        return this.bodyCase_ == 13 ? (BackDelMessage) this.body_ : BackDelMessage.getDefaultInstance();
    }

    private void setBackDelMessage(BackDelMessage backDelMessage) {
        backDelMessage.getClass();
        this.body_ = backDelMessage;
        this.bodyCase_ = 13;
    }

    private void mergeBackDelMessage(BackDelMessage backDelMessage) {
        backDelMessage.getClass();
        if (this.bodyCase_ != 13 || this.body_ == BackDelMessage.getDefaultInstance()) {
            this.body_ = backDelMessage;
        } else {
            this.body_ = ((BackDelMessage.Builder) BackDelMessage.newBuilder((BackDelMessage) this.body_).mergeFrom(backDelMessage)).buildPartial();
        }
        this.bodyCase_ = 13;
    }

    private void clearAtMessage() {
        if (this.bodyCase_ == 14) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public boolean hasAtMessage() {
        return this.bodyCase_ == 14;
    }

    public AtMessage getAtMessage() {
        return this.bodyCase_ == 14 ? (AtMessage) this.body_ : AtMessage.getDefaultInstance();
    }

    private void setAtMessage(AtMessage atMessage) {
        atMessage.getClass();
        this.body_ = atMessage;
        this.bodyCase_ = 14;
    }

    private void mergeAtMessage(AtMessage atMessage) {
        atMessage.getClass();
        if (this.bodyCase_ != 14 || this.body_ == AtMessage.getDefaultInstance()) {
            this.body_ = atMessage;
        } else {
            this.body_ = ((AtMessage.Builder) AtMessage.newBuilder((AtMessage) this.body_).mergeFrom(atMessage)).buildPartial();
        }
        this.bodyCase_ = 14;
    }

    private void clearCustomMessage() {
        if (this.bodyCase_ == 15) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public boolean hasCustomMessage() {
        return this.bodyCase_ == 15;
    }

    public CustomMessage getCustomMessage() {
        return this.bodyCase_ == 15 ? (CustomMessage) this.body_ : CustomMessage.getDefaultInstance();
    }

    private void setCustomMessage(CustomMessage customMessage) {
        customMessage.getClass();
        this.body_ = customMessage;
        this.bodyCase_ = 15;
    }

    private void mergeCustomMessage(CustomMessage customMessage) {
        customMessage.getClass();
        if (this.bodyCase_ != 15 || this.body_ == CustomMessage.getDefaultInstance()) {
            this.body_ = customMessage;
        } else {
            this.body_ = ((CustomMessage.Builder) CustomMessage.newBuilder((CustomMessage) this.body_).mergeFrom(customMessage)).buildPartial();
        }
        this.bodyCase_ = 15;
    }

    private void clearStickersMessage() {
        if (this.bodyCase_ == 26) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public boolean hasStickersMessage() {
        return this.bodyCase_ == 26;
    }

    public StickersMessage getStickersMessage() {
        return this.bodyCase_ == 26 ? (StickersMessage) this.body_ : StickersMessage.getDefaultInstance();
    }

    private void setStickersMessage(StickersMessage stickersMessage) {
        stickersMessage.getClass();
        this.body_ = stickersMessage;
        this.bodyCase_ = 26;
    }

    private void mergeStickersMessage(StickersMessage stickersMessage) {
        stickersMessage.getClass();
        if (this.bodyCase_ != 26 || this.body_ == StickersMessage.getDefaultInstance()) {
            this.body_ = stickersMessage;
        } else {
            this.body_ = ((StickersMessage.Builder) StickersMessage.newBuilder((StickersMessage) this.body_).mergeFrom(stickersMessage)).buildPartial();
        }
        this.bodyCase_ = 26;
    }

    private void clearHaveReadMessage() {
        if (this.bodyCase_ == 27) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public boolean hasHaveReadMessage() {
        return this.bodyCase_ == 27;
    }

    public HaveReadMessage getHaveReadMessage() {
        return this.bodyCase_ == 27 ? (HaveReadMessage) this.body_ : HaveReadMessage.getDefaultInstance();
    }

    private void setHaveReadMessage(HaveReadMessage haveReadMessage) {
        haveReadMessage.getClass();
        this.body_ = haveReadMessage;
        this.bodyCase_ = 27;
    }

    private void mergeHaveReadMessage(HaveReadMessage haveReadMessage) {
        haveReadMessage.getClass();
        if (this.bodyCase_ != 27 || this.body_ == HaveReadMessage.getDefaultInstance()) {
            this.body_ = haveReadMessage;
        } else {
            this.body_ = ((HaveReadMessage.Builder) HaveReadMessage.newBuilder((HaveReadMessage) this.body_).mergeFrom(haveReadMessage)).buildPartial();
        }
        this.bodyCase_ = 27;
    }

    private void clearGroupNotice() {
        if (this.bodyCase_ == 28) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public boolean hasGroupNotice() {
        return this.bodyCase_ == 28;
    }

    public GroupNotice getGroupNotice() {
        return this.bodyCase_ == 28 ? (GroupNotice) this.body_ : GroupNotice.getDefaultInstance();
    }

    private void setGroupNotice(GroupNotice groupNotice) {
        groupNotice.getClass();
        this.body_ = groupNotice;
        this.bodyCase_ = 28;
    }

    private void mergeGroupNotice(GroupNotice groupNotice) {
        groupNotice.getClass();
        if (this.bodyCase_ != 28 || this.body_ == GroupNotice.getDefaultInstance()) {
            this.body_ = groupNotice;
        } else {
            this.body_ = ((GroupNotice.Builder) GroupNotice.newBuilder((GroupNotice) this.body_).mergeFrom(groupNotice)).buildPartial();
        }
        this.bodyCase_ = 28;
    }

    private void clearGroupShock() {
        if (this.bodyCase_ == 30) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public boolean hasGroupShock() {
        return this.bodyCase_ == 30;
    }

    public GroupShock getGroupShock() {
        return this.bodyCase_ == 30 ? (GroupShock) this.body_ : GroupShock.getDefaultInstance();
    }

    private void setGroupShock(GroupShock groupShock) {
        groupShock.getClass();
        this.body_ = groupShock;
        this.bodyCase_ = 30;
    }

    private void mergeGroupShock(GroupShock groupShock) {
        groupShock.getClass();
        if (this.bodyCase_ != 30 || this.body_ == GroupShock.getDefaultInstance()) {
            this.body_ = groupShock;
        } else {
            this.body_ = ((GroupShock.Builder) GroupShock.newBuilder((GroupShock) this.body_).mergeFrom(groupShock)).buildPartial();
        }
        this.bodyCase_ = 30;
    }

    private void clearForwardMessage() {
        if (this.bodyCase_ == 35) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public boolean hasForwardMessage() {
        return this.bodyCase_ == 35;
    }

    public ForwardMessage getForwardMessage() {
        return this.bodyCase_ == 35 ? (ForwardMessage) this.body_ : ForwardMessage.getDefaultInstance();
    }

    private void setForwardMessage(ForwardMessage forwardMessage) {
        forwardMessage.getClass();
        this.body_ = forwardMessage;
        this.bodyCase_ = 35;
    }

    private void mergeForwardMessage(ForwardMessage forwardMessage) {
        forwardMessage.getClass();
        if (this.bodyCase_ != 35 || this.body_ == ForwardMessage.getDefaultInstance()) {
            this.body_ = forwardMessage;
        } else {
            this.body_ = ((ForwardMessage.Builder) ForwardMessage.newBuilder((ForwardMessage) this.body_).mergeFrom(forwardMessage)).buildPartial();
        }
        this.bodyCase_ = 35;
    }

    private void clearSystemMessage() {
        if (this.bodyCase_ == 36) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public boolean hasSystemMessage() {
        return this.bodyCase_ == 36;
    }

    public NoticeMessage getSystemMessage() {
        return this.bodyCase_ == 36 ? (NoticeMessage) this.body_ : NoticeMessage.getDefaultInstance();
    }

    private void setSystemMessage(NoticeMessage noticeMessage) {
        noticeMessage.getClass();
        this.body_ = noticeMessage;
        this.bodyCase_ = 36;
    }

    private void mergeSystemMessage(NoticeMessage noticeMessage) {
        noticeMessage.getClass();
        if (this.bodyCase_ != 36 || this.body_ == NoticeMessage.getDefaultInstance()) {
            this.body_ = noticeMessage;
        } else {
            this.body_ = ((NoticeMessage.Builder) NoticeMessage.newBuilder((NoticeMessage) this.body_).mergeFrom(noticeMessage)).buildPartial();
        }
        this.bodyCase_ = 36;
    }

    private void clearNetCallMessage() {
        if (this.bodyCase_ == 37) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public boolean hasNetCallMessage() {
        return this.bodyCase_ == 37;
    }

    public NetCallMessage getNetCallMessage() {
        return this.bodyCase_ == 37 ? (NetCallMessage) this.body_ : NetCallMessage.getDefaultInstance();
    }

    private void setNetCallMessage(NetCallMessage netCallMessage) {
        netCallMessage.getClass();
        this.body_ = netCallMessage;
        this.bodyCase_ = 37;
    }

    private void mergeNetCallMessage(NetCallMessage netCallMessage) {
        netCallMessage.getClass();
        if (this.bodyCase_ != 37 || this.body_ == NetCallMessage.getDefaultInstance()) {
            this.body_ = netCallMessage;
        } else {
            this.body_ = ((NetCallMessage.Builder) NetCallMessage.newBuilder((NetCallMessage) this.body_).mergeFrom(netCallMessage)).buildPartial();
        }
        this.bodyCase_ = 37;
    }

    private void clearGameStickersMessage() {
        if (this.bodyCase_ == 38) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public boolean hasGameStickersMessage() {
        return this.bodyCase_ == 38;
    }

    public GameStickersMessage getGameStickersMessage() {
        return this.bodyCase_ == 38 ? (GameStickersMessage) this.body_ : GameStickersMessage.getDefaultInstance();
    }

    private void setGameStickersMessage(GameStickersMessage gameStickersMessage) {
        gameStickersMessage.getClass();
        this.body_ = gameStickersMessage;
        this.bodyCase_ = 38;
    }

    private void mergeGameStickersMessage(GameStickersMessage gameStickersMessage) {
        gameStickersMessage.getClass();
        if (this.bodyCase_ != 38 || this.body_ == GameStickersMessage.getDefaultInstance()) {
            this.body_ = gameStickersMessage;
        } else {
            this.body_ = ((GameStickersMessage.Builder) GameStickersMessage.newBuilder((GameStickersMessage) this.body_).mergeFrom(gameStickersMessage)).buildPartial();
        }
        this.bodyCase_ = 38;
    }

    private void clearRedPacketMessage() {
        if (this.bodyCase_ == 41) {
            this.bodyCase_ = 0;
            this.body_ = null;
        }
    }

    public boolean hasRedPacketMessage() {
        return this.bodyCase_ == 41;
    }

    private void setRedPacketMessage(RedPacketMessage redPacketMessage) {
        redPacketMessage.getClass();
        this.body_ = redPacketMessage;
        this.bodyCase_ = 41;
    }

    public RedPacketMessage getRedPacketMessage() {
        return this.bodyCase_ == 41 ? (RedPacketMessage) this.body_ : RedPacketMessage.getDefaultInstance();
    }

    private void mergeRedPacketMessage(RedPacketMessage redPacketMessage) {
        redPacketMessage.getClass();
        if (this.bodyCase_ != 41 || this.body_ == RedPacketMessage.getDefaultInstance()) {
            this.body_ = redPacketMessage;
        } else {
            this.body_ = ((RedPacketMessage.Builder) RedPacketMessage.newBuilder((RedPacketMessage) this.body_).mergeFrom(redPacketMessage)).buildPartial();
        }
        this.bodyCase_ = 41;
    }

    public static IMChatMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static IMChatMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static IMChatMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IMChatMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static IMChatMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static IMChatMessage parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static IMChatMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IMChatMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IMChatMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IMChatMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IMChatMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static IMChatMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IMChatMessage iMChatMessage) {
        return DEFAULT_INSTANCE.createBuilder(iMChatMessage);
    }

    public static IMChatMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<IMChatMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public enum MessageType implements Internal.EnumLite {
        TextMessage(0),
        ImageMessage(1),
        VideoMessage(2),
        GEOMessage(3),
        VoiceMessage(4),
        FileMessage(5),
        CardMessage(6),
        SharkUrl(7),
        BackMessage(8),
        DelMessage(9),
        AtMessage(10),
        CustomMessage(11),
        StickersMessage(12),
        HaveReadMessage(13),
        BilateralDel(15),
        GroupNotice(16),
        GroupShock(17),
        ForwardMessage(18),
        SystemMessage(19),
        NetCallMessage(20),
        GameStickersMessage(21),
        RedPacketMessage(22),
        UNRECOGNIZED(-1);

        public static final int AtMessage_VALUE = 10;
        public static final int BackMessage_VALUE = 8;
        public static final int BilateralDel_VALUE = 15;
        public static final int CardMessage_VALUE = 6;
        public static final int CustomMessage_VALUE = 11;
        public static final int DelMessage_VALUE = 9;
        public static final int FileMessage_VALUE = 5;
        public static final int ForwardMessage_VALUE = 18;
        public static final int GEOMessage_VALUE = 3;
        public static final int GameStickersMessage_VALUE = 21;
        public static final int GroupNotice_VALUE = 16;
        public static final int GroupShock_VALUE = 17;
        public static final int HaveReadMessage_VALUE = 13;
        public static final int ImageMessage_VALUE = 1;
        public static final int NetCallMessage_VALUE = 20;
        public static final int RedPacketMessage_VALUE = 22;
        public static final int SharkUrl_VALUE = 7;
        public static final int StickersMessage_VALUE = 12;
        public static final int SystemMessage_VALUE = 19;
        public static final int TextMessage_VALUE = 0;
        public static final int VideoMessage_VALUE = 2;
        public static final int VoiceMessage_VALUE = 4;
        private static final Internal.EnumLiteMap<MessageType> internalValueMap = new Internal.EnumLiteMap<MessageType>() {
            @Override
            public MessageType findValueByNumber(int number) {
                return MessageType.forNumber(number);
            }
        };
        private final int value;

        MessageType(int value) {
            this.value = value;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return MessageTypeVerifier.INSTANCE;
        }

        @Deprecated
        public static MessageType valueOf(int number) {
            return forNumber(number);
        }

        public static MessageType forNumber(int number) {
            switch (number) {
                case 0:
                    return TextMessage;
                case 1:
                    return ImageMessage;
                case 2:
                    return VideoMessage;
                case 3:
                    return GEOMessage;
                case 4:
                    return VoiceMessage;
                case 5:
                    return FileMessage;
                case 6:
                    return CardMessage;
                case 7:
                    return SharkUrl;
                case 8:
                    return BackMessage;
                case 9:
                    return DelMessage;
                case 10:
                    return AtMessage;
                case 11:
                    return CustomMessage;
                case 12:
                    return StickersMessage;
                case 13:
                    return HaveReadMessage;
                case 15:
                    return BilateralDel;
                case 16:
                    return GroupNotice;
                case 17:
                    return GroupShock;
                case 18:
                    return ForwardMessage;
                case 19:
                    return SystemMessage;
                case 20:
                    return NetCallMessage;
                case 21:
                    return GameStickersMessage;
                case 22:
                    return RedPacketMessage;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<MessageType> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static final class MessageTypeVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new MessageTypeVerifier();

            @Override
            public boolean isInRange(int number) {
                return MessageType.forNumber(number) != null;
            }
        }
    }

    public enum BodyCase {
        TEXTMESSAGE(5),
        IMAGEMESSAGE(6),
        VIDEOMESSAGE(7),
        GEOMESSAGE(8),
        VOICEMESSAGE(9),
        FILEMESSAGE(10),
        CARDMESSAGE(11),
        SHARKURL(12),
        BACKDELMESSAGE(13),
        ATMESSAGE(14),
        CUSTOMMESSAGE(15),
        STICKERSMESSAGE(26),
        HAVEREADMESSAGE(27),
        GROUPNOTICE(28),
        GROUPSHOCK(30),
        FORWARDMESSAGE(35),
        SYSTEMMESSAGE(36),
        NETCALLMESSAGE(37),
        GAMESTICKERSMESSAGE(38),
        REDPACKETMESSAGE(41),
        BODY_NOT_SET(0);

        private final int value;

        BodyCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static BodyCase valueOf(int number) {
            return forNumber(number);
        }

        public int getNumber() {
            return value;
        }

        public static BodyCase forNumber(int number) {
            switch (number) {
                case 0:
                    return BODY_NOT_SET;
                case 5:
                    return TEXTMESSAGE;
                case 6:
                    return IMAGEMESSAGE;
                case 7:
                    return VIDEOMESSAGE;
                case 8:
                    return GEOMESSAGE;
                case 9:
                    return VOICEMESSAGE;
                case 10:
                    return FILEMESSAGE;
                case 11:
                    return CARDMESSAGE;
                case 12:
                    return SHARKURL;
                case 13:
                    return BACKDELMESSAGE;
                case 14:
                    return ATMESSAGE;
                case 15:
                    return CUSTOMMESSAGE;
                case 26:
                    return STICKERSMESSAGE;
                case 27:
                    return HAVEREADMESSAGE;
                case 28:
                    return GROUPNOTICE;
                case 30:
                    return GROUPSHOCK;
                case 35:
                    return FORWARDMESSAGE;
                case 36:
                    return SYSTEMMESSAGE;
                case 37:
                    return NETCALLMESSAGE;
                case 38:
                    return GAMESTICKERSMESSAGE;
                case 41:
                    return REDPACKETMESSAGE;
                default:
                    return null;
            }
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IMChatMessage, Builder> implements MessageTypeMarker {
        public Builder() {
            super(IMChatMessage.DEFAULT_INSTANCE);
        }

        public Builder setMsgId(String str) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setMsgId(str);
            return this;
        }

        public Builder setFrom(String str) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setFrom(str);
            return this;
        }

        public Builder setNick(String str) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setNick(str);
            return this;
        }

        public Builder setTo(String str) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setTo(str);
            return this;
        }

        public Builder setIcon(String str) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setIcon(str);
            return this;
        }

        public Builder setSendTime(long value) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setSendTime(value);
            return this;
        }

        public Builder setSMsgId(String str) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setSMsgId(str);
            return this;
        }

        public Builder setToUid(String str) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setToUid(str);
            return this;
        }

        public MessageType getMType() {
            return this.instance.getMType();
        }

        public Builder setMType(MessageType messageType) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setMType(messageType);
            return this;
        }

        public Builder setReferenceMsgId(String str) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setReferenceMsgId(str);
            return this;
        }

        public Builder setDeviceType(String str) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setDeviceType(str);
            return this;
        }

        public Builder setDeviceUuid(String str) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setDeviceUuid(str);
            return this;
        }

        public Builder setIsAck(boolean value) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setIsAck(value);
            return this;
        }

        public Builder setIsEncry(boolean value) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setIsEncry(value);
            return this;
        }

        public Builder setSessionId(String str) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setSessionId(str);
            return this;
        }

        public Builder setCTypeValue(int value) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setCTypeValue(value);
            return this;
        }

        public Builder setCType(ChatType chatType) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setCType(chatType);
            return this;
        }

        public Builder setSnapchat(long value) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setSnapchat(value);
            return this;
        }

        public Builder setTextMessage(TextMessage textMessage) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setTextMessage(textMessage);
            return this;
        }

        public Builder setImageMessage(ImageMessage imageMessage) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setImageMessage(imageMessage);
            return this;
        }

        public Builder setVideoMessage(VideoMessage videoMessage) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setVideoMessage(videoMessage);
            return this;
        }

        public Builder setGeoMessage(GEOMessage gEOMessage) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setGeoMessage(gEOMessage);
            return this;
        }

        public Builder setVoiceMessage(VoiceMessage voiceMessage) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setVoiceMessage(voiceMessage);
            return this;
        }

        public Builder setFileMessage(FileMessage fileMessage) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setFileMessage(fileMessage);
            return this;
        }

        public Builder setCardMessage(CardMessage cardMessage) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setCardMessage(cardMessage);
            return this;
        }

        public Builder setSharkUrl(SharkUrl sharkUrl) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setSharkUrl(sharkUrl);
            return this;
        }

        public Builder setBackDelMessage(BackDelMessage backDelMessage) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setBackDelMessage(backDelMessage);
            return this;
        }

        public Builder setAtMessage(AtMessage atMessage) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setAtMessage(atMessage);
            return this;
        }

        public Builder setCustomMessage(CustomMessage customMessage) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setCustomMessage(customMessage);
            return this;
        }

        public Builder setStickersMessage(StickersMessage stickersMessage) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setStickersMessage(stickersMessage);
            return this;
        }

        public Builder setHaveReadMessage(HaveReadMessage haveReadMessage) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setHaveReadMessage(haveReadMessage);
            return this;
        }

        public Builder setGroupNotice(GroupNotice groupNotice) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setGroupNotice(groupNotice);
            return this;
        }

        public Builder setGroupShock(GroupShock groupShock) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setGroupShock(groupShock);
            return this;
        }

        public Builder setForwardMessage(ForwardMessage forwardMessage) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setForwardMessage(forwardMessage);
            return this;
        }

        public Builder setSystemMessage(NoticeMessage noticeMessage) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setSystemMessage(noticeMessage);
            return this;
        }

        public Builder setGameStickersMessage(GameStickersMessage gameStickersMessage) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setGameStickersMessage(gameStickersMessage);
            return this;
        }

        public Builder setRedPacketMessage(RedPacketMessage redPacketMessage) {
            copyOnWrite();
            ((IMChatMessage) this.instance).setRedPacketMessage(redPacketMessage);
            return this;
        }
    }
}
