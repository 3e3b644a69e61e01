package com.garmevo.imsdk.contact.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.base.view.custom.CustomInputPopup;
import com.garmevo.im.chat.pop.ContactSelectMaxTipsPopup;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.adapter.ContactSubsetAdapter;
import com.garmevo.imsdk.contact.adapter.CreateGroupPeasonAdapter;
import com.garmevo.imsdk.contact.adapter.CreateGroupSelectedAdapter;
import com.garmevo.imsdk.contact.adapter.NodeAdapter;
import com.garmevo.imsdk.contact.bean.ContactSelectVO;
import com.garmevo.imsdk.contact.bean.FirstNode;
import com.garmevo.imsdk.contact.bean.SecondNode;
import com.garmevo.imsdk.contact.databinding.ActivityContactInviteNewBinding;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.contact.model.ContactEntity;
import com.garmevo.imsdk.contact.model.GroupEntity;
import com.garmevo.imsdk.contact.model.SubsetEntity;
import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.http.api.GroupCreateApi;
import com.garmevo.imsdk.http.api.GroupInvitePersonApi;
import com.garmevo.imsdk.netty.model.GroupMember;
import com.lxj.xpopup.XPopup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import unnamed.MessageRepository;
import unnamed.FriendStatusManager;
import unnamed.GroupMembersCallback;
import unnamed.IntentFactory;
import unnamed.AppSettings;
import unnamed.ErrorMessageHelper;
import unnamed.ConversationDao;
import unnamed.GroupResultCallback;
import unnamed.GsonProvider;
import unnamed.LiveDataBus;
import unnamed.ToastHelper;

public class ContactInviteNewActivity extends BaseActivity<ActivityContactInviteNewBinding> {

    /**
     * Header views are looked up by id on the binding root in initView rather than read from
     * generated binding fields.
     */
    public ImageView headerBackView;
    public TextView rightActionView;
    public TextView titleView;

    /**
     * Holds the two-level section tree; the selection counts used for caps, the button label and
     * submission are all read from it through getSelectedNodes and getSelectedContacts.
     */
    public NodeAdapter nodeAdapter;
    /**
     * UID of the logged-in user, used to scope every DAO query; it stays empty when no login info
     * is stored.
     */
    public String userUid = "";

    /**
     * Section lists, each filled on an IO thread by its own loader. Recent gets at most one
     * section, groups exactly one (send mode only), and subsets one per stored subset; allNodes is
     * merged from them in onPartLoaded in the order recent, groups, subsets.
     */
    public List<FirstNode> recentNodes = new ArrayList<>();
    public List<FirstNode> subsetNodes = new ArrayList<>();
    public List<FirstNode> groupNodes = new ArrayList<>();
    public List<FirstNode> allNodes = new ArrayList<>();

    /**
     * Backs searchAdapter and is rebuilt on every search. It holds the same SecondNode objects as
     * the tree, so toggling selection on a result changes the tree node too.
     */
    public List<SecondNode> searchResults = new ArrayList<>();
    public CreateGroupPeasonAdapter searchAdapter;

    /**
     * Copy of the adapter's current selection shown in the horizontal strip; its contents are
     * replaced as a whole in onSelectedChanged.
     */
    public List<SecondNode> selectedNodes = new ArrayList<>();
    /**
     * Synchronized because the recent and subset loaders add to it from separate IO tasks that can
     * run at once. It collects invited nodes in group-chat mode and is passed to NodeAdapter
     * through setLockedNodes.
     */
    public List<SecondNode> lockedNodes = Collections.synchronizedList(new ArrayList<>());
    public CreateGroupSelectedAdapter selectedAdapter;

    /**
     * Invite mode (extra isGroupAdd) adds to the group chatId with a cap of 500. Send mode
     * (isGroupSend) has no cap and adds the group section. With neither flag set, the screen
     * creates a new group with a cap of 200.
     */
    public boolean groupAddMode;
    /**
     * When true, inviting first asks for a reason in a popup; otherwise the reason sent is empty.
     */
    public boolean verifyRequired;

    public boolean groupSendMode = false;
    public String userNickname = "";

    /**
     * When true, invited ids become locked and disabled nodes instead of only preselected ones.
     */
    public boolean groupChatMode;
    public String chatId;

    /**
     * Ids that start out selected. They are decoded from the invitedContactIds JSON extra, or in
     * invite mode replaced by the current member UIDs fetched in loadData; the field stays null
     * when neither source supplies them.
     */
    public ArrayList<String> invitedIds;

