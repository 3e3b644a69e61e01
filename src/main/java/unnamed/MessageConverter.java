/*
 * Converts chat messages in both directions between the local MsgBean and the protobuf
 * IMChatMessage. Outgoing, toChatMessageBuilder copies the header fields, with null strings sent
 * as empty. It sets the chat type from message_mode (1 means group) and maps the type number
 * through toWireType. setBody then fills the single body that matches the local type. Incoming,
 * toMsgBeanAtLevel fills a MsgBean from the header, works out direction and conversation from the
 * current user, and chooses the content by the message's body case. Text and @ bodies become
 * TextMsgContent JSON; other bodies are stored as their own serialized bytes. toWireType and
 * toLocalType undo each other, so a red packet keeps its local number after a round trip.
 */
package unnamed;

import android.text.TextUtils;

import com.garmevo.imsdk.netty.model.MergeForwardMessage;
import com.garmevo.imsdk.netty.model.MessageType;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.TextMsgContent;
import com.garmevo.imsdk.proto.message.AtInfo;
import com.garmevo.imsdk.proto.message.AtMessage;
import com.garmevo.imsdk.proto.message.BackDelMessage;
import com.garmevo.imsdk.proto.message.CardMessage;
import com.garmevo.imsdk.proto.message.ChatType;
import com.garmevo.imsdk.proto.message.CustomMessage;
import com.garmevo.imsdk.proto.message.FileMessage;
import com.garmevo.imsdk.proto.message.ForwardMessage;
import com.garmevo.imsdk.proto.message.GEOMessage;
import com.garmevo.imsdk.proto.message.GameStickersMessage;
import com.garmevo.imsdk.proto.message.GroupNotice;
import com.garmevo.imsdk.proto.message.GroupShock;
import com.garmevo.imsdk.proto.message.HaveReadMessage;
import com.garmevo.imsdk.proto.message.IMChatMessage;
import com.garmevo.imsdk.proto.message.ImageMessage;
import com.garmevo.imsdk.proto.message.NoticeMessage;
import com.garmevo.imsdk.proto.message.RedPacketMessage;
import com.garmevo.imsdk.proto.message.SharkUrl;
import com.garmevo.imsdk.proto.message.StickersMessage;
import com.garmevo.imsdk.proto.message.TextMessage;
import com.garmevo.imsdk.proto.message.VideoMessage;
import com.garmevo.imsdk.proto.message.VoiceMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

/**
 * MsgBean (the local message) to and from IMChatMessage (the wire). A text message's content is
 * the JSON of its TextMsgContent; every other type's content is the protobuf bytes of its body.
 * The wire's message type numbers are MsgBean's, except the red packet (wire 22, local 14).
 */
public class MessageConverter {

    /**
     * The red packet's number on the wire, the one type number that differs from the local one.
     */
    private static final int WIRE_RED_PACKET = 22;

    private MessageConverter() {
    }

    /**
     * Only the local red packet type is changed, to 22; every other number passes through as it
     * is.
     */
    private static int toWireType(int messageType) {
        return messageType == MessageType.TYPE_RED_ENVELOPE ? WIRE_RED_PACKET : messageType;
    }

    /**
     * The inverse of toWireType: 22 becomes the local red packet type, and any other number is
     * kept.
     */
    private static int toLocalType(int wireType) {
        return wireType == WIRE_RED_PACKET ? MessageType.TYPE_RED_ENVELOPE : wireType;
    }

    public static IMChatMessage.Builder toChatMessageBuilder(MsgBean msgBean) {
        IMChatMessage.Builder builder = IMChatMessage.newBuilder()
                .setMsgId(nonNull(msgBean.getFp()))
                .setFrom(nonNull(msgBean.getFromUid()))
                .setNick(nonNull(msgBean.getFromNickName()))
                .setIcon(nonNull(msgBean.getFromAvatar()))
                .setTo(nonNull(msgBean.getTargetId()))
                .setSendTime(msgBean.getLocalSendTime())
                .setSMsgId(nonNull(msgBean.getsMsgId()))
                .setReferenceMsgId(nonNull(msgBean.getQuoteID()))
                .setDeviceType("ANDROID")
                .setCType(msgBean.getMessage_mode() == 1 ? ChatType.GroupChat : ChatType.SingleChat);
        // forNumber gives null for a number the wire enum does not know. The message type is then
        // left at its default, and the header and body are still filled.
        IMChatMessage.MessageType mType = IMChatMessage.MessageType.forNumber(toWireType(msgBean.getMessageType()));
        if (mType != null) {
            builder.setMType(mType);
        }
        // A body that fails to parse is logged, and the builder is still returned, carrying the
        // header fields but no body.
        try {
            setBody(builder, msgBean);
        } catch (InvalidProtocolBufferException e) {
            ImLogger.e("MessageConverter", "消息内容无法解析: " + e.getMessage());
        }
        return builder;
    }

