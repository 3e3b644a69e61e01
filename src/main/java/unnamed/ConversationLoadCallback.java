package unnamed;

import com.garmevo.imsdk.db.greendao.ConversationEntity;

import java.util.List;

/**
 * The conversation list as it loads: the local pages, the server's pages, the new unread total
 * with the whole list, the rows the server dropped, and the end of the load.
 */
public interface ConversationLoadCallback {

    void onLocalPageLoaded(List<ConversationEntity> oldDialogList, List<ConversationEntity> newDialogList, boolean isFirstPage, boolean isEnd);

    void onConversationsChanged(int totalCount, List<ConversationEntity> oldDialogList, List<ConversationEntity> newDialogList);

    void onConversationsLoaded(List<ConversationEntity> dialogList, boolean isFirstPage, boolean isLoadMore);

    void onTopConversationsLoaded(int totalCount, List<ConversationEntity> oldDialogList);

    /**
     * A row the server's list no longer has (deleted on another device).
     */
    default void onConversationDeleted(ConversationEntity convEntity) {
    }

    /**
     * The load has ended, with or without the server's list.
     */
    default void onLoadFinished() {
    }
}
