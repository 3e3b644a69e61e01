package unnamed;

import com.garmevo.imsdk.proto.message.IMServerMessage;

/**
 * Group events the server pushes: a group created with this user in it, a member removed (his
 * stored row leaves the member lists), the group dissolved. Each is handed to the app's
 * PushEventListeners on the main thread, with the group and whether this user is out of it
 * (removed, or the group dissolved).
 */
public class GroupEventHandler implements MessageHandler {

    @Override
    public void handle(IMServerMessage message, boolean sync) {
        String groupId;
        boolean removed;
        switch (message.getSMsgType()) {
            case KickGroupMessage:
                groupId = message.getKickGroupMessage().getGid();
                removed = message.getKickGroupMessage().getUid().equals(MessageRepository.getInstance().getCurrentUser().getUid());
                MessageFacade.getInstance().containsGroupMember(groupId, message.getKickGroupMessage().getUid());
                break;
            case DelGroupMessage:
                groupId = message.getDelGroupMessage().getGid();
                removed = true;
                break;
            default:
                groupId = message.getCreateGroupMessage().getGid();
                removed = false;
                MessageRepository.getInstance().addGroupConversation(groupId, message.getCreateGroupMessage().getGName(),
                        message.getCreateGroupMessage().getGHeader());
                break;
        }
        postGroupChanged(groupId, removed);
    }

    public static void postGroupChanged(String groupId, boolean removed) {
        MessageRepository.getInstance().getMainHandler().post(() -> {
            for (PushEventListener listener : MessageRepository.getInstance().getPushEventListeners()) {
                listener.onGroupChanged(groupId, removed);
            }
        });
    }
}
