package com.garmevo.im.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.ndg.im.databinding.ActivityMainBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.activity.PatternLockActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.DiscoveryGetListApi;
import com.garmevo.base.http.api.SystemSettingApi;
import com.garmevo.base.http.api.UserInfoApi;
import com.garmevo.base.http.api.GetRoleConfigApi;
import com.garmevo.base.http.api.UserRoleAuthorityApi;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.base.quickweb.DiscoveryEntity;
import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.call.CallAbilityFactory;
import com.garmevo.base.quickweb.QuickWebManager;
import com.garmevo.im.fragment.ConversationFragment;
import com.garmevo.im.fragment.DiscoveryFragment;
import com.garmevo.im.fragment.MineFragment;
import com.garmevo.imsdk.contact.api.ApplyListSyncApi;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.contact.db.ContactRoleConfigUtil;
import com.garmevo.imsdk.contact.db.FriendApplyUtil;
import com.garmevo.imsdk.contact.fragment.ContactTabFriendFragment;
import com.garmevo.imsdk.contact.fragment.ContactTabGroupFragment;
import com.garmevo.imsdk.contact.fragment.ContactTabSubsetFragment;
import com.garmevo.imsdk.contact.fragment.FriendFragment;
import com.garmevo.imsdk.contact.model.RoleConfigEntity;
import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.hjq.http.listener.HttpCallback;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppConfig;
import unnamed.AppSettings;
import unnamed.ConversationChangeListener;
import unnamed.FeatureFlags;
import unnamed.GroupSettingsManager;
import unnamed.GsonProvider;
import unnamed.HttpRequester;
import unnamed.LiveDataBus;
import unnamed.MessageRepository;
import unnamed.PatternLockStorage;
import unnamed.PushEventListener;
import unnamed.RedPackConfig;

