package unnamed;

import com.garmevo.imsdk.db.greendao.ConversationEntity;

import java.util.List;

/**
 * The first page of the user's conversations on the server.
 */
public interface ConversationListCallback {
    void onSuccess(List<ConversationEntity> items);

    void onFail(int code, String message);
}
