package com.garmevo.im.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import bold.chat.app.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.im.chat.adapter.MessageRows;
import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.netty.model.MessageType;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.TextMsgContent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.GroupDao;
import unnamed.GroupSettingsManager;
import unnamed.ImageLoader;

/**
 * Rows of the messages tab: avatar, name, the last message or the draft, the time, the unread
 * badge (a dot when the row is marked unread) and the mute mark. Pinned rows get their own
 * background.
 */
public class ConversationAdapter extends BaseQuickAdapter<ConversationEntity, BaseViewHolder> {

    /** Row callbacks of the host; the rows need none of their own. */
    public interface ItemListener {
    }

    public final String myUid;
    public final boolean largeScreen;
    public ItemListener itemListener;

    public ConversationAdapter(int layoutResId, List<ConversationEntity> data, String myUid, boolean largeScreen) {
        super(layoutResId, data);
        this.myUid = myUid;
        this.largeScreen = largeScreen;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ConversationEntity item) {
        holder.setText(R.id.item_conversation_name_tv, item.getUserName());
        holder.setText(R.id.item_conversation_content_tv, getSummary(item));
        holder.setText(R.id.item_conversation_time_tv, formatTime(item.getDialogTime()));

        int unread = item.getUnReadCount();
        if (unread > 0) {
            holder.setText(R.id.item_conversation_unread_tv, unread > 99 ? "99+" : String.valueOf(unread));
            holder.setGone(R.id.item_conversation_unread_tv, false);
        } else if (item.getReadTag() == 1) {
            // marked unread by the user: a badge without a number
            holder.setText(R.id.item_conversation_unread_tv, "");
            holder.setGone(R.id.item_conversation_unread_tv, false);
        } else {
            holder.setGone(R.id.item_conversation_unread_tv, true);
        }
        holder.setGone(R.id.item_conversation_dnd_iv, !item.getDnd());
        holder.getView(R.id.area_content).setBackgroundResource(item.getPinnedTime() > 0
                ? R.drawable.bg_conversation_pinned : R.drawable.bg_conversation_normal);

        ImageLoader.getInstance().loadUrl(item.getAvatar())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(holder.getView(R.id.item_conversation_avatar_iv));
        if (item.getDialogType() == 1 && GroupDao.getInstance().getGroup(item.getPeerUid()) == null) {
            // a group whose chat was not opened on this device yet: its copy, that the group events read
            GroupSettingsManager.getInstance().startPendingTask(item.getPeerUid(), false);
        }
    }

    public static String getSummary(ConversationEntity item) {
        if (!TextUtils.isEmpty(item.getDraft())) {
            return item.getDraft();
        }
        MsgBean lastMessage = item.getLastMessage();
        if (lastMessage == null) {
            return "";
        }
        boolean isText = lastMessage.getMessageType() == MessageType.TYPE_TEXT || lastMessage.getMessageType() == MessageType.TYPE_AT;
        // a text withdrawn since still holds its words: it shows as withdrawn
        TextMsgContent text = isText ? lastMessage.getTextMsgContent() : null;
        if (text == null && isText && !TextUtils.isEmpty(lastMessage.getContent())) {
            // a message read back from the database or the server holds its text as JSON content
            text = TextMsgContent.from(lastMessage.getContent());
        }
        if (text != null) {
            String content = text.getRealShowContent();
            return content == null ? "" : content;
        }
        // any other type: its label ([Picture], [File], ...)
        return MessageRows.label(lastMessage);
    }

    public static String formatTime(long time) {
        if (time <= 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        boolean sameDay = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
        String pattern = sameDay ? "HH:mm" : "MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