    private static void setBody(IMChatMessage.Builder builder, MsgBean msgBean) throws InvalidProtocolBufferException {
        // For non-text types the content is expected to hold the serialized body bytes, as
        // toMsgBeanAtLevel stores them, so parseFrom restores the same body.
        byte[] bytes = msgBean.getContentByte();
        switch (msgBean.getMessageType()) {
            case MessageType.TYPE_TEXT: {
                // Text and @ messages keep JSON content, so their bodies are rebuilt field by
                // field from TextMsgContent rather than parsed from bytes.
                TextMsgContent text = TextMsgContent.from(msgBean.getContent());
                builder.setTextMessage(TextMessage.newBuilder().setContent(text.getContent())
                        .setTranslate(text.getTranslate()).build());
                break;
            }
            case MessageType.TYPE_AT: {
                TextMsgContent text = TextMsgContent.from(msgBean.getContent());
                List<AtInfo> atInfos = new ArrayList<>();
                // With no @ users listed, the @ message is sent with an empty AtInfo list.
                if (text.getAtUsers() != null) {
                    for (TextMsgContent.AtUser user : text.getAtUsers()) {
                        // Uid and name go through nonNull because protobuf setters throw on null.
                        atInfos.add(AtInfo.newBuilder().setUId(nonNull(user.getUid())).setUNick(nonNull(user.getName())).build());
                    }
                }
                builder.setAtMessage(AtMessage.newBuilder().setContent(text.getContent())
                        .addAllAtInfo(atInfos).setTranslate(text.getTranslate()).build());
                break;
            }
            case MessageType.TYPE_IMAGE:
                builder.setImageMessage(ImageMessage.parseFrom(bytes));
                break;
            case MessageType.TYPE_VIDEO:
                builder.setVideoMessage(VideoMessage.parseFrom(bytes));
                break;
            case MessageType.TYPE_GEO:
                builder.setGeoMessage(GEOMessage.parseFrom(bytes));
                break;
            case MessageType.TYPE_VOICE:
                builder.setVoiceMessage(VoiceMessage.parseFrom(bytes));
                break;
            case MessageType.TYPE_FILE:
                builder.setFileMessage(FileMessage.parseFrom(bytes));
                break;
            case MessageType.TYPE_CARD:
                builder.setCardMessage(CardMessage.parseFrom(bytes));
                break;
            case MessageType.TYPE_SHARK_URL:
                builder.setSharkUrl(SharkUrl.parseFrom(bytes));
                break;
            // Recall, one-sided delete and two-sided delete all carry a BackDelMessage body.
            case MessageType.TYPE_BACK:
            case MessageType.TYPE_DEL:
            case MessageType.TYPE_BILATERAL_DEL:
                builder.setBackDelMessage(BackDelMessage.parseFrom(bytes));
                break;
            case MessageType.TYPE_CUSTOM:
                builder.setCustomMessage(CustomMessage.parseFrom(bytes));
                break;
            case MessageType.TYPE_STICKERS:
                builder.setStickersMessage(StickersMessage.parseFrom(bytes));
                break;
            case MessageType.TYPE_HAVE_READ:
                builder.setHaveReadMessage(HaveReadMessage.parseFrom(bytes));
                break;
            case MessageType.TYPE_GROUP_NOTICE:
                builder.setGroupNotice(GroupNotice.parseFrom(bytes));
                break;
            case MessageType.TYPE_GROUP_SHOCK:
                builder.setGroupShock(GroupShock.parseFrom(bytes));
                break;
            case MessageType.TYPE_FORWARD:
                builder.setForwardMessage(ForwardMessage.parseFrom(bytes));
                break;
            case MessageType.TYPE_SYSTEM:
                builder.setSystemMessage(NoticeMessage.parseFrom(bytes));
                break;
            case MessageType.TYPE_STICKERS_GAME:
                builder.setGameStickersMessage(GameStickersMessage.parseFrom(bytes));
                break;
            case MessageType.TYPE_RED_ENVELOPE:
                builder.setRedPacketMessage(RedPacketMessage.parseFrom(bytes));
                break;
            // A type with no case here is sent with the header only.
            default:
                break;
        }
    }

    public static MsgBean toMsgBean(IMChatMessage msg) {
        return toMsgBeanAtLevel(msg, 1);
    }

