/*
 * Shows the signed-in user's group chats from the local contact database and keeps that database
 * in step with the server. startGroupSync begins a paged download of 100 rows per page. Each page
 * goes into the database, and every successful page posts "updateGroupList" on LiveDataBus. That
 * event makes refreshList reload the database on an IO thread and redraw the adapter on the UI
 * thread. The static pageNumber and syncRun are shared across instances. They let a newer sync
 * make an older one's answers be ignored. Tapping a row opens the group chat screen.
 */
package com.garmevo.imsdk.contact.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garmevo.base.fragment.BaseFragment;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.UserInfoApi;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.databinding.LayoutContactListNoDataBinding;
import com.garmevo.imsdk.contact.adapter.GroupListAdapter;
import com.garmevo.imsdk.contact.api.GroupListApi;
import com.garmevo.imsdk.contact.databinding.FragmentContactTabGroupBinding;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.contact.model.GroupEntity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppSettings;
import unnamed.Clock;
import unnamed.GroupSettingsManager;
import unnamed.HttpRequester;
import unnamed.ImageLoader;
import unnamed.IntentFactory;
import unnamed.LiveDataBus;
import unnamed.MessageRepository;

public class ContactTabGroupFragment extends BaseFragment<FragmentContactTabGroupBinding> {
    /**
     * Used only to tag the RecyclerView as "inner_" plus this index.
     */
    public int tabIndex = 0;
    /**
     * Filled in initView and used as the owner key for database reads and syncs.
     */
    public String userUid = "";
    /**
     * Static, so it is shared by every instance and every user's sync. syncGroups increments it
     * each time the server reports more pages; startGroupSync sets it back to 1.
     */
    public static int pageNumber = 1;
    /** The current sync: one started later supersedes a running one, whose answers are dropped. */
    public static int syncRun = 0;

    // 我的群聊
    public GroupListAdapter adapter;
    /**
     * Filled on an IO thread in refreshList and read on the UI thread by the adapter and
     * onGroupUpdated, so it uses a copy-on-write list.
     */
    public List<GroupEntity> groups = new CopyOnWriteArrayList<>();

    public static ContactTabGroupFragment newInstance(int tabIndex) {
        ContactTabGroupFragment fragment = new ContactTabGroupFragment();
        fragment.tabIndex = tabIndex;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact_tab_group;
    }

    @Override
    public void initView() {
        // Takes the uid from the account first, then from the saved login info, then from the
        // saved user info; it stays empty if none of them has one.
        userUid = MessageRepository.getInstance().getAccount().getUserUid();
        if (TextUtils.isEmpty(userUid)) {
            LoginModel loginInfo = AppSettings.getInstance().getLoginInfo();
            userUid = loginInfo != null ? loginInfo.getUserUID() : "";
            if (TextUtils.isEmpty(userUid)) {
                UserInfoApi.UserInfo userInfo = AppSettings.getInstance().getUserInfo();
                userUid = userInfo != null ? userInfo.getUserUid() : "";
            }
        }
        // Any connection-status change, whatever its value, restarts the sync from page 1. This
        // observer is tied to the fragment's own lifecycle rather than the view's.
        LiveDataBus.getInstance().with("updateConnectStatus", Boolean.class).observe(this, (aBoolean) -> {
            startGroupSync(userUid);
        });
        initView2();
    }

