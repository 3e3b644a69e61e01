/*
 * Removes per-message quality-of-service records from PendingMessageStore: the stored receiver for
 * a message id, its single-chat and group ack entries, and one pre-send message of the current
 * account. Ack keys and pre-send key matching both use the current user's account id from
 * GroupSettingsManager, so results depend on who is signed in at call time.
 */
package unnamed;

import com.garmevo.imsdk.netty.core.util.Logger;
import com.garmevo.imsdk.proto.message.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class QosMessageGuard {

    // created lazily in getInstance
    public static QosMessageGuard instance;


    /**
     * The check and the creation run inside one lock on the class, so concurrent first calls get
     * the same instance.
     */
    public static QosMessageGuard getInstance() {
        synchronized (QosMessageGuard.class) {
            if (instance == null) {
                instance = new QosMessageGuard();
            }
            return instance;
        }
    }

    /**
     * 从本地缓存中取出并删除接收人
     *
     * @param msgid 消息id
     * @return 接收人帐号，没有时返回空字符串
     */
    public String takeReceiver(String msgid) {
        Logger.d("【IMCORE 本地质量保证  删除这条消息的接收人】" + "消息id:" + msgid);
        String receiver = "";
        // An unknown id gives an empty string; the lookup and the removal are separate store
        // calls.
        if (PendingMessageStore.receivers().contains(msgid)) {
            receiver = PendingMessageStore.receivers().getString(msgid);
            PendingMessageStore.receivers().remove(msgid);
        }
        return receiver;
    }

    /**
     * 清除缓存的ack对象，包含单聊和群聊的ack
     *
     * @param nick  键的前半部分
     * @param msgid 消息id
     */
    public void clearAckCache(String nick, String msgid) {
        Logger.d("【IMCORE 本地质量保证 清楚缓存的ack对象】" + "id:" + nick + "----" + msgid);
        // The key is nick, "@", msgid, account id and a suffix, e.g. nick "bob", msgid "42" and
        // account "7" give "bob@427_ack_qos". Both suffixes are removed without checking which one
        // exists.
        PendingMessageStore.acks().remove(nick + "@" + msgid + GroupSettingsManager.getInstance().getCurrentUser().getAccountId() + "_ack_qos");
        // 群消息的ack
        PendingMessageStore.acks().remove(nick + "@" + msgid + GroupSettingsManager.getInstance().getCurrentUser().getAccountId() + "_ack_group_qos");
    }

    /**
     * 清除当前帐号缓存的一个预发送消息
     *
     * @param msgid 消息id
     */
    public void clearPreSendMessage(String msgid) {
        Logger.d("【IMCORE 本地质量保证 清除缓存的一个预发送消息】" + "id:" + msgid);
        String[] preUids = PendingMessageStore.preSendMessages().allKeys();
        if (preUids == null) {
            preUids = new String[0];
        }
        List<String> currAccountIds = new ArrayList<>();
        for (String uid : preUids) {
            // Keys are matched to the account by suffix only.
            if (uid.endsWith(GroupSettingsManager.getInstance().getCurrentUser().getAccountId())) {
                currAccountIds.add(uid);
            }
        }

        // Scans matching keys from last to first and stops after the first chat message with this
        // id, so at most one entry is removed. Empty, unparsable or non-chat entries are skipped.
        for (int i = currAccountIds.size() - 1; i >= 0; i--) {
            byte[] imMessageByte = PendingMessageStore.preSendMessages().getBytes(currAccountIds.get(i));
            if (imMessageByte != null && imMessageByte.length > 0) {
                try {
                    IMMessage preSendImMessage = IMMessage.parseFrom(imMessageByte);
                    if (preSendImMessage.getDataType() == IMMessage.DataType.IMChatMessage) {
                        if (preSendImMessage.getChatMessage().getMsgId().equals(msgid)) {
                            PendingMessageStore.preSendMessages().remove(currAccountIds.get(i));
                            Logger.d("【IMCORE 本地质量保证 清除缓存的一个预发送消息成功】" + "id:" + msgid);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