    /**
     * A received message. level is how deep it sits inside merged forwards (1 = not nested); a
     * forward's own children are parsed one level deeper.
     */
    public static MsgBean toMsgBeanAtLevel(IMChatMessage msg, int level) {
        // The current user's uid decides direction: a message whose from equals it counts as sent
        // by this user. With an empty uid, no message counts as sent by this user.
        String me = MessageRepository.getInstance().getCurrentUser().getUid();
        boolean group = msg.getCType() == ChatType.GroupChat;
        boolean meSend = !TextUtils.isEmpty(me) && me.equals(msg.getFrom());
        MsgBean msgBean = new MsgBean(0, meSend);
        msgBean.setFp(msg.getMsgId());
        msgBean.setsMsgId(msg.getSMsgId());
        msgBean.setFromUid(msg.getFrom());
        msgBean.setFromRealUid(msg.getFrom());
        msgBean.setFromNickName(msg.getNick());
        // the sender's name as the server gives it, which the red-packet popup shows
        msgBean.setFromRealName(msg.getNick());
        msgBean.setFromAvatar(msg.getIcon());
        msgBean.setLocalSendTime(msg.getSendTime());
        msgBean.setQuoteID(msg.getReferenceMsgId());
        msgBean.setMessage_mode(group ? 1 : 0);
        msgBean.setMessageType(toLocalType(msg.getMTypeValue()));
        // The conversation id: the group id for a group, and for a one-to-one chat the other
        // party. That is to when this user sent it and from when it was received. Example: A sends
        // to B; on B's device me is B, meSend is false and the target is A.
        msgBean.setTargetId(group || meSend ? msg.getTo() : msg.getFrom());
        if (group) {
            msgBean.setGid(msg.getTo());
        }
        // Messages from this user arrive already read, with send status 4; others arrive unread,
        // with status 0.
        msgBean.setIsRead(meSend ? 1 : 0);
        msgBean.setSendStatus(meSend ? 4 : 0);
        msgBean.setUpload(false);
        switch (msg.getBodyCase()) {
            case TEXTMESSAGE: {
                TextMsgContent text = new TextMsgContent();
                text.setContent(msg.getTextMessage().getContent());
                text.setTranslate(msg.getTextMessage().getTranslate());
                // An empty JSON object as at-info gives plain text the same stored shape as an @
                // message.
                text.setAtInfo("{}");
                msgBean.setContent(new Gson().toJson(text));
                break;
            }
            case ATMESSAGE: {
                TextMsgContent text = new TextMsgContent();
                text.setContent(msg.getAtMessage().getContent());
                text.setTranslate(msg.getAtMessage().getTranslate());
                JsonObject atInfo = new JsonObject();
                for (AtInfo info : msg.getAtMessage().getAtInfoList()) {
                    // The at-info JSON maps uid to nickname, for example {"u1":"Ann"}. When a uid
                    // appears twice, addProperty keeps the last nickname.
                    atInfo.addProperty(info.getUId(), info.getUNick());
                }
                text.setAtInfo(atInfo.toString());
                msgBean.setContent(new Gson().toJson(text));
                break;
            }
            case IMAGEMESSAGE:
                msgBean.setContent(msg.getImageMessage().toByteArray());
                break;
            case VIDEOMESSAGE:
                msgBean.setContent(msg.getVideoMessage().toByteArray());
                break;
            case GEOMESSAGE:
                msgBean.setContent(msg.getGeoMessage().toByteArray());
                break;
            case VOICEMESSAGE:
                msgBean.setContent(msg.getVoiceMessage().toByteArray());
                break;
            case FILEMESSAGE:
                msgBean.setContent(msg.getFileMessage().toByteArray());
                break;
            case CARDMESSAGE:
                msgBean.setContent(msg.getCardMessage().toByteArray());
                break;
            case SHARKURL:
                msgBean.setContent(msg.getSharkUrl().toByteArray());
                break;
            case BACKDELMESSAGE:
                msgBean.setContent(msg.getBackDelMessage().toByteArray());
                break;
            case CUSTOMMESSAGE:
                msgBean.setContent(msg.getCustomMessage().toByteArray());
                break;
            case STICKERSMESSAGE:
                msgBean.setContent(msg.getStickersMessage().toByteArray());
                break;
            case HAVEREADMESSAGE:
                msgBean.setContent(msg.getHaveReadMessage().toByteArray());
                break;
            case GROUPNOTICE:
                msgBean.setContent(msg.getGroupNotice().toByteArray());
                break;
            case GROUPSHOCK:
                msgBean.setContent(msg.getGroupShock().toByteArray());
                break;
            case FORWARDMESSAGE:
                msgBean.setContent(msg.getForwardMessage().toByteArray());
                // The forward's children are read from the bytes just stored, and level is passed
                // on so MergeForwardMessage.from knows the depth.
                msgBean.setMergeForwardMessage(MergeForwardMessage.from(msgBean.getContentByte(), level));
                break;
            case SYSTEMMESSAGE:
                msgBean.setContent(msg.getSystemMessage().toByteArray());
                break;
            case NETCALLMESSAGE:
                msgBean.setContent(msg.getNetCallMessage().toByteArray());
                // A call message also gets a call event built from the whole message, besides its
                // bytes.
                msgBean.setBizCallEvent(CallEventDispatcher.toBizCallEvent(msg));
                break;
            case GAMESTICKERSMESSAGE:
                msgBean.setContent(msg.getGameStickersMessage().toByteArray());
                break;
            case REDPACKETMESSAGE:
                msgBean.setContent(msg.getRedPacketMessage().toByteArray());
                break;
            // A body case with no branch, including a message with no body, leaves the content
            // unset.
            default:
                break;
        }
        return msgBean;
    }

    /**
     * Protobuf string setters reject null, so a missing MsgBean field goes out as an empty string.
     */
    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
