/*
 * Shows the signed-in user's friends from a local database in a RecyclerView with a letter
 * sidebar, and keeps that database in step with paged server requests. fetchContacts walks the
 * contact pages, switching to incremental sync once a full sync has been recorded, and writes or
 * deletes rows. When the last page is done it stores the sync time, posts bus events that lead
 * back to refreshContactList, and starts the paged online-id fetch. refreshContactList reads the
 * database on an IO thread, then on the main thread swaps the adapter data and rebuilds the
 * sidebar letters. Page counters are shared fields that go back to 1 when a chain ends or fails.
 */
package com.garmevo.imsdk.contact.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garmevo.base.fragment.BaseFragment;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.base.http.api.UserInfoApi;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.databinding.LayoutContactListNoDataBinding;
import com.garmevo.imsdk.contact.activity.ContactDetailActivity;
import com.garmevo.imsdk.contact.adapter.ContactAdapter;
import com.garmevo.imsdk.contact.api.ContactListApi;
import com.garmevo.imsdk.contact.api.OnlineFriendIdsApi;
import com.garmevo.imsdk.contact.databinding.FragmentContactTabFriendBinding;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.contact.model.ContactEntity;
import com.garmevo.imsdk.contact.view.sidebar.SideBarLayout;
import com.garmevo.imsdk.db.greendao.ConversationEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.HttpRequester;
import unnamed.LiveDataBus;
import unnamed.AppSettings;
import unnamed.Clock;
import unnamed.ImageLoader;
import unnamed.IntentFactory;
import unnamed.LoadingProgress;
import unnamed.MessageRepository;
import unnamed.ConversationChangeListener;
import unnamed.ConversationDao;
import unnamed.ConversationManager;
import unnamed.FriendStatusManager;

public class ContactTabFriendFragment extends BaseFragment<FragmentContactTabFriendBinding> {
    /**
     * Set in initView and left as an empty string when no source has a uid; it keys the sync
     * preferences and every DAO call here.
     */
    public String userUid = "";
    public LinearLayoutManager layoutManager; // 布局管理器
    public ContactAdapter adapter; // 联系人适配器
    /**
     * Set to -1 in initView; onScrolled is the only reader and turns a 0 back into -1.
     */
    public int pendingScrollState = -1; // 待处理的滚动状态
    /**
     * The same list instance is handed to ContactAdapter, so refreshContactList changes it in
     * place with clear and addAll and then notifies, rather than assigning a new list.
     */
    public List<ContactEntity> contacts = new ArrayList<>(); // 联系人列表
    /**
     * One-based page counter; the request offset is pageSize * (pageNumber - 1), so page 3 with
     * size 100 starts at 200.
     */
    public int pageNumber = 1; // 当前页数
    public int pageSize = 100; // 每页数据量
    /**
     * Distinct index letters of the current contacts, sorted with "#" last before they reach the
     * sidebar.
     */
    public List<String> wordList = new ArrayList<>(); // 字母列表（用于侧边栏）
    /**
     * Only used to tag the RecyclerView as "inner_" plus this index.
     */
    public int tabIndex = 0; // 标签页索引

    /**
     * tabIndex is written straight to the field and must be in place before setupList builds the
     * tag.
     */
    public static ContactTabFriendFragment newInstance(int tabIndex) {
        ContactTabFriendFragment fragment = new ContactTabFriendFragment();
        fragment.tabIndex = tabIndex;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact_tab_friend;
    }

