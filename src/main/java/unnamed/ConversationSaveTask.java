package unnamed;

import com.garmevo.imsdk.db.greendao.ConversationEntity;

/**
 * Stores a conversation row. With keepStored the stored row's name and avatar win over the given
 * ones. The callback gets the row as saved, on the main thread.
 */
public class ConversationSaveTask implements Runnable {

    public ConversationEntity entity;
    public boolean keepStored;
    public ConversationActionCallback callback;

    public ConversationSaveTask(ConversationEntity entity, boolean keepStored, ConversationActionCallback callback) {
        this.entity = entity;
        this.keepStored = keepStored;
        this.callback = callback;
    }

    @Override
    public void run() {
        ConversationEntity stored = ConversationManager.getInstance().findConversation(entity.getPeerUid());
        if (keepStored && stored != null) {
            entity.setUserName(stored.getUserName());
            entity.setAvatar(stored.getAvatar());
        }
        ConversationManager.getInstance().save(entity);
        if (callback != null) {
            GroupSettingsManager.getInstance().getHandler().post(() -> callback.onSuccess(entity));
        }
    }
}
