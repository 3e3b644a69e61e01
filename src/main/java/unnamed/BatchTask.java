package unnamed;

/**
 * Marks the messages of one sender (value: the sender's uid) in a group as not translated (status
 * 0) and tells how many changed.
 */
public class BatchTask implements Runnable {

    public String groupId;
    public String value;
    public BatchCallback callback;

    public BatchTask(String groupId, String value, BatchCallback callback) {
        this.groupId = groupId;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public void run() {
        int count = MessageFacade.getInstance().updateTranslateStatus(groupId, value, 0);
        if (callback != null) {
            GroupSettingsManager.getInstance().getHandler().post(() -> callback.onComplete(count));
        }
    }
}
