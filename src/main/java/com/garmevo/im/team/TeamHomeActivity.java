/*
 * Lists the user's teams in a paged, pull-to-refresh list under a card showing today, yesterday
 * and month invite counts. initView sets up the header and adapter, then loads the stats and page
 * 1. The refresh layout either resets pageNumber to 1 or advances it, and fetchTeamList replaces
 * or appends rows depending on pageNumber. Tapping a row opens TeamDetailActivity and the header
 * action opens TeamCreateActivity, both through teamLauncher, whose updateInfo result triggers an
 * automatic refresh.
 */
package com.garmevo.im.team;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import bold.eh1083wz.lyz8iq54qt.R;

import cn.ndg.im.databinding.ActivityTeamHomeBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.TeamHomeInfoApi;
import com.garmevo.base.http.api.TeamListApi;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.base.http.model.TeamInfoModel;
import com.garmevo.base.view.custom.xdivider.builder.XLinearBuilder;
import com.garmevo.im.team.adapter.AcTeamHomeRvAdapter;
import com.hjq.http.listener.HttpCallback;
import com.blankj.utilcode.util.ClipboardUtils;
import com.lxj.xpopup.util.XPopupUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import unnamed.AppSettings;
import unnamed.HttpRequester;
import unnamed.ToastHelper;

public class TeamHomeActivity extends BaseActivity<ActivityTeamHomeBinding> {
    /**
     * Page index starting at 1; onRefresh resets it, onLoadMore advances it before the request,
     * and a failed later page steps it back.
     */
    private int pageNumber = 1;
    /**
     * Sent with every list request and used to judge whether more pages exist.
     */
    private int pageSize = 25;
    private AcTeamHomeRvAdapter teamAdapter;
    /**
     * Written in setupHeader before initAdapter reads it, so initView must keep that order.
     */
    private boolean isRtl;

    /**
     * Shared by the create and detail screens; an updateInfo result calls autoRefresh, which runs
     * onRefresh and reloads the list from page 1.
     */
    private final ActivityResultLauncher<Intent> teamLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            if (data.getBooleanExtra("updateInfo", false)) {
                                mBinding.srl.autoRefresh();
                            }
                        }
                    }
                }
            });

    @Override
    public void initView() {
        setupHeader();

        initAdapter();
        // Stats and the first page load in parallel; only the stats request shows the loading
        // dialog.
        loadHomeStats();
        fetchTeamList();
    }

    @Override
    public void onEvent() {
        click(mTvRightSubTitle, v -> openCreateTeam());

        mBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                fetchTeamList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before fetching; onFail undoes this so the next load-more
                // asks for the same page.
                pageNumber++;
                fetchTeamList();
            }
        });
    }

    private void setupHeader() {
        setTitle(getString(R.string.team_list));
        showRightTv(true);
        mTvRightSubTitle.setTextColor(ContextCompat.getColor(this, R.color.color_4791FF));
        setRightTvText(getString(R.string.team_create_title));
        setRightTvTextSize(14);
        mFlRoot.setBackground(null);

        // The assignment stores the layout direction, and the card gets its mirrored background
        // for right-to-left layouts.
        if (isRtl = XPopupUtils.isLayoutRtl(this)) {
            mBinding.areaCard.setBackgroundResource(R.mipmap.bg_ac_team_home_card_rtl);
        } else {
            mBinding.areaCard.setBackgroundResource(R.mipmap.bg_ac_team_home_card);
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, TeamHomeActivity.class));
    }

    private void initAdapter() {
        // The adapter receives the direction flag, so isRtl must already be set.
        teamAdapter = new AcTeamHomeRvAdapter(isRtl);
        mBinding.rv.setAdapter(teamAdapter);
        mBinding.rv.addItemDecoration(new XLinearBuilder(this).setSpacing(8).setColor(Color.TRANSPARENT).build());
        teamAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.bt_copy) {
                    // getItemOrNull can return null for a stale position; copyInviteCode and
                    // openTeamDetail ignore null.
                    copyInviteCode(teamAdapter.getItemOrNull(position));
                }
            }
        });
        teamAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                openTeamDetail(teamAdapter.getItemOrNull(position));
            }
        });
    }

    private void openCreateTeam() {
        TeamCreateActivity.start(this, teamLauncher);
    }

    private void openTeamDetail(TeamInfoModel infoModel) {
        if (infoModel == null) return;
        TeamDetailActivity.startTeamDetail(this, infoModel.getTeamId(), teamLauncher);
    }

    private void copyInviteCode(TeamInfoModel infoModel) {
        if (infoModel == null) return;
        ClipboardUtils.copyText(infoModel.getInviteCode());
        ToastHelper.showHigh(R.string.copy_success);
    }

    private void loadHomeStats() {
        showLoadingDialog("");
        LoginModel loginModel = AppSettings.getInstance().getLoginInfo();
        // Without stored login info, an empty user UID is sent.
        HttpRequester.request(this, new TeamHomeInfoApi().setUserUid(loginModel != null ? loginModel.getUserUID() : ""), new HttpCallback<HttpData<TeamInfoModel>>(TeamHomeActivity.this) {

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
            }

            @Override
            public void onSucceed(HttpData<TeamInfoModel> data) {
                hideDialog();
                if (data.getData() != null) {
                    TeamInfoModel teamInfoModel = data.getData();
                    mBinding.tvToday.setText(String.valueOf(teamInfoModel.getTodayInviteNum()));
                    mBinding.tvYesterday.setText(String.valueOf(teamInfoModel.getYesterdayInviteNum()));
                    mBinding.tvMonth.setText(String.valueOf(teamInfoModel.getMouthInviteCount()));
                }
            }
        });
    }

    private void fetchTeamList() {
        HttpRequester.request(this, new TeamListApi().setPageNumber(pageNumber).setPageSize(pageSize), new HttpCallback<HttpData<TeamListApi.TeamListResult>>(TeamHomeActivity.this) {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // A failure on page 1 leaves the index alone; later pages step back so a retry
                // fetches the missed page again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                // Both finish calls with false stop whichever indicator is running and mark it as
                // failed.
                mBinding.srl.finishRefresh(false);
                mBinding.srl.finishLoadMore(false);
            }

            @Override
            public void onSucceed(HttpData<TeamListApi.TeamListResult> data) {
                if (data.getData() != null) {
                    TeamListApi.TeamListResult teamListResult = data.getData();
                    // Page 1, from the first load or a refresh, replaces the rows; later pages
                    // append.
                    if (pageNumber == 1) {
                        teamAdapter.setList(teamListResult.getRecords());
                    } else {
                        teamAdapter.addData(teamListResult.getRecords());
                    }

                    mBinding.srl.finishRefresh();
                    // With pageSize 25 and a total of 40, page 2 gives 50 > 40, so load-more is
                    // disabled; page 1 gives 25, so it stays enabled.
                    if (pageNumber * pageSize > teamListResult.getTotal()) {
                        mBinding.srl.finishLoadMoreWithNoMoreData();
                    } else {
                        mBinding.srl.finishLoadMore();
                    }
                }
            }
        });
    }
}
