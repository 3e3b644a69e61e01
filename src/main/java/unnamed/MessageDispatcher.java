/*
 * Holds one ChatMessageHandler and a table from server message type to handler, both set up once
 * in the private constructor of the eagerly built singleton. Incoming IMMessages are switched on
 * their data type. A server message that carries a chat message is rewrapped and sent down the
 * chat path; otherwise its sMsgType picks the handler. Outgoing MsgBeans are converted by
 * MessageConverter and passed to ImClientBootstrap for sending.
 */
package unnamed;

import com.garmevo.imsdk.netty.im.ImClientBootstrap;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.proto.message.IMMessage;
import com.garmevo.imsdk.proto.message.IMServerMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Both directions of the SDK's messages: what the server sends is routed by its type to the
 * handlers (chat messages to ChatMessageHandler, server events by their sMsgType), and what the app
 * sends (a MsgBean) goes out as an IMChatMessage.
 */
public class MessageDispatcher {

    private static final String TAG = "MessageDispatcher";

    private static final MessageDispatcher INSTANCE = new MessageDispatcher();

    private final ImMessageHandler chatMessageHandler = new ChatMessageHandler();

    /**
     * Filled only in the constructor and only read afterwards; a type with no entry is just
     * logged.
     */
    private final Map<IMServerMessage.ServerMsgType, MessageHandler> serverHandlers = new HashMap<>();

    private MessageDispatcher() {
        serverHandlers.put(IMServerMessage.ServerMsgType.SystemBan, new BannedMessageHandler());
        serverHandlers.put(IMServerMessage.ServerMsgType.TransferOwnerMessage, new TransferOwnerHandler());
        serverHandlers.put(IMServerMessage.ServerMsgType.ReceiveRedPacketMessage, new RedPacketMessageHandler());
        serverHandlers.put(IMServerMessage.ServerMsgType.InviteJoinGroupNoFriendMessage, new InviteJoinGroupNoFriendHandler());
        serverHandlers.put(IMServerMessage.ServerMsgType.FriendConfirmMessage, new FriendConfirmHandler());
        serverHandlers.put(IMServerMessage.ServerMsgType.FriendInviteMessage, new FriendInviteHandler());
        serverHandlers.put(IMServerMessage.ServerMsgType.InviteConfirmGroupMessage, new GroupInviteConfirmHandler());
        serverHandlers.put(IMServerMessage.ServerMsgType.CustomEvent, CallEventDispatcher.SERVER_EVENTS);
        // Group creation, kick and deletion share one GroupEventHandler instance.
        MessageHandler groupEvents = new GroupEventHandler();
        serverHandlers.put(IMServerMessage.ServerMsgType.CreateGroupMessage, groupEvents);
        serverHandlers.put(IMServerMessage.ServerMsgType.KickGroupMessage, groupEvents);
        serverHandlers.put(IMServerMessage.ServerMsgType.DelGroupMessage, groupEvents);
    }

    public static MessageDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(IMMessage message) {
        // A null message is ignored.
        if (message == null) {
            return;
        }
        switch (message.getDataType()) {
            case IMChatMessage:
                chatMessageHandler.handle(message);
                break;
            case IMServerMessage:
                dispatchServerMessage(message.getServerMessage());
                break;
            default:
                ImLogger.d(TAG, "未处理的消息类型: " + message.getDataType());
                break;
        }
    }

    public void dispatchServerMessage(IMServerMessage serverMessage) {
        // Checked before the type lookup, so a server message carrying a chat message goes to the
        // chat handler whatever its sMsgType. It is wrapped as an IMChatMessage so the handler
        // sees the same shape as a direct chat message.
        if (serverMessage.hasChatMessage()) {
            chatMessageHandler.handle(IMMessage.newBuilder().setDataType(IMMessage.DataType.IMChatMessage)
                    .setChatMessage(serverMessage.getChatMessage()).build());
            return;
        }
        MessageHandler handler = serverHandlers.get(serverMessage.getSMsgType());
        if (handler != null) {
            handler.handle(serverMessage, true);
            return;
        }
        ImLogger.d(TAG, "未处理的服务端消息类型: " + serverMessage.getSMsgType());
    }

    /**
     * Sends a message of the app.
     */
    public void dispatch(MsgBean msgBean) {
        // MessageConverter builds the chat payload from the bean; this method only wraps that
        // payload and sends it.
        IMMessage message = IMMessage.newBuilder()
                .setDataType(IMMessage.DataType.IMChatMessage)
                .setChatMessage(MessageConverter.toChatMessageBuilder(msgBean).build())
                .build();
        ImClientBootstrap.getInstance().sendMessage(message);
    }
}
