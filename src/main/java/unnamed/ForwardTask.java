package unnamed;

import com.garmevo.imsdk.netty.model.MsgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends messages again that did not go out (send status -1), in the order they were written; with
 * all set, every given message is sent again. The callback gets the messages sent, on the main
 * thread.
 */
public class ForwardTask implements Runnable {

    public List<MsgBean> list;
    public boolean all;
    public ForwardListCallback callback;

    public ForwardTask(List<MsgBean> list, boolean all, ForwardListCallback callback) {
        this.list = list;
        this.all = all;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<MsgBean> sent = new ArrayList<>();
        List<MsgBean> messages = new ArrayList<>(list);
        messages.sort(GroupSettingsManager::compareMessages);
        for (MsgBean msgBean : messages) {
            if (all || msgBean.getSendStatus() == -1) {
                MessageRepository.getInstance().sendMessage(msgBean);
                sent.add(msgBean);
            }
        }
        if (callback != null) {
            GroupSettingsManager.getInstance().getHandler().post(() -> callback.onSuccess(sent));
        }
    }
}
