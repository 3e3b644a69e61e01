/*
 * Lists the signed-in user's group-send messages and lets the user send or delete them. The
 * messages list is the adapter's own data, so each reload clears and refills it in place. Sending
 * is a two-step chain: the chosen users and groups first become a label on the server, and only
 * the label id that comes back is used to send the text. After a send or a delete the list is
 * reloaded from the server. Tapping a message asks one of two endpoints for its targets, depending
 * on whether any were missed, and names them from the local contact store.
 */
package com.garmevo.im.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cn.ndg.im.databinding.ActivityTitledListBinding;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.view.custom.CustomInputPopup;
import com.garmevo.base.view.custom.CustomPopup;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.api.GroupSendCreateLabelApi;
import com.garmevo.im.chat.api.GroupSendDeleteApi;
import com.garmevo.im.chat.api.GroupSendErrorMemberApi;
import com.garmevo.im.chat.api.GroupSendMembersApi;
import com.garmevo.im.chat.api.GroupSendMessagesApi;
import com.garmevo.im.chat.api.GroupSendSendMessageApi;
import com.garmevo.im.chat.bean.ContactInviteBean;
import com.garmevo.imsdk.contact.activity.ContactInviteNewActivity;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.contact.model.ContactEntity;
import com.garmevo.imsdk.contact.model.GroupEntity;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppSettings;
import unnamed.GsonProvider;
import unnamed.HttpRequester;
import unnamed.LiveDataBus;

/**
 * The group-send assistant: the messages sent to many chats at once. "New" opens the contact
 * picker in group-send mode, whose choice comes back on the "groupSend" bus; the chosen users and
 * groups become a label, and the text typed is sent to it. A tap shows who a message went to (or
 * those it did not reach, and why); a long press deletes it.
 */
public class GroupSendListActivity extends BaseActivity<ActivityTitledListBinding> {