    /**
     * Number of section loaders that have reported; only changed inside the synchronized
     * onPartLoaded.
     */
    public int loadedCount = 0;
    /**
     * The mode flags and invitedIds must be set before loadData, because the loaders read them.
     * initAdapter runs synchronously right after loadData returns, while onPartLoaded (which uses
     * nodeAdapter) is posted to the UI thread, so the adapter exists before any section is handed
     * over.
     */
    @Override
    public void initView() {

        LoginModel loginModel = AppSettings.getInstance().getLoginInfo();
        if (loginModel != null) {
            userUid =  loginModel.getUserUID();
            userNickname = loginModel.getNickname();
        }
        // Expected to be a JSON array of strings, the format newGroupSendIntent writes.
        String invitedIdsJson = getIntent().getStringExtra("invitedContactIds");
        if (!TextUtils.isEmpty(invitedIdsJson)) {
            Type type = new TypeToken<List<String>>(){}.getType();
            invitedIds = GsonProvider.get().fromJson(invitedIdsJson,type);
        }
        groupChatMode =  getIntent().getBooleanExtra("isGroupChat",false);

        groupAddMode = getIntent().getBooleanExtra("isGroupAdd", false);
        verifyRequired = getIntent().getBooleanExtra("needVerify", false);
        groupSendMode = getIntent().getBooleanExtra("isGroupSend", false);
        chatId = getIntent().getStringExtra("mChatId");
        headerBackView = (ImageView) mBinding.getRoot().findViewById(R.id.header_left_back_iv);
        titleView = (TextView) mBinding.getRoot().findViewById(R.id.header_title_tv);
        rightActionView = (TextView) mBinding.getRoot().findViewById(R.id.header_right_tv);
        // Two lines let the "Complete(n)" label wrap instead of being cut off.
        rightActionView.setMaxLines(2);
        // Invite mode wins over send mode when both extras are set; the title falls back to the
        // create-group text.
        if (groupAddMode) {
            titleView.setText(getString(R.string.contact_invite));
        } else if (groupSendMode) {
            titleView.setText(getString(R.string.chat_group_send_select_title));
        } else {
            titleView.setText(getString(R.string.contact_search_add_group));
        }
        // The loading dialog is hidden only in onPartLoaded, after the last expected section has
        // reported.
        showLoadingDialog("");
        loadData();
        initAdapter();
    }

    /**
     * Builds the single "recent" section from stored conversations. It drops entries it cannot tie
     * to a usable friend or group, marks invited ones, and adds the section only when at least one
     * conversation exists. It reports to onPartLoaded in every case, so an empty history still
     * counts toward completion.
     */
    public final void loadRecentConversations() {

        // The stored conversations, read off the main thread; each is matched to its friend or
        // group record below.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
                    @Override
                    public Void doInBackground() {
                        List<ConversationEntity> contacts = ConversationDao.getInstance().getAllByUid(userUid);
                        if (null != contacts && contacts.size() > 0) {
                            FirstNode firstNode = new FirstNode();
                            firstNode.setShowChiled(true);
                            // In this class, sections use type 0 for recent, 1 for subsets and 2
                            // for groups.
                            firstNode.setType(0);

                            firstNode.setExpanded(true);
                            // A JSON round trip copies same-named fields from each
                            // ConversationEntity into a new SecondNode. This local list shadows
                            // the field of the same name, which is reached through the outer this
                            // when the section is stored.
                            List<SecondNode> recentNodes = GsonProvider.get().fromJson(GsonProvider.get().toJson(contacts), new TypeToken<List<SecondNode>>() {
                            }.getType());

                            // Collects nodes to drop after the loop: peers with no friend or group
                            // record, disabled friends, and dialog types other than 0 and 1.
                            // Removal waits until after forEach, because removing from the list
                            // while iterating it would throw ConcurrentModificationException.
                            List<SecondNode> list = new ArrayList<>();
                            recentNodes.forEach(secondNode -> {
                                // Copying the peer uid into friendUserUID lets invite matching and
                                // cross-section selection compare conversations and contacts by
                                // the same field.
                                secondNode.setFriendUserUID(secondNode.getPeerUid());
                            try {
                                ContactEntity contact = null;
                                GroupEntity group = null;
                                int type = secondNode.getDialogType();
                                if (type == 0) {
                                    contact = ContactDaoManager.getInstance().getFriend(userUid, secondNode.getPeerUid());
                                }else if(secondNode.getDialogType() == 1){
                                    group = ContactDaoManager.getInstance().getGroup(userUid,secondNode.getPeerUid());
                                }else{
                                    list.add(secondNode);
                                }
                                if(contact == null && group == null){
                                    list.add(secondNode);
                                }
                                // Remarks and role names come from the friend record, so
                                // searchRecent can match a conversation by the remark the user
                                // gave that friend.
                                if(contact != null){
                                    secondNode.setDisableStatus(contact.getDisableStatus());
                                    if(contact.isStatusDisabled()){
                                        list.add(secondNode);
                                    }
                                    secondNode.setRemarks(contact.getRemarks());
                                    secondNode.setRoleName(contact.getRoleName());
                                    secondNode.setRoleNameEn(contact.getRoleNameEn());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                                // Set outside the try so every conversation node starts enabled,
                                // even when its lookup failed.
                                secondNode.setEnabled(true);
                                if(invitedIds != null){
                                    for (String id: invitedIds) {
                                        // An invited id is always preselected. In group-chat mode
                                        // it is also locked and disabled, so onSecondNodeClick
                                        // ignores it and it cannot be deselected.
                                        if (secondNode.getFriendUserUID().equals(id)) {
                                            if(groupChatMode){
                                                lockedNodes.add(secondNode);
                                                secondNode.setEnabled(false);
                                            }
                                            secondNode.setSelected(true);

                                        }
                                    }
                                }
                            });
                            if(list.size() > 0 ){
                                list.forEach((Consumer<SecondNode>) secondNode -> recentNodes.remove(secondNode));
                            }

                            firstNode.setChildNode(new ArrayList<>(recentNodes));
                            // The count in the title is taken after filtering. Send mode uses one
                            // title string and the other modes use another.
                            String title = getString(R.string.contact_contacts_select_recent_conversation, recentNodes.size() + "");
                            if (!groupSendMode) {
                                title = getString(R.string.chat_contacts_select_nearly, recentNodes.size() + "");
                            }
                            firstNode.setTitle(title);
                            ContactInviteNewActivity.this.recentNodes.add(firstNode);
                        }
                        // Posted to the main thread so the completion count and the adapter update
                        // run there, like the other loaders' reports.
                        runOnUiThread(() -> onPartLoaded());
                        return null;
                    }

                    @Override
                    public void onSuccess(Void result) {
                    }
                });
    }

