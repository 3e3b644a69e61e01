package unnamed;

import com.garmevo.imsdk.netty.model.MsgBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stored messages of a conversation from a point in time on: with newestFirst in the order
 * newest first, else oldest first. The callback gets them on the main thread.
 */
public class RangeQueryTask implements Runnable {

    public String conversationId;
    public boolean newestFirst;
    public long time;
    public RangeQueryCallback callback;

    public RangeQueryTask(String conversationId, boolean newestFirst, long time, RangeQueryCallback callback) {
        this.conversationId = conversationId;
        this.newestFirst = newestFirst;
        this.time = time;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<MsgBean> found = MessageFacade.getInstance().queryMessagesSince(time, conversationId);
        List<MsgBean> result = found == null ? new ArrayList<>() : new ArrayList<>(found);
        result.sort(GroupSettingsManager::compareMessages);
        if (newestFirst) {
            Collections.reverse(result);
        }
        GroupSettingsManager.getInstance().getHandler().post(() -> callback.onResult(result));
    }
}
