/*
 * Runs the home screen's conversation list: a swipeable list of conversations under a six-column
 * grid of pinned ones, with a header that shows while the IM connection is down or connecting.
 * Loading starts in initData through setRefreshing, which asks MessageRepository for
 * conversations; the pages and the pinned list come back through conversationLoadCallback, which
 * fills `conversations` (the list handed to ConversationAdapter) and `topConversations`. Live
 * changes arrive through conversationListener and are routed by their flags to removal, a pin
 * update, a last-message refresh or a reorder. Swipe menus and row buttons call MessageRepository
 * for pin, mute, read and delete, and successful results update the rows in place. initData uses
 * the adapters built in initView, so it must run after initView; the listeners are added in
 * initView and onResume and removed in onDestroy.
 */
package com.garmevo.im.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import bold.chat.app.R;

import cn.ndg.im.databinding.FragmentConversationBinding;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.utils.UiModeUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.garmevo.base.activity.ScanActivity;
import com.garmevo.base.fragment.BaseFragment;
import com.garmevo.base.http.HttpData;
import com.hjq.http.listener.HttpCallback;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.base.http.api.UserInfoApi;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.base.view.QuickWebManagerPopup;
import com.garmevo.im.activity.MainActivity;
import com.garmevo.im.adapter.ConversationAdapter;
import com.garmevo.im.adapter.ConversationTopAdapter;
import com.garmevo.im.chat.activity.FileHelperChatActivity;
import com.garmevo.im.chat.activity.GroupApplyListActivity;
import com.garmevo.im.chat.activity.GroupChatActivity;
import com.garmevo.im.chat.activity.GroupSendListActivity;
import com.garmevo.im.chat.activity.SingleChatActivity;
import com.garmevo.im.chat.activity.SystemNoticeListActivity;
import com.garmevo.im.mine.activity.SignInHelperActivity;
import com.garmevo.im.view.layoutmanager.OffsetLinearLayoutManager;
import com.garmevo.imsdk.contact.activity.ContactInviteNewActivity;
import com.garmevo.imsdk.contact.activity.SearchActivity;
import com.garmevo.imsdk.contact.activity.SearchFriendActivity;
import com.garmevo.imsdk.contact.api.FriendDetailApi;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.contact.fragment.ContactTabSubsetFragment;
import com.garmevo.imsdk.contact.model.ContactEntity;
import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.netty.core.IMConnectStatus;
import com.garmevo.imsdk.netty.im.callback.ImClientConnectStatusCallback;
import com.garmevo.imsdk.netty.model.MsgBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppSettings;
import unnamed.CallbackRegistry;
import unnamed.Clock;
import unnamed.ConversationActionCallback;
import unnamed.ConversationChangeListener;
import unnamed.ConversationLoadCallback;
import unnamed.ConversationManager;
import unnamed.DisplayHelper;
import unnamed.ErrorMessageHelper;
import unnamed.FeatureFlags;
import unnamed.FriendStatusListener;
import unnamed.FriendStatusManager;
import unnamed.HttpRequester;
import unnamed.ImLogger;
import unnamed.ImageLoader;
import unnamed.LiveDataBus;
import unnamed.LoadingProgress;
import unnamed.MessageRepository;
import unnamed.ModuleServiceManager;
import unnamed.ToastHelper;
import unnamed.TranslateListener;
import unnamed.TranslateMessageManager;

/**
 * 首页 - 会话页面
 */
public class ConversationFragment extends BaseFragment<FragmentConversationBinding> {

    /**
     * Header inflated in initView that holds the pinned-conversation grid; it is added to the main
     * adapter, so it sits above every conversation row.
     */
    public View topHeaderView;
    /**
     * Main list adapter built over `conversations`. Its header views (the pinned grid and, at
     * times, the connection-status bar) come before the rows in adapter positions, which is why
     * row indexes get `getHeaderLayoutCount()` added before each notify call.
     */
    public ConversationAdapter adapter;
    public ConversationTopAdapter topAdapter;
    public RecyclerView topRecyclerView;
    /**
     * Conversations as shown, newest first. A CopyOnWriteArrayList copies itself on each write, so
     * the loops over it in the callbacks read a fixed snapshot and don't throw
     * ConcurrentModificationException while another callback changes the list.
     */
    public List<ConversationEntity> conversations = new CopyOnWriteArrayList<>();
    public List<ConversationEntity> pendingList = new CopyOnWriteArrayList<>();
    /**
     * Backing list of topAdapter. When it is filled through pinnedOf it holds only entries whose
     * pinned time is above zero.
     */
    public List<ConversationEntity> topConversations = new CopyOnWriteArrayList<>();
    public OffsetLinearLayoutManager layoutManager;
    public AttachPopupView addPopup;
    /**
     * Created on first use in smoothScrollToIndex and reused for every later jump; the scroller is
     * re-targeted each time.
     */
    public RecyclerView.SmoothScroller smoothScroller = null;
    /**
     * Data index of the unread row that the last findUnreadPosition call chose, or -1 when there
     * was none. Repeated jumps use it to move on to the next unread row instead of landing on the
     * same one.
     */
    public int lastUnreadIndex = -1;
    /**
     * Set in initView; it decides which swipe side gets which menu items, and
     * swipeMenuClickListener must use the same split.
     */
    public boolean largeScreen;

    public View noDataView;
    public View loadingView;

    /**
     * Connection-status header. Its tag holds a Boolean that says whether it is in the adapter
     * right now, so the callbacks add it at most once and remove it only when it is there.
     */
    public View connectStatusView;
    public TextView connectStatusText;
    public boolean firstLoad = true;

    /**
     * UID of the logged-in user, or "" when there is no login info. It is used to build the lookup
     * keys passed to indexOf and to key the contact sync preferences.
     */
    public String myUid = "";
    /**
     * True until the first onTopConversationsLoaded has merged the file-helper conversation into
     * the list; that merge runs only while it is true.
     */
    public boolean loading = true;

    /**
     * Observer of the "dataloadingProgress" bus, registered by loadContacts. It hides the
     * first-load hint on a null value, or on a value whose type is 30001 and whose progress equals
     * its total. The value posted in initData with 100 and 0 keeps the hint; the one posted with
     * 100 and 100 after loading hides it.
     */
    private void onLoadingProgress(Object data) {
        if (data == null) {
            binding.tvLoadingFirst.setVisibility(View.GONE);
            return;
        }
        LoadingProgress progress = (LoadingProgress) data;
        if (progress.getType() == 30001 && progress.getProgress() == progress.getTotal()) {
            binding.tvLoadingFirst.setVisibility(View.GONE);
        }
    }


    public static ConversationFragment newInstance() {
        return new ConversationFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation;
    }

