/*
 * Reads and writes last-message rows keyed by user id and peer in the current user's database
 * session. saveAll stamps each row with the current user's id. It also reuses the id of any stored
 * row for the same peer, so insertOrReplace overwrites that row instead of adding a second one.
 */
package unnamed;

import com.garmevo.imsdk.db.greendao.ConversationLastMsgEntity;
import com.garmevo.imsdk.db.greendao.auto.ConversationLastMsgEntityDao;

import java.util.List;

/**
 * The last message of each conversation as the server's conversation list gave it, one row per
 * user and peer.
 */
public class ConversationLastMsgDao {

    private static final ConversationLastMsgDao INSTANCE = new ConversationLastMsgDao();

    public static ConversationLastMsgDao getInstance() {
        return INSTANCE;
    }

    private ConversationLastMsgEntityDao dao() {
        return DaoManager.getInstance().getDaoSession(MessageRepository.getInstance().getCurrentUser().getUid()).getConversationLastMsgEntityDao();
    }

    public long countByUid(String uid) {
        return dao().queryBuilder().where(ConversationLastMsgEntityDao.Properties.MyId.eq(uid)).count();
    }

    /**
     * unique() expects at most one row per user and peer, which saveAll keeps.
     */
    public ConversationLastMsgEntity get(String uid, String peerUid) {
        return dao().queryBuilder().where(ConversationLastMsgEntityDao.Properties.MyId.eq(uid),
                ConversationLastMsgEntityDao.Properties.PeerUid.eq(peerUid)).unique();
    }

    /**
     * Replaces each peer's row of the current user.
     */
    public void saveAll(List<ConversationLastMsgEntity> list) {
        String uid = MessageRepository.getInstance().getCurrentUser().getUid();
        for (ConversationLastMsgEntity entity : list) {
            entity.setMyId(uid);
            ConversationLastMsgEntity existing = get(uid, entity.getPeerUid());
            // A null id makes insertOrReplace insert the row as new.
            entity.setId(existing == null ? null : existing.getId());
            dao().insertOrReplace(entity);
        }
    }
}
