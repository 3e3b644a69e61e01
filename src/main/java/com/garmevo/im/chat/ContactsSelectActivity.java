/*
 * Lists the user's recent one-to-one and group chats, then friends who have no such chat, and lets
 * the user tick rows. The send button in the title then either forwards the messages passed in the
 * intent or, after a confirmation popup, shares a QR image. load builds nodes on an IO thread and
 * hands them to the adapter when done. Row taps toggle membership in selected, which row binding
 * reads back to check its box and which send and forward walk in tap order. The action extra, read
 * once in initView, picks which path the send button takes.
 */
package com.garmevo.im.chat;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cn.ndg.im.databinding.ActivityTitledListBinding;

import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.im.chat.pop.QrShareConfirmPopup;
import com.garmevo.imsdk.contact.model.ContactEntity;
import com.garmevo.imsdk.contact.bean.SecondNode;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.netty.model.ImageMsgContent;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppSettings;
import unnamed.ConversationDao;
import unnamed.ForwardBatchTask;
import unnamed.ForwardCallback;
import unnamed.GroupSettingsManager;
import unnamed.MessageRepository;
import unnamed.MessageUploader;
import unnamed.ToastHelper;

/**
 * Picks chats to send something to: the recent one-to-one and group chats, then the other friends.
 * With "action" ACTION_SHARE_QR the image at "qrPath" (a saved QR code) goes to each chosen chat
 * once the choice is confirmed: stored as sending, uploaded, then sent.
 */
public class ContactsSelectActivity extends BaseActivity<ActivityTitledListBinding> {
    public static final int ACTION_SHARE_QR = 277;
    /** forward the messages in "messages" (MsgBeans) to the chosen chats */
    public static final int ACTION_FORWARD = 278;

    /**
     * This is 0 when the intent has no action extra, which matches neither constant, so the send
     * button then does nothing.
     */
    public int action;
    public String qrPath;
    public String userUid;
    /**
     * Rows in display order; click positions index straight into this list.
     */
    public final List<SecondNode> nodes = new ArrayList<>();
    /**
     * Ticked rows in the order they were tapped; the popup, send and forward all use this list.
     */
    public final List<SecondNode> selected = new ArrayList<>();
    public SelectAdapter adapter;

    @Override
    public void initView() {
        action = getIntent().getIntExtra("action", 0);
        qrPath = getIntent().getStringExtra("qrPath");
        // The login user is read once here; load queries that user's chats and friends with it,
        // and forward passes it on.
        userUid = AppSettings.getInstance().getLoginInfo().getUserUID();
        setTitle(getString(R.string.contacts_select_share_title));
        showRightTv(true);
        setRightTvText(getString(R.string.send));
        adapter = new SelectAdapter();
        mBinding.rv.setAdapter(adapter);
        // load runs after the adapter is attached, because its result is handed to that adapter.
        load();
    }

    @Override
    public void onEvent() {
        adapter.setOnItemClickListener((a, view, position) -> {
            SecondNode node = nodes.get(position);
            // remove returns false when the node was not ticked, so one tap ticks a row and a
            // second tap on it unticks it.
            if (!selected.remove(node)) {
                selected.add(node);
            }
            // Rebinds only this row so its checkbox follows the new selection.
            adapter.notifyItemChanged(position);
        });
        click(mTvRightSubTitle, this::onSendClick);
    }