    /**
     * Runs each time the fragment comes to the front: it redraws the name and avatar, adds the
     * conversation, friend-status and translation listeners, and recounts the main badge. The
     * listeners are removed only in onDestroy.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
        MessageRepository.getInstance().addConversationListener(conversationListener);
        FriendStatusManager.getInstance().addListener(unreadListener);

        if (firstLoad) {
            firstLoad = false;
        }

        // The host activity must be a MainActivity, because the cast fails for any other host.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).refreshUnreadCount();
        }

        //翻译监听
        TranslateMessageManager.getInstance().addListener(messageCallback);
    }


    @Override
    public void initView() {
        // Read once, so the swipe-menu layout keeps the screen class it had when the view was
        // built.
        largeScreen = DisplayHelper.isLargeScreen(getActivity());
        applyStatusBarPadding(binding.conversationRoot);

        LoginModel loginModel = AppSettings.getInstance().getLoginInfo();
        // Falls back to "" so that string concatenation and the lookup keys never see null.
        myUid = loginModel != null && loginModel.getUserUID() != null ? loginModel.getUserUID() : "";

        // Both pull gestures start disabled. onHeaderFinish in initData turns refresh off again
        // after any header animation, so the list does not take a pull gesture by itself.
        binding.srl.setEnableRefresh(false);
        binding.srl.setEnableLoadMore(false);
        // Menus are built for each row by swipeMenuCreator and handled by swipeMenuClickListener.
        // Those two depend on the same order of items.
        binding.fragmentConversationRv.setSwipeMenuCreator(swipeMenuCreator);
        binding.fragmentConversationRv.setOnItemMenuClickListener(swipeMenuClickListener);
        //填充数据
        adapter = new ConversationAdapter(R.layout.item_conversation, conversations, myUid, largeScreen);
        // Keeps the header views on screen while the empty view shows, so the connection bar and
        // the pinned grid stay visible when there are no rows.
        adapter.setHeaderWithEmptyEnable(true);
        layoutManager = new OffsetLinearLayoutManager(getContext());

        binding.fragmentConversationRv.setLayoutManager(layoutManager);
        binding.fragmentConversationRv.setAdapter(adapter);
        // With no item animator, the frequent notifyItemChanged and notifyDataSetChanged calls
        // redraw rows at once, without change animations.
        binding.fragmentConversationRv.setItemAnimator(null);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Lets up to 30 recycled row views of view type 0 be kept for reuse.
        recycledViewPool.setMaxRecycledViews(0, 30);
        binding.fragmentConversationRv.setRecycledViewPool(recycledViewPool);

        //监听连接状态, 没有网络提示
        connectStatusView = LayoutInflater.from(getContext()).inflate(R.layout.header_connect_status, null);
        connectStatusText = connectStatusView.findViewById(R.id.connect_status);
        connectStatusView.setTag(false);
        CallbackRegistry.getInstance().addConnectStatusCallback(connectStatusCallback);
        // the state the connection is in now: what it went through before this screen is not told again
        int connectStatus = MessageRepository.getInstance().getConnectStatus();
        // A connected state needs no step here, because the header is not added yet.
        if (connectStatus == IMConnectStatus.CONNECT_STATE_CONNECTING) {
            connectStatusCallback.onConnecting();
        } else if (connectStatus == IMConnectStatus.CONNECT_STATE_FAILURE) {
            connectStatusCallback.onConnectFailed();
        }
        //监听会话历史消息回调
        MessageRepository.getInstance().setConversationLoadCallback(conversationLoadCallback);

        //置顶会话头部View
        topAdapter = new ConversationTopAdapter(R.layout.item_header_conversation_top, topConversations);
        topHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.header_conversation_top, null);
        topRecyclerView = topHeaderView.findViewById(R.id.header_conversation_top_rv);
        // Six columns, with 6dp spacing between cells and none at the outer edges.
        topRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
        topRecyclerView.addItemDecoration(new GridSpacingItemDecoration(6, SizeUtils.dp2px(6), false));
        topRecyclerView.setAdapter(topAdapter);

        // From here on, row positions in the adapter are offset by at least one header; the
        // connection bar is later inserted at index 0, above this header.
        adapter.addHeaderView(topHeaderView);

        //数据loading
        loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_frg_conversation_list_rv_loading, null);
        //空布局数据
        adapter.setEmptyView(loadingView);
        noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_chat_list_no_data, null);
        ((TextView) noDataView.findViewById(R.id.no_data_tv)).setText(StringUtils.getString(R.string.http_load_data_fail));
        // The failure text stays hidden until setNoDataVisible(true) is called from onLoadFinished
        // with an empty list.
        noDataView.findViewById(R.id.no_data_tv).setVisibility(View.GONE);

        // Decides whether the first-load hint shows, from this user's stored sync markers.
        loadContacts(myUid);

        // The observer is bound to the fragment's lifecycle, so it stops when the fragment is
        // destroyed.
        LiveDataBus.getInstance().with("showFileHelper").observe(this, this::onFileHelperShown);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Undoes every registration made in initView and onResume, and clears the repository's load
     * callback slot so it no longer calls this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CallbackRegistry.getInstance().removeConnectStatusCallback(connectStatusCallback);
        TranslateMessageManager.getInstance().removeListener(messageCallback);
        MessageRepository.getInstance().removeConversationListener(conversationListener);
        MessageRepository.getInstance().setConversationLoadCallback(null);
        FriendStatusManager.getInstance().removeListener(unreadListener);
    }

    @Override
    public void initData() {
        binding.srl.setOnMultiListener(new SimpleMultiListener() {

            @Override
            public void onHeaderFinish(RefreshHeader refreshLayout, boolean success) {
                // After a refresh header finishes, refresh is turned off again after 500 ms, which
                // keeps the list free of pull-to-refresh between loads.
                binding.srl.postDelayed(() -> binding.srl.setEnableRefresh(false), 500);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                setRefreshing(true);
            }
        });
        binding.fragmentConversationRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Does nothing once the fragment is detached or the activity destroyed. Any
                // non-idle scroll state pauses image requests; idle resumes them.
                MainActivity mainActivity = (MainActivity) getActivity();
                // The cast result may be null once the fragment is detached, so that is checked
                // first; a destroyed activity is skipped as well, which keeps the image loader
                // from being called with it.
                if (mainActivity == null || !isAdded() || mainActivity.isDestroyed()) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageLoader.getInstance().resumeRequests(mainActivity);
                } else {
                    ImageLoader.getInstance().pauseRequests(mainActivity);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position 5 counts the header views as well. With only the pinned-grid header,
                // the button shows once the sixth conversation row is the first one visible.
                if (((OffsetLinearLayoutManager) binding.fragmentConversationRv.getLayoutManager()).findFirstVisibleItemPosition() > 5) {
                    binding.fragmentConversationScrollTopIv.setVisibility(View.VISIBLE);
                } else {
                    binding.fragmentConversationScrollTopIv.setVisibility(View.GONE);
                }
            }
        });
        // Debounced, so a quick double tap does not open the screen or the popup twice.
        setDebouncingClickListener(binding.fragmentConversationSearchIv, this::onSearchClick);
        setDebouncingClickListener(binding.fragmentConversationAddIv, this::onAddClick);
        setDebouncingClickListener(binding.btQuickWeb, this::onQuickWebClick);
        binding.fragmentConversationScrollTopIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the first header, so this scrolls right to the top of the list,
                // past all rows.
                binding.fragmentConversationRv.smoothScrollToPosition(0);
            }
        });
        adapter.setItemListener(new ConversationAdapter.ItemListener() {
        });

        // Each of these ids inside a row layout reports its clicks to the listener below; one
        // listener serves opening the chat and all the row buttons.
        adapter.addChildClickViewIds(R.id.area_content, R.id.bt_top_set, R.id.bt_top_cancel, R.id.bt_dnd_open, R.id.bt_dnd_close, R.id.bt_set_read, R.id.bt_set_unread, R.id.bt_delete);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position given here indexes `conversations` directly, without the header
                // offset.
                ConversationEntity entity = conversations.get(position);
                if (entity == null) {
                    return;
                }
                if (view.getId() == R.id.area_content) {
                    // Only the row's dialog type picks the screen: 1 opens group chat, 3 the
                    // group-send list, 4 the notice list for the peer, 5 the group-apply list, 99
                    // the sign-in helper, and 6 the module service. Any other type is a one-to-one
                    // chat.
                    if (entity.getDialogType() == 1) {
                        GroupChatActivity.start(ConversationFragment.this.getActivity(), entity.getPeerUid(), entity.getUserName(), entity.getAvatar());
                    } else if (entity.getDialogType() == 3) {
                        GroupSendListActivity.start(ConversationFragment.this.getActivity());
                    } else if (entity.getDialogType() == 4) {
                        //跳转到通知列表
                        SystemNoticeListActivity.start(ConversationFragment.this.getActivity(), entity.getPeerUid());
                    } else if (entity.getDialogType() == 5) {
                        //群聊申请助手
                        GroupApplyListActivity.start(ConversationFragment.this.getActivity());
                    } else if (entity.getDialogType() == 99) {
                        //签到助手
                        SignInHelperActivity.start(ConversationFragment.this.getActivity(), entity.getPeerUid());
                    } else if (entity.getDialogType() == 6) {
                        ModuleServiceManager.getInstance().getService().open();
                    } else {
                        // A one-to-one peer stored locally as a system user opens the file-helper
                        // chat screen. An unknown peer, with no local contact, opens the normal
                        // single chat.
                        ContactEntity friendEntity = ContactDaoManager.getInstance().getFriendInfo(entity.getMyId(), entity.getPeerUid());
                        if (friendEntity != null && friendEntity.isUserTypeSystem()) {
                            FileHelperChatActivity.start(ConversationFragment.this.getActivity(), entity.getPeerUid(), entity.getUserName(), entity.getAvatar());
                        } else {
                            SingleChatActivity.start(ConversationFragment.this.getActivity(), entity.getPeerUid(), entity.getUserName(), entity.getAvatar());
                        }
                    }
                } else if (view.getId() == R.id.bt_top_set) {
                    setTopFromState(entity, true);
                } else if (view.getId() == R.id.bt_top_cancel) {
                    setTopFromState(entity, false);
                } else if (view.getId() == R.id.bt_dnd_open) {
                    setDndState(entity, true);
                } else if (view.getId() == R.id.bt_dnd_close) {
                    setDndState(entity, false);
                } else if (view.getId() == R.id.bt_set_read || view.getId() == R.id.bt_set_unread) {
                    // Both the read button and the unread button call the same toggle;
                    // setReadState works out the new state from the row itself.
                    setReadState(entity);
                } else if (view.getId() == R.id.bt_delete) {
                    deleteConversation(entity);
                }
            }
        });

        // Unlike the main list, the pinned grid tells apart only group chats (type 1) from
        // one-to-one chats, with the same system-user check for the file helper.
        topAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ConversationEntity item = topAdapter.getItem(position);
                if (item != null) {
                    if (item.getDialogType() == 1) {
                        GroupChatActivity.start(ConversationFragment.this.getActivity(), item.getPeerUid(), item.getUserName(), item.getAvatar()); //进入组聊天页面
                    } else {
                        ContactEntity friendEntity = ContactDaoManager.getInstance().getFriendInfo(item.getMyId(), item.getPeerUid());
                        if (friendEntity != null && friendEntity.isUserTypeSystem()) {
                            FileHelperChatActivity.start(ConversationFragment.this.getActivity(), item.getPeerUid(), item.getUserName(), item.getAvatar());
                        } else {
                            SingleChatActivity.start(ConversationFragment.this.getActivity(), item.getPeerUid(), item.getUserName(), item.getAvatar());
                        }

                    }
                }
            }
        });
        // Posts the starting progress (100 and 0) before loading, so the hint that loadContacts
        // may have shown stays until a matching completion value comes.
        LiveDataBus.getInstance().with("dataloadingProgress").setValue(new LoadingProgress(30001, 100, 0));
        // Starts the load; the results come back asynchronously through conversationLoadCallback.
        setRefreshing(true);

        LiveDataBus.getInstance().with("updateUserInfo").observe(this, this::onUserInfoUpdated);
    }

    /**
     * Jumps to the next unread conversation. When there is none, it scrolls back to the top. An
     * exception from the layout manager or the adapter is caught and printed, so a tap never
     * crashes the screen.
     */
    public void scrollToUnread() {
        if (binding.fragmentConversationRv == null || layoutManager == null || adapter == null || conversations.isEmpty()) {
            return;
        }
        try {
            int position = findUnreadPosition();
            //没有位置
            if (position < 0) {
                binding.fragmentConversationRv.smoothScrollToPosition(0);
                return;
            }
            smoothScrollToIndex(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the first-load hint only for a user who still needs a full contact sync: the stored
     * sync time is "0" or missing, or the role flag is true or missing. A user with nothing stored
     * gets both defaults and sees the hint, which the progress observer later hides.
     */
    public final void loadContacts(String userUid) {
        String key = "ContactList_lastSyncTime_" + userUid;

        String lastSyncTime = SPUtils.getInstance().getString(key, "0");
        boolean needLoadAllContacts = SPUtils.getInstance().getBoolean(key + "_roleId", true);
        if ("0".equals(lastSyncTime) || needLoadAllContacts) {
            binding.tvLoadingFirst.setVisibility(View.VISIBLE);
            LiveDataBus.getInstance().with("dataloadingProgress").observe(this, this::onLoadingProgress);
        }
    }

    /**
     * Called from onResume and from the "updateUserInfo" bus. It returns when the view binding is
     * gone, and it leaves the header as it is when no user info is stored.
     */
    public void refreshUserInfo() {
        UserInfoApi.UserInfo userInfo = AppSettings.getInstance().getUserInfo();
        if (binding == null) {
            return;
        }
        if (userInfo != null) {
            binding.fragmentConversationNameTv.setText(userInfo.getNickname());

            // The default avatar shows while the image loads.
            ImageLoader.getInstance().loadUrl(userInfo.getAvatar()).placeholder(R.mipmap.default_avatar).into(binding.fragmentConversationAvatar);
        }
    }

    /**
     * 弹出加号弹窗
     */
    public final void showAddMenu() {
        // The plus icon turns 45 degrees while the popup is open, and the popup's onDismiss turns
        // it back.
        animateAddIcon(false);
        boolean showRight = DisplayHelper.isLargeScreen(getContext());

        ArrayList<String> chatHelpOperateItems = new ArrayList<>();
        ArrayList<Integer> icons = new ArrayList<>();
        // Each feature flag is stored as a string, and only the exact value "true" turns an item
        // on; scan is always listed. Labels and icons are added in pairs, so index i of each list
        // belongs to the same item.
        if ("true".equals(AppSettings.getInstance().getAllowAddFriend())) {
            chatHelpOperateItems.add(getStringById(R.string.contact_search_add_friend));
            icons.add(R.drawable.ic_conversation_add_new_friend);
        }
        if ("true".equals(AppSettings.getInstance().getCreateGroup())) {
            chatHelpOperateItems.add(getStringById(R.string.contact_search_add_group));
            icons.add(R.drawable.ic_conversation_add_new_group);
        }
        chatHelpOperateItems.add(getStringById(R.string.menu_scan));
        icons.add(R.drawable.ic_conversation_scan);

        if ("true".equals(AppSettings.getInstance().getGroupHairAssistant())) {
            chatHelpOperateItems.add(getStringById(R.string.menu_group_send));
            icons.add(R.drawable.ic_conversation_group_send);
        }

        int[] iconsArr = new int[icons.size()];
        for (int i = 0; i < icons.size(); ++i) {
            iconsArr[i] = icons.get(i);
        }

        addPopup = new XPopup.Builder(getContext())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        animateAddIcon(true);
                    }
                })
                .isDarkTheme(UiModeUtil.isDarkMode(getContext()))
                .isLightStatusBar(!UiModeUtil.isDarkMode(getContext()))
                .offsetY(ConvertUtils.dp2px(14))
                .offsetX(showRight ? -ConvertUtils.dp2px(10) : ConvertUtils.dp2px(16))
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .atView(binding.fragmentConversationAddIv)
                .asAttachList(chatHelpOperateItems.toArray(new String[]{}), iconsArr,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String avatarName) {
                                // The choice is matched by label text and not by position, because
                                // the position of each item changes with the flags. With
                                // add-friend and create-group both off, for example, scan is at
                                // position 0.
                                if (avatarName.equals(getStringById(R.string.contact_search_add_friend))) {
                                    SearchFriendActivity.start(getActivity());
                                } else if (avatarName.equals(getStringById(R.string.contact_search_add_group))) {
                                    ContactInviteNewActivity.start(getActivity());
                                } else if (avatarName.equals(getStringById(R.string.menu_scan))) {
                                    ScanActivity.startScanActivity(ConversationFragment.this.getActivity());
                                } else if (avatarName.equals(getStringById(R.string.menu_group_send))) {
                                    GroupSendListActivity.start(ConversationFragment.this.getActivity());
                                }
                            }
                        }, 0, R.layout.item_custom_attach_list);
        addPopup.show();
    }

    /**
     * 加号动画
     */
    public final void animateAddIcon(boolean reverse) {
        // Rotates around the icon's centre; the width and height are read now, so the pivot
        // follows the current layout.
        binding.fragmentConversationAddIv.setPivotX(binding.fragmentConversationAddIv.getWidth() / 2);
        binding.fragmentConversationAddIv.setPivotY(binding.fragmentConversationAddIv.getHeight() / 2);

        // Each turn lasts 200 ms: forward from 0 to 45 degrees when the popup opens, and back from
        // 45 to 0 when it closes.
        if (reverse) {
            ObjectAnimator.ofFloat(binding.fragmentConversationAddIv, "rotation", 45, 0)
                    .setDuration(200)
                    .start();
        } else {
            ObjectAnimator.ofFloat(binding.fragmentConversationAddIv, "rotation", 0, 45)
                    .setDuration(200)
                    .start();
        }
    }

    /**
     * Tells whether a conversation needs a new dialog time. It returns true for a conversation not
     * yet in the list (oldEntity is null), false when either side has no last message, and
     * otherwise true only when the last messages' fp values differ, that is, when a different
     * message is now last.
     */
    public final boolean isTimeChanged(ConversationEntity newEntity, ConversationEntity oldEntity) {
        if (oldEntity == null) {
            return true;
        }
        if (newEntity.getLastMessage() == null || oldEntity.getLastMessage() == null) {
            return false;
        }

        return !newEntity.getLastMessage().getFp().equals(oldEntity.getLastMessage().getFp());
    }

    /**
     * Result of findInsertPosition: the index of the existing row with the same id (-1 when there
     * is none), that row, the index it should end up at, and whether it has to move.
     */
    public static class PositionResult {
        public int index = -1;
        public ConversationEntity entity = null;
        public int insertPosition = -1;
        public boolean needsMove = false;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void applyLatestMessage(ConversationEntity entity) {
        if (entity == null) {
            return;
        }
        LogUtils.dTag("ConversationFragment", "更新会话最新消息状态: ----->" + entity);
        // 查找会话位置
        int index = conversations.indexOf(entity);
        if (index >= 0 && index < conversations.size()) {
            // Closes any open swipe menu before the row changes, so no menu stays open over a row
            // whose content has changed.
            binding.fragmentConversationRv.smoothCloseMenu();

            conversations.set(index, entity);
            // Turns the data index into an adapter position. With the connection bar and the
            // pinned grid both shown, data index 2 becomes position 4.
            int layoutIndex = adapter.getHeaderLayoutCount();
            if (!adapter.getData().isEmpty()) {
                adapter.notifyItemChanged(index + layoutIndex);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void removeConversation(ConversationEntity entity) {
        if (entity == null) {
            return;
        }
        LogUtils.dTag("ConversationFragment", "删除会话: ----->" + entity);
        binding.fragmentConversationRv.smoothCloseMenu();
        if (!adapter.getData().isEmpty()) {
            adapter.remove(entity);
        }

        if (!topAdapter.getData().isEmpty()) {
            topAdapter.remove(entity);
        }
        updateTopVisibility(entity);
        showEmptyView();
    }

    /**
     * Matches rows by getId(), not by equals. A match gives the row's index and a target index; no
     * match leaves index -1, and the caller then inserts the conversation at the top.
     */
    public final PositionResult findInsertPosition(List<ConversationEntity> conversationEntities, ConversationEntity newEntity) {
        PositionResult result = new PositionResult();

        for (int i = 0; i < conversationEntities.size(); i++) {
            if (conversationEntities.get(i).getId().equals(newEntity.getId())) {
                result.index = i;
                result.entity = conversationEntities.get(i);
                break;
            }
        }

        if (result.index >= 0) {
            // the row may be the very object the SDK updated (its stored copy): then it moves when a row above is older
            boolean moveToTop = result.entity == newEntity ? findInsertIndex(conversationEntities, newEntity, result.index) < result.index
                    : isNewerThan(result.index, newEntity, result.entity);
            result.needsMove = moveToTop;
            if (moveToTop) {
                result.insertPosition = findInsertIndex(conversationEntities, newEntity, result.index);
            } else {
                result.insertPosition = result.index;
            }
        }
        return result;
    }

    /**
     * True only when the new dialog time is strictly greater than the old one; equal times give
     * false.
     */
    public final boolean isNewerThan(int index, ConversationEntity newEntity, ConversationEntity oldEntity) {
        if (newEntity.getDialogTime() == oldEntity.getDialogTime()) {
            return false;
        }
        return newEntity.getDialogTime() >= oldEntity.getDialogTime();
    }

    /**
     * Scans only the rows above currentIndex and returns the first one whose time is at or below
     * newTime, so a tie puts the conversation above the row it ties with. For times [50, 40] and a
     * new time of 40, the result is 1. When every row above is newer, the result is currentIndex,
     * so the row stays.
     */
    public final int findInsertIndex(List<ConversationEntity> list, ConversationEntity newEntity, int currentIndex) {
        long newTime = newEntity.getDialogTime();
        for (int i = 0; i < currentIndex; i++) {
            if (list.get(i).getDialogTime() <= newTime) {
                return i;
            }
        }
        return currentIndex;
    }

    /**
     * insertPosition is never greater than index, so removing the old row first leaves the target
     * position unchanged before the insert.
     */
    public final void replaceEntry(PositionResult result, ConversationEntity newEntity) {
        if (result.needsMove) {
            adapter.removeAt(result.index);
            adapter.addData(result.insertPosition, newEntity);
        } else {
            adapter.setData(result.index, newEntity);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void addOrUpdateConversation2(ConversationEntity entity) {
        if (entity == null) {
            return;
        }
        LogUtils.dTag("ConversationFragment", "更新会话状态: ----->" + entity);
        binding.fragmentConversationRv.smoothCloseMenu();

        try {
            PositionResult pos = findInsertPosition(adapter.getData(), entity);

            boolean time = isTimeChanged(entity, pos.entity);
            if (time) {
                if (entity.getLastMessage() != null) {
                    entity.setDialogTime(entity.getLastMessage().getLocalSendTime());
                } else {
                    entity.setDialogTime(Clock.now());
                }
                pos = findInsertPosition(adapter.getData(), entity);
            }
            if (pos.index >= 0) {
                replaceEntry(pos, entity);
            } else {
                adapter.addData(0, entity);
            }

        } catch (Exception e) {
            ImLogger.d("addOrUpdateConversation() 异常==================e: " + e);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void refreshConversationItem(ConversationEntity entity) {
        if (entity == null) {
            return;
        }
        LogUtils.dTag("ConversationFragment", "更新会话置顶/免打扰状态: ----->" + entity);
        int index = conversations.indexOf(entity);
        if (index >= 0 && index < conversations.size()) {
            ConversationEntity conversationEntity = conversations.get(index);
            conversationEntity.setUnReadCount(entity.getUnReadCount());
            conversationEntity.setDnd(entity.getDnd());
            conversationEntity.setPinnedTime(entity.getPinnedTime());
            conversationEntity.setReadTag(entity.getReadTag());
            binding.fragmentConversationRv.smoothCloseMenu();
            int layoutIndex = adapter.getHeaderLayoutCount();
            if (!adapter.getData().isEmpty()) {
                adapter.notifyItemChanged(index + layoutIndex);
            }
            adapter.notifyDataSetChanged();
        }
        if (getActivity() != null) {
            ((MainActivity) getActivity()).refreshUnreadCount();
        }
    }

    /**
     * Brings the pinned grid in line with the entity's pinned time. A newly pinned conversation is
     * appended, an unpinned one is removed, and one that is still pinned is replaced in place. A
     * null entity shows a failure toast. Afterwards the main row is refreshed as well.
     */
    public final void updateTopConversation(ConversationEntity entity) {
        LogUtils.dTag("ConversationFragment", "更新会话置顶状态: ----->" + entity);
        if (entity == null) {
            ToastHelper.showHigh(R.string.set_fail);
            return;
        }
        //判断置顶和取消置顶
        if (entity.getPinnedTime() > 0 && !topConversations.contains(entity)) {
            topAdapter.addData(entity);
        } else if (entity.getPinnedTime() <= 0 && topConversations.contains(entity)) {
            binding.fragmentConversationRv.smoothCloseMenu();
            if (!topAdapter.getData().isEmpty()) {
                topAdapter.remove(entity);
            }
        } else {
            if (topConversations.contains(entity)) {
                int index = topConversations.indexOf(entity);
                if (index >= 0 && index < topConversations.size()) {
                    topConversations.set(index, entity);
                    if (!topAdapter.getData().isEmpty()) {
                        topAdapter.notifyItemChanged(index);
                    }
                }
            }
        }
        updateTopVisibility(entity);
        refreshConversationItem(entity);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateTranslatedMessage(MsgBean msgBean) {
        if (msgBean == null) {
            return;
        }
        ConversationEntity cacheKey = new ConversationEntity();
        cacheKey.setMyId(myUid);
        cacheKey.setPeerUid(msgBean.getTargetId());
        LogUtils.dTag("ConversationFragment", "更新会话最新消息翻译: ----->" + cacheKey);
        int idx = conversations.indexOf(cacheKey);
        if (idx >= 0
                && conversations.get(idx).getLastMessage() != null
                && conversations.get(idx).getLastMessage().getFp().equals(msgBean.getFp())) {
            conversations.get(idx).setLastMessage(msgBean);
            binding.fragmentConversationRv.smoothCloseMenu();
            int layoutIndex = adapter.getHeaderLayoutCount();
            if (!adapter.getData().isEmpty()) {
                adapter.notifyItemChanged(idx + layoutIndex);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Picks the next unread row to jump to, starting from the first visible row. With unread rows
     * at data indexes 3 and 8 and the list at the top, the first call gives 3. Once row 3 is the
     * first visible row, it equals lastUnreadIndex, so the search starts at 4 and finds 8.
     */
    public final int findUnreadPosition() {
        int listSize = conversations.size();

        if (listSize == 0) {
            lastUnreadIndex = -1;
            return -1;
        }
        int firstIdx = layoutManager.findFirstVisibleItemPosition();
        if (firstIdx < 0) {
            lastUnreadIndex = -1;
            return -1;
        }
        // Subtracts one header row so that the adapter position becomes a data index.
        if (firstIdx >= 1 && adapter.getHeaderLayoutCount() > 0) {
            --firstIdx;
        }
        int lastVisibleIdx = layoutManager.findLastCompletelyVisibleItemPosition();
        // When the last fully visible position equals the row count, the list is at its end, so
        // the search starts over from the first row.
        if (lastVisibleIdx == listSize) {
            lastUnreadIndex = -1;
            firstIdx = 0;
        }
        if (lastUnreadIndex == firstIdx) {
            ++firstIdx;
        }
        int targetIdx = -1;
        for (int i = firstIdx; i < listSize; i++) {
            ConversationEntity entity = adapter.getItemOrNull(i);
            if (entity != null && entity.getUnReadCount() > 0) {
                targetIdx = i;
                break;
            }
        }
        // Nothing unread below: if an earlier jump happened, the search wraps around to the rows
        // from the start up to the current first row.
        if (targetIdx == -1 && lastUnreadIndex != -1) {
            for (int i = 0; i < firstIdx + 1; i++) {
                ConversationEntity entity = adapter.getItemOrNull(i);
                if (entity != null && entity.getUnReadCount() > 0) {
                    targetIdx = i;
                    break;
                }
            }
        }
        lastUnreadIndex = targetIdx;
        return targetIdx;
    }

    /**
     * Turns a data index into an adapter position by adding one when a header exists.
     * SNAP_TO_START places the target row at the top of the screen rather than just scrolling it
     * into view.
     */
    public final void smoothScrollToIndex(int targetIndex) {
        if (smoothScroller == null) {
            smoothScroller = new LinearSmoothScroller(getContext()) {
                @Override
                public int getVerticalSnapPreference() {
                    return SNAP_TO_START;
                }
            };
        }
        if (adapter.getHeaderLayoutCount() > 0) {
            targetIndex++;
        }
        smoothScroller.setTargetPosition(targetIndex);

        layoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * Works out the state to send from the row itself: any unread count gives 0; otherwise a read
     * tag of 0 gives 1, and any other tag gives 0. The swipe label built in swipeMenuCreator uses
     * the same rule. On success only the progress is dismissed, and the row is not changed here.
     */
    public final void setReadState(ConversationEntity entity) {
        showProgress("");

        int readState = 0;
        int readTag = entity.getReadTag();
        if (entity.getUnReadCount() > 0) {
            readState = 0;
        } else {
            readState = readTag == 0 ? 1 : 0;
        }
        MessageRepository.getInstance().setReadState(entity, readState, false, new ConversationActionCallback() {
            @Override
            public void onFail(int errorCode, String message) {
                dismissProgress();
                ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getErrorMessage(errorCode, message));
            }

            @Override
            public void onSuccess(ConversationEntity convEntity) {
                dismissProgress();
            }
        });
    }

    /**
     * Loads the peer's friend details and, when the peer is a friend, stores them locally, updates
     * the peer's online status, announces the peer's UID on "updateFriendList", and starts a
     * subset sync when the friend's group is not known locally. A failure goes to the shared
     * exception handler.
     */
    public final void fetchFriend(String chatPeerUid, String myUid) {
        HttpRequester.request(this, new FriendDetailApi()
                .setFriendUserUid(chatPeerUid).setUserUid(myUid), new HttpCallback<HttpData<ContactEntity>>(null) {
            @Override
            public void onFail(Exception e) {
                HttpExceptionHandler.resolveException(e, false);
            }

            @Override
            public void onSucceed(HttpData<ContactEntity> response) {
                // a peer who is no friend (one who deleted the user) stays out of the contacts
                if (response.getData() != null && Integer.valueOf(1).equals(response.getData().getStatus())) {
                    ContactEntity friendEntity = response.getData();
                    // Builds the pinyin fields before the contact is stored, so that sorting and
                    // search can use them.
                    friendEntity.generatePy();

                    FriendStatusManager.getInstance().updateOnlineStatus(friendEntity.isOnline(), friendEntity.getFriendUserUID());
                    //插入数据库
                    ContactDaoManager.getInstance().insertOrReplace(myUid, friendEntity);
                    LiveDataBus.getInstance().with("updateFriendList").setValue(friendEntity.getFriendUserUID());
                    if (!ContactDaoManager.getInstance().hasSubset(myUid, friendEntity.getUgUuid())) {
                        ContactTabSubsetFragment.startSubsetSync(myUid);
                    }
                }
            }
        });
    }

    /**
     * On success the returned entity goes to refreshConversationItem, which copies its mute flag
     * into the row shown.
     */
    public final void setDndState(ConversationEntity entity, boolean isDnd) {
        showProgress("");
        MessageRepository.getInstance().setDnd(entity, isDnd, new ConversationActionCallback() {
            @Override
            public void onFail(int errorCode, String message) {
                dismissProgress();
                ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getErrorMessage(errorCode, message));
            }

            @Override
            public void onSuccess(ConversationEntity convEntity) {
                dismissProgress();
                refreshConversationItem(convEntity);
            }
        });
    }

    /**
     * On success the returned entity goes to updateTopConversation, which updates the pinned grid
     * and then the row itself.
     */
    public final void setTopFromState(ConversationEntity entity, boolean isTop) {
        showProgress("");
        MessageRepository.getInstance().setPinned(entity, isTop, new ConversationActionCallback() {
            @Override
            public void onFail(int errorCode, String message) {
                dismissProgress();
                ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getErrorMessage(errorCode, message));
            }

            @Override
            public void onSuccess(ConversationEntity convEntity) {
                dismissProgress();
                updateTopConversation(convEntity);
            }
        });
    }

    /**
     * Asks for a translation only of a received message whose translate status is not 1. The
     * result comes back through messageCallback.
     */
    public final void sendTranslation(MsgBean msgBean) {
        if (msgBean == null) {
            return;
        }
        if (msgBean.isMeSend()) {
            return;
        }
        if (1 == msgBean.getTranslateStatus()) {
            return;
        }
        TranslateMessageManager.getInstance().translateWithSetting(myUid,msgBean.getTargetId(), msgBean,true,true);
    }

    /**
     * Only a state change to translate status 2 (done) is acted on; the other events are ignored.
     */
    public TranslateListener messageCallback = new TranslateListener() {
        @Override
        public void onLocalTranslateError(MsgBean msgBean, int position) {

        }

        @Override
        public void onTranslateResult(MsgBean msgBean, int position, int speed) {

        }

        @Override
        public void onTranslateStateChanged(MsgBean msgBean) {
            //翻译完成
            if (msgBean.getTranslateStatus() == 2) {
                updateTranslatedMessage(msgBean);
            }
        }

        @Override
        public void onTranslateError(MsgBean msgBean, int position, int speed) {

        }
    };

    /**
     * 搜索
     */
    private void onSearchClick(View view) {
        // Opens search only while the icon is drawn with alpha above 50 on the 0 to 255 scale.
        if (binding.fragmentConversationSearchIv.getImageAlpha() > 50) {
            SearchActivity.start(getActivity());
        }
    }

    /**
     * 点击添加
     */
    private void onAddClick(View view) {
        showAddMenu();
    }

    /**
     * 快速web
     */
    private void onQuickWebClick(View view) {
        showAddPopup();
    }

    /**
     * 会话监听
     */
    public ConversationChangeListener conversationListener = new ConversationChangeListener() {
        // Makes sure the peer of each incoming conversation is a local contact, fetching it from
        // the server when it is missing.
        @Override
        public void onConversationReceived(ConversationEntity convEntity) {
            //检测是否当前用户的好友
            if (!ContactDaoManager.getInstance().hasFriend(convEntity.getMyId(), convEntity.getPeerUid())) {
                fetchFriend(convEntity.getPeerUid(), convEntity.getMyId());
            }
        }

        @Override
        public void onConversationChanged(boolean deleted, boolean pinCancel, boolean muteCancel, ConversationEntity convEntity) {
            // The flags are checked in a fixed order: deleted, then pinCancel false, then
            // muteCancel false. Only when pinCancel and muteCancel are both true, for example with
            // (false, true, true), does the change count as a new message: a translation is
            // requested and the row is placed by time.
            if (deleted) {
                removeConversation(convEntity);
                return;
            }
            if (!pinCancel) {
                updateTopConversation(convEntity);
                return;
            }
            if (!muteCancel) {
                applyLatestMessage(convEntity);
                return;
            }
            //看下是否开启了翻译
            sendTranslation(convEntity.getLastMessage());
            addOrUpdateConversation2(convEntity);
        }
    };

    public FriendStatusListener unreadListener = new FriendStatusListener() {
        @Override
        public void onStatusChanged(boolean changed, String key, String clearType) {
            // Redraws a row only when its swipe menu is the one open, closing that menu first;
            // other rows are not touched.
            ConversationEntity entity = ConversationManager.getInstance().getConversation(key);
            int index = conversations.indexOf(entity);
            if (index >= 0 && index < conversations.size()) {
                int menuPos = binding.fragmentConversationRv.getOpenMenuPos();
                int layoutIndex = adapter.getHeaderLayoutCount();
                if (menuPos == index + layoutIndex) {
                    binding.fragmentConversationRv.smoothCloseMenu();
                    if (!adapter.getData().isEmpty()) {
                        adapter.notifyItemChanged(index + layoutIndex);
                    }
                }
            }
        }
    };

    public ImClientConnectStatusCallback connectStatusCallback = new ImClientConnectStatusCallback() {
        @Override
        public void onConnecting() {
            // Each "connecting" or "failed" event updates the text, while the header is inserted
            // only the first time, at index 0 above the pinned grid.
            connectStatusText.setText(getStringById(R.string.connect_connecting));
            if (!Boolean.valueOf(connectStatusView.getTag().toString())) {
                connectStatusView.setTag(true);
                adapter.addHeaderView(connectStatusView, 0);
            }
        }

        @Override
        public void onConnected(boolean needResync) {
            // The bar is removed, and "updateConnectStatus" posted, only when needResync is true;
            // a connect without it leaves the bar as it was.
            if (needResync) {
                LiveDataBus.getInstance().with("updateConnectStatus").setValue(true);
                if (Boolean.valueOf(connectStatusView.getTag().toString())) {
                    adapter.removeHeaderView(connectStatusView);
                    connectStatusView.setTag(false);
                }
            }
        }

        @Override
        public void onConnectFailed() {
            // Tells the bus observers that the connection is down, then shows the error text in
            // the bar.
            LiveDataBus.getInstance().with("updateConnectStatus").setValue(false);
            connectStatusText.setText(getStringById(R.string.connect_error));
            if (!Boolean.valueOf(connectStatusView.getTag().toString())) {
                connectStatusView.setTag(true);
                adapter.addHeaderView(connectStatusView, 0);
            }
        }

        @Override
        public void onTokenExpired() {

        }
    };

    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // The position counts the pinned-grid header, so position minus one is the data index,
            // and position 0 (the header) gets no menu.
            if (position > 0 && !adapter.getData().isEmpty() && position <= adapter.getData().size()) {
                ConversationEntity entity = adapter.getItem(position - 1);
                // Notice, helper, group-apply, sign-in and module rows (types 3, 4, 5, 99, 6) get
                // no swipe menu, and neither does the one-to-one row with peer "100002".
                if (entity == null || entity.getDialogType() == 3 || entity.getDialogType() == 4 || entity.getDialogType() == 5 || entity.getDialogType() == 99 || entity.getDialogType() == 6) {
                    return;
                }

                if (entity.getDialogType() == 0) {
                    if ("100002".equals(entity.getPeerUid())) {
                        return;
                    }
                }

                // Every menu item is 80dp wide and fills the row's height.
                int width = getResources().getDimensionPixelSize(R.dimen.dp_80);
                int readTag = entity.getReadTag();

                // 标为已读 / 标为未读
                SwipeMenuItem markReadToggle = new SwipeMenuItem(activity);
                // The label follows the rule in setReadState: unread messages or a non-zero read
                // tag offer to clear, while a read tag of 0 offers to mark as unread.
                String stateText = entity.getUnReadCount() > 0 ? getString(R.string.chat_conversation_clear_un_read)
                        : getString(readTag == 0 ? R.string.chat_conversation_mark_un_read : R.string.chat_conversation_clear_un_read);
                markReadToggle.setText(stateText);
                markReadToggle.setTextColor(getResources().getColor(R.color.text_color_white));
                markReadToggle.setTextSize(12);
                int icon = entity.getUnReadCount() > 0 ? R.drawable.ic_conversation_clear_un_read
                        : readTag == 0 ? R.drawable.ic_conversation_mark_un_read : R.drawable.ic_conversation_clear_un_read;
                markReadToggle.setImage(icon);
                int bg = entity.getUnReadCount() > 0 ? R.drawable.selector_swipe_menu_grey :
                        readTag == 0 ? R.drawable.selector_swipe_menu_un_read : R.drawable.selector_swipe_menu_grey;
                markReadToggle.setBackground(bg);
                markReadToggle.setWidth(width);
                markReadToggle.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
                // The order matters: on a small screen, read then delete go on the right side, and
                // pin then mute on the left; a large screen swaps the sides.
                // swipeMenuClickListener picks the action by side and index, so changing this
                // order changes which action each button runs.
                if (largeScreen) {
                    leftMenu.addMenuItem(markReadToggle);
                } else {
                    rightMenu.addMenuItem(markReadToggle);
                }

                SwipeMenuItem deleteSwipeToast = new SwipeMenuItem(activity);
                deleteSwipeToast.setText(getString(R.string.conversation_delete));
                deleteSwipeToast.setTextColor(getResources().getColor(R.color.text_color_white));
                deleteSwipeToast.setTextSize(12);
                deleteSwipeToast.setImage(R.drawable.ic_conversation_delete);
                deleteSwipeToast.setBackground(R.drawable.selector_swipe_menu_red);
                deleteSwipeToast.setWidth(width);
                deleteSwipeToast.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
                if (largeScreen) {
                    leftMenu.addMenuItem(deleteSwipeToast);
                } else {
                    rightMenu.addMenuItem(deleteSwipeToast);
                }
                //置顶开关
                SwipeMenuItem topToggle = new SwipeMenuItem(activity);
                topToggle.setText(getString(entity.getPinnedTime() > 0 ? R.string.conversation_top_cancel : R.string.conversation_top_set));

                topToggle.setImage(entity.getPinnedTime() > 0 ? R.drawable.ic_conversation_top_cancel : R.drawable.ic_conversation_top_set);
                topToggle.setBackground(entity.getPinnedTime() > 0 ? R.drawable.selector_swipe_menu_grey : R.drawable.selector_swipe_menu_blue);
                topToggle.setWidth(width);
                topToggle.setTextColor(getResources().getColor(R.color.text_color_white));
                topToggle.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
                topToggle.setTextSize(12);
                //左右设置
                if (largeScreen) {
                    rightMenu.addMenuItem(topToggle);
                } else {
                    leftMenu.addMenuItem(topToggle);
                }
                //免打扰开关
                SwipeMenuItem dndToggle = new SwipeMenuItem(activity);
                dndToggle.setText(getString(entity.getDnd() ? R.string.conversation_dnd_close : R.string.conversation_dnd_open));
                dndToggle.setImage(entity.getDnd() ? R.drawable.ic_conversation_dnd_close : R.drawable.ic_conversation_dnd_open);
                dndToggle.setBackground(R.drawable.selector_swipe_menu_green);
                dndToggle.setTextColor(getResources().getColor(R.color.text_color_white));
                dndToggle.setTextSize(12);
                dndToggle.setWidth(width);
                dndToggle.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
                //左右设置
                if (largeScreen) {
                    rightMenu.addMenuItem(dndToggle);
                } else {
                    leftMenu.addMenuItem(dndToggle);
                }
            }
        }
    };

    public OnItemMenuClickListener swipeMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu closes before the action starts, so it does not stay open while the
            // progress dialog shows.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int menuPosition = menuBridge.getPosition();
            // Turns the adapter position into a data index, with header position 0 clamped to the
            // first row.
            ConversationEntity entity = adapter.getItem(adapterPosition - 1 < 0 ? 0 : adapterPosition - 1);
            if (largeScreen) {
                // Direction 1 is the side that holds the read and delete items on a large screen
                // and the pin and mute items on a small one, matching swipeMenuCreator.
                if (direction == 1) {
                    if (menuPosition == 0) {
                        setReadState(entity);
                    } else {
                        deleteConversation(entity);
                    }
                } else {
                    if (menuPosition == 0) {
                        // Toggles the pin: a pinned time above zero unpins, otherwise the
                        // conversation is pinned.
                        setTopFromState(entity, entity.getPinnedTime() > 0 ? false : true);
                    } else if (menuPosition == 1) {
                        setDndState(entity, !entity.isDnd());
                    }
                }
            } else {
                if (direction == 1) {
                    if (menuPosition == 0) {
                        setTopFromState(entity, entity.getPinnedTime() > 0 ? false : true);
                    } else if (menuPosition == 1) {
                        setDndState(entity, !entity.isDnd());
                    }
                } else {
                    if (menuPosition == 0) {
                        setReadState(entity);
                    } else {
                        deleteConversation(entity);
                    }
                }
            }
        }
    };

    /**
     * Only starts the load; everything shown on screen comes from conversationLoadCallback.
     */
    public final void setRefreshing(boolean isRefreshing) {
        MessageRepository.getInstance().loadConversations(isRefreshing);
    }

    public ConversationLoadCallback conversationLoadCallback = new ConversationLoadCallback() {

        @Override
        public void onLocalPageLoaded(List<ConversationEntity> oldDialogList, List<ConversationEntity> newDialogList, boolean isFirstPage, boolean isEnd) {
            new StringBuilder().append("getConversationFromLocal: =============isFirstPage===").append(isFirstPage)
                    .append("===============isEnd====").append(isEnd).append("===============pageSize====")
                    .append(newDialogList.size());

            // The first page replaces the list. The pages come newest first, and the whole list is
            // sorted once the last page arrives (a sort leaves out a notice row, so only once). The
            // pinned list is replaced wholesale on every page.
            if (isFirstPage) {
                conversations.clear();
            }
            // The page is appended to the adapter's data, after the rows kept from earlier pages.
            adapter.addData(newDialogList);
            if (isEnd) {
                sortConversations(conversations);
            }
            topConversations.clear();
            topConversations.addAll(pinnedOf(oldDialogList));
            adapter.notifyDataSetChanged();
            topAdapter.notifyDataSetChanged();
            // Runs after the pinned list is replaced, so the file-helper visibility check sees the
            // new grid.
            selectSystemConversation();
            refreshBadge();
        }

        @Override
        public void onConversationsChanged(int totalCount, List<ConversationEntity> oldDialogList, List<ConversationEntity> newDialogList) {

        }

        @Override
        public void onConversationsLoaded(List<ConversationEntity> dialogList, boolean isFirstPage, boolean isLoadMore) {
            // An empty first page shows only the no-data empty view, and the list keeps whatever
            // it held.
            if (dialogList.isEmpty() && isFirstPage) {
                showEmptyView();
                return;
            }
            if (isLoadMore) {
                // An incoming row is collected when an existing row has the same peerUid, and
                // conversations.remove is called with that incoming object. What gets removed
                // therefore depends on ConversationEntity.equals. The page is then sorted and put
                // in front of the existing rows.
                List<ConversationEntity> dupList = new ArrayList<>();

                for (ConversationEntity mainObj : conversations) {
                    for (ConversationEntity tmpObj : dialogList) {
                        if (mainObj.getPeerUid().equals(tmpObj.getPeerUid())) {
                            dupList.add(tmpObj);
                        }
                    }
                }

                if (dupList.size() > 0) {
                    for (ConversationEntity dupObj : dupList) {
                        conversations.remove(dupObj);
                    }
                }
                sortConversations(dialogList);
                conversations.addAll(0, dialogList);

                adapter.notifyDataSetChanged();
            } else {
                // A normal first page replaces the list. Later pages are sorted on their own and
                // appended, and each sort drops a type-4 row from the page.
                if (isFirstPage) {
                    conversations.clear();
                }
                sortConversations(dialogList);
                conversations.addAll(dialogList);

                adapter.notifyDataSetChanged();
                if (isFirstPage) {
                    showEmptyView();
                    setNoDataVisible(false);
                    // Finishes the refresh at once, with no delay.
                    binding.srl.finishRefresh(0);
                }
            }
            refreshBadge();
        }

        @Override
        public void onTopConversationsLoaded(int totalCount, List<ConversationEntity> oldDialogList) {
            // The pinned grid is rebuilt from scratch from the pinned entries of the given list.
            topConversations.clear();
            topConversations.addAll(pinnedOf(oldDialogList));
            topAdapter.notifyDataSetChanged();
            selectSystemConversation();

            if (loading) {
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<ConversationEntity>>() {
                    @Override
                    public List<ConversationEntity> doInBackground() {
                        // Works on a copy, off the main thread. The file-helper conversation is
                        // moved to the end so that it appears exactly once, and the whole copy is
                        // sorted by dialog time, newest first; a null entry counts as time 0.
                        List<ConversationEntity> tmpList = new ArrayList<>(conversations);
                        ConversationEntity fileHelper = ConversationManager.getInstance().getConversation(ContactEntity.USER_FILE_HELPER);
                        if (fileHelper != null) {
                            if (tmpList.contains(fileHelper)) {
                                tmpList.remove(fileHelper);
                            }
                            tmpList.add(fileHelper);
                        }
                        Collections.sort(tmpList, (conv1, conv2) -> {
                            Long time1 = conv1 != null ? conv1.getDialogTime() : 0L;
                            Long time2 = conv2 != null ? conv2.getDialogTime() : 0L;
                            // Descending order: times 30, 10 and 20 come out as 30, 20, 10.
                            return time2.compareTo(time1);
                        });
                        return tmpList;
                    }

                    @Override
                    public void onSuccess(List<ConversationEntity> result) {
                        // Cleared in both outcomes, so the merge never runs again, and either way
                        // the completion progress is posted to hide the first-load hint.
                        loading = false;
                        if (result != null) {
                            if (!result.isEmpty()) {
                                // the adapter's list changes on the main thread only, between its layouts
                                conversations.clear();
                                conversations.addAll(result);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        LiveDataBus.getInstance().with("dataloadingProgress").setValue(new LoadingProgress(30001, 100, 100));
                    }

                    @Override
                    public void onFail(Throwable t) {
                        loading = false;
                        LiveDataBus.getInstance().with("dataloadingProgress").setValue(new LoadingProgress(30001, 100, 100));
                    }
                });
            }
            if (getActivity() != null) {
                ((MainActivity) getActivity()).refreshUnreadCount();
            }
        }

        // Removes the row and refreshes the unread badge. (The SDK reports a deletion through
        // ConversationChangeListener.onConversationChanged(deleted = true); kept for callers here.)
        public void onConversationDeleted(ConversationEntity curConv) {
            dismissProgress();
            removeConversation(curConv);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).refreshUnreadCount();
            }
        }

        // Ends loading: the refresh stops, the no-data empty view comes in, its text and
        // tap-to-retry show only when there are no rows, and the completion progress hides the
        // first-load hint.
        public void onLoadFinished() {
            binding.srl.finishRefresh();
            showEmptyView();
            setNoDataVisible(conversations.isEmpty());
            LiveDataBus.getInstance().with("dataloadingProgress").setValue(new LoadingProgress(30001, 100, 100));
        }
    };

    /**
     * Reacts to the "showFileHelper" bus by redrawing the file-helper row (peer "100002") in the
     * list and in the pinned grid, checking the grid's visibility again and recounting the badge.
     */
    private void onFileHelperShown(Object json) {
        ConversationEntity cacheKey = new ConversationEntity();
        cacheKey.setMyId(myUid);
        cacheKey.setPeerUid("100002");
        int dialogIndex = conversations.indexOf(cacheKey);
        if (dialogIndex >= 0 && dialogIndex < conversations.size()) {
            binding.fragmentConversationRv.smoothCloseMenu();
            int headerCount = adapter.getHeaderLayoutCount();
            if (!adapter.getData().isEmpty()) {
                adapter.notifyItemChanged(dialogIndex + headerCount);
            }
            adapter.notifyDataSetChanged();
        }

        int topDialogIndex = topConversations.indexOf(cacheKey);
        if (topDialogIndex >= 0 && topDialogIndex < topConversations.size()) {
            updateTopVisibility(topConversations.get(topDialogIndex));
            if (!topAdapter.getData().isEmpty()) {
                topAdapter.notifyItemChanged(topDialogIndex);
            }
        }
        if (getActivity() != null) {
            ((MainActivity) getActivity()).refreshUnreadCount();
        }
    }

    /**
     * Acts only when the grid holds exactly one item and the given entity is the file helper (peer
     * "100002"). The grid then shows or hides by FeatureFlags.fileHelperVisible. For example, a
     * grid holding only the file helper, with the flag false, is hidden; any other case leaves the
     * grid's visibility as it is.
     */
    public final void updateTopVisibility(ConversationEntity entity) {
        if (topAdapter.getData().size() == 1 && "100002".equals(entity.getPeerUid())) {
            topRecyclerView.setVisibility(FeatureFlags.fileHelperVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Looks up the file helper among the pinned entries and, if it is there, checks whether the
     * grid should hide.
     */
    public final void selectSystemConversation() {
        ConversationEntity key = new ConversationEntity();
        key.setMyId(myUid);
        key.setPeerUid("100002");
        int index = topConversations.indexOf(key);
        if (index >= 0 && index < topConversations.size()) {
            updateTopVisibility(topConversations.get(index));
        }
    }

    public final void showEmptyView() {
        // Swaps in noDataView only when the current empty layout shows something else, so repeated
        // calls do not set it again. It stays until onNoDataClick puts the loading view back.
        if (adapter.getEmptyLayout() != null && adapter.getEmptyLayout().getChildAt(0) != null && !adapter.getEmptyLayout().getChildAt(0).equals(noDataView)) {
            adapter.setEmptyView(noDataView);
        }
    }

    public final void setNoDataVisible(boolean show) {
        // The retry tap is wired only while the failure text is visible, and it is debounced so
        // one tap starts one reload.
        noDataView.findViewById(R.id.no_data_tv).setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            ClickUtils.applySingleDebouncing(noDataView, noDataClickListener);
        } else {
            noDataView.setOnClickListener(null);
        }
    }

    private void onNoDataClick(View view) {
        // Shows the loading view again before reloading, so the user sees progress instead of the
        // failure text.
        adapter.setEmptyView(loadingView);
        setRefreshing(true);
    }

    public View.OnClickListener noDataClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onNoDataClick(v);
        }
    };

    private void onUserInfoUpdated(Object json) {
        refreshUserInfo();
    }

    // 移除系统通知会话，其余按会话时间倒序排列
    public final void sortConversations(List<ConversationEntity> list) {
        ConversationEntity fileHelper = null;
        for (ConversationEntity obj : list) {
            if (obj.getDialogType() == 4) {
                fileHelper = obj;
            }
        }
        list.remove(fileHelper);

        List<ConversationEntity> sorted = new ArrayList<>(list);
        Collections.sort(sorted, new Comparator<ConversationEntity>() {
                    @Override
                    public int compare(ConversationEntity o1, ConversationEntity o2) {
                        Long time1 = o1.getDialogTime();
                        return Long.valueOf(o2.getDialogTime()).compareTo(time1);
                    }
                }
        );
        // Clears the list and refills it from the sorted copy, so any list passed in keeps its
        // identity.
        list.clear();
        list.addAll(sorted);
    }

    /** the messages tab's unread badge on the main screen, counted again */
    private void refreshBadge() {
        // The instanceof check also fails on null, so a detached fragment or another host activity
        // is skipped.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).refreshUnreadCount();
        }
    }

    /** the pinned ones (pinned time set) of a list the SDK hands over */
    private static List<ConversationEntity> pinnedOf(List<ConversationEntity> list) {
        // A null list gives an empty result, and null entries are skipped.
        List<ConversationEntity> pinned = new ArrayList<>();
        if (list != null) {
            for (ConversationEntity entity : list) {
                if (entity != null && entity.getPinnedTime() > 0) {
                    pinned.add(entity);
                }
            }
        }
        return pinned;
    }

    /**
     * A failure shows the error text from ErrorMessageHelper. On success the row leaves both lists
     * and the badge is recounted.
     */
    public final void deleteConversation(ConversationEntity entity) {
        showProgress("");
        MessageRepository.getInstance().deleteConversation(entity, new ConversationActionCallback() {
            @Override
            public void onFail(int errorCode, String message) {
                dismissProgress();
                ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getErrorMessage(errorCode, message));
            }

            @Override
            public void onSuccess(ConversationEntity convEntity) {
                dismissProgress();
                removeConversation(convEntity);
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).refreshUnreadCount();
                }
            }
        });
    }

    public final void showAddPopup() {
        // Full custom popup that back press, an outside tap and dragging cannot dismiss, so only
        // the popup itself can close it. It is destroyed when dismissed, so each tap builds a new
        // one.
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isLightStatusBar(false)
                .hasShadowBg(false)
                .hasStatusBar(true)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asCustom(new QuickWebManagerPopup(getContext()))
                .show();
    }
}
