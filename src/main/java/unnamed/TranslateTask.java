package unnamed;

import com.garmevo.imsdk.netty.model.MsgBean;

/**
 * Stores the translation of a message: done (status 2), or failed (status 3) when failed is set;
 * with notify the chat is told. The callback gets the stored message on the main thread.
 */
public class TranslateTask implements Runnable {

    public String conversationId;
    public String messageId;
    public String text;
    public boolean failed;
    public boolean notify;
    public TranslateCallback callback;

    public TranslateTask(String conversationId, String messageId, String text, boolean failed, boolean notify, TranslateCallback callback) {
        this.conversationId = conversationId;
        this.messageId = messageId;
        this.text = text;
        this.failed = failed;
        this.notify = notify;
        this.callback = callback;
    }

    @Override
    public void run() {
        MessageFacade.getInstance().updateTranslateResult(conversationId, messageId, failed ? null : text, failed ? 3 : 2);
        MsgBean msgBean = MessageFacade.getInstance().getMessage(conversationId, messageId);
        if (msgBean == null) {
            if (callback != null) {
                GroupSettingsManager.getInstance().getHandler().post(() -> callback.onFail(-1, messageId));
            }
            return;
        }
        if (notify) {
            MessageDispatcher.getInstance().dispatch(msgBean);
        }
        if (callback != null) {
            GroupSettingsManager.getInstance().getHandler().post(() -> callback.onSuccess(msgBean));
        }
    }
}
