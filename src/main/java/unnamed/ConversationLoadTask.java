package unnamed;

/**
 * Loads the conversation list for the given callback: the stored pages, and, unless localOnly, the
 * server's pages after them.
 */
public class ConversationLoadTask implements Runnable {

    public boolean localOnly;
    public ConversationLoadCallback callback;

    public ConversationLoadTask(boolean localOnly, ConversationLoadCallback callback) {
        this.localOnly = localOnly;
        this.callback = callback;
    }

    @Override
    public void run() {
        MessageRepository.getInstance().setConversationLoadCallback(callback);
        MessageRepository.getInstance().loadConversations(!localOnly);
    }
}