/**
 * The main screen: messages, contacts, discovery and me, one fragment each, switched by the
 * bottom tabs. It starts the work that follows a login: the IM connection, the role settings, the
 * user profile, the discovery list, the friend-application count and the group and subset syncs.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    public static final int TAB_MESSAGE = 0;
    public static final int TAB_CONTACT = 1;
    public static final int TAB_DISCOVERY = 2;
    public static final int TAB_ME = 3;

    public ConversationFragment conversationFragment;
    public FriendFragment friendFragment;
    public DiscoveryFragment discoveryFragment;
    public MineFragment mineFragment;
    public int currentTab = -1;

    @Override
    public boolean isShowActionBar() {
        return false;
    }

    @Override
    public void initView() {
        // after recreate() (a language change) Android has given the tabs back: they are taken, the one shown stays
        conversationFragment = (ConversationFragment) getSupportFragmentManager().findFragmentByTag("tab0");
        if (conversationFragment != null) {
            friendFragment = (FriendFragment) getSupportFragmentManager().findFragmentByTag("tab1");
            discoveryFragment = (DiscoveryFragment) getSupportFragmentManager().findFragmentByTag("tab2");
            mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("tab3");
            // the messages tab loads its list though hidden (a hidden tab was restored as unseen): the badge counts it
            conversationFragment.setUserVisibleHint(true);
            Fragment[] restored = {conversationFragment, friendFragment, discoveryFragment, mineFragment};
            int shown = TAB_MESSAGE;
            for (int i = 0; i < restored.length; i++) {
                if (!restored[i].isHidden()) {
                    shown = i;
                }
            }
            selectTab(shown);
            return;
        }
        conversationFragment = ConversationFragment.newInstance();
        friendFragment = FriendFragment.newInstance();
        discoveryFragment = DiscoveryFragment.newInstance();
        mineFragment = MineFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(mBinding.mainContainer.getId(), conversationFragment, "tab0");
        transaction.add(mBinding.mainContainer.getId(), friendFragment, "tab1");
        transaction.add(mBinding.mainContainer.getId(), discoveryFragment, "tab2");
        transaction.add(mBinding.mainContainer.getId(), mineFragment, "tab3");
        transaction.commitNow();
        selectTab(TAB_MESSAGE);
    }

    @Override
    public void onEvent() {
        mBinding.mainTabMessage.setOnClickListener(v -> {
            // A tap on the tab already shown steps through the unread conversations.
            if (currentTab == TAB_MESSAGE) {
                conversationFragment.scrollToUnread();
            } else {
                selectTab(TAB_MESSAGE);
            }
        });
        mBinding.mainTabContact.setOnClickListener(v -> selectTab(TAB_CONTACT));
        mBinding.mainTabDiscovery.setOnClickListener(v -> selectTab(TAB_DISCOVERY));
        mBinding.mainTabMe.setOnClickListener(v -> selectTab(TAB_ME));

        LiveDataBus.getInstance().with("updateFriendApplyNum").observe(this, value -> refreshNewFriendCount());
        LiveDataBus.getInstance().with("updateGroupList").observe(this, value -> dropLeftGroups());
        MessageRepository.getInstance().addConversationListener(unreadListener);
        MessageRepository.getInstance().addPushEventListener(groupListener);

        startAfterLogin();
    }

    /**
     * A group pushed by the server: one the user is out of leaves the contacts, any other is synced again.
     * A friend request to the user, or his request accepted: the requests are synced again (the badge),
     * and the contacts lists fetch the new friend ("updateFriendApplyNum").
     */
    public final PushEventListener groupListener = new PushEventListener() {
        @Override
        public void onFriendConfirmed(String uid) {
            syncFriendApplies(MessageRepository.getInstance().getCurrentUser().getUid());
            LiveDataBus.getInstance().with("updateFriendApplyNum").setValue(true);
        }

        @Override
        public void onFriendInvited(String uid) {
            syncFriendApplies(MessageRepository.getInstance().getCurrentUser().getUid());
        }

        @Override
        public void onGroupChanged(String groupId, boolean removed) {
            String userUid = MessageRepository.getInstance().getCurrentUser().getUid();
            if (removed) {
                // the group's chat goes now: the group sync takes it away only while the group's local
                // copy is there, and a sync that ends first may have taken the copy (leftGroups), which
                // goes as each sync ends until the user is in the group again
                GroupSettingsManager.getInstance().removeGroupRecord(groupId);
                leftGroups.add(groupId);
                LiveDataBus.getInstance().with("deleteGroup").setValue(groupId);
            } else {
                leftGroups.remove(groupId);
            }
            ContactTabGroupFragment.startGroupSync(userUid);
        }
    };

    /**
     * groups the user is out of: their local copies go at each group sync's end, since the one sync
     * that answers with a left group stores it again where another sync, ended first, took the copy
     */
    public final Set<String> leftGroups = new HashSet<>();

    /** a group sync has ended: the local copies of the groups the user is out of go */
    private void dropLeftGroups() {
        String userUid = MessageRepository.getInstance().getCurrentUser().getUid();
        for (String groupId : leftGroups) {
            ContactDaoManager.getInstance().deleteGroup(userUid, groupId);
        }
    }

    /** A conversation saved or changed: the badge is counted again once the messages tab has the row. */
    public final ConversationChangeListener unreadListener = new ConversationChangeListener() {
        @Override
        public void onConversationReceived(ConversationEntity convEntity) {
            mBinding.getRoot().post(MainActivity.this::refreshUnreadCount);
        }

        @Override
        public void onConversationChanged(boolean deleted, boolean pinCancel, boolean muteCancel, ConversationEntity convEntity) {
            mBinding.getRoot().post(MainActivity.this::refreshUnreadCount);
        }
    };

    /** the pattern lock is asked again when the app comes back to the front */
    public final Utils.OnAppStatusChangedListener patternLockListener = new Utils.OnAppStatusChangedListener() {
        @Override
        public void onForeground(Activity activity) {
            if (!(activity instanceof PatternLockActivity)) {
                askPatternLock();
            }
        }

        @Override
        public void onBackground(Activity activity) {
        }
    };

    /** a user who set a pattern draws it (PatternLockActivity's verify mode, 102) before going on */
    public void askPatternLock() {
        LoginModel loginModel = AppSettings.getInstance().getLoginInfo();
        if (loginModel != null && PatternLockStorage.hasPattern(loginModel.getUserUID())) {
            PatternLockActivity.start(this, 102);
        }
    }

    @Override
    public void onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(patternLockListener);
        MessageRepository.getInstance().removeConversationListener(unreadListener);
        MessageRepository.getInstance().removePushEventListener(groupListener);
        super.onDestroy();
    }

    public void selectTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        currentTab = tab;
        Fragment[] fragments = {conversationFragment, friendFragment, discoveryFragment, mineFragment};
        View[] tabs = {mBinding.mainTabMessage, mBinding.mainTabContact, mBinding.mainTabDiscovery, mBinding.mainTabMe};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == tab) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            tabs[i].setSelected(i == tab);
        }
        transaction.commitNow();
    }

    /**
     * Sums the unread counts of the conversations the messages tab holds, a pinned one counted
     * once, into the badge of the messages tab.
     */
    public void refreshUnreadCount() {
        if (conversationFragment == null || mBinding == null) {
            return;
        }
        Set<ConversationEntity> all = new HashSet<>(conversationFragment.conversations);
        all.addAll(conversationFragment.topConversations);
        int total = 0;
        for (ConversationEntity entity : all) {
            if (entity != null && entity.getUnReadCount() > 0) {
                total += entity.getUnReadCount();
            }
        }
        showBadge(mBinding.mainTabMessageBadge, total);
    }

    public void refreshNewFriendCount() {
        int count = FriendApplyUtil.getInstance().getUnReadFriendApply();
        showBadge(mBinding.mainTabContactBadge, count);
        friendFragment.setNewFriendCount(count);
    }

    private void showBadge(TextView badge, int count) {
        if (count > 0) {
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    public void startAfterLogin() {
        LoginModel loginModel = AppSettings.getInstance().getLoginInfo();
        if (loginModel == null || loginModel.getUserUID() == null) {
            return;
        }
        String userUid = loginModel.getUserUID();
        askPatternLock();
        AppUtils.registerAppStatusChangedListener(patternLockListener);
        BootInfo bootInfo = AppSettings.getInstance().getBootInfo();
        if (bootInfo != null) {
            MessageRepository.getInstance().setTcpServers(bootInfo.getTcpAddress(), bootInfo.getTcpList());
            MessageRepository.getInstance().watchServerQuality(bootInfo.getIMServerListEntity());
            // the server's red-packet switch (configInfo.walletEnable) opens the wallet entries
            if (bootInfo.getConfigInfo() != null) {
                RedPackConfig.showRedPack = bootInfo.getConfigInfo().getWalletEnable();
                FeatureFlags.walletEnabled = RedPackConfig.showRedPack;
                FeatureFlags.envelopeEnabled = RedPackConfig.showRedPack;
                AppConfig.redEnvelopeEnabled = RedPackConfig.showRedPack;
            }
        }
        MessageRepository.getInstance().login(userUid, loginModel.getToken());
        // the calls of this server's engine: the call buttons and the call events
        CallAbilityFactory.bindCallAbility(bootInfo);
        // the floating quick-web list this user left open
        QuickWebManager.getInstance().init();

        loadRoleAuthority(userUid);
        loadRoleConfig();
        loadUserInfo(userUid);
        loadSystemSetting(userUid);
        loadDiscoveries();
        syncFriendApplies(userUid);
        // the friends are stored after login (the new-group picker lists them), not only once the
        // contacts tab has shown its friend list
        ContactTabFriendFragment friendSync = ContactTabFriendFragment.newInstance(0);
        friendSync.userUid = userUid;
        friendSync.fetchContacts();
        ContactTabGroupFragment.startGroupSync(userUid);
        ContactTabSubsetFragment.startSubsetSync(userUid);
    }

    public void loadRoleAuthority(String userUid) {
        HttpRequester.request(this, new UserRoleAuthorityApi().setUserUid(userUid),
                new HttpCallback<HttpData<UserRoleAuthorityApi.UserRoleAuthorityBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<UserRoleAuthorityApi.UserRoleAuthorityBean> result) {
                        if (result.getData() == null) {
                            return;
                        }
                        AppSettings.getInstance().applyRoleAuthority(result.getData());
                        LiveDataBus.getInstance().with("showFileHelper").setValue(true);
                        LiveDataBus.getInstance().with("updateChatUpFile").setValue(true);
                        LiveDataBus.getInstance().with("translate_switch").setValue(true);
                        LiveDataBus.getInstance().with("showRedPack").setValue(true);
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    /** the role names shown beside contacts (/biz/system/getRoleConfig), stored whole in the contact database */
    public void loadRoleConfig() {
        HttpRequester.request(this, new GetRoleConfigApi(),
                new HttpCallback<HttpData<List<RoleConfigEntity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<RoleConfigEntity>> result) {
                        if (result.getData() != null) {
                            ContactRoleConfigUtil.getInstance().insertAll(GsonProvider.getGson().toJson(result.getData()));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    public void loadUserInfo(String userUid) {
        HttpRequester.request(this, new UserInfoApi().setUserUid(userUid),
                new HttpCallback<HttpData<UserInfoApi.UserInfo>>(this) {
                    @Override
                    public void onSucceed(HttpData<UserInfoApi.UserInfo> result) {
                        if (result.getData() == null) {
                            return;
                        }
                        AppSettings.getInstance().saveUserInfo(result.getData());
                        UserInfoApi.UserInfo info = result.getData();
                        // the sender's names and avatar that each message one sends carries
                        MessageRepository.getInstance().updateUserInfo(info.getNickname(), info.getUserName(), info.getAvatar(),
                                info.getRoleName(), info.getRoleNameEn(), info.getHeadWearUrl());
                        LiveDataBus.getInstance().with("updateUserInfo").setValue(true);
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    /** the user's notification switches as the server keeps them, for the settings screen and the IM client */
    public void loadSystemSetting(String userUid) {
        HttpRequester.request(this, new SystemSettingApi().setUserUid(userUid),
                new HttpCallback<HttpData<SystemSettingApi.SystemSettingInfo>>(this) {
                    @Override
                    public void onSucceed(HttpData<SystemSettingApi.SystemSettingInfo> result) {
                        SystemSettingApi.SystemSettingInfo info = result.getData();
                        if (info == null) {
                            return;
                        }
                        AppSettings.getInstance().setOpenNotify(userUid, info.getIsNewMsgNotify() == 1);
                        AppSettings.getInstance().setOpenVoice(userUid, info.getIsVoiceNotice() == 1);
                        AppSettings.getInstance().setOpenShock(userUid, info.getIsShakeNotice() == 1);
                        MessageRepository.getInstance().getClient().setNotifyOpen(info.getIsNewMsgNotify() == 1);
                        MessageRepository.getInstance().getClient().setVoiceOpen(info.getIsVoiceNotice() == 1);
                        MessageRepository.getInstance().getClient().setShockOpen(info.getIsShakeNotice() == 1);
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    public void loadDiscoveries() {
        HttpRequester.request(this, new DiscoveryGetListApi(),
                new HttpCallback<HttpData<List<DiscoveryEntity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<DiscoveryEntity>> result) {
                        if (result.getData() != null) {
                            discoveryFragment.setDiscoveries(result.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    public void syncFriendApplies(String userUid) {
        HttpRequester.request(this, new ApplyListSyncApi()
                        .setPageNumber(1)
                        .setPageSize(100)
                        .setPageStart(0)
                        .setUserUid(userUid),
                new HttpCallback<HttpData<ApplyListSyncApi.ApplyListResult>>(this) {
                    @Override
                    public void onSucceed(HttpData<ApplyListSyncApi.ApplyListResult> result) {
                        if (result.getData() != null && result.getData().getRecords() != null) {
                            FriendApplyUtil.getInstance().insertAll(result.getData().getRecords());
                        }
                        refreshNewFriendCount();
                    }

                    @Override
                    public void onFail(Exception e) {
                        refreshNewFriendCount();
                    }
                });
    }
}
