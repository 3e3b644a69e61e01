package com.garmevo.im.chat.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.CollectAddApi;
import com.garmevo.base.translate.TranslateEntity;
import com.garmevo.im.chat.ContactsSelectActivity;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.adapter.MessageRows;
import com.garmevo.im.chat.adapter.MsgLongActionPopRvAdapter;
import com.garmevo.im.chat.pop.ForwardHasNotSupportTipsPopup;
import com.garmevo.im.chat.pop.MessageDeleteConfirmPopup;
import com.garmevo.im.chat.pop.MessageWithdrawConfirmPopup;
import com.garmevo.im.chat.pop.MsgLongActionPop;
import com.garmevo.im.chat.pop.TranslatSelectPopup;
import com.garmevo.imsdk.netty.model.MessageType;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.TextMsgContent;
import com.garmevo.imsdk.proto.message.BackDelMessage;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppSettings;
import unnamed.ChatMessageHandlers;
import unnamed.ForwardDetailCallback;
import unnamed.GroupSettingsManager;
import unnamed.GsonProvider;
import unnamed.HttpRequester;
import unnamed.MessageDispatcher;
import unnamed.MessageFacade;
import unnamed.MessageRepository;
import unnamed.ToastHelper;
import unnamed.TranslateMessageManager;

/**
 * The actions of a message in a chat screen, offered by MsgLongActionPop at its row: copy, quote,
 * forward (to chats picked in ContactsSelectActivity), withdraw (the sender, within the recall
 * time: both sides then show the withdrawn row), translate (a channel and language picked in
 * TranslatSelectPopup; the translation shows under the message), favourite (Me -> Favourites),
 * select (several messages, then forward or delete them) and delete (on this device, or for both
 * sides).
 */
public class MessageActions {

    public static final int ACTION_COPY = 1;
    public static final int ACTION_QUOTE = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_FORWARD = 4;
    public static final int ACTION_WITHDRAW = 5;
    public static final int ACTION_TRANSLATE = 6;
    public static final int ACTION_COLLECT = 7;
    public static final int ACTION_SELECT = 8;

    public final SingleChatActivity chat;

    public MessageActions(SingleChatActivity chat) {
        this.chat = chat;
    }

    static boolean isText(MsgBean m) {
        return m.getMessageType() == MessageType.TYPE_TEXT || m.getMessageType() == MessageType.TYPE_AT;
    }

    /** forwarded as a copy: what a chat can send again (not a red packet, call, withdrawn or system message) */
    public static boolean canForward(MsgBean m) {
        switch (m.getMessageType()) {
            case MessageType.TYPE_RED_ENVELOPE:
            case MessageType.TYPE_NET_CALL:
            case MessageType.TYPE_BACK:
            case MessageType.TYPE_SYSTEM:
            case MessageType.TYPE_GROUP_SHOCK:
                return false;
            default:
                return !TextUtils.isEmpty(m.getsMsgId());
        }
    }

    /** the user's own message, sent, within the recall time of the server's config (none: no limit) */
    public static boolean canWithdraw(MsgBean m) {
        if (!m.isMeSend() || TextUtils.isEmpty(m.getsMsgId()) || m.getMessageType() == MessageType.TYPE_BACK) {
            return false;
        }
        long limit = AppSettings.getInstance().getBootInfo() == null || AppSettings.getInstance().getBootInfo().getConfigInfo() == null
                ? 0 : AppSettings.getInstance().getBootInfo().getConfigInfo().getMessageRecallTimeMilli();
        return limit <= 0 || System.currentTimeMillis() - m.getLocalSendTime() <= limit;
    }

    public List<MsgLongActionPopRvAdapter.ActionItem> actionsFor(MsgBean m) {
        List<MsgLongActionPopRvAdapter.ActionItem> actions = new ArrayList<>();
        if (m.getMessageType() == MessageType.TYPE_BACK) {
            actions.add(item(ACTION_DELETE, R.string.chat_action_delete));
            return actions;
        }
        if (isText(m)) {
            actions.add(item(ACTION_COPY, R.string.chat_action_copy));
        }
        if (!TextUtils.isEmpty(m.getsMsgId())) {
            actions.add(item(ACTION_QUOTE, R.string.chat_action_quote));
        }
        if (canForward(m)) {
            actions.add(item(ACTION_FORWARD, R.string.chat_file_action_forward));
        }
        if (canWithdraw(m)) {
            actions.add(item(ACTION_WITHDRAW, R.string.chat_action_withdraw));
        }
        if (isText(m)) {
            actions.add(item(ACTION_TRANSLATE, R.string.chat_action_translate));
        }
        if (!TextUtils.isEmpty(m.getsMsgId())) {
            actions.add(item(ACTION_COLLECT, R.string.chat_action_collect));
        }
        actions.add(item(ACTION_SELECT, R.string.chat_action_select));
        actions.add(item(ACTION_DELETE, R.string.chat_action_delete));
        return actions;
    }

