/*
 * Lists join applications and lets the user accept or decline the waiting ones. initView reads the
 * optional "groupId" extra and binds ApplyAdapter to the shared applies list. loadApplies then
 * asks either the by-user API (no group id) or the per-group API for page 1 of up to 100 records.
 * Each response replaces the list and toggles the empty text. After a load, conversations of
 * dialog type 5 that still show unread are marked read. The accept and reject buttons call verify,
 * which sends one decision and then calls loadApplies again, so the row shows the state the server
 * now holds.
 */
package com.garmevo.im.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cn.ndg.im.databinding.ActivityTitledListBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.api.GroupApplyListApi;
import com.garmevo.im.chat.api.GroupApplyListByUserIdApi;
import com.garmevo.im.chat.api.GroupApplyVerifyApi;
import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppSettings;
import unnamed.ConversationDao;
import unnamed.HttpRequester;
import unnamed.ImageLoader;
import unnamed.MessageRepository;

/**
 * The applications to join the user's groups: those of every group the user owns or manages, or,
 * with a "groupId" extra, those of one group. A waiting application is accepted or declined here.
 */
public class GroupApplyListActivity extends BaseActivity<ActivityTitledListBinding> {

    /**
     * Shared with the adapter; each load clears and refills it in place.
     */
    public final List<GroupApplyListApi.Result.RecordsBean> applies = new ArrayList<>();
    public ApplyAdapter adapter;
    /**
     * Null when the screen opens through start(Context), which passes no "groupId"; loadApplies
     * then lists every group's applications.
     */
    private String groupId;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GroupApplyListActivity.class));
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.group_apply_title));
        groupId = getIntent().getStringExtra("groupId");
        adapter = new ApplyAdapter(applies);
        mBinding.rv.setAdapter(adapter);
        loadApplies();
    }

    @Override
    public void onEvent() {
        // Only the two ids registered in ApplyAdapter's constructor reach this listener; position
        // indexes applies.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            GroupApplyListApi.Result.RecordsBean item = applies.get(position);
            if (view.getId() == R.id.tv_group_apply_accept) {
                verify(item, true);
            } else if (view.getId() == R.id.tv_group_apply_reject) {
                verify(item, false);
            }
        });
    }

    public final void loadApplies() {
        String userUid = AppSettings.getInstance().getLoginInfo().getUserUID();
        // An empty groupId selects the by-user API. Both calls ask for page 1 with size 100, so
        // records beyond the first 100 are not listed.
        IRequestApi api = TextUtils.isEmpty(groupId)
                ? new GroupApplyListByUserIdApi().setUserUid(userUid).setBeStatus(true).setPageNumber(1).setPageSize(100)
                : new GroupApplyListApi().setGroupId(groupId).setUserId(userUid).setBeStatus(true).setPageNumber(1).setPageSize(100);
        // Both request types are parsed into the same GroupApplyListApi.Result shape.
        HttpRequester.request(this, api, new HttpCallback<HttpData<GroupApplyListApi.Result>>(this) {
            @Override
            public void onSucceed(HttpData<GroupApplyListApi.Result> result) {
                applies.clear();
                // A missing data object or a null record list leaves the list empty, and the empty
                // text shows.
                if (result.getData() != null && result.getData().getRecords() != null) {
                    applies.addAll(result.getData().getRecords());
                }
                adapter.notifyDataSetChanged();
                mBinding.tvEmpty.setText(applies.isEmpty() ? getString(R.string.group_apply_empty) : "");
                mBinding.tvEmpty.setVisibility(applies.isEmpty() ? View.VISIBLE : View.GONE);
                // listed, they are read (the server's count too): the messages tab's row loses its badge
                for (ConversationEntity conversation : ConversationDao.getInstance().getAllByUid(userUid)) {
                    // Only conversations of dialog type 5 with an unread count above zero are
                    // reset, so already-read rows cause no call.
                    if (conversation.getDialogType() == 5 && conversation.getUnReadCount() > 0) {
                        MessageRepository.getInstance().setReadState(conversation, 0, true, null);
                    }
                }
            }
        });
    }

    public final void verify(GroupApplyListApi.Result.RecordsBean item, boolean passed) {
        // Sends a single MemReq made of the record's group id and request uuid. The current user
        // is the verifier, and passed is true to accept or false to decline.
        GroupApplyVerifyApi api = new GroupApplyVerifyApi()
                .setVerfiyUserId(AppSettings.getInstance().getLoginInfo().getUserUID())
                .setVerfiyStatus(passed)
                .setMemreqParams(Collections.singletonList(new GroupApplyVerifyApi.MemReq(item.getGroupId(), item.getMemreqUuid())));
        HttpRequester.request(this, api, new HttpCallback<HttpData<List<GroupApplyVerifyApi.Result>>>(this) {
            @Override
            public void onSucceed(HttpData<List<GroupApplyVerifyApi.Result>> result) {
                // Reloads so the decided row shows its new state from the server instead of its
                // buttons.
                loadApplies();
            }
        });
    }

    /** one application: the applicant, the group (and who invited), the reason, and its state */
    public static class ApplyAdapter extends BaseQuickAdapter<GroupApplyListApi.Result.RecordsBean, BaseViewHolder> {

        public ApplyAdapter(List<GroupApplyListApi.Result.RecordsBean> data) {
            super(R.layout.item_group_apply, data);
            // Registering these ids is what lets the activity's child-click listener receive taps
            // on the accept and reject buttons.
            addChildClickViewIds(R.id.tv_group_apply_accept, R.id.tv_group_apply_reject);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, GroupApplyListApi.Result.RecordsBean item) {
            holder.setText(R.id.tv_group_apply_name, item.getUserNickName());
            Context context = holder.itemView.getContext();
            // With an inviter nickname, the line names the inviter as well as the group; otherwise
            // it names only the group.
            holder.setText(R.id.tv_group_apply_group, TextUtils.isEmpty(item.getBeInviteNickname())
                    ? context.getString(R.string.group_apply_to_group, item.getGroupName())
                    : context.getString(R.string.group_apply_invited_to_group, item.getBeInviteNickname(), item.getGroupName()));
            holder.setText(R.id.tv_group_apply_desc, item.getBeDesc());
            // An empty reason hides its row rather than leaving a blank line.
            holder.setGone(R.id.tv_group_apply_desc, TextUtils.isEmpty(item.getBeDesc()));
            ImageLoader.getInstance().loadUrl(item.getUserAvatarFileName())
                    .placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .into(holder.getView(R.id.iv_group_apply_avatar));
            // beStatus: 0 waiting, 1 passed, 2 refused
            boolean waiting = item.getBeStatus() == 0;
            // Waiting rows show both buttons and no status; decided rows show the reverse.
            holder.setGone(R.id.tv_group_apply_accept, !waiting);
            holder.setGone(R.id.tv_group_apply_reject, !waiting);
            holder.setGone(R.id.tv_group_apply_status, waiting);
            // Status 1 reads as accepted and any other value as rejected; for a waiting row the
            // status view is hidden anyway.
            holder.setText(R.id.tv_group_apply_status, item.getBeStatus() == 1 ? R.string.contact_accepted : R.string.group_apply_rejected);
        }
    }
}
