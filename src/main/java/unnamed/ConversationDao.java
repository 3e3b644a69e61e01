/*
 * Queries and writes conversation rows in the database session of the current user, while
 * filtering by the uid passed in. Paged reads use a cursor on dialog time and id, then attach each
 * row's stored last message. Deletes and saves go through ConversationManager, which finds the row
 * by the current user's id and the peer.
 */
package unnamed;

import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.db.greendao.ConversationLastMsgEntity;
import com.garmevo.imsdk.db.greendao.auto.ConversationEntityDao;
import com.garmevo.imsdk.netty.model.MsgBean;

import java.util.List;

/**
 * Conversation rows by user: paged reads newest first, with their last message attached.
 */
public class ConversationDao {

    private static final ConversationDao INSTANCE = new ConversationDao();

    public static ConversationDao getInstance() {
        return INSTANCE;
    }

    /**
     * The session is looked up on every query, so each query follows whichever user is current at
     * that moment.
     */
    private ConversationEntityDao dao() {
        return DaoManager.getInstance().getDaoSession(MessageRepository.getInstance().getCurrentUser().getUid()).getConversationEntityDao();
    }

    public List<ConversationEntity> getAllByUid(String uid) {
        return dao().queryBuilder().where(ConversationEntityDao.Properties.MyId.eq(uid))
                .orderDesc(ConversationEntityDao.Properties.DialogTime).list();
    }

    public long countByUid(String uid) {
        return dao().queryBuilder().where(ConversationEntityDao.Properties.MyId.eq(uid)).count();
    }

    /**
     * One page after the cursor (dialog time, then id, both descending), each with its last
     * message from the last-message table.
     */
    public List<ConversationEntity> getAllByUidWithLastMsg(String uid, long idCursor, int limit, long timeCursor) {
        // Only rows strictly after the cursor are returned. For cursor (time 500, id 9), a row at
        // time 499 qualifies, but a row at time 500 qualifies only with an id below 9. The first
        // page needs a cursor above every stored row, such as Long.MAX_VALUE for both.
        List<ConversationEntity> list = dao().queryBuilder()
                .where(ConversationEntityDao.Properties.MyId.eq(uid),
                        dao().queryBuilder().or(ConversationEntityDao.Properties.DialogTime.lt(timeCursor),
                                dao().queryBuilder().and(ConversationEntityDao.Properties.DialogTime.eq(timeCursor),
                                        ConversationEntityDao.Properties.Id.lt(idCursor))))
                .orderDesc(ConversationEntityDao.Properties.DialogTime, ConversationEntityDao.Properties.Id)
                .limit(limit).list();
        for (ConversationEntity entity : list) {
            ConversationLastMsgEntity last = ConversationLastMsgDao.getInstance().get(uid, entity.getPeerUid());
            if (last != null && last.getSMsgId() != null) {
                // A Gson round trip turns the last-message row into a MsgBean, so only fields
                // whose JSON names match carry over. Rows with no server message id get no last
                // message set here.
                entity.setLastMessage(GsonProvider.getGson().fromJson(GsonProvider.getGson().toJson(last), MsgBean.class));
            }
        }
        return list;
    }

    public void deleteByPeerUid(String peerUid) {
        // The row is found by peer for the current user, not by any uid passed to the other
        // methods.
        ConversationEntity entity = ConversationManager.getInstance().findConversation(peerUid);
        if (entity != null) {
            dao().delete(entity);
        }
    }

    public void saveAll(List<ConversationEntity> list) {
        for (ConversationEntity entity : list) {
            ConversationManager.getInstance().save(entity);
        }
    }
}
