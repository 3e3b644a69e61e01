package unnamed;

import com.garmevo.imsdk.db.greendao.ConversationEntity;

import java.util.List;

/**
 * Told of the conversation list as ConversationSyncTask loads it: local pages first, then the
 * server's pages, the unread total, deletions, a failed sync, and a change of the stored list.
 */
public interface ConversationListener {

    void onLocalConversationsLoaded(List<ConversationEntity> oldList, List<ConversationEntity> newList, boolean first, boolean last);

    void onServerConversationsLoaded(List<ConversationEntity> items, boolean firstPage, boolean incremental);

    void onUnreadCountChanged(int unReadTotalCount, List<ConversationEntity> all);

    void onConversationDeleted(ConversationEntity conversation);

    void onSyncFailed();

    /**
     * Stored conversations changed outside a sync (a group joined): the list is to be read again.
     */
    void onChanged();
}
