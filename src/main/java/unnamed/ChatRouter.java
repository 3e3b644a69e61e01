/*
 * One shared instance exposes a single RedPacketService, whose implementation opens
 * EnvelopeDetailActivity for the given red-packet id.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.garmevo.redpack.activity.EnvelopeDetailActivity;

/**
 * How the chat screens reach the wallet's: the red-packet detail page.
 */
public class ChatRouter {
    private static final ChatRouter INSTANCE = new ChatRouter();

    public interface RedPacketService {
        void openRedPacketDetail(String redPacketId);
    }

    private final RedPacketService redPacketService = new RedPacketService() {
        @Override
        public void openRedPacketDetail(String redPacketId) {
            // The topmost activity is used when there is one; otherwise the application itself is
            // the context, for example when no activity is in the foreground.
            Activity top = ActivityUtils.getTopActivity();
            Context context = top != null ? top : Utils.getApp();
            EnvelopeDetailActivity.start(context, redPacketId);
        }
    };

    public static ChatRouter getInstance() {
        return INSTANCE;
    }

    public RedPacketService getRedPacketService() {
        return redPacketService;
    }
}
