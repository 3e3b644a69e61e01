package unnamed;

import com.garmevo.imsdk.db.greendao.ConversationEntity;

import java.util.List;

/**
 * The conversation list as it loads: the local pages, the server's pages, and the new unread
 * total with the whole list.
 */
public interface ConversationLoadCallback {

    void onLocalPageLoaded(List<ConversationEntity> oldDialogList, List<ConversationEntity> newDialogList, boolean isFirstPage, boolean isEnd);

    void onConversationsChanged(int totalCount, List<ConversationEntity> oldDialogList, List<ConversationEntity> newDialogList);

    void onConversationsLoaded(List<ConversationEntity> dialogList, boolean isFirstPage, boolean isLoadMore);

    void onTopConversationsLoaded(int totalCount, List<ConversationEntity> oldDialogList);
}
