/*
 * Shows the user's contacts as a two-level list. Each subset node holds contact nodes, which are
 * ordered online, then offline, then disabled, by ContactComparator within each group. loadSubsets
 * reads every subset from the local database on an IO thread, sorts each subset's children and
 * hands the result to the adapter. A friend-status listener re-sorts only the subset of the friend
 * whose status changed. syncSubsets fetches the whole subset list from the server in one request.
 * It writes the list either as a full replacement or as incremental changes, then posts
 * "updateSubsetList" so that loadSubsets runs again.
 */
package com.garmevo.imsdk.contact.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.lxj.xpopup.XPopup;
import com.luck.picture.lib.utils.UiModeUtil;
import com.garmevo.base.fragment.BaseFragment;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.UserInfoApi;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.databinding.LayoutContactListNoDataBinding;
import com.garmevo.imsdk.contact.activity.ContactDetailActivity;
import com.garmevo.imsdk.contact.activity.SubsetManagerActivity;
import com.garmevo.imsdk.contact.adapter.ContactSubsetAdapter;
import com.garmevo.imsdk.contact.api.SubsetListApi;
import com.garmevo.imsdk.contact.databinding.FragmentContactTabSubsetBinding;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.contact.model.ContactEntity;
import com.garmevo.imsdk.contact.model.SubsetEntity;
import com.garmevo.imsdk.contact.pop.SubsetManagerPop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.AppSettings;
import unnamed.Clock;
import unnamed.ContactComparator;
import unnamed.FriendStatusListener;
import unnamed.FriendStatusManager;
import unnamed.HttpRequester;
import unnamed.LiveDataBus;
import unnamed.MessageRepository;

public class ContactTabSubsetFragment extends BaseFragment<FragmentContactTabSubsetBinding> {
    /**
     * Used only to tag the RecyclerView as "inner_" plus this index.
     */
    public int tabIndex = 0;
    public String userUid = "";
    /**
     * Kept in a final field so that the same instance added in initData can be removed in
     * onDestroy. It ignores the added flag and the status and passes on only the friend's uid.
     */
    public final FriendStatusListener friendStatusListener = (friendAdded, friendUid, status) -> {
        onFriendStatusChanged(friendAdded, friendUid, status);
    };

