/*
 * Process-wide holder for two listeners, each of which can be set and read from any thread. A
 * getter returns null until its matching setter has been called.
 */
package unnamed;

/**
 * The app's listeners of the conversation list sync.
 */
public class ImListenerManager {

    private static final ImListenerManager INSTANCE = new ImListenerManager();

    /**
     * volatile, so a listener set on one thread is seen by reads on another without locking.
     * Setting again replaces the listener rather than adding a second one.
     */
    private volatile ConversationListener conversationListener;

    private volatile GroupChangeListener groupChangeListener;

    public static ImListenerManager getInstance() {
        return INSTANCE;
    }

    public ConversationListener getConversationListener() {
        return conversationListener;
    }

    public void setConversationListener(ConversationListener conversationListener) {
        this.conversationListener = conversationListener;
    }

    public GroupChangeListener getGroupChangeListener() {
        return groupChangeListener;
    }

    public void setGroupChangeListener(GroupChangeListener groupChangeListener) {
        this.groupChangeListener = groupChangeListener;
    }
}
