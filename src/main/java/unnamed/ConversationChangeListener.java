package unnamed;

import com.garmevo.imsdk.db.greendao.ConversationEntity;

/**
 * Told when a conversation row is saved (a message arrived or was sent) or changed by the user.
 */
public interface ConversationChangeListener {

    void onConversationReceived(ConversationEntity convEntity);

    void onConversationChanged(boolean deleted, boolean pinCancel, boolean muteCancel, ConversationEntity convEntity);
}
