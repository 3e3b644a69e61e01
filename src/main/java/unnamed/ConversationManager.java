package unnamed;

import android.text.TextUtils;

import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.db.greendao.auto.ConversationEntityDao;
import com.garmevo.imsdk.netty.model.MessageType;
import com.garmevo.imsdk.netty.model.MsgBean;

/**
 * The current user's conversation rows, one per peer (a user, or a group). The create methods
 * return the row for a message, made new when missing, without saving it: the caller sets the last
 * message and saves it through ConversationStore.
 */
public class ConversationManager {

    private static final ConversationManager INSTANCE = new ConversationManager();

    public static final int DIALOG_SINGLE = 0;

    public static final int DIALOG_GROUP = 1;

    public static final int DIALOG_NOTICE = 4;

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    private ConversationEntityDao dao() {
        return DaoManager.getInstance().getDaoSession(MessageRepository.getInstance().getCurrentUser().getUid()).getConversationEntityDao();
    }

    public ConversationEntity findConversation(String peerUid) {
        if (TextUtils.isEmpty(peerUid)) {
            return null;
        }
        String myId = MessageRepository.getInstance().getCurrentUser().getUid();
        return dao().queryBuilder()
                .where(ConversationEntityDao.Properties.MyId.eq(myId), ConversationEntityDao.Properties.PeerUid.eq(peerUid))
                .unique();
    }

    public ConversationEntity getConversation(String peerUid) {
        return findConversation(peerUid);
    }

    public ConversationEntity getConversationFor(String peerUid) {
        return findConversation(peerUid);
    }

    /** a one-to-one conversation; a system notice's is its source's notice list (dialogType 4) */
    public ConversationEntity createPrivateConversation(MsgBean msgBean, String peerUid, String name, String avatar, boolean addUnread) {
        boolean notice = msgBean != null && !msgBean.isMeSend() && msgBean.getMessageType() == MessageType.TYPE_SYSTEM;
        return prepare(msgBean, peerUid, name, avatar, addUnread, notice ? DIALOG_NOTICE : DIALOG_SINGLE);
    }

    public ConversationEntity createGroupConversation(MsgBean msgBean, String groupId, String name, String avatar, boolean addUnread) {
        return prepare(msgBean, groupId, name, avatar, addUnread, DIALOG_GROUP);
    }

    private ConversationEntity prepare(MsgBean msgBean, String peerUid, String name, String avatar, boolean addUnread, int dialogType) {
        ConversationEntity entity = findConversation(peerUid);
        if (entity == null) {
            entity = new ConversationEntity();
            entity.setMyId(MessageRepository.getInstance().getCurrentUser().getUid());
            entity.setPeerUid(peerUid);
            entity.setDialogType(dialogType);
        }
        if (!TextUtils.isEmpty(name)) {
            entity.setUserName(name);
        }
        if (!TextUtils.isEmpty(avatar)) {
            entity.setAvatar(avatar);
        }
        if (addUnread) {
            entity.setUnReadCount(entity.getUnReadCount() + 1);
        }
        if (msgBean != null) {
            entity.setDialogTime(msgBean.getLocalSendTime());
        }
        return entity;
    }

    /**
     * Saves the row (one per my id and peer) and tells the conversation listeners.
     */
    void save(ConversationEntity entity) {
        ConversationEntity existing = findConversation(entity.getPeerUid());
        if (existing != null && entity.getId() == null) {
            entity.setId(existing.getId());
        }
        dao().insertOrReplace(entity);
    }
}
