/*
 * Shows the current user's friend applications in a paged, pull-to-refresh list. From this list
 * the user can open a contact, accept an application, or hide one by swiping. Each page comes from
 * ApplyListApi; rows whose hash key is in the locally stored deleted map are dropped, and the rest
 * are appended to applyList, which the adapter displays directly. Rows the adapter reports as
 * shown collect in pendingReadList and are marked read when scrolling stops or the screen is
 * destroyed. Accepting an application, or returning from ContactDetailActivity with a contactId,
 * reloads from page 1.
 */
package com.garmevo.imsdk.contact.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.adapter.NewFriendAdapter;
import com.garmevo.imsdk.contact.api.ApplyListApi;
import com.garmevo.imsdk.contact.api.ApplyListApi.ApplyListResult;
import com.garmevo.imsdk.contact.api.ApplyListApi.ApplyListResult.RowsBean;
import com.garmevo.imsdk.contact.api.PassApplyApi;
import com.garmevo.imsdk.contact.databinding.ActivityNewFriendBinding;
import com.garmevo.imsdk.contact.databinding.LayoutEmptyApplyBinding;
import com.garmevo.imsdk.contact.db.FriendApplyUtil;
import com.garmevo.imsdk.contact.model.FriendApplyEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AppSettings;
import unnamed.Clock;
import unnamed.HttpRequester;
import unnamed.LiveDataBus;
import unnamed.ReadKeyStore;

public class NewFriendActivity extends BaseActivity<ActivityNewFriendBinding> {

    /**
     * Built over the applyList instance itself, so changing applyList and calling
     * notifyDataSetChanged is enough to redraw.
     */
    public NewFriendAdapter adapter;

    public List<ApplyListResult.RowsBean> applyList = new ArrayList<>();
    /**
     * Hash keys the user hid by swiping; requestApplyList calls isEmpty on this, so it must be
     * loaded before the first request.
     */
    public Map<String, FriendApplyEntity> deletedApplies;

    /**
     * Rows already shown but not yet marked read; the show listener keeps it free of duplicates.
     */
    public List<ApplyListResult.RowsBean> pendingReadList = new ArrayList<>();
    /**
     * Registered at field initialisation because AndroidX requires result launchers to be
     * registered before the activity is started.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onContactActivityResult);

    /**
     * One-based page index; the request offset is pageSize * (pageNumber - 1), so page 3 with size
     * 20 starts at row 40.
     */
    public int pageNumber = 1;
    public int pageSize = 20;

