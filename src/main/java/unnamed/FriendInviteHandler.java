package unnamed;

import com.garmevo.imsdk.proto.message.IMServerMessage;

/**
 * A friend request pushed while the user is online (ServerMsgType FriendInviteMessage): the push
 * listeners are told of its sender on the main thread.
 */
public class FriendInviteHandler implements MessageHandler {

    @Override
    public void handle(IMServerMessage message, boolean isReceiverOnline) {
        String fromUid = message.getFriendInviteMessage().getFUid();
        MessageRepository.getInstance().getMainHandler().post(() -> {
            for (PushEventListener listener : MessageRepository.getInstance().getPushEventListeners()) {
                listener.onFriendInvited(fromUid);
            }
        });
    }
}
