/*
 * Paged list of a team's members, with a remove action on each row. initView reads the team id,
 * builds the adapter and loads page 1. Pull-to-refresh and load-more change pageNumber and call
 * the same loader, which replaces or appends rows and sets the footer state from the total. A
 * confirmed removal sends one request, marks updateInfo and reloads from page 1; finish turns
 * updateInfo into RESULT_OK with the updateInfo extra.
 */
package com.garmevo.im.team;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import bold.client.app.R;

import cn.ndg.im.databinding.ActivityTeamMemberBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.TeamKickMemberApi;
import com.garmevo.base.http.api.TeamMemberListApi;
import com.garmevo.base.view.custom.CustomRightBluePopup;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import unnamed.HttpRequester;

/**
 * The members of a team (those who registered with its invite code), paged; the owner removes
 * one after a confirmation. The caller's launcher gets RESULT_OK with "updateInfo" when a member
 * was removed.
 */
public class TeamMemberActivity extends BaseActivity<ActivityTeamMemberBinding> {

    private String teamId;
    /**
     * The 1-based page to request. onRefresh resets it, onLoadMore raises it before loading, and a
     * failed later page lowers it again.
     */
    private int pageNumber = 1;
    private final int pageSize = 20;
    /**
     * Set after a successful removal and read only in finish.
     */
    private boolean updateInfo = false;
    public BaseQuickAdapter<TeamMemberListApi.TeamMemberListResult.RecordsBean, BaseViewHolder> memberAdapter;

    public static void start(Context context, String teamId, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(context, TeamMemberActivity.class);
        intent.putExtra("teamId", teamId);
        launcher.launch(intent);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.team_member_title));
        // Null when the launcher passed no teamId; it is sent as it is with every request.
        teamId = getIntent().getStringExtra("teamId");
        memberAdapter = new BaseQuickAdapter<TeamMemberListApi.TeamMemberListResult.RecordsBean, BaseViewHolder>(R.layout.item_team_member) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, TeamMemberListApi.TeamMemberListResult.RecordsBean item) {
                holder.setText(R.id.tv_nickname, item.getNickname());
                holder.setText(R.id.tv_join_time, getString(R.string.team_member_join_time, item.getJoinTime()));
            }
        };
        memberAdapter.addChildClickViewIds(R.id.bt_kick);
        // getItemOrNull returns null for a stale position, and confirmKick ignores that.
        memberAdapter.setOnItemChildClickListener((adapter, view, position) -> confirmKick(memberAdapter.getItemOrNull(position)));
        mBinding.rv.setAdapter(memberAdapter);
        loadMembers();
    }

    @Override
    public void onEvent() {
        mBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                loadMembers();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber++;
                loadMembers();
            }
        });
    }

    @Override
    public void finish() {
        // Setting the result here means any call to finish, including the default back handling,
        // reports the removal.
        if (updateInfo) {
            Intent data = new Intent();
            data.putExtra("updateInfo", true);
            setResult(RESULT_OK, data);
        }
        super.finish();
    }

    private void loadMembers() {
        HttpRequester.request(this, new TeamMemberListApi().setTeamId(teamId).setPageNumber(pageNumber).setPageSize(pageSize),
                new HttpCallback<HttpData<TeamMemberListApi.TeamMemberListResult>>(this) {
                    @Override
                    public void onSucceed(HttpData<TeamMemberListApi.TeamMemberListResult> data) {
                        mBinding.srl.finishRefresh();
                        if (data.getData() == null) {
                            return;
                        }
                        // Page 1 replaces the whole list, so a refresh drops rows that are gone.
                        // Later pages append, skipping a null record list.
                        if (pageNumber == 1) {
                            memberAdapter.setList(data.getData().getRecords());
                        } else if (data.getData().getRecords() != null) {
                            memberAdapter.addData(data.getData().getRecords());
                        }
                        // Example with pageSize 20: on page 2 with a total of 35, 40 >= 35, so the
                        // footer shows no more data. With a total of 45, 40 < 45 and more can be
                        // loaded.
                        if (pageNumber * pageSize >= data.getData().getTotal()) {
                            mBinding.srl.finishLoadMoreWithNoMoreData();
                        } else {
                            mBinding.srl.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Both indicators are stopped with a failure flag, since the failing
                        // request may have been either a refresh or a load-more.
                        mBinding.srl.finishRefresh(false);
                        mBinding.srl.finishLoadMore(false);
                        // Rolls back the increment from onLoadMore so the next load-more asks for
                        // the same page again; page 1 is never lowered.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                });
    }

    private void confirmKick(TeamMemberListApi.TeamMemberListResult.RecordsBean member) {
        if (member == null) {
            return;
        }
        // The arguments are the cancel and confirm labels, the title, and a message filled with
        // the member's nickname.
        CustomRightBluePopup popup = new CustomRightBluePopup(this, getString(R.string.cancel), getString(R.string.sure),
                getString(R.string.team_member_kick), getString(R.string.team_member_kick_confirm, member.getNickname()));
        popup.setOnConfirmClickListener(() -> kick(member));
        new XPopup.Builder(this).asCustom(popup).show();
    }

    private void kick(TeamMemberListApi.TeamMemberListResult.RecordsBean member) {
        HttpRequester.request(this, new TeamKickMemberApi().setTeamId(teamId).setMemberId(member.getUserUid()), new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> data) {
                updateInfo = true;
                // The row is removed at once, then page 1 is reloaded so the list and the
                // no-more-data state follow the new total.
                memberAdapter.remove(member);
                pageNumber = 1;
                loadMembers();
            }
        });
    }
}