    @Override
    public void initView() {
        // The uid falls back from the session to the saved login info and then to the cached user
        // info, each step taken only when the previous one gave an empty value.
        userUid = MessageRepository.getInstance().getSession().getUserUid();
        if (TextUtils.isEmpty(userUid)) {
            LoginModel loginModel = AppSettings.getInstance().getLoginInfo();
            userUid = loginModel != null ? loginModel.getUserUID() : "";
            if (TextUtils.isEmpty(userUid)) {
                UserInfoApi.UserInfo userInfo = AppSettings.getInstance().getUserInfo();
                userUid = userInfo != null ? userInfo.getUserUid() : "";
            }
        }
        pendingScrollState = -1;
        // Every connection-status change, whatever its value, starts a server fetch from the
        // current pageNumber.
        LiveDataBus.getInstance().with("updateConnectStatus", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean status) {
                        fetchContacts();
                    }
                });
        // The loading view stays up with the list and sidebar hidden until showContent swaps them.
        binding.contentLoading.setVisibility(View.VISIBLE);
        binding.rvFriend.setVisibility(View.GONE);
        binding.sbvFriend.setVisibility(View.GONE);
        setupList();
        setupSideBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A "0" sync time means no full sync has finished for this uid, so the loading view is
        // kept; otherwise the list is rebuilt from the database.
        String cacheTime = SPUtils.getInstance().getString("ContactList_lastSyncTime_" + userUid, "0");
        if (cacheTime.equals("0")) {
            binding.contentLoading.setVisibility(View.VISIBLE);
        } else {
            refreshContactList();
        }
    }

    /**
     * 初始化联系人列表
     */
    public final void setupList() {
        // Built on the contacts field itself, so later in-place edits to that list are what the
        // adapter shows.
        adapter = new ContactAdapter(R.layout.item_contact, contacts);
        layoutManager = new LinearLayoutManager(getActivity());
        binding.rvFriend.setLayoutManager(layoutManager);
        binding.rvFriend.setAdapter(adapter);
        // 禁用嵌套滚动
        binding.rvFriend.setNestedScrollingEnabled(false);
        // Tag is "inner_0" for tab index 0.
        binding.rvFriend.setTag("inner_" + tabIndex);
        // 为当前RecyclerView设置独立的RecycledViewPool
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // 限制池的大小
        pool.setMaxRecycledViews(0, 20); // ViewType 0 最多缓存 20 个
        binding.rvFriend.setRecycledViewPool(pool);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onContactItemClick(adapter, view, position);
        });
        // The empty view shows the empty-list tip whenever contacts holds no rows.
        LayoutContactListNoDataBinding noData = LayoutContactListNoDataBinding.inflate(LayoutInflater.from(getActivity()));
        View emptyView = noData.getRoot();
        TextView tv = noData.tv;
        if (tv != null) {
            tv.setText(getStringById(R.string.contact_friend_list_empty_tip));
        }
        adapter.setEmptyView(emptyView);
        // refreshContactList calls back into setupList only while adapter is null, and adapter is
        // set above, so this cannot loop.
        refreshContactList();
    }

    @Override
    public void initData() {
        // These observers use the view lifecycle, so they stop when the view is destroyed.
        LiveDataBus.getInstance().with("updateFriendApplyNum", Boolean.class)
                .observe(getViewLifecycleOwner(), friendApplyNum -> {
                    onFriendApplyUpdated(friendApplyNum);
                });
        LiveDataBus.getInstance().with("updateFriendList", String.class)
                .observe(getViewLifecycleOwner(), friendListChange -> {
                    onFriendListUpdated(friendListChange);
                });
        LiveDataBus.getInstance().with("dataloadingProgress", LoadingProgress.class)
                .observe(getViewLifecycleOwner(), dataLoading -> {
                    onDataLoadingProgress(dataLoading);
                });
    }

    // 当前页数
    public static int onlineIdPage = 1;

    //在线好友uid列表
    public static List<String> onlineFriendIds = new ArrayList<>();


    /**
     * 分页拉取好友信息（支持增量同步）
     */
    public final void fetchContacts() {
        // Sync state is stored per user; the "_roleId" flag defaults to true and is set to false
        // once a full sync completes.
        String syncTimeKey = "ContactList_lastSyncTime_" + userUid;
        String cacheTime = SPUtils.getInstance().getString(syncTimeKey, "0");
        String roleIdKey = syncTimeKey + "_roleId";
        boolean roleId = SPUtils.getInstance().getBoolean(roleIdKey, true);
        //创建数据对象
        ContactListApi api = new ContactListApi()
                .setPageNumber(pageNumber)
                .setPageSize(pageSize)
                .setPageStart(pageSize * (pageNumber - 1))
                .setUserUid(userUid);
        // Incremental mode needs both a stored sync time and a cleared flag. On the first run
        // cacheTime is "0", so no lastSyncTime is sent and every row is inserted; after that run
        // both keys are written, and the next fetch sends the stored time.
        if (!"0".equals(cacheTime) && !roleId) {
            long timestamp = Long.parseLong(cacheTime);
            api.setLastSyncTime(timestamp);
        }
        HttpRequester.request(this, api, new HttpCallback<HttpData<ContactListApi.ContactsResult>>(null) {
            @Override
            public void onSucceed(HttpData<ContactListApi.ContactsResult> result) {
                if (result.getData() != null) {
                    if (result.getData().getRows() != null && !result.getData().getRows().isEmpty()) {
                        //获取好友列表，并将列表放在数据库
                        List<ContactEntity> rows = result.getData().getRows();
                        for (ContactEntity entity : rows) {
                            // File-helper entries get the local display name before being stored.
                            if (entity.isUserFileHelper()) {
                                entity.setNickname(StringUtils.getString(R.string.contact_file_helper));
                            }
                            // Runs before storage, so saved rows carry the generated value.
                            entity.generatePy();
                            // In incremental mode status 1 is upserted and any other status
                            // deletes the friend and their stored conversation; a full sync
                            // upserts every row whatever its status.
                            if (!"0".equals(cacheTime) && !roleId) {
                                if (entity.getStatus() == 1) {
                                    ContactDaoManager.getInstance().insertOrReplace(userUid, entity);
                                } else {
                                    ContactDaoManager.getInstance().deleteFriend(userUid, entity.getFriendUserUID());
                                    removeStoredConversation(entity.getFriendUserUID());
                                }
                            } else {
                                ContactDaoManager.getInstance().insertOrReplace(userUid, entity);
                            }
                        }
                    }
                    // Paging goes on even when a page came back empty. With pages = 3 the calls
                    // request pages 1, 2 and 3, then pageNumber returns to 1.
                    if (result.getData().getPages() > pageNumber) {
                        pageNumber++;
                        fetchContacts();
                    } else {
                        pageNumber = 1;
                        // Stored as a string because the next fetchContacts reads it with
                        // getString and parses it with Long.parseLong.
                        SPUtils.getInstance().put(syncTimeKey, "" + Clock.now());
                        SPUtils.getInstance().put(roleIdKey, false);
                        // This event matches the type-30002, progress-100 check in
                        // onDataLoadingProgress, which makes this fragment refresh from the
                        // database.
                        LiveDataBus.getInstance().with("dataloadingProgress").setValue(new LoadingProgress(30002, 100, 100));
                        LiveDataBus.getInstance().with("updateSubsetList").setValue(userUid);
                        //获取在线好友uid列表。
                        fetchOnlineFriendIds(userUid, result.getData().getPages());
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // On failure the row with uid "100002" gets the file-helper name and paging
                // restarts at 1 next time; no sync time is stored, so the next attempt runs in the
                // same mode.
                ContactDaoManager.getInstance().updateNickName(userUid, "100002", StringUtils.getString(R.string.contact_file_helper));
                pageNumber = 1;
                HttpExceptionHandler.resolveException(e, false);
            }
        });
    }

    /**
     * 分页拉取在线好友uid列表信息（支持分页同步）
     */
    public static void fetchOnlineFriendIds(String userUid, int totalPages) {
        //创建数据对象
        OnlineFriendIdsApi onlineFriendIdsApi = new OnlineFriendIdsApi()
                .setUserUid(userUid);
        // Page size here is fixed at 100, separate from the pageSize field.
        onlineFriendIdsApi
                .setPageNumber(onlineIdPage)
                .setPageSize(100)
                .setPageStart(100 * (onlineIdPage - 1))
                .setUserUid(userUid);
        // The application lifecycle owns this request, as the method is static and has no fragment
        // to bind to.
        HttpRequester.request(ApplicationLifecycle.getInstance(), onlineFriendIdsApi, new HttpCallback<HttpData<OnlineFriendIdsApi.OnlineResult>>(null) {
            @Override
            public void onSucceed(HttpData<OnlineFriendIdsApi.OnlineResult> result) {
                // The shared id list is cleared when page 1 succeeds, even if it is empty, so the
                // ids from the previous run are not kept.
                if (onlineIdPage == 1) {
                    onlineFriendIds.clear();
                }
                if (result.getData() != null) {
                    if (result.getData().getRows() != null && result.getData().getRows().size() > 0) {
                        onlineFriendIds.addAll(result.getData().getRows());
                    }
                }
                // Stops once onlineIdPage reaches totalPages; with totalPages 2 it requests pages
                // 1 and 2.
                if (totalPages > onlineIdPage) {
                    onlineIdPage++;
                    fetchOnlineFriendIds(userUid, totalPages);
                } else {
                    onlineIdPage = 1;
                    // 在线好友id列表获取完毕后，在异步线程中更新本地数据库的在线状态
                    ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
                        @Override
                        public Void doInBackground() {
                            // 获取所有未禁用的好友列表
                            List<ContactEntity> allFriends = ContactDaoManager.getInstance().getFriendsNoDisabledPages(AppSettings.getInstance().getLoginInfo().getUserUID());
                            // 批量更新在线状态
                            for (ContactEntity friend : allFriends) {
                                if (onlineFriendIds.contains(friend.getFriendUserUID())) {
                                    ContactDaoManager.getInstance().updateOnlineStatus(userUid, friend.getFriendUserUID(), 1);
                                    // 发布在线状态更新事件
                                    FriendStatusManager.getInstance().updateOnlineStatus(true, friend.getFriendUserUID());
                                } else {
                                    ContactDaoManager.getInstance().updateOnlineStatus(userUid, friend.getFriendUserUID(), 0);
                                    FriendStatusManager.getInstance().updateOnlineStatus(false, friend.getFriendUserUID());
                                }
                            }
                            return null;
                        }

                        @Override
                        public void onSuccess(Void result) {
                        }
                    });
                }
            }

            @Override
            public void onFail(Exception e) {
                // A failure resets the page counter but keeps ids already added from earlier
                // pages.
                onlineIdPage = 1;
                HttpExceptionHandler.resolveException(e, false);
            }
        });
    }

    /**
     * 刷新联系人列表（从数据库同步）
     */
    public final void refreshContactList() {
        // Does nothing unless the fragment is resumed; onResume calls it again when a sync time
        // exists.
        if (!isResumed()) {
            return;
        }
        // With no adapter yet, setupList builds one and ends by calling this method again.
        if (adapter == null) {
            setupList();
            return;
        }
        // Both lists are filled on the IO thread and only read afterwards in onSuccess on the main
        // thread.
        List<String> words = new ArrayList<>();
        List<ContactEntity> list = new ArrayList<>();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                List<ContactEntity> ignoreList = new ArrayList<>();
                List<ContactEntity> temp = ContactDaoManager.getInstance().getFriendPages(userUid, true);
                for (ContactEntity oldInfo : temp) {
                    // Disabled friends get the letter "#" and are moved after all others, and "#"
                    // joins the letter list like any other letter.
                    if (oldInfo.isStatusDisabled()) {
                        oldInfo.setWord("#");
                        ignoreList.add(oldInfo);
                    } else {
                        list.add(oldInfo);
                    }
                    // Letters are kept in first-seen order here and sorted later on the main
                    // thread.
                    String word = oldInfo.getWord();
                    if (!words.contains(word)) {
                        words.add(word);
                    }
                }
                list.addAll(ignoreList);
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // Shared state is only changed here on the main thread, followed by a full notify.
                wordList.clear();
                wordList.addAll(words);
                contacts.clear();
                contacts.addAll(list);
                adapter.resetState();
                adapter.notifyDataSetChanged();
                // Passing true always shows the list, so an empty result shows the adapter's empty
                // view instead of the loading view.
                showContent(true);
                if (!wordList.isEmpty()) {
                    // "#" or null sorts last and other letters sort naturally, so [B, #, A]
                    // becomes [A, B, #].
                    Collections.sort(wordList, (o1, o2) -> {
                        // 确保 # 总是排在最后
                        if (o1 == null || o1.equals("#")) return 1;
                        if (o2 == null || o2.equals("#")) return -1;
                        return o1.compareTo(o2);
                    });
                    String[] wordArray = wordList.toArray(new String[0]);
                    if (binding != null && binding.sbvFriend != null) {
                        // The sidebar is reset and the list scrolled to the top only when the
                        // sorted letters differ, so a refresh with the same letters keeps the
                        // scroll position.
                        String[] oldList = binding.sbvFriend.getSidebarList();
                        boolean stateSame = false;
                        if (oldList != null) {
                            stateSame = Arrays.equals(wordArray, oldList);
                        }
                        if (!stateSame) {
                            binding.sbvFriend.setSidebarList(wordArray);
                            if (contacts != null && !contacts.isEmpty()) {
                                if (binding.rvFriend != null) {
                                    binding.rvFriend.scrollToPosition(0);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 显示内容区域
     *
     * @param isShow 是否显示
     */
    public final void showContent(boolean isShow) {
        // Returns early only for an empty list with isShow false; every caller here passes true.
        if (contacts.isEmpty() && !isShow) {
            return;
        }
        binding.contentLoading.setVisibility(View.GONE);
        binding.rvFriend.setVisibility(View.VISIBLE);
        binding.sbvFriend.setVisibility(View.VISIBLE);
    }

    /**
     * 好友申请数量更新回调
     *
     * @param friendApplyNum 申请数量
     */
    private void onFriendApplyUpdated(Boolean friendApplyNum) {
        fetchContacts();
    }

    /**
     * 好友列表变更回调
     *
     * @param friendListChange 变更信息
     */
    private void onFriendListUpdated(String friendListChange) {
        refreshContactList();
    }

    /**
     * 数据加载进度回调
     *
     * @param dataLoadingProgress 加载进度
     */
    private void onDataLoadingProgress(LoadingProgress dataLoadingProgress) {
        // Only type 30002 at exactly 100 progress triggers a refresh.
        if (dataLoadingProgress.getType() == 30002) {
            if (dataLoadingProgress.getProgress() == 100.0) {
                refreshContactList();
            }
        }
    }

    /**
     * 联系人条目点击事件
     *
     * @param baseQuickAdapter BaseQuickAdapter实例
     * @param view             点击的视图
     * @param position         点击的位置
     */
    private void onContactItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The item comes from the fragment's adapter field at the clicked position.
        ContactEntity item = adapter.getItem(position);

        // System-type entries open the file-helper chat instead of the profile page.
        if (item.isUserTypeSystem()) {
            openFileHelperChat(item);
            return;
        }
        //跳转到个人资料页
        ContactDetailActivity.start(getActivity(), item.getFriendUserUID());
    }

    /**
     * 打开文件传输助手聊天页面
     *
     * @param item 联系人实体
     */
    public final void openFileHelperChat(ContactEntity item) {
        // The chat screen is named by class-name string through IntentFactory and gets chatId,
        // chatName and chatAvatar extras.
        Intent intent = IntentFactory.create("com.garmevo.im.chat.activity.FileHelperChatActivity");
        intent.putExtra("chatId", item.getFriendUserUID());
        intent.putExtra("chatName", item.getNickNameOrRemark());
        intent.putExtra("chatAvatar", item.getAvatar());
        startActivity(intent);
    }

    /**
     * 初始化侧边栏
     */
    public final void setupSideBar() {
        binding.sbvFriend.setSideBarLayout(new SideBarLayout.OnLetterSelectedListener() {
            @Override
            public void onLetterSelected(String letter) {
                // "A" always jumps to the top; any other letter scrolls to the first contact with
                // that letter, and a letter with no match leaves the list where it is.
                if ("A".equals(letter)) {
                    binding.rvFriend.scrollToPosition(0);
                    return;
                }
                for (int i = 0; i < contacts.size(); i++) {
                    if (contacts.get(i).getWord().equals(letter)) {
                        if (layoutManager != null) {
                            layoutManager.scrollToPositionWithOffset(i, 0);
                        }
                        break;
                    }
                }
            }
        });

        // 添加RecyclerView滚动监听，实现侧边栏字母与滚动位置的关联
        binding.rvFriend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 获取当前第一个可见item的位置
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Stays 0 unless the layout manager is a LinearLayoutManager.
                int firstVisibleItemPosition = 0;
                if (layoutManager instanceof LinearLayoutManager) {
                    firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                }

                // 获取当前可见的第一个联系人
                if (!contacts.isEmpty()) {
                    // 根据当前可见item的位置取得对应的首字母
                    String currentLetter = contacts.get(firstVisibleItemPosition).getWord();

                    // 更新侧边栏选中字母
                    binding.sbvFriend.selectLetter(currentLetter);
                }
                // A pending 0 state goes back to -1 on the next scroll event.
                if (pendingScrollState == 0) {
                    pendingScrollState = -1;
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                FragmentActivity activity = getActivity();
                // Scroll callbacks can arrive after detach, when there is no activity to pass to
                // the image loader.
                if (activity == null || !isAdded()) {
                    return;
                }
                // State 0 is idle, which resumes image requests. Any other state pauses image
                // loading while the list moves.
                if (newState == 0) {
                    ImageLoader.getInstance().resumeRequests(activity);
                } else {
                    ImageLoader.getInstance().pauseRequests(activity);
                }
            }
        });
    }


    /**
     * Drops the stored conversation with a former friend and tells the conversation listeners (on
     * the main thread) that it was deleted, so the messages tab removes its row.
     */
    public static void removeStoredConversation(String peerUid) {
        // Nothing is deleted or announced when no stored conversation exists for this peer.
        ConversationEntity gone = ConversationManager.getInstance().findConversation(peerUid);
        if (gone == null) {
            return;
        }
        ConversationDao.getInstance().deleteByPeerUid(peerUid);
        // The row is deleted on the calling thread, often the fetch callback, while listener calls
        // are posted to the main handler with the removed entity and the flags true, false, false.
        MessageRepository.getInstance().getMainHandler().post(() -> {
            for (ConversationChangeListener listener : MessageRepository.getInstance().getConversationListeners()) {
                listener.onConversationChanged(true, false, false, gone);
            }
        });
    }
}