    /** the recent chats (one-to-one and groups), then the friends without one */
    public void load() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<SecondNode>>() {
            @Override
            public List<SecondNode> doInBackground() {
                List<SecondNode> list = new ArrayList<>();
                Set<String> seen = new HashSet<>();
                for (ConversationEntity conversation : ConversationDao.getInstance().getAllByUid(userUid)) {
                    // Only dialog types 0 and 1 are kept: type 1 is filled as a group whose group
                    // id is the peer uid, and type 0 as a person.
                    if (conversation.getDialogType() != 0 && conversation.getDialogType() != 1) {
                        continue;
                    }
                    SecondNode node = new SecondNode(null);
                    node.setPeerUid(conversation.getPeerUid());
                    node.setDialogType(conversation.getDialogType());
                    if (conversation.getDialogType() == 1) {
                        node.setGroupId(conversation.getPeerUid());
                        node.setGroupName(conversation.getUserName());
                        node.setGroupAvatar(conversation.getAvatar());
                    } else {
                        node.setFriendUserUID(conversation.getPeerUid());
                        node.setUserName(conversation.getUserName());
                        node.setAvatar(conversation.getAvatar());
                    }
                    // Recording the peer lets the friend loop skip anyone already listed through a
                    // recent chat.
                    seen.add(conversation.getPeerUid());
                    list.add(node);
                }
                for (ContactEntity friend : ContactDaoManager.getInstance().getFriendsNoDisabledPages(userUid)) {
                    // add returns false for a uid already seen, so a friend who has a recent chat,
                    // or who appears twice, gets only one row.
                    if (seen.add(friend.getFriendUserUID())) {
                        SecondNode node = new SecondNode(null);
                        node.setPeerUid(friend.getFriendUserUID());
                        node.setFriendUserUID(friend.getFriendUserUID());
                        node.setNickname(friend.getNickname());
                        node.setUserName(friend.getUserName());
                        node.setRemarks(friend.getRemarks());
                        node.setAvatar(friend.getAvatar());
                        list.add(node);
                    }
                }
                return list;
            }

            @Override
            public void onSuccess(List<SecondNode> result) {
                nodes.clear();
                nodes.addAll(result);
                adapter.setList(nodes);
                mBinding.tvEmpty.setText(nodes.isEmpty() ? getString(R.string.contacts_select_empty) : "");
                mBinding.tvEmpty.setVisibility(nodes.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void onSendClick(View v) {
        // Forwarding needs only a non-empty selection. Sharing also needs the share action and a
        // QR path, and any other case returns with nothing sent.
        if (!selected.isEmpty() && action == ACTION_FORWARD) {
            forward();
            return;
        }
        if (selected.isEmpty() || action != ACTION_SHARE_QR || TextUtils.isEmpty(qrPath)) {
            return;
        }
        // Nothing is sent until the popup's confirm button calls send.
        QrShareConfirmPopup popup = new QrShareConfirmPopup(this, selected);
        popup.setOnConfirmClickListener(this::send);
        new XPopup.Builder(this).asCustom(popup).show();
    }

    /** the image to each chosen chat, as the chat screen sends a file: stored, uploaded, sent */
    public void send() {
        for (SecondNode node : selected) {
            // Only nodes built from group chats are given a group id here; every other node sends
            // as a one-to-one chat (type 0).
            boolean group = !TextUtils.isEmpty(node.getGroupId());
            // The same saved QR path is passed as both image arguments.
            MsgBean msgBean = MsgBean.obtainImageMsg(node.getPeerUid(), group ? 1 : 0, ImageMsgContent.obtain(qrPath, qrPath));
            MessageRepository.getInstance().sendMessage(msgBean);
            MessageUploader.getInstance().submitUpload(msgBean);
        }
        // The toast and finish come right after the calls are submitted, without waiting for any
        // upload.
        ToastHelper.showHighTextIfNotEmpty(getString(R.string.contacts_select_sent));
        finish();
    }

    /** a copy of each message, sent by this user to each chosen chat (GroupSettingsManager.forwardMessages) */
    public void forward() {
        ArrayList<MsgBean> messages = getIntent().getParcelableArrayListExtra("messages");
        ArrayList<ForwardBatchTask.ForwardTarget> targets = new ArrayList<>();
        for (SecondNode node : selected) {
            // The group flag follows the same group-id rule as send.
            targets.add(new ForwardBatchTask.ForwardTarget(node.getPeerUid(), !TextUtils.isEmpty(node.getGroupId())));
        }
        GroupSettingsManager.getInstance().forwardMessages(messages, targets, false, userUid, new ForwardCallback() {
            @Override
            public void onSuccess() {
                ToastHelper.showHighTextIfNotEmpty(getString(R.string.chat_forward_sent));
                finish();
            }

            @Override
            public void onFail(int code, String message) {
                // On failure the server's message is shown and the screen stays open with the
                // selection kept, so the user can press send again.
                ToastHelper.showHighTextIfNotEmpty(message);
            }
        });
    }

    public class SelectAdapter extends BaseQuickAdapter<SecondNode, BaseViewHolder> {
        public SelectAdapter() {
            super(R.layout.item_contacts_select);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, SecondNode item) {
            boolean group = !TextUtils.isEmpty(item.getGroupId());
            // Group rows show the group's name and avatar; other rows show the nickname or remark
            // and the person's avatar.
            holder.setText(R.id.tv_name, group ? item.getGroupName() : item.getNickNameOrRemark());
            // The box reflects whether selected contains this node, so the rebind after a tap
            // shows the toggle.
            holder.<android.widget.CheckBox>getView(R.id.cb_select).setChecked(selected.contains(item));
            unnamed.ImageLoader.getInstance().loadUrl(group ? item.getGroupAvatar() : item.getAvatar())
                    .placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .into(holder.getView(R.id.iv_avatar));
        }
    }
}
