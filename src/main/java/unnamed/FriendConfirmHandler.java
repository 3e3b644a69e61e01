/*
 * Handles a server friend-confirmation message: a status of 2 is ignored, and any other status is
 * forwarded to the main thread, where each registered push event listener receives the confirmed
 * uid.
 */
package unnamed;

import com.garmevo.imsdk.proto.message.FriendConfirmMessage;
import com.garmevo.imsdk.proto.message.IMServerMessage;

//消息类型： 好友请求同意类型
public class FriendConfirmHandler implements MessageHandler {


    @Override
    public void handle(IMServerMessage message, boolean isReceiverOnline) {
        long serverTime = message.getSendTime();
        FriendConfirmMessage confirmMessage = message.getFriendConfirmMessage();
        String sMsgId = message.getSMsgId();

        // Only status 2 is dropped; every other value counts as accepted.
        if (confirmMessage.getStatus() == 2) {
            //不同意
            return;
        }
        // 同意回调
        postFriendConfirm(confirmMessage);
    }

    public static void notifyFriendConfirmed(FriendConfirmMessage confirmMessage) {
        // 循环PushEventListener
        for (PushEventListener listener : MessageRepository.getInstance().getPushEventListeners()) {
            listener.onFriendConfirmed(confirmMessage.getUid());
        }
    }

    /**
     * Posting moves the listener calls onto the main handler's thread.
     */
    public final void postFriendConfirm(FriendConfirmMessage confirmMessage) {
        // 切换线程 -- 到主线程
        MessageRepository.getInstance().getMainHandler().post(() -> notifyFriendConfirmed(confirmMessage));
    }
}
