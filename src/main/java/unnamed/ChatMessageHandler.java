/*
 * Sends each incoming chat message to the handler chosen for its message type, skipping messages
 * with no chat payload or an empty message id.
 */
package unnamed;

import android.text.TextUtils;

import com.garmevo.imsdk.proto.message.IMChatMessage;
import com.garmevo.imsdk.proto.message.IMMessage;

public class ChatMessageHandler implements ImMessageHandler {

    @Override
    public void handle(IMMessage imMessage) {
        IMChatMessage chatMessage = imMessage.getChatMessage();
        if (chatMessage == null || TextUtils.isEmpty(chatMessage.getMsgId())) {
            return;
        }
        ChatMessageHandlers.get(chatMessage.getMType()).handle(chatMessage);
    }
}