    /**
     * Builds one section per stored subset. Each section's children come from buildSubsetChildren
     * (online friends first), copied into SecondNodes. onPartLoaded is reported from onSuccess
     * after all subsets are built.
     */
    public final void loadSubsets() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                List<SubsetEntity> result = ContactDaoManager.getInstance().getSubsets(userUid);
                for (SubsetEntity entity : result) {
                    FirstNode firstNode = new FirstNode();
                    firstNode.setType(1);
                    List<BaseNode> datas = buildSubsetChildren(entity);

                    // The title shows the subset name, or the default subset name when it is
                    // empty, plus the number of children left after buildSubsetChildren's
                    // filtering.
                    firstNode.setTitle(getString(R.string.chat_contacts_select_subset,
                            TextUtils.isEmpty(entity.getUgName()) ? StringUtils.getString(R.string.contact_subset_default_name) : entity.getUgName(),
                            datas != null && datas.size() > 0 ? datas.size() + "" : "0"));

                    List<SecondNode> secondNodes = new ArrayList<>();
                    datas.forEach((Consumer<BaseNode>) baseNode -> {
                        ContactSubsetAdapter.ContactNode s = (ContactSubsetAdapter.ContactNode) baseNode;
                        // Each ContactEntity is copied through JSON into a fresh SecondNode. A
                        // friend who is also a recent conversation is therefore a separate object
                        // in each section, which is why onSelectedChanged syncs selection by
                        // friend UID.
                        SecondNode secondNode = new Gson().fromJson(GsonProvider.get().toJson(s.getContact()), SecondNode.class);
                        secondNode.setEnabled(true);
                        // Same invited marking as the recent section: always preselected, and also
                        // locked and disabled in group-chat mode.
                        if(invitedIds != null){
                            for (String id: invitedIds) {
                                if (secondNode.getFriendUserUID().equals(id)) {
                                    if(groupChatMode){
                                        lockedNodes.add(secondNode);
                                        secondNode.setEnabled(false);
                                    }
                                    secondNode.setSelected(true);

                                }
                            }
                        }
                        secondNodes.add(secondNode);
                    });

                    firstNode.setChildNode(new ArrayList<>(secondNodes));
                    subsetNodes.add(firstNode);
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onPartLoaded();
                    }
                });
            }
        });
    }

    /**
     * Only called in send mode. Builds one section holding every group of the user, with the group
     * count in its title, and reports to onPartLoaded on success.
     */
    public final void loadGroups() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                // TextUtils.isEmpty also covers null, so the DAO always receives a non-null uid.
                List<?> groups = ContactDaoManager.getInstance().getGroupPages(TextUtils.isEmpty(userUid)? "" : userUid);

                FirstNode firstNode = new FirstNode();
                firstNode.setType(2);
                firstNode.setTitle(getString(R.string.chat_contacts_select_subset,
                        getString(R.string.chat_contacts_select_group),
                        groups != null && groups.size() > 0 ? groups.size() + "" : "0"));

                // Group records are converted into SecondNodes by the same JSON round trip used
                // for conversations.
                List<SecondNode> secondNodes = GsonProvider.get().fromJson(GsonProvider.get().toJson(groups), new TypeToken<List<SecondNode>>() {
                }.getType());

                secondNodes.forEach(s -> {
                    s.setEnabled(true);
                    // Dialog type 1 and node type 2 mark these children as groups. They are
                    // matched against invitedIds by group id, never by friend UID, and are only
                    // preselected, never locked or disabled.
                    s.setDialogType(1);
                    s.setType(2);
                    if(invitedIds != null){
                        for (String id: invitedIds) {
                            if (s.getGroupId().equals(id)) {
                                s.setSelected(true);

                            }
                        }
                    }

                });
                firstNode.setChildNode(new ArrayList<>(secondNodes));
                groupNodes.add(firstNode);
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onPartLoaded();
                    }
                });
            }
        });

    }

    /**
     * Wires the header back and Complete buttons and the search box.
     */
    @Override
    public void onEvent() {
        click(headerBackView, this::onBackClick);
        click(rightActionView, this::onCompleteClick);

        mBinding.contactSearchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Non-empty text hides the tree, shows the search list and reruns search on every
                // change. Clearing the text restores the tree but leaves the last results in
                // searchResults.
                if (s.length() > 0) {
                    if (mBinding.recListSearch.getVisibility() == View.GONE) {
                        mBinding.recList.setVisibility(View.GONE);
                        mBinding.recListSearch.setVisibility(View.VISIBLE);
                    }
                    search(s.toString());
                } else {
                    if (mBinding.recListSearch.getVisibility() == View.VISIBLE
                            || mBinding.recList.getVisibility() == View.GONE) {
                        mBinding.recList.setVisibility(View.VISIBLE);
                        mBinding.recListSearch.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Creates the three adapters: the section tree, the horizontal selected strip, and the flat
     * search list. The tree's listener keeps the strip, sibling copies of a selected contact and
     * the Complete button in step with the selection.
     */
    public final void initAdapter() {
        // The adapter receives the invite-mode flag at construction.
        nodeAdapter = new NodeAdapter(groupAddMode);

        nodeAdapter.setOnNodeSelectListener(new NodeAdapter.OnNodeSelectListener() {

            // Receives the adapter's whole current selection. After copying it into the strip
            // list, it marks every tree node whose friend UID matches a selected node, so one
            // person selected in Recent also shows as selected in each subset holding them. This
            // pass only sets flags to true; it never clears them.
            @Override
            public void onSelectedChanged(List<SecondNode> selected) {
                selectedNodes.clear();
                selectedNodes.addAll(selected);
                if(selected.size() > 0){
                    // The strip is refreshed only while visible and hidden when nothing is
                    // selected.
                    mBinding.areaSelectRv.setVisibility(View.VISIBLE);
                    selectedAdapter.notifyDataSetChanged();
                }else{
                    mBinding.areaSelectRv.setVisibility(View.GONE);
                }
                // Cost grows as selected count times total children, which is paid on every
                // selection change.
                selected.forEach(secondNode -> allNodes.forEach(firstNode -> firstNode.getChildNode().forEach(baseNode -> {
                    SecondNode childNode = (SecondNode) baseNode;
                    if(childNode.getFriendUserUID() != null &&  childNode.getFriendUserUID().equals(secondNode.getFriendUserUID())){
                        childNode.setSelected(true);
                    }
                })));
                nodeAdapter.notifyDataSetChanged();
                // Recomputes the Complete label and its enabled state from the adapter's
                // selection.
                updateCompleteButton();
            }

            @Override
            public void onFirstNodeClick(FirstNode firstNode) {    //（最近、分组、群组）选中或取消选中
                // A selected section is fully cleared through the adapter, including children that
                // were preselected.
                if (firstNode.isSelected()) {

                    firstNode.setSelected(false);
                    firstNode.getChildNode().forEach(childNode -> {
                        SecondNode child = (SecondNode) childNode;
                        nodeAdapter.setNodeSelected(child, false);
                    });
                } else {
                    // Counts children that could still be picked (unselected and enabled); a
                    // one-element array is used because a lambda cannot reassign a captured local.
                    // Status-disabled children are counted here but are skipped by the selection
                    // loops below.
                    int[] size = {0};
                    firstNode.getChildNode().forEach(childNode -> {
                        SecondNode child = (SecondNode) childNode;
                        if(!child.isSelected() &&  child.isEnabled()){
                            size[0] ++;
                        }
                    });
                    // Send mode has no cap, so the section is marked selected and every eligible
                    // child is selected.
                    if (groupSendMode) {
                        firstNode.setSelected(true);
                        firstNode.getChildNode().forEach(childNode -> {
                            SecondNode child = (SecondNode) childNode;
                            if(!child.isSelected() &&  child.isEnabled() && !child.isStatusDisabled()){
                                nodeAdapter.setNodeSelected(child, true);
                            }
                        });
                    } else {
                        // userSize is the number of slots left. With a cap of 200 and 190 already
                        // chosen, userSize is 10. A section with 25 pickable children gets only
                        // its first 10 eligible children selected, in list order, and the section
                        // flag stays off. A section with 8 gets all of them selected and is marked
                        // selected.
                        int maxMember = 200;
                        if (groupAddMode) {
                            maxMember = 500;
                        }
                        int userSize = maxMember - nodeAdapter.getSelectedNodes().size();

                        // No slots left: only the cap popup is shown and nothing changes.
                        if (userSize <= 0) {
                            showMaxTips();
                        } else {
                            if(size[0] > userSize){
                                int length = 0;
                                for (BaseNode BaseNode: firstNode.getChildNode()){
                                    SecondNode secondNode = (SecondNode)BaseNode;
                                    if(!secondNode.isSelected() && secondNode.isEnabled() && !secondNode.isStatusDisabled()){
                                        nodeAdapter.setNodeSelected(secondNode, true);
                                        length++;
                                    }
                                    // Stops once the remaining slots are filled, so the cap is
                                    // never exceeded.
                                    if(length == userSize){
                                        break;
                                    }
                                }
                            }else{
                                firstNode.setSelected(true);
                                firstNode.getChildNode().forEach(childNode -> {
                                    SecondNode child = (SecondNode) childNode;
                                    if(!child.isSelected() && child.isEnabled() && !child.isStatusDisabled()){
                                        nodeAdapter.setNodeSelected(child,true);
                                    }
                                });
                            }
                        }
                    }
                }
                // One notification after the batch, rather than one per child.
                nodeAdapter.notifySelectionChanged();
            }

            @Override
            public void onSecondNodeClick(BaseNode baseNode) {          //单个联系人(选中与取消)
                // Locked nodes are ignored silently; status-disabled users get a toast and stay
                // unselected.
                SecondNode node = (SecondNode) baseNode;
                if(!node.isEnabled()){
                    return;
                }
                if(node.isStatusDisabled()){
                    ToastHelper.showHighTextIfNotEmpty(getString(R.string.member_user_disabled));
                    return;
                }
                if (node.isSelected()) {
                    nodeAdapter.setNodeSelected(node, false);
                } else {
                    if (groupSendMode) {
                        nodeAdapter.setNodeSelected(node, true);
                    } else {
                        int maxMember = 200;
                        if (groupAddMode) {
                            maxMember = 500;
                        }
                        // The check runs before selecting: with a cap of 200, the 200th pick
                        // succeeds and the 201st shows the popup.
                        if (nodeAdapter.getSelectedNodes().size() >= maxMember) {
                            showMaxTips();
                            return;
                        } else {
                            nodeAdapter.setNodeSelected(node, true);
                        }
                    }
                }
                // After the toggle, the parent section is marked selected only when every child is
                // selected, locked ones included. AtomicInteger serves as a counter that the
                // lambda can change.
                AtomicInteger size = new AtomicInteger();
                // findParentNode returns the parent's position in the adapter data, which is used
                // here as an index into getData.
                FirstNode firstNode = (FirstNode) nodeAdapter.getData().get(nodeAdapter.findParentNode(baseNode));
                firstNode.getChildNode().forEach(baseNode1 -> {
                    SecondNode childNode = (SecondNode) baseNode1;
                    if(childNode.isSelected()){
                        size.set(size.get() + 1);
                    }
                });
                if(firstNode.getChildNode().size() == size.get()){
                    firstNode.setSelected(true);
                }else{
                    firstNode.setSelected(false);
                }

                nodeAdapter.notifySelectionChanged();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recList.setLayoutManager(manager);
        mBinding.recList.setAdapter(nodeAdapter);


        // The strip adapter shares the selectedNodes list, so refilling that list and notifying
        // redraws the strip.
        selectedAdapter = new CreateGroupSelectedAdapter(selectedNodes);

        selectedAdapter.setOnItemChildClickListener(this::onSelectedItemChildClick);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.rvSelected.setLayoutManager(manager2);
        mBinding.rvSelected.setAdapter(selectedAdapter);

        mBinding.recListSearch.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new CreateGroupPeasonAdapter(searchResults, -1);
        searchAdapter.setOnItemClickListener(this::onSearchItemClick);
        mBinding.recListSearch.setAdapter(searchAdapter);
    }

    /**
     * Clears the selected flag on each child in the section whose peerUid matches the strip entry
     * at index; children with a null peerUid are skipped.
     */
    private void deselectRemoved(int index, FirstNode firstNode) {
        firstNode.getChildNode().forEach(baseNNode -> {
            SecondNode second = (SecondNode) baseNNode;
            if(second.getPeerUid() != null){
                if(second.getPeerUid().equals(selectedNodes.get(index).getPeerUid())){
                    second.setSelected(false);
                }
            }
        });
    }

    /**
     * The strip's delete button clears the matching flags across all sections. The strip is then
     * told the row was removed, and the tree adapter is notified so it rereads the flags.
     */
    private void onSelectedItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        int id = view.getId();
        if (id == R.id.bt_delete) {
            allNodes.forEach(firstNode -> deselectRemoved(position, firstNode));
            selectedAdapter.notifyItemRemoved(position);
            nodeAdapter.notifySelectionChanged();
        }
    }

    /**
     * Applies the same gates as a tree click: locked nodes are ignored, disabled users get a
     * toast, and the cap is checked only when selecting. With 200 already chosen in create mode, a
     * new pick is blocked but an unpick still works. The flag is set on the shared node, so
     * notifying the tree adapter shows the change there too.
     */
    private void onSearchItemClick(BaseQuickAdapter adapter, View view, int position) {
            SecondNode node = searchResults.get(position);
            if (!node.isEnabled()) {
                return;
            }
            if (node.isStatusDisabled()) {
                ToastHelper.showHighTextIfNotEmpty(getString(R.string.member_user_disabled));
                return;
            }
            if (!node.isSelected() && !groupSendMode
                    && nodeAdapter.getSelectedNodes().size() >= (groupAddMode ? 500 : 200)) {
                showMaxTips();
                return;
            }

            if (searchResults.get(position).isSelected()) {
                searchResults.get(position).setSelected(false);
            } else {
                searchResults.get(position).setSelected(true);
            }
            searchAdapter.notifyDataSetChanged();
            nodeAdapter.notifySelectionChanged();

    }

    private void onCompleteClick(View v) {


        // Send mode makes no network call; it posts the selected nodes as JSON under the key
        // "groupSend" for whatever observes that key, then closes.
        if (groupSendMode) {
            //群发
            LiveDataBus.getInstance().with("groupSend").postValue(GsonProvider.get().toJson(nodeAdapter.getSelectedNodes()));
            finish();
        } else if (groupAddMode) {

            // With verification, the invite waits for the popup's confirm and sends the entered
            // reason; otherwise it is sent at once with an empty reason.
            if (verifyRequired) {
                //需要验证
                showInviteReasonPopup();
            } else {
                inviteMembers("");
            }
        } else {
            createGroupChat();
        }
    }

    /**
     * The confirm listener is attached after show; only confirm triggers inviteMembers, and
     * cancelling sends nothing.
     */
    public final void showInviteReasonPopup() {
        String title = getString(R.string.invite_to_group_tip);
        String cancel = getString(R.string.cancel);
        String define = getString(R.string.send);
        String remark = getString(R.string.invite_to_group_reason_tip);
        CustomInputPopup customPopup = new CustomInputPopup(ContactInviteNewActivity.this, title, cancel, define, remark);
        new XPopup.Builder(ContactInviteNewActivity.this)
                .asCustom(customPopup)
                .show();
        customPopup.setOnConfirmClickListener(new CustomInputPopup.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String remark) {
                inviteMembers(remark);
            }
        });

    }
    /**
     * Does nothing, without showing a dialog, when no contacts are selected. On success it opens
     * the group chat using the id, name and avatar returned, then closes. On failure it hides the
     * dialog, shows the mapped error and leaves the screen open for another try.
     */
    public final void inviteMembers(String remark) {
        List<ContactEntity> selected = nodeAdapter.getSelectedContacts();
        if (selected.size() > 0) {
            showLoadingDialog("");
            // Invites into the group given by the mChatId extra, together with the reason from the
            // popup or an empty string.
            MessageRepository.getInstance().inviteGroupMembers(chatId, buildInviteRequests(selected), remark,new GroupResultCallback() {
                @Override
                public void onSuccess(String groupId, String groupName, String groupAvatar) {
                    hideDialog();
                    Intent intent = IntentFactory.create("com.garmevo.im.chat.activity.GroupChatActivity");
                    intent.putExtra("chatId", groupId);
                    intent.putExtra("chatName", groupName);
                    intent.putExtra("chatAvatar", groupAvatar);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onFail(int code, String message) {
                    hideDialog();
                    ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getMessage(code,message));
                }
            });

        }

    }

    /**
     * Sends the creator's nickname and one request per selected contact, holding its
     * nickname-or-username and UID. Success and failure are handled as in inviteMembers. The
     * Complete button enables this only when at least two contacts are selected.
     */
    public final void createGroupChat() {
        showLoadingDialog("");
        ArrayList<GroupCreateApi.Request> invitePersons = new ArrayList<>();

        List<ContactEntity> selectedContacts = nodeAdapter.getSelectedContacts();
        for (ContactEntity contact : selectedContacts) {
            invitePersons.add(new GroupCreateApi.Request(contact.getNickNameOrUserName(), contact.getFriendUserUID()));
        }

        MessageRepository.getInstance().createGroup(userNickname, invitePersons, new GroupResultCallback() {
            @Override
            public void onSuccess(String groupId, String groupName, String groupAvatar) {
                hideDialog();
                Intent intent = IntentFactory.create("com.garmevo.im.chat.activity.GroupChatActivity");
                intent.putExtra("chatId", groupId);
                intent.putExtra("chatName", groupName);
                intent.putExtra("chatAvatar", groupAvatar);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(int code, String message) {
                hideDialog();
                ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getMessage(code,message));
            }
        });
    }

    /**
     * Pairs each contact's nickname with its friend UID, keeping the selection order; an empty
     * selection yields an empty list.
     */
    public final ArrayList<GroupInvitePersonApi.Request> buildInviteRequests(List<ContactEntity> selected) {
        ArrayList<GroupInvitePersonApi.Request> invitePersons = new ArrayList<>();

        if (selected.size() > 0) {
            for (ContactEntity node : selected) {
                invitePersons.add(new GroupInvitePersonApi.Request(node.getNickname(), node.getFriendUserUID()));
            }
        }
        return invitePersons;
    }

    /**
     * Uses case-sensitive substring matching on username, then nickname, then remarks; "li"
     * matches the nickname "Alice" but "LI" does not. The return inside the lambda moves on to the
     * next child, so a child is added at most once per section. Unlike the other searches, it does
     * not skip nodes already in the results.
     */
    private void searchRecent(String letter, FirstNode firstNode) {
        firstNode.getChildNode().forEach(baseNNode -> {
            SecondNode second = (SecondNode) baseNNode;
            if (second.getUserName() != null) {
                if (second.getUserName().contains(letter)) {
                    searchResults.add(second);
                    return;
                }
            }
            if (second.getNickname() != null) {
                if (second.getNickname().contains(letter)) {
                    searchResults.add(second);
                    return;
                }
            }
            if (second.getRemarks() != null) {
                if (second.getRemarks().contains(letter)) {
                    searchResults.add(second);
                }
            }
        });
    }

    private void searchSubset(String letter, FirstNode firstNode) {
        firstNode.getChildNode().forEach(baseNNode -> {
            SecondNode second = (SecondNode) baseNNode;
            // contains relies on SecondNode equality, so a node already found is not listed twice.
            if(!searchResults.contains(second)){
                if (second.getUserName() != null) {
                    if (second.getUserName().contains(letter)) {
                        searchResults.add(second);
                        return;
                    }
                }
                if (second.getNickname() != null) {
                    if (second.getNickname().contains(letter)) {
                        searchResults.add(second);
                        return;
                    }
                }
                if (second.getRemarks() != null) {
                    if (second.getRemarks().contains(letter)) {
                        searchResults.add(second);
                    }
                }
            }
        });
    }

    /**
     * Groups match on group name only; this search runs only in send mode, the only mode that
     * loads groups.
     */
    private void searchGroup(String letter, FirstNode firstNode) {
        firstNode.getChildNode().forEach(baseNNode -> {
            SecondNode second = (SecondNode) baseNNode;
            if(!searchResults.contains(second)){
                if (second.getGroupName() != null) {
                    if (second.getGroupName().contains(letter)) {
                        searchResults.add(second);
                        return;
                    }
                }

            }
        });
    }
    /**
     * In invite and send modes the button is enabled from one selection and the count is hidden at
     * zero. In create mode it needs at least two: one pick shows "Complete(1)" but stays disabled,
     * and two enable it.
     */
    @SuppressLint("SetTextI18n")
    public final void updateCompleteButton() {
        int groupReadyCount = nodeAdapter.getSelectedNodes().size();
        String countStr = "(" + groupReadyCount + ")";
        if (groupAddMode || groupSendMode) {
            groupReadyCount = nodeAdapter.getSelectedNodes().size();
            if (groupReadyCount < 0) groupReadyCount = 0;
            countStr = groupReadyCount > 0 ? "(" + groupReadyCount + ")" : "";
            rightActionView.setEnabled(groupReadyCount > 0);
        } else {
            rightActionView.setEnabled(groupReadyCount > 1 ? true : false);
        }

        String showStr = groupReadyCount > 0 ? countStr : "";
        rightActionView.setText(StringUtils.getString(R.string.complete) + showStr);
    }

    /**
     * Starts the screen with no extras, which means create-group mode with nothing preselected.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ContactInviteNewActivity.class);
        context.startActivity(intent);
    }
    /**
     * Turns a JSON list of ContactSelectVO into plain ids: the friend UID for contacts and the
     * group id for groups, with other types skipped. They are passed back as a JSON string list
     * together with the send-mode flag, so initView preselects them.
     */
    public static Intent newGroupSendIntent(Context context, String invitedContactIds) {
        Type type1 = new TypeToken<List<ContactSelectVO>>(){}.getType();
        List<ContactSelectVO> vo = GsonProvider.get().fromJson(invitedContactIds, type1);
        List<String> ids = new ArrayList<>();
        vo.forEach(contactSelectVO -> {
            if(contactSelectVO.type == ContactSelectVO.TYPE_CONTACT){
                ids.add(contactSelectVO.contact.getFriendUserUID());
            }else if(contactSelectVO.type == ContactSelectVO.TYPE_GROUP){
                ids.add(contactSelectVO.group.getGroupId());
            }
        });
        Intent intent = new Intent(context, ContactInviteNewActivity.class);
        intent.putExtra("invitedContactIds", GsonProvider.get().toJson(ids));
        intent.putExtra("isGroupSend",true);
        return intent;
    }
    /**
     * Rebuilds the results in section order, recent first, then subsets, then groups in send mode,
     * so a person found in Recent keeps that position.
     */
    public final void search(String letter) {

        searchResults.clear();
        recentNodes.forEach(firstNode -> searchRecent(letter, firstNode));
        subsetNodes.forEach(firstNode -> searchSubset(letter, firstNode));
        if (groupSendMode) {
            groupNodes.forEach(firstNode -> searchGroup(letter, firstNode));
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on an IO thread. In invite mode it blocks until the group's member UIDs arrive and uses
     * them as invitedIds, so existing members show as selected (and as locked in group-chat mode).
     * It then starts the loaders, each as its own IO task, so this task returns before the
     * sections are built. A failure of this task is shown as a toast with the exception's message.
     */
    public final void loadData(){

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {

            @Override
            public Void doInBackground() throws InterruptedException {
                if(groupAddMode){
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    ArrayList<String> ids = new ArrayList<>();
                    MessageRepository.getInstance().getGroupMembers(chatId, new GroupMembersCallback() {
                        @Override
                        public void onSuccess(List<GroupMember> members) {
                            // invitedIds is assigned before the latch is released, so loaders
                            // started after the wait see the member list.
                            members.forEach(member -> ids.add(member.getUserUid()));
                            invitedIds = ids;
                            countDownLatch.countDown();
                        }

                        @Override
                        public void onFail(int code, String message) {
                            try {
                                throw new Throwable(ErrorMessageHelper.getInstance().getMessage(code,message));
                            } catch (Throwable e) {
                                throw new RuntimeException(ErrorMessageHelper.getInstance().getMessage(code,message));
                            }finally {
                                // Releasing the latch in finally ends the wait even when the
                                // member request fails.
                                countDownLatch.countDown();
                            }
                        }
                    });
                    countDownLatch.await();
                }
                // The loaders run concurrently and report to onPartLoaded in any order.
                loadRecentConversations();
                loadSubsets();
                if (groupSendMode) {
                    loadGroups();
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
            }

            @Override
            public void onFail(Throwable t) {
                ToastHelper.showHighTextIfNotEmpty(t.getMessage());
            }
        });
    }

    /**
     * Loads the subset's friends from the DAO and stores them on the subset. It skips one fixed
     * account id and any disabled account, then returns online friends before offline ones, each
     * group in DAO order, and records the online count. Example: 5 friends, one disabled, 2 online
     * gives [online, online, offline, offline], an online count of 2 and a title count of 4.
     */
    public final List<BaseNode> buildSubsetChildren(SubsetEntity subset) {
        List<BaseNode> children = new ArrayList<>();

        List<ContactSubsetAdapter.ContactNode> onlineList = new ArrayList<>();
        List<ContactSubsetAdapter.ContactNode> offLineList = new ArrayList<>();

        subset.setContactList(ContactDaoManager.getInstance().getFriendsWithSubset(userUid, subset.getUgUuid(), subset.isDefaultSubset()));

        for (ContactEntity bean : subset.getContactList()) {

            // The contact with this fixed UID is never listed in a subset.
            if ("100002".equals(bean.getFriendUserUID())) {
                continue;
            }
            //过滤禁用账号
            if(bean.isStatusDisabled()){
                continue;
            }
            boolean isOnline = FriendStatusManager.getInstance().isOnline(bean.getFriendUserUID());
            if (isOnline) {
                onlineList.add(new ContactSubsetAdapter.ContactNode(bean, true));
            } else {
                offLineList.add(new ContactSubsetAdapter.ContactNode(bean, false));
            }
        }

        subset.setOnlineCount(onlineList.size());

        // Inserting at 0 into the empty list puts online friends ahead of the offline ones added
        // next.
        children.addAll(0, onlineList);
        children.addAll(offLineList);

        return children;
    }

    /**
     * Synchronized, and always reached on the main thread. It expects two reports, or three in
     * send mode. On the last one it hides the loading dialog, merges the sections in display order
     * (recent, groups, subsets) and passes the tree and the locked nodes to the adapter. Any
     * report past the expected count does nothing.
     */
    public final synchronized void onPartLoaded() {
        loadedCount++;
        if (loadedCount == (groupSendMode ? 3 : 2)) {
            hideDialog();
            allNodes.addAll(recentNodes);
            if (groupSendMode) {
                allNodes.addAll(groupNodes);
            }
            allNodes.addAll(subsetNodes);
            nodeAdapter.addData(allNodes);
            nodeAdapter.setLockedNodes(lockedNodes);
        }
    }

    /** the selection is at its cap: 200 members for a new group, 500 when adding to one */
    public final void showMaxTips() {
        // The popup message is filled with the same cap used by the selection checks.
        new XPopup.Builder(this).asCustom(new ContactSelectMaxTipsPopup(this,
                getString(R.string.add_group_member_max, String.valueOf(groupAddMode ? 500 : 200)))).show();
    }
}