    private MsgLongActionPopRvAdapter.ActionItem item(int type, int name) {
        return new MsgLongActionPopRvAdapter.ActionItem(type, 0, chat.getString(name));
    }

    public void show(View view, MsgBean msgBean) {
        MsgLongActionPop pop = new MsgLongActionPop(chat, actionsFor(msgBean))
                .setOnActionListener((position, action) -> onAction(action.getType(), msgBean));
        new XPopup.Builder(chat).atView(view).isDarkTheme(false).asCustom(pop).show();
    }

    public void onAction(int action, MsgBean msgBean) {
        switch (action) {
            case ACTION_COPY:
                ClipboardUtils.copyText(TextMsgContent.from(msgBean.getContent()).getContent());
                ToastHelper.showHighTextIfNotEmpty(chat.getString(R.string.copy_success));
                break;
            case ACTION_QUOTE:
                chat.quotedMessage = msgBean;
                chat.mBinding.chatBottomBar.showQuote(msgBean.getFromNickName(), MessageRows.quoteText(msgBean));
                break;
            case ACTION_FORWARD:
                forward(single(msgBean));
                break;
            case ACTION_WITHDRAW: {
                MessageWithdrawConfirmPopup confirm = new MessageWithdrawConfirmPopup(chat);
                confirm.setOnConfirmClickListener(() -> withdraw(msgBean));
                new XPopup.Builder(chat).asCustom(confirm).show();
                break;
            }
            case ACTION_TRANSLATE:
                pickTranslation(msgBean);
                break;
            case ACTION_COLLECT:
                collect(msgBean);
                break;
            case ACTION_SELECT:
                chat.startSelecting(msgBean);
                break;
            case ACTION_DELETE:
                confirmDelete(single(msgBean));
                break;
            default:
                break;
        }
    }

    private static ArrayList<MsgBean> single(MsgBean m) {
        ArrayList<MsgBean> list = new ArrayList<>();
        list.add(m);
        return list;
    }

    /**
     * To the chats picked in ContactsSelectActivity; when some of the messages can't be forwarded
     * the user is told first, and the rest go on confirm.
     */
    public void forward(List<MsgBean> selected) {
        ArrayList<MsgBean> forwardable = new ArrayList<>();
        for (MsgBean m : selected) {
            if (canForward(m)) {
                forwardable.add(m);
            }
        }
        if (forwardable.size() < selected.size()) {
            ForwardHasNotSupportTipsPopup tips = new ForwardHasNotSupportTipsPopup(chat);
            tips.setOnConfirmClickListener(() -> openPicker(forwardable));
            new XPopup.Builder(chat).asCustom(tips).show();
            return;
        }
        openPicker(forwardable);
    }

    private void openPicker(ArrayList<MsgBean> messages) {
        if (messages.isEmpty()) {
            return;
        }
        chat.startActivity(new Intent(chat, ContactsSelectActivity.class)
                .putExtra("action", ContactsSelectActivity.ACTION_FORWARD)
                .putParcelableArrayListExtra("messages", messages));
    }

    /**
     * Recalled on the server (MessageWithdrawApi through the SDK), stored as withdrawn, and told
     * to the other side as a withdraw message (BackDelMessage naming it), whose chat shows the
     * withdrawn row too.
     */
    public void withdraw(MsgBean msgBean) {
        MsgBean recall = control(msgBean, MessageType.TYPE_BACK, chat.chatId);
        GroupSettingsManager.getInstance().recallMessage(recall, true, new ForwardDetailCallback() {
            @Override
            public void onSuccess(MsgBean recalled) {
                msgBean.setMessageType(MessageType.TYPE_BACK);
                msgBean.setContent(recall.getContentByte());
                chat.showMessage(msgBean);
                ChatMessageHandlers.updateLastMessage(chat.chatId, msgBean.getsMsgId(), msgBean);
            }

            @Override
            public void onFail(int code, String message) {
                ToastHelper.showHighTextIfNotEmpty(message);
            }
        });
    }

