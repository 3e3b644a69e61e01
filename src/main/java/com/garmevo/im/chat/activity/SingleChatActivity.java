/*
 * Runs a one-to-one chat screen: a RecyclerView of MsgBean rows over the input bar, plus a link
 * bar, a selection bar and the pickers of the bottom menu. Outgoing messages are built with
 * MsgBean factories and handed to MessageRepository.sendMessage; anything with a file is then
 * given to MessageUploader. Progress and arrivals come back through sendCallback, mediaCallback
 * and receiveCallback, which onEvent registers under the chat id and onDestroy removes only while
 * they are still the registered ones. They all funnel into showMessage, which matches rows by
 * fingerprint, so each later state of a message replaces its earlier row. Older pages load when
 * the list is scrolled to its top, and getMessageMode answers 0, with group behaviour tested
 * against 1.
 */
package com.garmevo.im.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.audio.VoicePlayer;
import com.garmevo.base.ext.ImageExtKt;
import com.garmevo.base.view.web.ChatLinkActivity;
import com.garmevo.im.chat.adapter.ChatLinkRvAdapter;
import com.garmevo.im.chat.pop.ChatLinkModifyPopup;
import com.garmevo.im.chat.pop.ChatLinksSettingPopup;
import com.garmevo.imsdk.http.SDKHttpEngine;
import com.garmevo.imsdk.http.api.ChatLinkDeleteApi;
import com.garmevo.imsdk.http.api.ChatLinkGetListApi;
import com.hjq.http.model.ResponseClass;
import unnamed.ChatLinkCallback;
import unnamed.ChatLinkLoadCallback;
import unnamed.GroupSettingsManager;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.CollectGetListApi;
import com.garmevo.base.http.api.SensitiveApi;
import com.garmevo.base.http.api.TranslateToApi;
import com.garmevo.base.db.SensitiveWordManager;
import com.garmevo.base.db.model.SensitiveWordEntity;
import com.garmevo.im.mine.adapter.CollectListAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.adapter.MessageRows;
import com.garmevo.im.chat.adapter.MsgLongActionPopRvAdapter;
import com.garmevo.im.chat.api.StickersCollectAddApi;
import com.garmevo.im.chat.api.StickersPackageDetailByStickersIdApi;
import com.garmevo.im.chat.bean.BigEmojiPackage;
import com.garmevo.im.chat.bean.StickersPackageBean;
import com.garmevo.im.chat.pop.StickersConfirmPopup;
import com.garmevo.im.chat.pop.TranslatSelectPopup;
import com.garmevo.im.chat.bean.StickersBean;
import com.garmevo.im.chat.api.RedPacketStatusApi;
import com.garmevo.im.chat.databinding.ActivityChatBinding;
import com.garmevo.im.chat.pop.red.RedEnvelopePop;
import com.garmevo.im.chat.pop.MessageAtPickerPopup;
import com.garmevo.im.chat.pop.MessageDeleteConfirmPopup;
import com.garmevo.im.chat.pop.MessageStickersSearchPopup;
import com.garmevo.im.chat.pop.MsgLongActionPop;
import com.garmevo.im.chat.pop.FileDetailActionPop;
import com.garmevo.im.chat.pop.FileReUploadPop;
import com.garmevo.im.chat.view.ChatBottomBar;
import com.garmevo.im.chat.viewholder.BaseMessageHolder;
import com.garmevo.im.chat.viewholder.MessageTextHolder;
import com.garmevo.im.chat.viewholder.MessageVideoHolder;
import com.garmevo.im.chat.viewholder.MessageVoiceHolder;
import com.garmevo.imsdk.netty.im.callback.SendMediaMessageCallback;
import com.garmevo.redpack.activity.EnvelopeGroupActivity;
import com.garmevo.imsdk.netty.im.callback.SendMessageCallback;
import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.netty.model.MessageType;
import com.garmevo.imsdk.netty.model.GroupMember;
import com.garmevo.imsdk.netty.model.ImageMsgContent;
import com.garmevo.imsdk.netty.model.FileMsgContent;
import com.garmevo.imsdk.netty.model.CardMsgContent;
import com.garmevo.imsdk.proto.message.CardMessage;
import com.garmevo.imsdk.contact.activity.ContactDetailActivity;
import com.garmevo.imsdk.contact.bean.SecondNode;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.contact.model.ContactEntity;
import com.garmevo.im.chat.pop.RecommendFriendConfirmPopup;
import com.garmevo.imsdk.netty.model.GeoMsgContent;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.RedPackMsgContent;
import com.garmevo.imsdk.netty.model.StickersMsgContent;
import com.garmevo.imsdk.netty.model.TextMsgContent;
import com.garmevo.imsdk.netty.model.VideoMsgContent;
import com.garmevo.imsdk.netty.model.VoiceMsgContent;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;


import unnamed.AppSettings;
import unnamed.CallAbilityManager;
import unnamed.CallbackRegistry;
import unnamed.ChatRouter;
import unnamed.HttpRequester;
import unnamed.ConversationManager;
import unnamed.ConversationStore;
import unnamed.EmojiManager;
import unnamed.ErrorMessageHelper;
import unnamed.GroupMembersCallback;
import unnamed.MessageFacade;
import unnamed.MessageLoadTask;
import unnamed.MessageRepository;
import unnamed.MediaUtils;
import unnamed.MessageUploader;
import unnamed.ReceiveCallback;
import unnamed.ToastHelper;
import unnamed.TranslateListener;
import unnamed.TranslateMessageManager;
import unnamed.ViewTypeRegistry;
import unnamed.VoiceCallback;

/**
 * A one-to-one chat, opened with the other user's id, name and avatar: the stored messages of the
 * conversation, newer ones as they arrive while it is open, and the input bar that sends.
 */