    @Override
    public void initView() {
        setTitle(getString(R.string.contact_new_friend));
        // Loaded before reloadApplyList below, because the first response is filtered against this
        // map.
        deletedApplies = FriendApplyUtil.getInstance().getDeletedFriendApply();
        adapter = new NewFriendAdapter(R.layout.item_contact_new_friend, applyList);
        mBinding.rvContactNewFriend.setAdapter(adapter);
        mBinding.rvContactNewFriend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Mark the applications shown while scrolling as read once scrolling stops
                if (!isFinishing() && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    for (ApplyListResult.RowsBean bean : pendingReadList) {
                        FriendApplyUtil.getInstance().read(bean.getBeStatus(), bean.getHashKey());
                    }
                    pendingReadList.clear();
                }
            }
        });
        adapter.setOnItemClickListener(new NewFriendAdapter.OnSwipeItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuLayout menuView, int position) {
                // Drops clicks whose position is no longer valid for the current data.
                if (0 <= position && position < adapter.getData().size()) {
                    final RowsBean item = adapter.getItem(position);
                    // Hiding is recorded only locally, keyed by the row's hash key with the
                    // current time; the map is then re-read so that later pages also skip this
                    // row.
                    FriendApplyEntity entity = new FriendApplyEntity(item.getHashKey(), 2, Clock.now() + "", -1);
                    FriendApplyUtil.getInstance().insert(entity);
                    deletedApplies = FriendApplyUtil.getInstance().getDeletedFriendApply();
                    adapter.remove(item);
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                final RowsBean item = NewFriendActivity.this.adapter.getItem(position);
                if (view.getId() == R.id.contact_item_new_friend_root) {
                    String contactId = item.getFromUserUid();
                    boolean isWaitPassVerification = false;
                    boolean waitForPass;
                    if (item.getBeStatus() == 1) {
                        if (contactId.equals(AppSettings.getInstance().getLoginInfo().getUserUID())) {
                            contactId = item.getBeUserUid();
                        }
                        waitForPass = false;
                    } else {
                        waitForPass = true;
                    }
                    // Always open the other user's profile, never the current user's
                    if (contactId.equals(AppSettings.getInstance().getLoginInfo().getUserUID())) {
                        contactId = item.getBeUserUid();
                    } else {
                        isWaitPassVerification = waitForPass;
                    }
                    Intent intent = new Intent(NewFriendActivity.this, ContactDetailActivity.class);
                    intent.putExtra("userId", contactId);
                    intent.putExtra("isWaitPassVerification", isWaitPassVerification);
                    intent.putExtra("isFromNewFriend", true);
                    activityResultLauncher.launch(intent);
                } else if (view.getId() == R.id.tv_item_new_friend_status) {
                    // Tapping the status view accepts the application straight away, without
                    // opening the detail screen.
                    passApply(item);
                }
            }
        });
        adapter.setOnItemShowListener(new NewFriendAdapter.OnItemShowListener() {
            @Override
            public void onItemShow(RowsBean item) {
                // Relies on RowsBean equality to avoid queuing the same row twice.
                if (!pendingReadList.contains(item)) {
                    pendingReadList.add(item);
                }
            }
        });

        reloadApplyList();
    }

    public final void requestApplyList() {
        // Both callbacks hide this dialog.
        showLoadingDialog("");
        HttpRequester.request(this,
                new ApplyListApi()
                        .setPageNumber(pageNumber)
                        .setPageSize(pageSize)
                        .setPageStart(pageSize * (pageNumber - 1))
                        .setUserUid(AppSettings.getInstance().getLoginInfo().getUserUID()),
                new HttpCallback<HttpData<ApplyListResult>>(this) {
                    @Override
                    public void onSucceed(HttpData<ApplyListResult> result) {
                        if (result.getData() == null || result.getData().getRows() == null) {
                            // A missing page 1 shows the empty view, while a missing later page
                            // means the end was reached, so load-more is switched off.
                            if (pageNumber == 1) {
                                showEmptyView();
                            } else {
                                mBinding.srlRefresh.setEnableLoadMore(false);
                            }
                        } else {
                            // Page 1 replaces the list and turns load-more back on, in case an
                            // earlier empty page turned it off.
                            if (pageNumber == 1) {
                                applyList.clear();
                                mBinding.srlRefresh.setEnableLoadMore(true);
                            }
                            List<ApplyListResult.RowsBean> dataList = new ArrayList<>();
                            // Filtering example: a page of 20 rows that contains 2 hidden hash
                            // keys adds 18 rows.
                            if (!deletedApplies.isEmpty()) {
                                for (int i = 0; i < result.getData().getRows().size(); i++) {
                                    if (!deletedApplies.containsKey(result.getData().getRows().get(i).getHashKey())) {
                                        dataList.add(result.getData().getRows().get(i));
                                    }
                                }
                            } else {
                                dataList.addAll(result.getData().getRows());
                            }
                            applyList.addAll(dataList);
                            adapter.notifyDataSetChanged();
                        }
                        // Both indicators are stopped, because the request may have been started
                        // by either a refresh or a load-more.
                        mBinding.srlRefresh.finishRefresh();
                        mBinding.srlRefresh.finishLoadMore();
                        hideDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                        // A failed later page keeps the rows already shown, and the same page is
                        // requested again on the next load.
                        if (pageNumber == 1) {
                            showEmptyView();
                        } else {
                            pageNumber--;
                        }
                        mBinding.srlRefresh.finishRefresh();
                        mBinding.srlRefresh.finishLoadMore();
                    }
                });
    }

    /**
     * Uses the current pageNumber, so callers set it before calling.
     */
    public final void reloadApplyList() {
        requestApplyList();
    }

    public final void passApply(RowsBean bean) {
        // Acceptance is sent for the application's sender.
        String contactId = bean.getFromUserUid();
        HttpRequester.request(this,
                new PassApplyApi()
                        .setUserUid(AppSettings.getInstance().getLoginInfo().getUserUID())
                        .setFriendUserUid(contactId),
                new HttpCallback<HttpData<Boolean>>(this) {
                    @Override
                    public void onSucceed(HttpData<Boolean> result) {
                        // Removes this user's read key, built as hashKey + "_" + sendTime, for the
                        // accepted application.
                        ReadKeyStore.removeReadKey(AppSettings.getInstance().getLoginInfo().getUserUID(), bean.getHashKey() + "_" + bean.getSendTime());
                        // Restarts from page 1 so the accepted row's new status is fetched along
                        // with the rest of the list.
                        pageNumber = 1;
                        reloadApplyList();
                    }
                });
    }

    @Override
    public boolean onHandleOnBackPressed() {
        // The system back press and the title-bar back button both finish through
        // finishWithResult, so the caller receives RESULT_OK either way.
        finishWithResult(null);
        return true;
    }

    @Override
    public void onEvent() {
        mBinding.srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts at the first page.
                pageNumber = 1;
                reloadApplyList();
            }
        });
        mBinding.srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before requesting; onFail steps it back if the request fails.
                pageNumber++;
                reloadApplyList();
            }
        });
        click(mIvLeftBack, this::finishWithResult);
    }

    /**
     * The unused View parameter lets this method serve as the click handler for the back button.
     */
    private void finishWithResult(View v) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    public final void showEmptyView() {
        // Inflates the empty layout only once, however many empty responses arrive.
        if (!adapter.hasEmptyView()) {
            adapter.setEmptyView(LayoutEmptyApplyBinding.inflate(getLayoutInflater()).getRoot());
        }
    }

    @Override
    public void onDestroy() {
        // Marks as read the rows shown since the last idle scroll, such as when the user leaves
        // without scrolling.
        if (pendingReadList.size() > 0) {
            for (ApplyListResult.RowsBean bean : pendingReadList) {
                FriendApplyUtil.getInstance().read(bean.getBeStatus(), bean.getHashKey());
            }
        }
        // Posted after the pending reads are stored, so listeners that recount applications see
        // them as read.
        LiveDataBus.getInstance().with("updateFriendApplyNum").setValue(true);
        super.onDestroy();
    }

    private void onContactActivityResult(ActivityResult result) {
        // Only a RESULT_OK return that carries a non-empty contactId triggers a reload.
        if (result.getResultCode() != Activity.RESULT_OK ||
                result.getData() == null) {
            return;
        }
        String contactId = result.getData().getStringExtra("contactId");
        if (TextUtils.isEmpty(contactId)) {
            return;
        }
        // autoRefresh runs the refresh listener set in onEvent, which resets to page 1 and
        // reloads.
        mBinding.srlRefresh.autoRefresh();
    }
}