    public final void initView2() {
        adapter = new GroupListAdapter(R.layout.item_contact_group);
        adapter.setOnItemClickListener(this::onGroupClick);
        binding.rvGroup.setAdapter(adapter);
        binding.rvGroup.setTag("inner_" + tabIndex);
        // View type 0 may keep up to 20 recycled rows in this list's own pool.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 20);
        binding.rvGroup.setRecycledViewPool(pool);
        binding.rvGroup.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                FragmentActivity activity = getActivity();
                // Scroll events can still arrive after the fragment is detached, when there is no
                // activity to pass to the image loader.
                if (activity == null || !isAdded()) {
                    return;
                }
                // Image loading pauses while the list moves and resumes once it stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageLoader.getInstance().resumeRequests(activity);
                } else {
                    ImageLoader.getInstance().pauseRequests(activity);
                }
            }
        });
        LayoutContactListNoDataBinding noData = LayoutContactListNoDataBinding.inflate(LayoutInflater.from(getActivity()));
        View inflate = noData.getRoot();
        TextView tv = noData.tv;
        if (tv != null) tv.setText(getStringById(R.string.contact_group_list_empty_tip));
        adapter.setEmptyView(inflate);
        // Performs the first load from the database as soon as the adapter exists.
        refreshList();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshList();
    }

    public final void refreshList() {
        // initView2 already ends by calling refreshList, so returning here avoids a second load.
        if (adapter == null) {
            initView2();
            return;
        }
        ThreadUtils.SimpleTask<Void> task = new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                List<GroupEntity> allGroups = ContactDaoManager.getInstance().getGroupPages(userUid);
                // Both the clear and the addAll happen under one lock, so two overlapping
                // refreshes cannot interleave and leave a mixed or duplicated list.
                synchronized (groups) {
                    groups.clear();
                    groups.addAll(allGroups);
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                adapter.setList(groups);
                adapter.notifyDataSetChanged();
            }
        };
        ThreadUtils.executeByIo(task);
    }

    private void onGroupClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the field adapter, not the callback parameter. A null item, for example from
        // a stale position, opens nothing.
        GroupEntity mGroupEntity = this.adapter.getItem(position);
        if (mGroupEntity != null) {
            // The chat screen is addressed by class name, and it receives the group's id, name and
            // avatar as "chatId", "chatName" and "chatAvatar".
            Intent intent = IntentFactory.create("com.garmevo.im.chat.activity.GroupChatActivity");
            intent.putExtra("chatId", mGroupEntity.getGroupId());
            intent.putExtra("chatName", mGroupEntity.getGroupName());
            intent.putExtra("chatAvatar", mGroupEntity.getGroupAvatar());
            startActivity(intent);
        }
    }

    @Override
    public void initData() {
        // These observers follow the view lifecycle, so events stop once the view is destroyed.
        // All three pass only a group id, or nothing.
        LiveDataBus.getInstance().with("updateGroupList", String.class).observe(getViewLifecycleOwner(), (id) -> {
            onGroupListUpdated(id);
        });
        LiveDataBus.getInstance().with("deleteGroup", String.class).observe(getViewLifecycleOwner(), (id) -> {
            onGroupDeleted(id);
        });
        LiveDataBus.getInstance().with("updateGroup", String.class).observe(getViewLifecycleOwner(), (id) -> {
            onGroupUpdated(id);
        });
    }

    private void onGroupListUpdated(String id) {
        refreshList();
    }

    /**
     * Removes by a probe entity that holds only the id. Whether a row is found therefore depends
     * on how GroupEntity defines equality.
     */
    public final void onGroupDeleted(String uid) {
        GroupEntity group = new GroupEntity();
        group.setGroupId(uid);
        adapter.remove(group);
    }

    public final void onGroupUpdated(String uid) {
        ThreadUtils.SimpleTask<GroupEntity> task = new ThreadUtils.SimpleTask<GroupEntity>() {
            @Override
            public GroupEntity doInBackground() {
                // The owner comes from the account, not from the resolved userUid field.
                String ownerUid = MessageRepository.getInstance().getAccount().getUserUid();
                GroupEntity dataBean = ContactDaoManager.getInstance().getGroup(ownerUid, uid);
                return dataBean;
            }

            @Override
            public void onSuccess(GroupEntity dataBean) {
                // A null result, or a group not in the list, changes nothing. Otherwise the row at
                // the same index is replaced and only that row is redrawn.
                if (groups != null && groups.contains(dataBean)) {
                    int pos = groups.indexOf(dataBean);
                    groups.set(pos, dataBean);
                    adapter.notifyItemChanged(pos);
                }
            }
        };
        ThreadUtils.executeByIo(task);
    }

    public static void requestGroupListUpdate(String userUid) {
        postGroupListUpdate(userUid);
    }

    /**
     * sendGroupListUpdate calls setValue directly, so the post is moved to the UI thread because
     * syncs call it from network callbacks.
     */
    public static void postGroupListUpdate(String userUid) {
        ThreadUtils.runOnUiThread(() -> sendGroupListUpdate(userUid));
    }

    public static void sendGroupListUpdate(String userUid) {
        LiveDataBus.getInstance().with("updateGroupList").setValue(userUid);
    }

    public static void syncGroups(String userUid) {
        // Remembers which sync this request belongs to, so its callbacks can tell whether
        // startGroupSync has started a newer one.
        int run = syncRun;
        String spKey = "GroupList_lastSyncTime_" + userUid;
        String lastSyncTime = SPUtils.getInstance().getString(spKey, "0");

        // The page offset follows the page number. Page 3, for example, starts at row 200.
        GroupListApi groupListApi = new GroupListApi()
                .setPageNumber(pageNumber)
                .setPageSize(100)
                .setPageStart((pageNumber - 1) * 100)
                .setUserUid(userUid);

        String roleAuthorize = spKey + "_roleId";
        // The flag defaults to true, meaning a full sync, until a sync finishes its last page.
        // Only with a stored time and the flag false is the request incremental.
        boolean fullSync = SPUtils.getInstance().getBoolean(roleAuthorize, true);
        if (!"0".equals(lastSyncTime) && !fullSync) {
            groupListApi.setLastSyncTime(Long.parseLong(lastSyncTime));
        }
        // The request is bound to the application lifecycle, so it finishes even if this fragment
        // goes away.
        HttpRequester.request(ApplicationLifecycle.getInstance(), groupListApi, new HttpCallback<HttpData<GroupListApi.GroupResult>>(null) {
            @Override
            public void onFail(Exception e) {
                // A stale run leaves pageNumber alone, since it belongs to the newer run. The list
                // update is posted either way, so the UI shows whatever the database holds.
                if (run == syncRun) {
                    pageNumber = 1;
                }
                requestGroupListUpdate("");
            }

            @Override
            public void onSucceed(HttpData<GroupListApi.GroupResult> result) {
                // A sync started since fetches every page itself.
                if (run != syncRun) {
                    return;
                }
                if (result.getData() != null) {
                    if (result.getData().getRows() != null && !result.getData().getRows().isEmpty()) {
                        if (!"0".equals(lastSyncTime) && !fullSync) {
                            for (GroupEntity groupEntity : result.getData().getRows()) {
                                // A row with groupStatus 2 or leaveGroupStatus 1 that is already
                                // stored locally is passed to removeGroupRecord and not written.
                                // Such a row that is not stored yet falls through and is inserted
                                // like the others.
                                if (groupEntity.getGroupStatus() == 2 || groupEntity.getLeaveGroupStatus() == 1) {
                                    GroupEntity group = ContactDaoManager.getInstance().getGroup(userUid, groupEntity.getGroupId());
                                    if (group != null) {
                                        GroupSettingsManager.getInstance().removeGroupRecord(groupEntity.getGroupId());
                                        continue;
                                    }
                                }
                                groupEntity.generatePy();
                                ContactDaoManager.getInstance().insertOrReplace(userUid, groupEntity);
                            }
                        } else {
                            // 全量同步: 先清空本地群聊再写入
                            if (pageNumber == 1) {
                                // Clearing only on the first page lets later pages add to the rows
                                // written before them.
                                ContactDaoManager.getInstance().clearGroups(userUid);
                            }
                            for (GroupEntity bean : result.getData().getRows()) {
                                bean.generatePy();
                                ContactDaoManager.getInstance().insertOrReplace(userUid, bean);
                            }
                        }
                    }
                    // The next page is requested from inside this callback. With getPages() at 3,
                    // pages 1, 2 and 3 are fetched in turn. Then the counter resets, the time is
                    // stored and full sync is switched off. When getData() is null, nothing is
                    // written and pageNumber is left unchanged.
                    if (result.getData().getPages() > pageNumber) {
                        pageNumber ++;
                        syncGroups(userUid);
                    } else {
                        pageNumber = 1;
                        SPUtils.getInstance().put(spKey, "" + Clock.now());
                        SPUtils.getInstance().put(roleAuthorize, false);
                    }
                }
                // Posted after every current page, so the list fills in page by page during a
                // sync.
                requestGroupListUpdate("");
            }
        });
    }

    public static void startGroupSync(String userUid) {
        // Bumping the run makes the callbacks of any request still in flight see a different
        // syncRun and drop their result.
        syncRun++;
        pageNumber = 1;
        syncGroups(userUid);
    }
}