public class SingleChatActivity extends BaseActivity<ActivityChatBinding>
        implements ChatBottomBar.BottomMenuListener, ChatBottomBar.MenuClickListener {

    /** messages read from the database at a time */
    public static final int PAGE_SIZE = 20;
    /** a time line is shown above a message more than five minutes after the one before */
    public static final long TIME_LINE_GAP = 5 * 60 * 1000L;

    /**
     * View-type style numbers compared with message types; the click handler treats a message type
     * equal to MESSAGE_TYPE_VOICE, 4, as a voice.
     */
    public static final int MESSAGE_TYPE_TEXT = 0;
    public static final int MESSAGE_TYPE_AT_TEXT = 10;
    public static final int MESSAGE_TYPE_VIDEO = 2;
    public static final int MESSAGE_TYPE_VOICE = 4;

    /**
     * Set from the launch extras in initView; every query, callback key and outgoing message of
     * the screen uses it.
     */
    public String chatId;
    public String chatName;
    public String chatAvatar;
    /**
     * Ordered oldest first: older pages are inserted at index 0 and new messages appended, and
     * indexOf, byFp and quotedOf scan this list.
     */
    public final List<MsgBean> messages = new ArrayList<>();
    public MessageAdapter adapter;
    private LinearLayoutManager layoutManager;

    public static void start(Context context, String chatId, String chatName, String chatAvatar) {
        start(context, SingleChatActivity.class, chatId, chatName, chatAvatar);
    }

    /**
     * Package-visible so another chat screen class can be launched with the same three extras that
     * initView reads.
     */
    static void start(Context context, Class<?> screen, String chatId, String chatName, String chatAvatar) {
        Intent intent = new Intent(context, screen);
        intent.putExtra("chatId", chatId);
        intent.putExtra("chatName", chatName);
        intent.putExtra("chatAvatar", chatAvatar);
        context.startActivity(intent);
    }

    /** the message_mode of what this chat sends: 0 one-to-one, 1 a group */
    public int getMessageMode() {
        // Returning 0 makes every group branch here inactive; a screen that returns 1 gets group
        // links, mentions, names on rows and group calls.
        return 0;
    }

    @Override
    public void initView() {
        // The extras come from start; a missing id leaves chatId null for all later lookups.
        chatId = getIntent().getStringExtra("chatId");
        chatName = getIntent().getStringExtra("chatName");
        chatAvatar = getIntent().getStringExtra("chatAvatar");
        setTitle(chatName);

        layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation against the input bar and the newest
        // row at the bottom.
        layoutManager.setStackFromEnd(true);
        mBinding.chatRv.setLayoutManager(layoutManager);
        adapter = new MessageAdapter();
        mBinding.chatRv.setAdapter(adapter);
        mBinding.chatRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A negative dy means scrolling towards older rows; once row 0 is visible the next
                // page is requested, and the loading and allLoaded flags stop repeated requests.
                if (dy < 0 && layoutManager.findFirstVisibleItemPosition() == 0) {
                    loadOlderMessages();
                }
            }
        });

        ChatBottomBar bottomBar = mBinding.chatBottomBar;
        bottomBar.setRecyclerView(mBinding.chatRv);
        bottomBar.setContentView(mBinding.chatRv);
        bottomBar.setBottomListener(this);
        bottomBar.setOnChatBottomMenuClickListener(this);
        // The left menu button opens the contact card picker.
        bottomBar.addLeftMenuClick(v -> pickCard());
        initLinkBar();
        syncSensitiveWords();
        ConversationEntity conversation = ConversationManager.getInstance().findConversation(chatId);
        // A saved draft is put back into the input and the send state switched on, matching what
        // saveDraft stored on the last pause.
        if (conversation != null && !TextUtils.isEmpty(conversation.getDraft())) {
            bottomBar.getInput().setText(conversation.getDraft());
            bottomBar.setEmojiSendState(true);
        }
    }

    /** the conversation's links, in the bar over the messages, and the row that adds one */
    public final List<ChatLinkRvAdapter.LinkItem> links = new ArrayList<>();
    public ChatLinkRvAdapter linkAdapter;

    /** a tap opens a link (as it now stands on the server) or adds one; a long press edits or deletes them */
    public void initLinkBar() {
        RecyclerView bar = findViewById(R.id.chat_link_rv);
        bar.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        linkAdapter = new ChatLinkRvAdapter(links);
        bar.setAdapter(linkAdapter);
        linkAdapter.setOnItemClickListener((a, v, position) -> {
            // Only the trailing add row that loadLinks appends carries null data, so null here
            // means add a link.
            ChatLinkGetListApi.ChatLinkDTO link = links.get(position).getData();
            if (link == null) {
                editLink(null);
                return;
            }
            // The link is fetched again so the tap opens its current address; a null answer means
            // it no longer exists, and the bar is reloaded.
            GroupSettingsManager.getInstance().getChatLink(chatId, link.getTagId(), getMessageMode() == 1, new ChatLinkCallback() {
                @Override
                public void onSuccess(ChatLinkGetListApi.ChatLinkDTO now) {
                    if (now == null) {
                        loadLinks();
                        return;
                    }
                    ChatLinkActivity.launchWithDetails(SingleChatActivity.this, 1, now.getTagUrl(), now.getTagName(), now.getTagIcon(), now.getTagId());
                }

                @Override
                public void onFail(int code, String msg) {
                    ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getErrorMessage(code, msg));
                }
            });
        });
        linkAdapter.setOnItemLongClickListener((a, v, position) -> {
            // The last entry is the add row loadLinks appends after the links, so the copy given
            // to the settings popup holds only real links.
            List<ChatLinkRvAdapter.LinkItem> own = new ArrayList<>(links.subList(0, links.size() - 1));
            ChatLinksSettingPopup settings = new ChatLinksSettingPopup(this, own);
            settings.setOnOperateListener(new ChatLinksSettingPopup.OperateListener() {
                @Override
                public void onEdit(ChatLinkRvAdapter.LinkItem item) {
                    settings.dismiss();
                    editLink(item.getData());
                }

                @Override
                public void onDelete(ChatLinkRvAdapter.LinkItem item) {
                    settings.dismiss();
                    deleteLink(item.getData());
                }
            });
            // The popup is anchored at the bar itself, not at the pressed item.
            new XPopup.Builder(this).atView(bar).asCustom(settings).show();
            return true;
        });
        loadLinks();
    }

    public void loadLinks() {
        // The second argument asks for group links when the mode is 1.
        GroupSettingsManager.getInstance().loadChatLink(chatId, getMessageMode() == 1, new ChatLinkLoadCallback() {
            @Override
            public void onSuccess(List<ChatLinkGetListApi.ChatLinkDTO> list) {
                // The list is rebuilt from scratch and the add row appended last, which the
                // long-press handler relies on when it drops the last entry.
                links.clear();
                for (ChatLinkGetListApi.ChatLinkDTO link : list) {
                    links.add(new ChatLinkRvAdapter.LinkItem(link));
                }
                links.add(new ChatLinkRvAdapter.LinkItem(null));
                linkAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }

    /** the link popup: a new link when null, else the link's name and address changed */
    public void editLink(ChatLinkGetListApi.ChatLinkDTO link) {
        // A null link makes the popup create one; any other edits that link in place.
        ChatLinkModifyPopup pop = new ChatLinkModifyPopup(this, chatId, getMessageMode() == 1, link, null);
        pop.setOnSaveListener(new ChatLinkModifyPopup.SaveListener() {
            @Override
            public void onSaved(ChatLinkGetListApi.ChatLinkDTO newLink) {
                // Saved or rejected, the bar reloads so it shows what the server now holds.
                loadLinks();
            }

            @Override
            public void onSaveRejected() {
                loadLinks();
            }
        });
        new XPopup.Builder(this).autoOpenSoftInput(true).asCustom(pop).show();
    }

    public void deleteLink(ChatLinkGetListApi.ChatLinkDTO link) {
        // Tag type 1 marks a group chat's link and 0 a one-to-one's, following getMessageMode.
        ChatLinkDeleteApi api = new ChatLinkDeleteApi().setUserUid(MessageRepository.getInstance().getCurrentUser().getUid())
                .setDialog(chatId).setTagType(getMessageMode() == 1 ? 1 : 0).setTagId(link.getTagId());
        // The request runs on an IO thread through SDKHttpEngine.post, and the result is handled
        // on the main thread.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<com.garmevo.imsdk.http.HttpData<Object>>() {
            @Override
            public com.garmevo.imsdk.http.HttpData<Object> doInBackground() throws Throwable {
                return SDKHttpEngine.post(api, new ResponseClass<com.garmevo.imsdk.http.HttpData<Object>>() {
                });
            }

            @Override
            public void onSuccess(com.garmevo.imsdk.http.HttpData<Object> result) {
                // A failed answer shows the server's error text; the bar is reloaded whether or
                // not the delete went through.
                if (result == null || !result.isSucceed()) {
                    ToastHelper.showHighTextIfNotEmpty(result == null ? "" : ErrorMessageHelper.getInstance().getErrorMessage(result.getCode(), result.getMsg()));
                }
                loadLinks();
            }
        });
    }

    @Override
    public void onEvent() {
        // The receive callback is keyed by chatId, so messages for this conversation arrive here
        // while the screen lives.
        MessageRepository.getInstance().addReceiveCallback(chatId, receiveCallback);
        TranslateMessageManager.getInstance().addListener(translateListener);
        // The selection bar's buttons are wired before the first page loads.
        initSelectBar();
        // Send and media callbacks are registered under this chat id, which lets the SDK report
        // status updates for messages sent from here.
        CallbackRegistry.getInstance().setChatCallback(chatId, sendCallback);
        CallbackRegistry.getInstance().setMessageCallback(chatId, mediaCallback);
        // The first load fills an empty list; the success path then scrolls to the bottom.
        loadOlderMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks this chat as the open one so the repository knows which conversation is on screen.
        MessageRepository.getInstance().setOpenChat(chatId);
        markRead();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reading is marked again on pause so messages that arrived while the screen was open
        // count as read; voice stops and the draft is saved.
        markRead();
        stopVoice();
        saveDraft();
    }

    /** text typed and not sent stays with the conversation as its draft (the messages tab shows it) */
    public void saveDraft() {
        ConversationEntity conversation = ConversationManager.getInstance().findConversation(chatId);
        String draft = mBinding.chatBottomBar.getInput().getText().toString();
        // A null draft counts as empty, so an empty input over no saved draft causes no write;
        // typing "hi" over a null draft saves "hi", and clearing it later saves "".
        if (conversation != null && !TextUtils.equals(draft, conversation.getDraft() == null ? "" : conversation.getDraft())) {
            conversation.setDraft(draft);
            ConversationStore.saveConversation(conversation);
        }
    }

    /** what is shown has been read: the conversation's unread count (or its unread mark) is cleared */
    public void markRead() {
        ConversationEntity conversation = ConversationManager.getInstance().findConversation(chatId);
        // Only a conversation with unread messages or the unread mark set is updated, which avoids
        // a write on every resume and pause.
        if (conversation != null && (conversation.getUnReadCount() > 0 || conversation.getReadTag() == 1)) {
            MessageRepository.getInstance().setReadState(conversation, 0, true, null);
        }
    }

    @Override
    public void onDestroy() {
        TranslateMessageManager.getInstance().removeListener(translateListener);
        // the chat stays open while a screen of it (its settings) is in front
        if (MessageRepository.getInstance().isChatOpen(chatId)) {
            MessageRepository.getInstance().setOpenChat(null);
        }
        // a newer screen of the same chat may have put its own in since
        if (MessageRepository.getInstance().getReceiveCallbacks().get(chatId) == receiveCallback) {
            MessageRepository.getInstance().removeReceiveCallback(chatId);
        }
        if (CallbackRegistry.getInstance().getChatCallback(chatId) == sendCallback) {
            CallbackRegistry.getInstance().setChatCallback(chatId, null);
        }
        if (CallbackRegistry.getInstance().getMessageCallback(chatId) == mediaCallback) {
            CallbackRegistry.getInstance().setMessageCallback(chatId, null);
        }
        super.onDestroy();
    }

    /**
     * Guards loadOlderMessages: loading blocks a second request while one runs, and allLoaded
     * stops further requests once a short page has come back.
     */
    private boolean loading;
    private boolean allLoaded;

    /**
     * The page of stored messages before the oldest one shown; when the device holds fewer, the
     * server's history before it is fetched and stored first (MessageLoadTask).
     */
    public void loadOlderMessages() {
        if (loading || allLoaded) {
            return;
        }
        loading = true;
        // The number of rows already shown is passed as the query offset, and the oldest shown
        // message is kept as an anchor for the server fetch.
        int offset = messages.size();
        MsgBean oldestShown = messages.isEmpty() ? null : messages.get(0);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<MsgBean>>() {
            @Override
            public List<MsgBean> doInBackground() {
                List<MsgBean> page = MessageFacade.getInstance().queryMessagesByFilter(chatId, null, offset, PAGE_SIZE, null);
                // A short page means the device holds too few; MessageLoadTask fetches and stores
                // server history anchored at the oldest row known, either the page's first or the
                // oldest shown, and the same query is then run again.
                if (page.size() < PAGE_SIZE) {
                    MsgBean anchor = page.isEmpty() ? oldestShown : page.get(0);
                    new MessageLoadTask(chatId, getMessageMode() == 1, false, anchor, 0, PAGE_SIZE).run();
                    page = MessageFacade.getInstance().queryMessagesByFilter(chatId, null, offset, PAGE_SIZE, null);
                }
                return page;
            }

            @Override
            public void onSuccess(List<MsgBean> page) {
                loading = false;
                // A page still short after the server fetch ends loading; with PAGE_SIZE 20, a
                // page of 12 sets allLoaded and later scrolls to the top do nothing.
                allLoaded = page.size() < PAGE_SIZE;
                List<MsgBean> older = new ArrayList<>();
                for (MsgBean m : page) {
                    // Rows already in the list, for example messages that arrived live and were
                    // stored meanwhile, are skipped by fingerprint so none is shown twice.
                    if (indexOf(m) < 0) {
                        older.add(m);
                    }
                }
                boolean first = messages.isEmpty();
                messages.addAll(0, older);
                // Only the new range is announced, so rows already shown keep their place.
                adapter.notifyItemRangeInserted(0, older.size());
                // Only the very first load jumps to the newest message; later pages leave the
                // scroll position alone.
                if (first) {
                    scrollToBottom();
                }
            }

            @Override
            public void onFail(Throwable t) {
                // A failure only clears the flag, so the next scroll to the top retries.
                loading = false;
            }
        });
    }

    /** where the message stands in the list, by its fingerprint; -1 when not there */
    public int indexOf(MsgBean msgBean) {
        // The scan runs from the end because recent messages are the ones looked up most, from
        // send callbacks and live arrivals.
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(messages.get(i).getFp(), msgBean.getFp())) {
                return i;
            }
        }
        return -1;
    }

    /** a message new to the list is added at its end, a known one is replaced */
    public void showMessage(MsgBean msgBean) {
        int index = indexOf(msgBean);
        // Replacing by fingerprint lets a message's later states, from sending to sent or failed,
        // update the same row instead of adding another.
        if (index >= 0) {
            messages.set(index, msgBean);
            adapter.notifyItemChanged(index);
        } else {
            messages.add(msgBean);
            adapter.notifyItemInserted(messages.size() - 1);
            // New rows scroll the list to the bottom; replaced rows leave the scroll position
            // alone.
            scrollToBottom();
        }
    }

    private void scrollToBottom() {
        if (!messages.isEmpty()) {
            mBinding.chatRv.scrollToPosition(messages.size() - 1);
        }
    }

    public final ReceiveCallback receiveCallback = (msgBean, targetId) -> {
        // Callbacks for another conversation are ignored.
        if (!TextUtils.equals(chatId, targetId)) {
            return;
        }
        if (msgBean.getMessageType() == MessageType.TYPE_DEL || msgBean.getMessageType() == MessageType.TYPE_BILATERAL_DEL) {
            // the other side deleted a message for both: msgBean names it by its server id
            for (int i = messages.size() - 1; i >= 0; i--) {
                // Walking from the end keeps the lower indices valid while matching rows are
                // removed; every row with the named server id is removed.
                if (TextUtils.equals(messages.get(i).getsMsgId(), msgBean.getsMsgId())) {
                    removeMessage(messages.get(i));
                }
            }
            return;
        }
        // Any other type is shown, or replaces its existing row.
        showMessage(msgBean);
    };

    public final SendMessageCallback sendCallback = new SendMessageCallback() {
        @Override
        public void onSuccess(MsgBean message) {
            // Success, error and the first stored state are all shown the same way; the row's
            // status icon is chosen from the message's send status in bindCommon.
            showMessage(message);
        }

        @Override
        public void onError(MsgBean message, Throwable e) {
            showMessage(message);
        }

        @Override
        public void onAttached(MsgBean message) {
            showMessage(message);
        }
    };

    /** messages with a file (voice, video, ...): shown when stored, then as their upload and send go */
    public final SendMediaMessageCallback mediaCallback = new SendMediaMessageCallback() {
        @Override
        public void onSuccess(MsgBean messageBean) {
            // Each reported state replaces the message's row by fingerprint; progress is not
            // reflected in the list.
            showMessage(messageBean);
        }

        @Override
        public void onError(MsgBean messageBean, Throwable throwable) {
            showMessage(messageBean);
        }

        @Override
        public void onCanceled(MsgBean messageBean) {
            showMessage(messageBean);
        }

        @Override
        public void onProgress(MsgBean messageBean, long progress, long max) {
        }

        @Override
        public void onAttached(MsgBean messageBean, boolean isSuccess) {
            showMessage(messageBean);
        }
    };

    /** the server's sensitive words, brought into the app's database from the last update on (SensitiveApi) */
    public void syncSensitiveWords() {
        // The stored update time is sent so only words changed since then come back, at most 1000
        // in one page.
        HttpRequester.post(this, new SensitiveApi().setPageNumber(1).setPageSize(1000).setUpdateTime(AppSettings.getInstance().getSensitive()),
                new HttpCallback<HttpData<SensitiveApi.SensitiveResult>>(null) {
                    @Override
                    public void onSucceed(HttpData<SensitiveApi.SensitiveResult> result) {
                        SensitiveApi.SensitiveResult data = result.getData();
                        if (data == null) {
                            return;
                        }
                        if (data.getPage() != null) {
                            // Words are stored under the current base URL, which is also the key
                            // maskSensitive reads them by.
                            SensitiveWordManager.getInstance().insertOrReplace(AppSettings.getInstance().getBaseUrl(), data.getPage().getRecords());
                        }
                        if (!TextUtils.isEmpty(data.getUpdateTime())) {
                            // The new update time is saved only after the words are written, so
                            // the next request starts from it.
                            AppSettings.getInstance().setSensitive(data.getUpdateTime());
                        }
                    }
                });
    }

    /** a text as it is sent: each of the server's sensitive words in it masked with asterisks */
    public static String maskSensitive(String text) {
        // Words are applied in stored order, and String.replace changes every occurrence of each.
        for (SensitiveWordEntity word : SensitiveWordManager.getInstance().getSensitiveWord(AppSettings.getInstance().getBaseUrl())) {
            if (!TextUtils.isEmpty(word.getWordText())) {
                // A char array of the word's length starts as '\0' characters, each replaced by
                // '*'; with the word "abc", "xabcx" becomes "x***x".
                text = text.replace(word.getWordText(), new String(new char[word.getWordText().length()]).replace('\0', '*'));
            }
        }
        return text;
    }

    @Override
    public void onSendMessage(String inputStr, ArrayList<HashMap<String, Object>> atList) {
        // A blank or whitespace-only input sends nothing and keeps the input as it is.
        if (TextUtils.isEmpty(inputStr.trim())) {
            return;
        }
        // Masking happens before the message is built, so the stored and sent text is the masked
        // one.
        inputStr = maskSensitive(inputStr);
        MsgBean msgBean = MsgBean.obtainTextMsg(chatId, getMessageMode(), TextMsgContent.obtain(inputStr, atList));
        if (quotedMessage != null) {
            // The quoted message is referenced by its server id, so a quoted message not yet
            // confirmed by the server passes an empty or null id.
            msgBean.setQuoteID(quotedMessage.getsMsgId());
        }
        MessageRepository.getInstance().sendMessage(msgBean);
        // The input is cleared only after sendMessage is called.
        mBinding.chatBottomBar.clearInput();
        if (quotedMessage != null) {
            mBinding.chatBottomBar.hideQuote();
        }
    }

    /** the message the one being written answers (set by the quote action, shown over the input) */
    public MsgBean quotedMessage;

    @Override
    public void onStickerSelected(StickersBean stickerBean) {
        // A sticker counts as part of a set when its set id is non-empty; tapping such a sticker
        // later offers the set through offerStickerSet.
        MessageRepository.getInstance().sendMessage(MsgBean.obtainStickersMessage(chatId, getMessageMode(),
                StickersMsgContent.obtain(stickerBean.getStickersKey(), stickerBean.getName(), stickerBean.getThumbUrl(),
                        stickerBean.getContentUrl(), stickerBean.getWidth(), stickerBean.getHeight(), stickerBean.getSize(),
                        !TextUtils.isEmpty(stickerBean.getStickersSetId()))));
    }

    @Override
    public void onQuoteCleared() {
        // Called when the quote preview over the input is removed; the next send then carries no
        // quote id.
        quotedMessage = null;
    }

    /** the emoji panel's search: stickers found are sent, or kept among the user's own */
    @Override
    public void onAudioPanelClick() {
        // The popup is given the user's id and nickname; chosen stickers go through
        // onStickerSelected, so they are sent the same way as ones picked from the panel.
        String myUid = MessageRepository.getInstance().getCurrentUser().getUid();
        new XPopup.Builder(this).autoOpenSoftInput(true).asCustom(new MessageStickersSearchPopup(this, myUid,
                MessageRepository.getInstance().getCurrentUser().getNickName(), new MessageStickersSearchPopup.StickerSearchListener() {
                    @Override
                    public void onStickerSelected(StickersBean item) {
                        SingleChatActivity.this.onStickerSelected(item);
                    }

                    @Override
                    public void onStickerSave(StickersBean item) {
                        // Saving a found sticker posts its key, address and size to the user's
                        // stickers; the answer is not used.
                        HttpRequester.request(SingleChatActivity.this, new StickersCollectAddApi().setUserUid(myUid)
                                .setStickersKey(item.getStickersKey()).setThumbUrl(item.getThumbUrl()).setContentUrl(item.getContentUrl())
                                .setWidth(item.getWidth()).setHeight(item.getHeight()).setSize(item.getSize()),
                                new HttpCallback<HttpData<Object>>(SingleChatActivity.this) {
                                    @Override
                                    public void onSucceed(HttpData<Object> result) {
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                    }
                })).show();
    }

    /** "@" typed: in a group, its members to pick from; the one picked is put in as a mention */
    @Override
    public void onMentionTriggered() {
        // Only group chats offer mentions; in this screen the mode is 0, so the method returns at
        // once.
        if (getMessageMode() != 1) {
            return;
        }
        String myUid = MessageRepository.getInstance().getCurrentUser().getUid();
        MessageRepository.getInstance().getGroupMembers(chatId, new GroupMembersCallback() {
            @Override
            public void onSuccess(List<GroupMember> members) {
                List<MessageAtPickerPopup.AtPickerItem> items = new ArrayList<>();
                for (GroupMember member : members) {
                    // The current user is left out of the list so they cannot mention themselves.
                    if (!myUid.equals(member.getUserUid())) {
                        items.add(new MessageAtPickerPopup.AtPickerItem(member.getUserUid(), member.getUserAvatar(),
                                member.getUserNickname(), member.getRealSendName(), member.getNicknameInGroup(),
                                member.getRoleName(), member.getRoleNameEn(), member.getHeadWearUrl()));
                    }
                }
                new XPopup.Builder(SingleChatActivity.this).moveUpToKeyboard(false).asCustom(new MessageAtPickerPopup(
                        SingleChatActivity.this, items, chatId,
                        item -> mBinding.chatBottomBar.insertAtMention(item.userUid, item.userSendName, false))).show();
            }

            @Override
            public void onFail(int code, String message) {
                ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getErrorMessage(code, message));
            }
        });
    }

    /** a recorded voice: stored and shown as sending, uploaded, then sent */
    @Override
    public void onAudioSend(String audioPath) {
        MsgBean msgBean = MsgBean.obtainVoiceMsg(chatId, getMessageMode(), VoiceMsgContent.obtain(audioPath));
        // sendMessage comes first so the message is stored and shown as sending, and the upload
        // then works on that stored message.
        MessageRepository.getInstance().sendMessage(msgBean);
        MessageUploader.getInstance().submitUpload(msgBean);
    }

    /** the voice playing; VoicePlayer reports it by the message's fp */
    private MsgBean playing;

    /**
     * Linear scan of the shown messages; VoicePlayer reports the fingerprint that toggleVoice
     * passed as the source id.
     */
    private MsgBean byFp(String fp) {
        for (MsgBean m : messages) {
            if (TextUtils.equals(m.getFp(), fp)) {
                return m;
            }
        }
        return null;
    }

    public final VoiceCallback voiceCallback = new VoiceCallback() {
        @Override
        public void onVoiceStart(String source) {
            MsgBean m = byFp(source);
            if (m != null) {
                playing = m;
                m.setPlay(true);
                // Playing a voice marks it read, which hides its unread dot on the rebind that
                // follows.
                m.setIsRead(1);
                adapter.notifyItemChanged(indexOf(m));
            }
        }

        @Override
        public void onVoiceStop(String source) {
            MsgBean m = byFp(source);
            if (m != null) {
                m.setPlay(false);
                // Progress is reset so a later bind does not show the old position.
                m.setProgress(0);
                adapter.notifyItemChanged(indexOf(m));
            }
            // m is null when the row is gone; playing is cleared only when it refers to that
            // message.
            if (playing == m) {
                playing = null;
            }
        }

        @Override
        public void onVoiceProgress(String source, int seconds) {
            MsgBean m = byFp(source);
            // Progress is ignored for a message not marked playing, for example after a stop has
            // already arrived.
            if (m != null && m.isPlay()) {
                // Seconds are stored as milliseconds, so 3 becomes 3000, the unit onBindViewHolder
                // hands to setProgress.
                m.setProgress(seconds * 1000);
                // The visible holder is updated directly instead of through notifyItemChanged, so
                // the row is not rebound and its waveform not fetched again.
                RecyclerView.ViewHolder holder = mBinding.chatRv.findViewHolderForAdapterPosition(indexOf(m));
                if (holder instanceof MessageVoiceHolder) {
                    ((MessageVoiceHolder) holder).setProgress(seconds * 1000);
                }
            }
        }
    };

    /** a tap on a voice plays it (the local recording, else the uploaded file) through VoicePlayer; a tap on the one playing stops it */
    public void toggleVoice(MsgBean msgBean) {
        // Whether this was the message playing is read before stopVoice clears the field, so a
        // second tap on the same voice only stops it.
        boolean wasPlaying = msgBean == playing;
        stopVoice();
        if (wasPlaying) {
            return;
        }
        String source = msgBean.getLocalFilePath();
        // The local recording is used only if it still exists; otherwise the path in the message
        // content is played.
        if (TextUtils.isEmpty(source) || !new File(source).exists()) {
            source = VoiceMsgContent.from(msgBean.getContentByte()).getPath();
        }
        // With neither a file nor a path nothing plays, and playing stays null.
        if (TextUtils.isEmpty(source)) {
            return;
        }
        // The fingerprint is the source id, which is how the callbacks find the row again.
        VoicePlayer.getInstance().setup(voiceCallback, msgBean.getFp(), source, this, true);
    }

    public void stopVoice() {
        // The player is stopped only while its callback is this screen's, so playback started by
        // another screen is left alone; playing is cleared either way.
        if (playing != null && VoicePlayer.getInstance().callback == voiceCallback) {
            VoicePlayer.getInstance().stopPlayback();
        }
        playing = null;
    }

    public final BaseMessageHolder.OnMessageActionListener messageActionListener = new BaseMessageHolder.OnMessageActionListener() {
        @Override
        public void onMessageClick(View view, int position) {
            MsgBean msgBean = messages.get(position);
            // In selection mode a tap only toggles the mark, whatever the message type.
            if (selecting) {
                msgBean.setSelector(!msgBean.isSelector());
                adapter.notifyItemChanged(position);
            } else if (msgBean.getMessageType() == MESSAGE_TYPE_VOICE) {
                toggleVoice(msgBean);
            } else if (msgBean.getMessageType() == MessageType.TYPE_RED_ENVELOPE) {
                openRedPacket(msgBean);
            } else if (msgBean.getMessageType() == MessageType.TYPE_FILE) {
                openFile(msgBean);
            } else if (msgBean.getMessageType() == MessageType.TYPE_STICKERS) {
                offerStickerSet(view, msgBean);
            } else if (msgBean.getMessageType() == MessageType.TYPE_CARD) {
                // A contact card opens the profile of the user id stored in the card.
                ContactDetailActivity.start(SingleChatActivity.this, CardMsgContent.from(msgBean.getContentByte()).getId());
            } else if (msgBean.getMessageType() == MessageType.TYPE_GEO) {
                GeoMsgContent geo = GeoMsgContent.from(msgBean.getContentByte());
                // A location opens the picker in view mode, centred on the sent point.
                LocationPickActivity.show(SingleChatActivity.this, geo.getLat(), geo.getLng(), geo.getName());
            }
        }

        @Override
        public void onMessageLongClick(View view, int position) {
            // Long presses are ignored during selection by showMessageActions.
            showMessageActions(view, messages.get(position));
        }
    };

    /** the message's actions at its row (MessageActions) */
    public void showMessageActions(View view, MsgBean msgBean) {
        if (!selecting) {
            messageActions.show(view, msgBean);
        }
    }

    /**
     * Built while this activity is constructed; MessageActions reaches back into the screen's
     * fields and methods through it.
     */
    public final MessageActions messageActions = new MessageActions(this);

    /** a message gone from the list (deleted, or deleted by the other side) */
    public void removeMessage(MsgBean msgBean) {
        // Rows are found by fingerprint, so the instance passed need not be the one in the list.
        int index = indexOf(msgBean);
        if (index >= 0) {
            messages.remove(index);
            adapter.notifyItemRemoved(index);
        }
    }

    /** selecting several messages: a tap marks one; the bar under the list forwards or deletes them */
    public boolean selecting;

    public void startSelecting(MsgBean first) {
        selecting = true;
        // Every earlier mark is cleared, leaving only the pressed message selected.
        for (MsgBean m : messages) {
            m.setSelector(m == first);
        }
        findViewById(R.id.chat_select_bar).setVisibility(View.VISIBLE);
        mBinding.chatBottomBar.setVisibility(View.GONE);
        // All rows are rebound so their backgrounds show the marks.
        adapter.notifyDataSetChanged();
    }

    public void stopSelecting() {
        selecting = false;
        findViewById(R.id.chat_select_bar).setVisibility(View.GONE);
        mBinding.chatBottomBar.setVisibility(View.VISIBLE);
        // Marks are not cleared here; the row background also tests selecting, so leftover marks
        // stay invisible until startSelecting resets them.
        adapter.notifyDataSetChanged();
    }

    public List<MsgBean> selectedMessages() {
        List<MsgBean> selected = new ArrayList<>();
        for (MsgBean m : messages) {
            if (m.isSelector()) {
                selected.add(m);
            }
        }
        return selected;
    }

    private void initSelectBar() {
        click(findViewById(R.id.chat_select_cancel_tv), v -> stopSelecting());
        click(findViewById(R.id.chat_select_forward_tv), v -> {
            // The selection is collected before stopSelecting leaves selection mode.
            List<MsgBean> selected = selectedMessages();
            stopSelecting();
            // An empty selection reaches forward, whose picker then opens for nothing and returns.
            messageActions.forward(selected);
        });
        click(findViewById(R.id.chat_select_delete_tv), v -> {
            List<MsgBean> selected = selectedMessages();
            stopSelecting();
            // Nothing is confirmed when no message is marked.
            if (!selected.isEmpty()) {
                messageActions.confirmDelete(selected);
            }
        });
    }

    /** a translation done: the row shows it under the text */
    public final TranslateListener translateListener = new TranslateListener() {
        @Override
        public void onLocalTranslateError(MsgBean msgBean, int position) {
        }

        @Override
        public void onTranslateResult(MsgBean msgBean, int position, int speed) {
        }

        @Override
        public void onTranslateError(MsgBean msgBean, int position, int speed) {
        }

        @Override
        public void onTranslateStateChanged(MsgBean msgBean) {
            // Only messages already in this list are refreshed; showMessage would otherwise append
            // a message from elsewhere.
            if (indexOf(msgBean) >= 0) {
                showMessage(msgBean);
            }
        }
    };

    @Override
    public void onMenuItemClick(int widget) {
        if (widget == ChatBottomBar.WIDGET_VOICE_CALL || widget == ChatBottomBar.WIDGET_VIDEO_CALL) {
            startCall(widget == ChatBottomBar.WIDGET_VIDEO_CALL);
        } else if (widget == ChatBottomBar.WIDGET_IMAGE) {
            // pictures and videos up to the size the server allows them (bytes, 0 = no limit)
            long maxBytes = Long.parseLong(AppSettings.getInstance().getMaxUpImageVideoFileSize());
            // The picker takes whole megabytes: 20971520 bytes becomes 20, and any limit under
            // 1048576 becomes 0.
            MediaUtils.selectMedia(this, maxBytes / (1024 * 1024), new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    for (LocalMedia media : result) {
                        // Each picked item becomes its own message.
                        sendMedia(media);
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        } else if (widget == ChatBottomBar.WIDGET_EXTRA) {
            EnvelopeGroupActivity.startSingle(this, chatId, chatName);
        } else if (widget == ChatBottomBar.WIDGET_FILE) {
            // The picked file comes back through filePicker.
            filePicker.launch(new Intent(this, FileSelectActivity.class));
        } else if (widget == ChatBottomBar.WIDGET_GEO) {
            // Launching without the "view" extra opens the picker in pick mode; its result arrives
            // in locationPicker.
            locationPicker.launch(new Intent(this, LocationPickActivity.class));
        } else if (widget == ChatBottomBar.WIDGET_COLLECT) {
            pickFavourite();
        } else if (widget == ChatBottomBar.WIDGET_TRANSLATE) {
            translateInput();
        }
    }

    /** the translate menu: a channel, then one of its languages; the text being written is put in that language */
    public void translateInput() {
        // The text is captured now, so edits made while the popups are open are replaced by the
        // translation of the text captured here.
        String text = mBinding.chatBottomBar.getInput().getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        String uid = MessageRepository.getInstance().getCurrentUser().getUid();
        new XPopup.Builder(this).asCustom(new TranslatSelectPopup(this, uid, true, null, (channel, language) -> {
            if (channel == null) {
                return;
            }
            // The second popup lists the languages of the channel picked in the first; closing
            // either without a pick does nothing.
            new XPopup.Builder(this).asCustom(new TranslatSelectPopup(this, uid, false, channel.getId(), (c, lang) -> {
                if (lang == null) {
                    return;
                }
                HttpRequester.post(this, new TranslateToApi().setUserUid(uid).setChannelCode(channel.getId()).setTo(lang.getId())
                        .setContent(text), new HttpCallback<HttpData<String>>(null) {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        if (result.getData() != null) {
                            // The translation replaces the input and the cursor is moved to its
                            // end; a null result leaves the input unchanged.
                            mBinding.chatBottomBar.getInput().setText(result.getData());
                            mBinding.chatBottomBar.getInput().setSelection(mBinding.chatBottomBar.getInput().length());
                        }
                    }
                });
            })).show();
        })).show();
    }

    /** a sticker of a set tapped: its set (StickersPackageDetailByStickersIdApi) offered to be taken into use, unless it is */
    public void offerStickerSet(View view, MsgBean msgBean) {
        StickersMsgContent sticker = StickersMsgContent.from(msgBean.getContentByte());
        // Stickers not from a set offer nothing.
        if (!sticker.isStickersSet()) {
            return;
        }
        HttpRequester.request(this, new StickersPackageDetailByStickersIdApi().setUserUid(MessageRepository.getInstance().getCurrentUser().getUid())
                .setStickersId(sticker.getId()), new HttpCallback<HttpData<StickersPackageBean>>(null) {
            @Override
            public void onSucceed(HttpData<StickersPackageBean> result) {
                StickersPackageBean set = result.getData();
                if (set == null) {
                    return;
                }
                // A set the user already has, matched by id among the installed packages, is not
                // offered again.
                for (BigEmojiPackage used : EmojiManager.getInstance().getBigEmojiPackages()) {
                    if (TextUtils.equals(used.id, set.getId())) {
                        return;
                    }
                }
                StickersConfirmPopup add = new StickersConfirmPopup(SingleChatActivity.this, getString(R.string.chat_stickers_add, set.getName()), false);
                add.setOnConfirmClickListener(new StickersConfirmPopup.StickersActionListener() {
                    @Override
                    public void onReadOnlyClick() {
                    }

                    @Override
                    public void onConfirmClick() {
                        EmojiManager.getInstance().addPackage(set.getId());
                    }
                });
                // A null view anchors the popup at the message list instead.
                new XPopup.Builder(SingleChatActivity.this).atView(view == null ? mBinding.chatRv : view).asCustom(add).show();
            }
        });
    }

    /** the left menu: a friend's contact card, picked from the friends, sent to this chat once confirmed (RecommendFriendConfirmPopup) */
    public void pickCard() {
        String uid = MessageRepository.getInstance().getCurrentUser().getUid();
        List<ContactEntity> friends = new ArrayList<>(ContactDaoManager.getInstance().getFriendsNoDisabledPages(uid));
        // System users and the person of this chat are removed, so a card is never sent back to
        // its own subject.
        friends.removeIf(f -> f.isUserTypeSystem() || TextUtils.equals(f.getFriendUserUID(), chatId));
        // With no friend left the menu does nothing.
        if (friends.isEmpty()) {
            return;
        }
        String[] names = new String[friends.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = friends.get(i).getNickNameOrRemark();
        }
        new XPopup.Builder(this).asBottomList(getString(R.string.chat_quote_content_card), names, (position, text) -> {
            ContactEntity card = friends.get(position);
            // The target chat is described as a SecondNode for the confirm popup, filled with
            // group fields in a group and friend fields otherwise.
            SecondNode here = new SecondNode(null);
            here.setPeerUid(chatId);
            here.setDialogType(getMessageMode());
            if (getMessageMode() == 1) {
                here.setGroupId(chatId);
                here.setGroupName(chatName);
                here.setGroupAvatar(chatAvatar);
            } else {
                here.setFriendUserUID(chatId);
                here.setUserName(chatName);
                here.setAvatar(chatAvatar);
            }
            RecommendFriendConfirmPopup confirm = new RecommendFriendConfirmPopup(this, card.getNickNameOrRemark(), Collections.singletonList(here));
            // Confirming sends the card of the picked friend, not of the chat partner.
            confirm.setOnConfirmClickListener(() -> sendCard(card.getFriendUserUID(), card.getNickname(), card.getAvatar()));
            new XPopup.Builder(this).asCustom(confirm).show();
        }).show();
    }

    public void sendCard(String userUid, String nickName, String avatar) {
        CardMsgContent card = new CardMsgContent();
        card.setId(userUid);
        card.setNickName(nickName);
        card.setAvatar(avatar);
        // Null name or avatar become "" because protobuf builder setters reject null.
        card.setmCardMessage(CardMessage.newBuilder().setUserId(userUid).setNickName(nickName == null ? "" : nickName)
                .setHeadPicUrl(avatar == null ? "" : avatar).build());
        MessageRepository.getInstance().sendMessage(MsgBean.obtainCardMsg(chatId, getMessageMode(), card));
    }

    /** the collect menu: the user's favourites (texts and pictures) to pick one from, sent anew */
    public void pickFavourite() {
        String uid = MessageRepository.getInstance().getCurrentUser().getUid();
        // Only the first 100 favourites are fetched.
        HttpRequester.post(this, new CollectGetListApi().setUserUid(uid).setPageNumber(1).setPageSize(100),
                new HttpCallback<HttpData<CollectGetListApi.Response>>(this) {
                    @Override
                    public void onSucceed(HttpData<CollectGetListApi.Response> result) {
                        List<CollectGetListApi.Response.ItemsDTO> items = new ArrayList<>();
                        List<String> labels = new ArrayList<>();
                        if (result.getData() != null && result.getData().getItems() != null) {
                            for (CollectGetListApi.Response.ItemsDTO item : result.getData().getItems()) {
                                // Only text and picture favourites are offered; other kinds are
                                // left out of the list.
                                if (item.getMtype() == CollectListAdapter.MTYPE_TEXT || item.getMtype() == CollectListAdapter.MTYPE_IMAGE) {
                                    items.add(item);
                                    labels.add(item.getMtype() == CollectListAdapter.MTYPE_TEXT
                                            ? CollectListAdapter.text(item.getBody()) : getString(R.string.mine_collect_image));
                                }
                            }
                        }
                        if (items.isEmpty()) {
                            // With nothing offerable the user gets a notice and no list.
                            ToastHelper.showHighTextIfNotEmpty(getString(R.string.mine_collect_empty));
                            return;
                        }
                        new XPopup.Builder(SingleChatActivity.this).asBottomList(getString(R.string.mine_collect),
                                labels.toArray(new String[0]), (position, text) -> sendFavourite(items.get(position))).show();
                    }
                });
    }

    /** a text favourite is sent as a text; a picture's file is fetched, then sent as a picture is */
    public void sendFavourite(CollectGetListApi.Response.ItemsDTO item) {
        if (item.getMtype() == CollectListAdapter.MTYPE_TEXT) {
            // The favourite's stored body is turned back into the text that is sent.
            MessageRepository.getInstance().sendMessage(MsgBean.obtainTextMsg(chatId, getMessageMode(),
                    TextMsgContent.obtain(CollectListAdapter.text(item.getBody()), null)));
            return;
        }
        JsonObject body = JsonParser.parseString(item.getBody()).getAsJsonObject();
        // The picture favourite's body is JSON with a "path" and an optional "name".
        String name = body.has("name") ? body.get("name").getAsString() : "";
        // The millisecond prefix keeps downloads apart; an empty name gives a file named with that
        // prefix and "_picture.jpg".
        File target = new File(getCacheDir(), System.currentTimeMillis() + "_" + (TextUtils.isEmpty(name) ? "picture.jpg" : name));
        download(body.get("path").getAsString(), target, file -> {
            // The downloaded file serves as both the picture and its thumbnail path, as with
            // pictures picked from the gallery.
            MsgBean msgBean = MsgBean.obtainImageMsg(chatId, getMessageMode(), ImageMsgContent.obtain(file.getPath(), file.getPath()));
            MessageRepository.getInstance().sendMessage(msgBean);
            MessageUploader.getInstance().submitUpload(msgBean);
        });
    }

    /** a file of the server fetched into target, handed on on the main thread */
    public void download(String url, File target, Utils.Consumer<File> done) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<File>() {
            @Override
            public File doInBackground() throws Throwable {
                // The request runs on an IO thread with a new OkHttpClient; try-with-resources
                // closes the response.
                try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        // A non-success code or a missing body fails the task, so onFail shows for
                        // example "HTTP 404".
                        throw new java.io.IOException("HTTP " + response.code());
                    }
                    // REPLACE_EXISTING lets a repeated download overwrite a file left by an
                    // earlier one.
                    java.nio.file.Files.copy(response.body().byteStream(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
                return target;
            }

            @Override
            public void onSuccess(File result) {
                // The consumer runs on the main thread, so it may update views and send messages.
                done.accept(result);
            }

            @Override
            public void onFail(Throwable t) {
                ToastHelper.showHighTextIfNotEmpty(t.getMessage());
            }
        });
    }

    /** the location menu's picker; the point picked is sent with the map's picture, uploaded first */
    public final ActivityResultLauncher<Intent> locationPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // A cancelled picker returns another result code or no data, and nothing is sent.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            Intent picked = result.getData();
            // The extras read here are the ones LocationPickActivity.send puts in; the thumb path
            // is the cached snapshot that the upload sends.
            MsgBean msgBean = MsgBean.obtainGeoMsg(chatId, getMessageMode(), GeoMsgContent.obtain(picked.getStringExtra("lat"),
                    picked.getStringExtra("lng"), picked.getStringExtra("name"), "", picked.getStringExtra("thumb")));
            MessageRepository.getInstance().sendMessage(msgBean);
            MessageUploader.getInstance().submitUpload(msgBean);
        }
    });

    /** the file menu's picker; the file picked is sent */
    public final ActivityResultLauncher<Intent> filePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            // The picker answers with a "path" extra, which becomes a file message.
            sendFile(result.getData().getStringExtra("path"));
        }
    });

    /** a file: stored and shown as sending, uploaded, then sent */
    public void sendFile(String path) {
        MsgBean msgBean = MsgBean.obtainFileMsg(chatId, getMessageMode(), FileMsgContent.obtain(path));
        MessageRepository.getInstance().sendMessage(msgBean);
        MessageUploader.getInstance().submitUpload(msgBean);
    }

    /**
     * A file row tapped: the sender's own that failed offers to upload it again (FileReUploadPop);
     * any other offers to open it (FileDetailActionPop), downloaded into the app's folder first.
     */
    public void openFile(MsgBean msgBean) {
        // Send status -1 marks a failed send of the user's own file, which is offered for upload
        // again.
        if (msgBean.isMeSend() && msgBean.getSendStatus() == -1) {
            new XPopup.Builder(this).asCustom(new FileReUploadPop(this).setReUploadListener(() -> {
                // Status 1 with no server id makes bindCommon show the sending icon again before
                // the upload restarts.
                msgBean.setSendStatus(1);
                showMessage(msgBean);
                MessageUploader.getInstance().submitUpload(msgBean);
            })).show();
            return;
        }
        new XPopup.Builder(this).asCustom(new FileDetailActionPop(this, true).setActionListener(new FileDetailActionPop.ActionListener() {
            @Override
            public void onOpen() {
                FileMsgContent file = FileMsgContent.from(msgBean.getContentByte());
                String local = msgBean.getLocalFilePath();
                // A local copy that still exists opens at once with no download.
                if (!TextUtils.isEmpty(local) && new File(local).exists()) {
                    viewFile(new File(local));
                    return;
                }
                // Only the last part of the sent name is kept, so "docs/a.pdf" is saved as "a.pdf"
                // in the app folder.
                File target = new File(FileSelectActivity.appDir(SingleChatActivity.this), new File(file.getName()).getName());
                download(file.getPath(), target, result -> {
                    // The downloaded path is kept on the message, so the next open uses the local
                    // copy.
                    msgBean.setLocalFilePath(result.getPath());
                    viewFile(result);
                });
            }

            @Override
            public void onForward() {
            }
        })).show();
    }

    /** the file handed to an app of the phone that views its type */
    public void viewFile(File file) {
        String type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                android.webkit.MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(UriUtils.file2Uri(file), type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(view);
        } catch (android.content.ActivityNotFoundException e) {
            // When no installed app handles the type, the user is told instead of the screen
            // failing.
            ToastHelper.showHighTextIfNotEmpty(getString(R.string.chat_file_open_none));
        }
    }

    /** a picked picture or video: copied into the app, stored and shown as sending, uploaded, then sent */
    public void sendMedia(LocalMedia media) {
        File file = MediaUtils.getMediaFile(this, media);
        // A media item that cannot be turned into a file is skipped.
        if (file == null) {
            return;
        }
        MsgBean msgBean;
        if (PictureMimeType.isHasVideo(media.getMimeType())) {
            // The thumbnail sits beside the video with ".jpg" appended, so "v.mp4" gets
            // "v.mp4.jpg".
            File thumb = new File(file.getPath() + ".jpg");
            ImageUtils.save(ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MINI_KIND),
                    thumb, Bitmap.CompressFormat.JPEG);
            // A video message carries the video path and its thumbnail path; a picture uses its
            // own path for both.
            msgBean = MsgBean.obtainVideoMsg(chatId, getMessageMode(), VideoMsgContent.obtain(file.getPath(), thumb.getPath()));
        } else {
            msgBean = MsgBean.obtainImageMsg(chatId, getMessageMode(), ImageMsgContent.obtain(file.getPath(), file.getPath()));
        }
        MessageRepository.getInstance().sendMessage(msgBean);
        MessageUploader.getInstance().submitUpload(msgBean);
    }

    /** a voice or video call with the other user (a group chat picks the members first) */
    protected void startCall(boolean video) {
        // The call goes to the chat partner, using the name and avatar this screen was opened
        // with.
        CallAbilityManager.getInstance().startSingleCall(chatId, chatName, chatAvatar, video);
    }

    /** the red packet a message carries (its content is the RedPacketMessage's bytes) */
    public static RedPackMsgContent redPacketOf(MsgBean msgBean) {
        if (msgBean.getRedPackMsgContent() == null) {
            // The red packet content is parsed from the bytes once and cached on the message, so
            // later calls reuse it.
            msgBean.setRedPackMsgContent(new RedPackMsgContent(msgBean.getContentByte()));
        }
        return msgBean.getRedPackMsgContent();
    }

    /**
     * A red packet tapped: its state from the server (1 can be opened, 2 taken by this user, 3 all
     * taken, 4 expired); one this user took opens its details, any other the red-packet pop.
     */
    public void openRedPacket(MsgBean msgBean) {
        String redId = redPacketOf(msgBean).getRedId();
        HttpRequester.request(this, new RedPacketStatusApi().setRedPacketId(redId),
                new HttpCallback<HttpData<RedPacketStatusApi.Result>>(null) {
                    @Override
                    public void onSucceed(HttpData<RedPacketStatusApi.Result> result) {
                        // Missing data counts as status 0, which goes to the pop like any status
                        // other than 2.
                        int status = result.getData() == null ? 0 : result.getData().getRedPacketStatus();
                        if (status == 2) {
                            // Status 2, taken by this user, opens the details instead of the pop.
                            ChatRouter.getInstance().getRedPacketService().openRedPacketDetail(redId);
                            return;
                        }
                        new XPopup.Builder(SingleChatActivity.this)
                                .asCustom(new RedEnvelopePop(SingleChatActivity.this, status, msgBean, getMessageMode() == 1, null))
                                .show();
                    }
                });
    }

    /** the message a reply quotes: in the list, else stored; null when neither has it */
    public MsgBean quotedOf(MsgBean m) {
        // A message without a quote id quotes nothing.
        if (TextUtils.isEmpty(m.getQuoteID())) {
            return null;
        }
        // Shown messages are searched first, newest first, by server id; the database is asked
        // only when none matches.
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(messages.get(i).getsMsgId(), m.getQuoteID())) {
                return messages.get(i);
            }
        }
        return MessageFacade.getInstance().findMessageById(chatId, m.getQuoteID());
    }

    /**
     * The rows of the messages (MessageRows), the user's own on the right; voice and video rows
     * are bound here.
     */
    public class MessageAdapter extends RecyclerView.Adapter<BaseMessageHolder> {

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public int getItemViewType(int position) {
            // MessageRows maps each message to a view type, and create uses the same number to
            // build the matching holder.
            return MessageRows.viewType(messages.get(position));
        }

        @NonNull
        @Override
        public BaseMessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return MessageRows.create(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseMessageHolder holder, int position) {
            MsgBean m = messages.get(position);
            bindCommon(holder, m, position);
            if (holder instanceof MessageVoiceHolder) {
                VoiceMsgContent voice = VoiceMsgContent.from(m.getContentByte());
                MessageVoiceHolder h = (MessageVoiceHolder) holder;
                // The cast applies to the length before the multiply, so a 7 second voice gives
                // 7000 ms and setAudioLength gets 7 back.
                int millis = (int) (voice == null ? 0 : voice.getLength()) * 1000;
                h.setAudioLength(millis / 1000);
                h.fetchWaveform(millis);
                // The unread dot shows only on received voices not yet played; onVoiceStart sets
                // them read.
                h.setUnreadVisible(!m.isMeSend() && m.getIsRead() == 0);
                h.setPlaying(m.isPlay());
                // A row not playing is bound at 0, so a reused holder shows no progress left over
                // from another voice.
                h.setProgress(m.isPlay() ? m.getProgress() : 0);
            } else if (holder instanceof MessageVideoHolder) {
                VideoMsgContent video = VideoMsgContent.from(m.getContentByte());
                MessageVideoHolder h = (MessageVideoHolder) holder;
                if (video != null) {
                    // The local thumbnail is preferred while the video is the user's own upload;
                    // otherwise the message's thumbnail path is used.
                    String thumb = TextUtils.isEmpty(m.getLocalFileThumbPath()) ? m.getThumbPath() : m.getLocalFileThumbPath();
                    h.setVideoThumb(thumb, video.getWidth(), video.getHeight(), true);
                    long seconds = video.getLength() / 1000;
                    // The length is read as milliseconds: 125000 gives 125 seconds, shown as
                    // "2:05".
                    h.setDuration(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
                }
            } else {
                // Every other row is bound by MessageRows, with the message it quotes looked up
                // through quotedOf.
                MessageRows.bind(holder, m, quotedOf(m));
            }
            // Marked rows get a translucent tint only while selecting; the 0x33 alpha keeps the
            // row readable, and 0 clears a colour left on a reused holder.
            holder.itemView.setBackgroundColor(selecting && m.isSelector() ? 0x334791FF : 0);
            // Set on every bind because holders are reused between rows.
            holder.actionListener = messageActionListener;
            holder.onBind(position);
        }

        private void bindCommon(BaseMessageHolder holder, MsgBean m, int position) {
            long time = m.getLocalSendTime();
            if (holder.messageTimeText != null) {
                // The first row always gets a time line, and others when more than TIME_LINE_GAP
                // after the previous row: 10:00 then 10:06 shows one, 10:00 then 10:04 does not.
                boolean line = position == 0 || time - messages.get(position - 1).getLocalSendTime() > TIME_LINE_GAP;
                holder.messageTimeText.setVisibility(line ? View.VISIBLE : View.GONE);
                holder.messageTimeText.setText(DateFormat.format("yyyy-MM-dd HH:mm", time));
            }
            if (holder.timeText != null) {
                holder.timeText.setText(DateFormat.format("HH:mm", time));
            }
            if (holder.nicknameText != null) {
                // Names show only on others' messages in a group.
                boolean showName = getMessageMode() == 1 && !m.isMeSend();
                holder.nicknameText.setVisibility(showName ? View.VISIBLE : View.GONE);
                holder.nicknameText.setText(m.getFromNickName());
            }
            if (holder.avatarView != null) {
                // One-to-one rows from the other user use the chat's avatar from the launch
                // extras; own rows and all group rows use the avatar on the message.
                String avatar = m.isMeSend() || getMessageMode() == 1 ? m.getFromAvatar() : chatAvatar;
                ImageExtKt.loadAvatar(holder.avatarView, avatar);
            }
            if (holder.statusIcon != null) {
                // sent once the server gave it its id
                if (m.isMeSend() && m.getSendStatus() == 1 && TextUtils.isEmpty(m.getsMsgId())) {
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageResource(R.drawable.ic_chat_sending);
                } else if (m.isMeSend() && m.getSendStatus() == -1) {
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageResource(R.drawable.ic_chat_send_failed);
                } else {
                    holder.statusIcon.setVisibility(View.GONE);
                }
            }
        }
    }
}