    /** a message of the given type (withdraw, delete) about msgBean: its chat and server id, a new fingerprint */
    static MsgBean control(MsgBean msgBean, int type, String targetId) {
        MsgBean control = GsonProvider.getGson().fromJson(GsonProvider.getGson().toJson(msgBean), MsgBean.class);
        control.setTargetId(targetId);
        control.setMessageType(type);
        control.setFp(MsgBean.getFpMsgId());
        control.setQuoteID(null);
        control.setContent(BackDelMessage.newBuilder().setSMsgId(msgBean.getsMsgId()).build().toByteArray());
        return control;
    }

    /** a channel, then one of its languages; the text is translated into it and shown under the message */
    public void pickTranslation(MsgBean msgBean) {
        String uid = MessageRepository.getInstance().getCurrentUser().getUid();
        new XPopup.Builder(chat).asCustom(new TranslatSelectPopup(chat, uid, true, null, (channel, language) -> {
            if (channel == null) {
                return;
            }
            new XPopup.Builder(chat).asCustom(new TranslatSelectPopup(chat, uid, false, channel.getId(), (c, lang) -> {
                if (lang == null) {
                    return;
                }
                TranslateEntity entity = new TranslateEntity();
                entity.setTranslateChannelCode(channel.getId());
                entity.setTranslateChannelName(channel.getName());
                entity.setTranslateLanguageCode(lang.getId());
                entity.setTranslateLanguageName(lang.getName());
                TranslateMessageManager.getInstance().translate(uid, msgBean, entity, true);
            })).show();
        })).show();
    }

    /** kept among the user's favourites on the server (Me -> Favourites lists them) */
    public void collect(MsgBean msgBean) {
        HttpRequester.post(chat, new CollectAddApi().setSmsgId(msgBean.getsMsgId())
                        .setUserUid(MessageRepository.getInstance().getCurrentUser().getUid())
                        .setChatType(String.valueOf(msgBean.getMessage_mode())),
                new HttpCallback<HttpData<Object>>(null) {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        ToastHelper.showHighTextIfNotEmpty(chat.getString(R.string.chat_collect_success));
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastHelper.showHighTextIfNotEmpty(e.getMessage());
                    }
                });
    }

    /**
     * Asks first; with "also delete for the other side" checked (offered for sent messages), the
     * other side's copies go too.
     */
    public void confirmDelete(List<MsgBean> selected) {
        boolean sent = true;
        boolean mine = true;
        for (MsgBean m : selected) {
            sent &= !TextUtils.isEmpty(m.getsMsgId()) && m.getMessageType() != MessageType.TYPE_BACK;
            mine &= m.isMeSend();
        }
        boolean group = chat.getMessageMode() == 1;
        MessageDeleteConfirmPopup confirm = new MessageDeleteConfirmPopup(chat, sent, !group || mine, group, 0);
        confirm.setOnConfirmClickListener(isSync -> delete(selected, isSync));
        new XPopup.Builder(chat).asCustom(confirm).show();
    }

    /**
     * Deleted from this device and the server's history (/biz/message/deleteMsg); forBoth: a
     * delete message (BackDelMessage naming each) takes them off the other side too.
     */
    public void delete(List<MsgBean> selected, boolean forBoth) {
        List<String> ids = new ArrayList<>();
        for (MsgBean m : selected) {
            chat.removeMessage(m);
            if (TextUtils.isEmpty(m.getsMsgId())) {
                MessageFacade.getInstance().deleteMessage(chat.chatId, m.getFp());
                continue;
            }
            MessageFacade.getInstance().deleteMessage(chat.chatId, m.getsMsgId());
            ChatMessageHandlers.updateLastMessage(chat.chatId, m.getsMsgId(), null);
            ids.add(m.getsMsgId());
            if (forBoth) {
                MessageDispatcher.getInstance().dispatch(control(m, MessageType.TYPE_DEL, chat.chatId));
            }
        }
        if (!ids.isEmpty()) {
            GroupSettingsManager.getInstance().deleteMessages(chat.chatId, ids.toArray(new String[0]));
        }
    }
}