    /**
     * The adapter is built on this same list, so adapter positions index straight into it.
     */
    public final List<GroupSendMessagesApi.Result.RecordsBean> messages = new ArrayList<>();
    public SendAdapter adapter;
    /**
     * Set in initView. Every request below sends it, and the local contact lookups are made under
     * it.
     */
    public String userUid;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GroupSendListActivity.class));
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.menu_group_send));
        showRightTv(true);
        setRightTvText(getString(R.string.group_send_new));
        userUid = AppSettings.getInstance().getLoginInfo().getUserUID();
        adapter = new SendAdapter(messages);
        mBinding.rv.setAdapter(adapter);
        // Loads the first page as soon as the view is ready; onEvent only wires listeners and does
        // not load anything.
        loadMessages();
    }

    @Override
    public void onEvent() {
        // Opens the picker with an empty JSON list. The choice does not come back here but arrives
        // later through the observer below.
        click(mTvRightSubTitle, v -> startActivity(ContactInviteNewActivity.newGroupSendIntent(this, "[]")));
        // The bus keeps its last value: only a choice made after this screen opened is taken.
        Object before = LiveDataBus.getInstance().with("groupSend").getValue();
        LiveDataBus.getInstance().with("groupSend", String.class).observe(this, json -> {
            // The null check skips a bus that has never carried a value.
            if (json != null && json != before) {
                onTargetsChosen(json);
            }
        });
        // Safe to index because the adapter shows exactly this list.
        adapter.setOnItemClickListener((a, view, position) -> showTargets(messages.get(position)));
        adapter.setOnItemLongClickListener((a, view, position) -> {
            // The record is captured when the press happens, so confirming later still deletes
            // that message even if the list was reloaded in between.
            GroupSendMessagesApi.Result.RecordsBean item = messages.get(position);
            CustomPopup popup = new CustomPopup(this, getString(R.string.menu_group_send), getString(R.string.group_send_delete));
            popup.setOnConfirmClickListener(() -> deleteMessage(item));
            new XPopup.Builder(this).asCustom(popup).show();
            // Returning true consumes the long press so it is not also handled as a tap.
            return true;
        });
    }

    public final void loadMessages() {
        // Asks only for the first page of up to 100 messages; nothing fetches later pages.
        GroupSendMessagesApi api = new GroupSendMessagesApi().setUserUid(userUid).setPageNumber(1).setPageSize(100).setPageStart(0);
        HttpRequester.request(this, api, new HttpCallback<HttpData<GroupSendMessagesApi.Result>>(this) {
            @Override
            public void onSucceed(HttpData<GroupSendMessagesApi.Result> result) {
                // The list is cleared before refilling, so a response with no data or no records
                // leaves it empty and the empty hint shows instead of stale rows.
                messages.clear();
                if (result.getData() != null && result.getData().getRecords() != null) {
                    messages.addAll(result.getData().getRecords());
                }
                adapter.notifyDataSetChanged();
                // For example, zero records sets the empty text and shows it; any records clear
                // the text and hide the view.
                mBinding.tvEmpty.setText(messages.isEmpty() ? getString(R.string.group_send_empty) : "");
                mBinding.tvEmpty.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** the picker's choice (its selected nodes as JSON): users by uid, groups by group id */
    public final void onTargetsChosen(String json) {
        // If the JSON is the literal null, Gson returns null, which the check below handles.
        List<ContactInviteBean.InviteChildBean> chosen = GsonProvider.get().fromJson(json,
                new TypeToken<List<ContactInviteBean.InviteChildBean>>() {
                }.getType());
        ArrayList<String> users = new ArrayList<>();
        ArrayList<String> groups = new ArrayList<>();
        if (chosen != null) {
            // Only dialogType 0 counts as a user. Every other value is treated as a group, and
            // each bean's peer uid goes into the matching list.
            for (ContactInviteBean.InviteChildBean bean : chosen) {
                // dialogType 0 = 单聊
                (bean.getDialogType() == 0 ? users : groups).add(bean.getPeerUid());
            }
        }
        // An empty choice opens no input popup and creates no label.
        if (users.isEmpty() && groups.isEmpty()) {
            return;
        }
        CustomInputPopup popup = new CustomInputPopup(this, getString(R.string.menu_group_send), getString(R.string.cancel),
                getString(R.string.send), getString(R.string.group_send_hint));
        popup.setOnConfirmClickListener(text -> {
            // Blank input sends nothing.
            if (!TextUtils.isEmpty(text)) {
                createLabelAndSend(users, groups, text);
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    public final void createLabelAndSend(ArrayList<String> users, ArrayList<String> groups, String text) {
        // The response's data is used as the label id for the send. The same two lists are sent
        // every time, so each send creates a new label.
        GroupSendCreateLabelApi api = new GroupSendCreateLabelApi().setUserUid(userUid).setUserUidList(users).setGroupUidList(groups);
        HttpRequester.request(this, api, new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> result) {
                GroupSendMessagesApi.TextBody body = new GroupSendMessagesApi.TextBody();
                body.setContent(text);
                // Type 0 means a text body serialized from TextBody. The adapter decodes type 0
                // the same way when it shows the row.
                sendMessage(result.getData(), 0, GsonProvider.get().toJson(body));
            }
        });
    }

    public final void sendMessage(String labelId, int mtype, String body) {
        GroupSendSendMessageApi api = new GroupSendSendMessageApi().setUserUid(userUid).setLabelId(labelId).setMtype(mtype).setBody(body);
        HttpRequester.request(this, api, new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> result) {
                // Reloads so the new message appears with the counts the server reports.
                loadMessages();
            }
        });
    }

    /** who a message went to, or, when some were not reached, those and why */
    public final void showTargets(GroupSendMessagesApi.Result.RecordsBean item) {
        String taskId = String.valueOf(item.getId());
        // Any missed target switches to the error endpoint. With 5 targets and 2 missed, the popup
        // lists only those 2 with their reasons, not the 3 that were reached.
        if (item.getErrorCount() > 0) {
            GroupSendErrorMemberApi api = new GroupSendErrorMemberApi().setUserUid(userUid).setTaskId(taskId)
                    .setLabelId(String.valueOf(item.getLabelId())).setPageNumber(1).setPageSize(100).setPageStart(0);
            HttpRequester.request(this, api, new HttpCallback<HttpData<GroupSendErrorMemberApi.Result>>(this) {
                @Override
                public void onSucceed(HttpData<GroupSendErrorMemberApi.Result> result) {
                    List<String> rows = new ArrayList<>();
                    if (result.getData() != null && result.getData().getRecords() != null) {
                        for (GroupSendErrorMemberApi.Result.Records r : result.getData().getRecords()) {
                            // Each row reads as the target's name, a colon, then the server's
                            // error text.
                            rows.add(targetName(r.getErrorUserUid(), r.getChatType()) + ": " + r.getErrorMsg());
                        }
                    }
                    showList(getString(R.string.group_send_not_reached), rows);
                }
            });
            return;
        }
        GroupSendMembersApi api = new GroupSendMembersApi().setUserUid(userUid).setTaskId(taskId)
                .setLabelId(String.valueOf(item.getLabelId())).setPageNumber(1).setPageSize(100).setPageStart(0);
        HttpRequester.request(this, api, new HttpCallback<HttpData<GroupSendMembersApi.Result>>(this) {
            @Override
            public void onSucceed(HttpData<GroupSendMembersApi.Result> result) {
                List<String> rows = new ArrayList<>();
                if (result.getData() != null && result.getData().getRecords() != null) {
                    for (GroupSendMembersApi.Result.Records r : result.getData().getRecords()) {
                        rows.add(targetName(r.getMemberUid(), r.getChatType()));
                    }
                }
                showList(getString(R.string.group_send_recipients), rows);
            }
        });
    }

    /** a target's name as the contacts hold it (chatType 1 a group), else its id */
    public final String targetName(String id, int chatType) {
        // Only chatType 1 is looked up as a group; any other value is looked up as a friend.
        if (chatType == 1) {
            GroupEntity group = ContactDaoManager.getInstance().getGroup(userUid, id);
            // Falls back to the raw id when the group is unknown locally or has no name.
            return group == null || TextUtils.isEmpty(group.getGroupName()) ? id : group.getGroupName();
        }
        ContactEntity friend = ContactDaoManager.getInstance().getFriend(userUid, id);
        // The order of preference is the friend's remark, then the nickname or user name, and the
        // id when the user is not a friend.
        return friend == null ? id : TextUtils.isEmpty(friend.getRemarks()) ? friend.getNickNameOrUserName() : friend.getRemarks();
    }

    private void showList(String title, List<String> rows) {
        // The selection callback is empty, so the list popup only displays the names.
        new XPopup.Builder(this).asCenterList(title, rows.toArray(new String[0]), (position, text) -> {
        }).show();
    }

    public final void deleteMessage(GroupSendMessagesApi.Result.RecordsBean item) {
        // Deletes by the message's task id, then reloads the list, so the removed row disappears
        // only after the server confirms.
        GroupSendDeleteApi api = new GroupSendDeleteApi().setUserUid(userUid).setTaskId(String.valueOf(item.getId()));
        HttpRequester.request(this, api, new HttpCallback<HttpData<Boolean>>(this) {
            @Override
            public void onSucceed(HttpData<Boolean> result) {
                loadMessages();
            }
        });
    }

    /** one message sent: when, to how many (and how many were not reached), to whom, and the text */
    public static class SendAdapter extends BaseQuickAdapter<GroupSendMessagesApi.Result.RecordsBean, BaseViewHolder> {

        public SendAdapter(List<GroupSendMessagesApi.Result.RecordsBean> data) {
            // Rows are inflated from item_group_send and read their data from the list passed in.
            super(R.layout.item_group_send, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, GroupSendMessagesApi.Result.RecordsBean item) {
            Context context = holder.itemView.getContext();
            // The send time arrives as a string of epoch milliseconds. If it does not parse, time
            // stays 0.
            long time = 0;
            try {
                time = Long.parseLong(item.getSendTime());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // A parsed time above 0 is formatted. Otherwise the raw string is shown, so "0" or a
            // non-numeric value appears unchanged.
            holder.setText(R.id.tv_group_send_time, time > 0 ? TimeUtils.millis2String(time) : item.getSendTime());
            // With 10 targets and 3 missed, the failed-count string gets both numbers; with none
            // missed, only the total is shown.
            holder.setText(R.id.tv_group_send_count, item.getErrorCount() > 0
                    ? context.getString(R.string.group_send_count_failed, item.getTotalCount(), item.getErrorCount())
                    : context.getString(R.string.group_send_count, item.getTotalCount()));
            holder.setText(R.id.tv_group_send_label, item.getLabel());
            String content = item.getBody();
            // For type 0 the JSON body is shown as its content field. If parsing fails, or Gson
            // returns null and getContent throws, the exception is caught and the raw body stays.
            // Other types always show the raw body.
            if (item.getMtype() == 0) {
                try {
                    content = GsonProvider.get().fromJson(item.getBody(), GroupSendMessagesApi.TextBody.class).getContent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            holder.setText(R.id.tv_group_send_content, content);
        }
    }
}
