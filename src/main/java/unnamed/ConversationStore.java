package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.netty.model.MessageType;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.TextMsgContent;

/**
 * Saving a conversation row and telling the app: the conversation listeners get the saved row,
 * and a message to show goes to the receive callbacks of its conversation.
 */
public class ConversationStore {

    private static final String CHANNEL_ID = "im_message";

    private ConversationStore() {
    }

    public static void saveConversation(ConversationEntity entity) {
        if (entity == null) {
            return;
        }
        ConversationManager.getInstance().save(entity);
        MessageRepository.getInstance().getMainHandler().post(() -> {
            for (ConversationChangeListener listener : MessageRepository.getInstance().getConversationListeners()) {
                // a one-to-one chat's peer is looked up as a friend; a group's or a notice list's is none
                if (entity.getDialogType() == ConversationManager.DIALOG_SINGLE) {
                    listener.onConversationReceived(entity);
                }
                listener.onConversationChanged(false, true, true, entity);
            }
        });
    }

    /**
     * Shows a message the user has not seen as a notification: the sender's name, and the text of
     * a text message. Tapping it opens the main screen.
     */
    public static void showMessage(MsgBean msgBean) {
        Context context = MessageRepository.getInstance().getAppContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null || msgBean == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent("com.garmevo.im.MainActivity");
        intent.setPackage(context.getPackageName());
        String text = "";
        if (msgBean.getMessageType() == MessageType.TYPE_TEXT || msgBean.getMessageType() == MessageType.TYPE_AT) {
            text = TextMsgContent.from(msgBean.getContent()).getContent();
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(msgBean.getFromNickName())
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        manager.notify(msgBean.getTargetId() == null ? 0 : msgBean.getTargetId().hashCode(), builder.build());
    }
}
