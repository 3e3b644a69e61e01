package unnamed;

import com.garmevo.imsdk.netty.model.MsgBean;

import java.util.ArrayList;

/**
 * Forwards messages to each target (a user or a group): a copy of each message is made as the
 * current user's new message to the target and sent. With oneByOne unset, the messages are sent
 * newest last. The callback is told on the main thread.
 */
public class ForwardBatchTask implements Runnable {

    public ArrayList<MsgBean> msgBeans;
    public ArrayList<ForwardTarget> targets;
    public boolean oneByOne;
    public String currentUserId;
    public ForwardCallback callback;

    public ForwardBatchTask(ArrayList<MsgBean> msgBeans, ArrayList<ForwardTarget> targets, boolean oneByOne, String currentUserId, ForwardCallback callback) {
        this.msgBeans = msgBeans;
        this.targets = targets;
        this.oneByOne = oneByOne;
        this.currentUserId = currentUserId;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ArrayList<MsgBean> messages = new ArrayList<>(msgBeans);
            if (!oneByOne) {
                messages.sort(GroupSettingsManager::compareMessages);
            }
            for (ForwardTarget target : targets) {
                for (MsgBean source : messages) {
                    MessageRepository.getInstance().sendMessage(copyFor(source, target));
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                GroupSettingsManager.getInstance().getHandler().post(() -> callback.onFail(-1, e.getMessage()));
            }
            return;
        }
        if (callback != null) {
            GroupSettingsManager.getInstance().getHandler().post(() -> callback.onSuccess());
        }
    }

    private MsgBean copyFor(MsgBean source, ForwardTarget target) {
        MsgBean copy = GsonProvider.getGson().fromJson(GsonProvider.getGson().toJson(source), MsgBean.class);
        copy.setTargetId(target.targetId);
        copy.setMessage_mode(target.isGroup ? 1 : 0);
        copy.setFp(MsgBean.getFpMsgId());
        copy.setsMsgId(null);
        copy.setMeSend(true);
        copy.setIsRead(1);
        copy.setFromUid(currentUserId);
        copy.setFromRealUid(currentUserId);
        // sent as this user's own, quoting nothing; its file is the one already uploaded
        copy.setFromNickName(MessageRepository.getInstance().getCurrentUser().getNickName());
        copy.setFromAvatar(MessageRepository.getInstance().getCurrentUser().getAvatar());
        copy.setQuoteID(null);
        copy.setUploadFileStatus(1);
        return copy;
    }

    /**
     * Where a forward goes: a user, or a group.
     */
    public static class ForwardTarget {
        public String targetId;
        public boolean isGroup;

        public ForwardTarget(String targetId, boolean isGroup) {
            this.targetId = targetId;
            this.isGroup = isGroup;
        }
    }
}
