package unnamed;

import com.garmevo.imsdk.db.greendao.ConversationEntity;

/**
 * Sets the read tag of a conversation (0 read, 1 marked unread) on the server, then stores it.
 */
public class ConversationStateTask implements Runnable {

    public ConversationEntity entity;
    public int state;
    public boolean quiet;
    public ConversationActionCallback callback;

    public ConversationStateTask(ConversationEntity entity, int state, boolean quiet, ConversationActionCallback callback) {
        this.entity = entity;
        this.state = state;
        this.quiet = quiet;
        this.callback = callback;
    }

    @Override
    public void run() {
        MessageRepository.getInstance().setReadState(entity, state, quiet, callback);
    }
}
