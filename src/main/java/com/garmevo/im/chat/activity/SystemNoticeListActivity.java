/*
 * Shows the messages stored for one conversation as a list of notices, newest first. start puts
 * the chat id in the Intent, and initView reads it, attaches the adapter to the shared notices
 * list and calls loadNotices. loadNotices queries on an IO thread, fetches a page first when fewer
 * than a page are stored, and sorts the result. Back on the main thread it replaces the list,
 * shows or hides the empty text and marks the conversation read. Each row decodes its message's
 * content lazily through noticeOf, which caches the decoded notice on the message.
 */
package com.garmevo.im.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import cn.ndg.im.databinding.ActivityTitledListBinding;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.im.chat.R;
import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.SystemNoticeMessage;
import com.garmevo.imsdk.proto.message.NoticeMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ConversationManager;
import unnamed.MessageFacade;
import unnamed.MessageLoadTask;
import unnamed.MessageRepository;

/**
 * The system notices of one notice conversation: the messages the SDK stored for it, each a
 * NoticeMessage (title and text), newest first; a device that holds fewer than a page (a new
 * install holds none) stores the server's latest page of the conversation first
 * (MessageLoadTask). Opening the list reads the conversation.
 */
public class SystemNoticeListActivity extends BaseActivity<ActivityTitledListBinding> {

    /**
     * The adapter holds this same list, so onSuccess refills it in place rather than assigning a
     * new one.
     */
    public final List<MsgBean> notices = new ArrayList<>();
    public NoticeAdapter adapter;
    private String chatId;

    public static void start(Context context, String chatId) {
        Intent intent = new Intent(context, SystemNoticeListActivity.class);
        intent.putExtra("chatId", chatId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.system_notice_title));
        // Read before loadNotices, whose background task and success callback both use this id.
        chatId = getIntent().getStringExtra("chatId");
        adapter = new NoticeAdapter(notices);
        mBinding.rv.setAdapter(adapter);
        // Called last because onSuccess calls notifyDataSetChanged on the adapter set just above.
        loadNotices();
    }

    @Override
    public void onEvent() {
    }

    public final void loadNotices() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<MsgBean>>() {
            @Override
            public List<MsgBean> doInBackground() {
                // Copied into an ArrayList this method owns, so the sort below can reorder it
                // whatever list the query returns.
                List<MsgBean> list = new ArrayList<>(MessageFacade.getInstance().queryChatMessages(chatId, Collections.emptySet()));
                // When fewer than a page are stored (none on a fresh install), the load task runs
                // synchronously on this IO thread. The query is then repeated so the result
                // includes what the task stored.
                if (list.size() < SingleChatActivity.PAGE_SIZE) {
                    new MessageLoadTask(chatId, false, false, null, 0, SingleChatActivity.PAGE_SIZE).run();
                    list = new ArrayList<>(MessageFacade.getInstance().queryChatMessages(chatId, Collections.emptySet()));
                }
                // Sorted descending by local send time (b compared to a), so a message at 2000 ms
                // comes before one at 1000 ms.
                Collections.sort(list, (a, b) -> Long.compare(b.getLocalSendTime(), a.getLocalSendTime()));
                return list;
            }

            @Override
            public void onSuccess(List<MsgBean> result) {
                // Runs on the main thread, so the list the adapter reads is only changed here.
                notices.clear();
                notices.addAll(result);
                adapter.notifyDataSetChanged();
                mBinding.tvEmpty.setText(notices.isEmpty() ? getString(R.string.system_notice_empty) : "");
                mBinding.tvEmpty.setVisibility(notices.isEmpty() ? View.VISIBLE : View.GONE);
                // The conversation is marked read only once the notices are shown, and only when
                // its unread count is above zero.
                ConversationEntity conversation = ConversationManager.getInstance().findConversation(chatId);
                if (conversation != null && conversation.getUnReadCount() > 0) {
                    MessageRepository.getInstance().setReadState(conversation, 0, true, null);
                }
            }
        });
    }

    /** the notice a stored message holds (its content is the NoticeMessage), or null */
    public static SystemNoticeMessage noticeOf(MsgBean msg) {
        // Decodes only when nothing is cached and content bytes exist, storing the result back on
        // the message so later binds of the row reuse it. A parse failure is logged and leaves the
        // notice null, so the next call tries again.
        if (msg.getSystemNoticeMessage() == null && msg.getContentByte() != null) {
            try {
                msg.setSystemNoticeMessage(SystemNoticeMessage.from(NoticeMessage.parseFrom(msg.getContentByte())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg.getSystemNoticeMessage();
    }

    /** one notice: when, its title and its text */
    public static class NoticeAdapter extends BaseQuickAdapter<MsgBean, BaseViewHolder> {

        public NoticeAdapter(List<MsgBean> data) {
            super(R.layout.item_system_notice, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MsgBean item) {
            SystemNoticeMessage notice = noticeOf(item);
            holder.setText(R.id.tv_system_notice_time, TimeUtils.millis2String(item.getLocalSendTime()));
            holder.setText(R.id.tv_system_notice_title, notice == null ? "" : notice.getTitle());
            // Without a decoded notice the title stays blank and the message's plain content is
            // shown instead.
            holder.setText(R.id.tv_system_notice_content, notice == null ? item.getContent() : notice.getNotice());
        }
    }
}