    public ContactSubsetAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact_tab_subset;
    }

    public static ContactTabSubsetFragment newInstance(int tabIndex) {
        ContactTabSubsetFragment fragment = new ContactTabSubsetFragment();
        fragment.tabIndex = tabIndex;
        return fragment;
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
        // Any connection-status change, whatever its value, starts a subset sync.
        LiveDataBus.getInstance().with("updateConnectStatus", Boolean.class).observe(this, (aBoolean) -> {
            startSubsetSync(userUid);
        });
        // The spinner shows and the list stays hidden until updateLoadingState reveals it after
        // the first load.
        binding.contentLoading.setVisibility(View.VISIBLE);
        binding.rvGroup.setVisibility(View.GONE);
        initView3();
    }

    public final void initView3() {
        // The constructor callback handles taps on contact rows, while the long-click listener
        // handles subset header rows.
        adapter = new ContactSubsetAdapter(this::onSubsetClick);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
        binding.rvGroup.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvGroup.setAdapter(adapter);
        binding.rvGroup.setNestedScrollingEnabled(false);
        binding.rvGroup.setTag("inner_" + tabIndex);
        // Items in this list then change without animation.
        disableItemAnimator();
        LayoutContactListNoDataBinding noData = LayoutContactListNoDataBinding.inflate(LayoutInflater.from(getActivity()));
        View inflate = noData.getRoot();
        TextView tv = noData.tv;
        if (tv != null) tv.setText(getStringById(R.string.contact_subset_list_empty_tip));
        adapter.setEmptyView(inflate);
    }

    private void onSubsetClick(ContactSubsetAdapter.ContactNode contact) {
        if (contact != null) {
            // A null node opens nothing. Otherwise the friend's uid goes to the detail screen.
            ContactDetailActivity.start(getActivity(), contact.getContact().getFriendUserUID());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FriendStatusManager.getInstance().removeListener(friendStatusListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadSubsets();
    }

    public final void loadSubsets() {
        // If the adapter is missing, this only builds it and returns, so that call loads nothing.
        // The next call loads.
        if (adapter == null) {
            initView3();
            return;
        }
        // Passing false hides the spinner only when rows are already shown, so a reload keeps old
        // data visible.
        updateLoadingState(false);
        ThreadUtils.SimpleTask<List<ContactSubsetAdapter.SubsetNode>> task = new ThreadUtils.SimpleTask<List<ContactSubsetAdapter.SubsetNode>>() {
            @Override
            public List<ContactSubsetAdapter.SubsetNode> doInBackground() {
                List<ContactSubsetAdapter.SubsetNode> subsetList = ContactDaoManager.getInstance().getAllSubsetFriends(userUid, 200);
                ContactComparator chineseNameComparator = new ContactComparator();
                // Each subset is sorted here, off the UI thread, before the adapter receives it.
                for (ContactSubsetAdapter.SubsetNode node : subsetList) {
                    sortSubset(node, chineseNameComparator);
                }
                return subsetList;
            }

            @Override
            public void onSuccess(List<ContactSubsetAdapter.SubsetNode> result) {
                adapter.setList(result);
                adapter.notifyDataSetChanged();
                // Once any load has finished, the list is shown even if it is empty, so the empty
                // view can appear.
                updateLoadingState(true);
            }
        };
        ThreadUtils.executeByIo(task);
    }

    @Override
    public void initData() {
        FriendStatusManager.getInstance().addListener(friendStatusListener);
        LiveDataBus.getInstance().with("updateSubsetList", String.class).observe(getViewLifecycleOwner(), (id) -> {
            onSubsetListUpdated(id);
        });
    }

    private void onSubsetListUpdated(String id) {
        loadSubsets();
    }

    private void onFriendStatusChanged(boolean added, String uid, String status) {
        refreshSubset(uid);
    }

    public final void refreshSubset(String uid) {
        // An empty uid is ignored, because no subset can be looked up for it.
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        ThreadUtils.SimpleTask<ContactSubsetAdapter.SubsetNode> task = new ThreadUtils.SimpleTask<ContactSubsetAdapter.SubsetNode>() {
            @Override
            public ContactSubsetAdapter.SubsetNode doInBackground() {
                // Owner is the resolved userUid.
                String ownerUid = userUid;
                SubsetEntity friendContact = ContactDaoManager.getInstance().getFriendSubset(ownerUid, uid);
                if (friendContact == null) {
                    return null;
                }
                // Temporary node used only to find the displayed node by equality. That node is
                // re-sorted in place on the UI thread in onSuccess.
                return new ContactSubsetAdapter.SubsetNode(friendContact);
            }

            @Override
            public void onSuccess(ContactSubsetAdapter.SubsetNode node) {
                if (node == null) {
                    return;
                }
                // Finds the displayed node through SubsetNode equality. If the subset is not on
                // screen, nothing happens.
                int pos = adapter.getData().indexOf(node);
                if (pos < 0) {
                    return;
                }
                node = (ContactSubsetAdapter.SubsetNode) adapter.getData().get(pos);
                sortSubset(node, new ContactComparator());
                if (node.getChildNode() != null) {
                    List<BaseNode> childNode = new ArrayList<>(node.getChildNode());
                    // Adds the header count to turn a data index into an adapter position. The
                    // re-sorted children are copied into a new list that is passed as the
                    // replacement.
                    adapter.notifyItemChanged(pos + adapter.getHeaderLayoutCount());
                    adapter.nodeReplaceChildData(node, childNode);
                }
            }
        };
        ThreadUtils.executeByIo(task);
    }

    private boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        BaseNode node = this.adapter.getItem(position);
        // Only subset header rows open the manager popup and consume the long press. Contact rows
        // return false.
        if (node instanceof ContactSubsetAdapter.SubsetNode) {
            showManagerPopup(((ContactSubsetAdapter.SubsetNode) node).getSubset());
            return true;
        }
        return false;
    }

    public final void updateLoadingState(boolean hasLoad) {
        // The list is revealed once the adapter has data or a load has finished. Nothing here
        // hides it again.
        if ((adapter != null && adapter.getData() != null && !adapter.getData().isEmpty()) || hasLoad) {
            binding.contentLoading.setVisibility(View.GONE);
            binding.rvGroup.setVisibility(View.VISIBLE);
        }
    }

    public final void disableItemAnimator() {
        // Returning early when no animator is set avoids setting null twice.
        if (binding.rvGroup.getItemAnimator() == null) {
            return;
        }
        binding.rvGroup.setItemAnimator(null);
    }

    public final void showManagerPopup(SubsetEntity subset) {
        // The popup's theme follows dark mode: light status-bar icons when not dark, dark theme
        // when dark, and no shadow behind it.
        SubsetManagerPop pop = new SubsetManagerPop(getActivity())
                .setListener(this::openSubsetManager);
        new XPopup.Builder(getActivity())
                .isLightStatusBar(!UiModeUtil.isDarkMode(getActivity()))
                .hasShadowBg(false)
                .isDarkTheme(UiModeUtil.isDarkMode(getActivity()))
                .asCustom(pop)
                .show();
    }

    private void openSubsetManager() {
        // 跳转管理分组
        SubsetManagerActivity.start(activity);
    }

    /**
     * These three predicates assume every child is a ContactNode. Any other node type throws
     * ClassCastException.
     */
    public static boolean isOnline(BaseNode node) {
        return ((ContactSubsetAdapter.ContactNode) node).isOnline();
    }

    public static boolean isOffline(BaseNode node) {
        return !((ContactSubsetAdapter.ContactNode) node).isOnline();
    }

    public static boolean isDisabled(BaseNode node) {
        return ((ContactSubsetAdapter.ContactNode) node).getContact().isStatusDisabled();
    }

    public static void sortSubset(ContactSubsetAdapter.SubsetNode node, ContactComparator chineseNameComparator) {
        sortChildNodes(node, chineseNameComparator);
    }

    public static void sortChildNodes(ContactSubsetAdapter.SubsetNode node, ContactComparator chineseNameComparator) {
        // Sorts all children first. Each filter keeps that order, so every bucket stays sorted.
        // For example, sorted A (online), B (offline), C (disabled and online) and D (offline)
        // become A, B, D, C, and the online count is 1.
        List<BaseNode> nodes = new ArrayList<>();
        List<BaseNode> children = node.getChildNode().stream()
                .map((baseNode) -> refreshFriendStatus(baseNode))
                .collect(Collectors.toList());
        Collections.sort(children, chineseNameComparator);
        // 禁用的列表
        List<BaseNode> disabledChildren = children.stream()
                .filter(ContactTabSubsetFragment::isDisabled)
                .collect(Collectors.toList());
        children.removeAll(disabledChildren);
        // 在线的列表
        List<BaseNode> onlineChildren = children.stream()
                .filter(ContactTabSubsetFragment::isOnline)
                .collect(Collectors.toList());
        // The count covers only contacts that are online and not disabled.
        node.getSubset().setOnlineCount(onlineChildren.size());
        children.removeAll(onlineChildren);
        // 离线的列表
        List<BaseNode> offChildren = children.stream()
                .filter(ContactTabSubsetFragment::isOffline)
                .collect(Collectors.toList());
        children.removeAll(offChildren);

        // 在线好友
        nodes.addAll(onlineChildren);

        // 离线好友
        nodes.addAll(offChildren);

        // 禁用好友
        nodes.addAll(disabledChildren);

        node.setChildNode(nodes);
    }

    public static BaseNode refreshFriendStatus(BaseNode item) {
        ContactSubsetAdapter.ContactNode node = (ContactSubsetAdapter.ContactNode) item;
        ContactEntity contact = node.getContact();
        // Updates the node itself and returns the same object, so the caller's stream changes the
        // stored nodes.
        boolean status = FriendStatusManager.getInstance().isOnline(contact.getFriendUserUID());
        node.setOnline(status);
        return item;
    }

    public static void requestSubsetListUpdate(String userUid) {
        postSubsetListUpdate(userUid);
    }

    /**
     * sendSubsetListUpdate calls setValue directly, so the post is moved to the UI thread because
     * syncs call it from network callbacks.
     */
    public static void postSubsetListUpdate(String userUid) {
        ThreadUtils.runOnUiThread(() -> sendSubsetListUpdate(userUid));
    }

    public static void sendSubsetListUpdate(String userUid) {
        LiveDataBus.getInstance().with("updateSubsetList").setValue(userUid);
    }

    /**
     * There is no paging and no run counter. Every call sends one request, and each answer is
     * applied when it arrives.
     */
    public static void syncSubsets(String userUid) {
        String spKey = "SubsetList_lastSyncTime_" + userUid;
        String lastSyncTime = SPUtils.getInstance().getString(spKey, "0");

        SubsetListApi subsetListApi = new SubsetListApi().setUserUid(userUid);
        String roleAuthorize = spKey + "_roleId";
        // The flag defaults to true, meaning a full sync. Only with a stored time and the flag
        // false is the request incremental.
        boolean fullSync = SPUtils.getInstance().getBoolean(roleAuthorize, true);
        if (!"0".equals(lastSyncTime) && !fullSync) {
            subsetListApi.setLastSyncTime(Long.parseLong(lastSyncTime));
        }
        // The request is bound to the application lifecycle, so it finishes even if this fragment
        // goes away.
        HttpRequester.request(ApplicationLifecycle.getInstance(), subsetListApi, new HttpCallback<HttpData<List<SubsetEntity>>>(null) {
            @Override
            public void onFail(Exception e) {
                requestSubsetListUpdate("");
            }

            @Override
            public void onSucceed(HttpData<List<SubsetEntity>> result) {
                // A null or empty answer writes nothing, not even the sync time, but still posts
                // the list update.
                if (result.getData() != null && !result.getData().isEmpty()) {
                    if (!"0".equals(lastSyncTime) && !fullSync) {
                        for (SubsetEntity subsetEntity : result.getData()) {
                            // A row with delFlag 1 is deleted only if it exists locally, followed
                            // by updateAfterDeleteSubset. A row with delFlag 0 is inserted or
                            // replaced. Any other flag value is skipped.
                            if (subsetEntity.getDelFlag() == 1) {
                                if (ContactDaoManager.getInstance().hasSubset(userUid, subsetEntity.getUgUuid())) {
                                    ContactDaoManager.getInstance().deleteSubset(userUid, subsetEntity.getUgUuid());
                                    ContactDaoManager.getInstance().updateAfterDeleteSubset(userUid, subsetEntity.getUgUuid());
                                }
                            }
                            if (subsetEntity.getDelFlag() == 0) {
                                ContactDaoManager.getInstance().insertOrReplace(userUid, subsetEntity);
                            }
                        }
                    } else {
                        // The full branch clears the user's subsets before writing. Only this
                        // branch stores the sync time and switches the full flag off, so
                        // incremental syncs keep sending the time of the last full sync.
                        ContactDaoManager.getInstance().clearSubsets(userUid);
                        for (SubsetEntity bean : result.getData()) {
                            ContactDaoManager.getInstance().insertOrReplace(userUid, bean);
                        }
                        SPUtils.getInstance().put(spKey, "" + Clock.now());
                        SPUtils.getInstance().put(roleAuthorize, false);
                    }
                }
                // Posted after success and after failure alike, so the displayed list is always
                // reloaded from the database.
                requestSubsetListUpdate("");
            }
        });
    }

    public static void startSubsetSync(String userUid) {
        syncSubsets(userUid);
    }
}
