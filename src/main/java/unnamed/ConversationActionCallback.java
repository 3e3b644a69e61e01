package unnamed;

import com.garmevo.imsdk.db.greendao.ConversationEntity;

/**
 * The result of a change the user made to a conversation (read, do-not-disturb, pin, delete).
 */
public interface ConversationActionCallback {

    void onSuccess(ConversationEntity convEntity);

    void onFail(int errorCode, String message);
}
