/*
 * Builds the contacts tab: a list whose header rows are "new friend" with a count badge, an
 * optional file-helper row and a group-chat row, plus a search entry and a plus icon shown only
 * when a setting allows adding friends. initView calls setupRecyclerView, which creates the
 * adapter and every header view and stores them in fields. initData wires the clicks and
 * subscribes to the "showFileHelper" bus key, whose handler adds or removes the file-helper header
 * through those same fields. The new-friend count can arrive before or after the header exists,
 * because it is kept in a field and applied when the header is built. A successful return from the
 * new-friend screen posts "updateSubsetList" so the contact list is fetched again.
 */
package com.garmevo.imsdk.contact.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garmevo.base.fragment.BaseFragment;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.databinding.HeaderContactFileHelperBinding;
import com.garmevo.imsdk.contact.databinding.HeaderContactGroupChatBinding;
import com.garmevo.imsdk.contact.databinding.HeaderContactNewFriendBinding;
import com.garmevo.imsdk.contact.activity.NewFriendActivity;
import com.garmevo.imsdk.contact.activity.SearchActivity;
import com.garmevo.imsdk.contact.activity.SearchFriendActivity;
import com.garmevo.imsdk.contact.adapter.FrgFriendAdapter;
import com.garmevo.imsdk.contact.databinding.FragmentContactBinding;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.contact.model.ContactEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppSettings;
import unnamed.FeatureFlags;
import unnamed.IntentFactory;
import unnamed.LiveDataBus;
import unnamed.ToastHelper;

public class FriendFragment extends BaseFragment<FragmentContactBinding> {

    private FrgFriendAdapter adapter;
    /**
     * Kept so that a count set before the header is inflated is still shown when setupRecyclerView
     * builds the header.
     */
    private int newFriendCount;
    /**
     * Null until setupRecyclerView runs, which is why setNewFriendCount checks it before touching
     * the badge.
     */
    private TextView newFriendNumView;
    /**
     * Inflated once and reused for every add and remove; whether it has a parent tells if it is
     * currently in the adapter.
     */
    private View fileHelperHeader;

    // 注册新的好友页面的结果启动器
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onNewFriendResult
    );

    public static FriendFragment newInstance() {
        return new FriendFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    public void initView() {

        applyStatusBarPadding(binding.friendRoot);

        // 初始化适配器和布局管理器
        setupRecyclerView();

        // 加号添加好友入口控制
        String strAllowAddFriend = AppSettings.getInstance().getAllowAddFriend();
        // Only the exact string "true" shows the icon, so a null, empty or differently cased
        // setting hides it.
        boolean allowAddFriend   = "true".equals(strAllowAddFriend);
        binding.titleRightIcon.setVisibility(allowAddFriend ? View.VISIBLE : View.GONE);
    }

    // 新的好友页面返回的结果处理
    private void onNewFriendResult(ActivityResult result) {
        // A cancelled or otherwise finished screen returns without posting, so the contact list is
        // only refreshed on RESULT_OK.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // 通知联系人列表重新拉取
            LiveDataBus.getInstance().with("updateSubsetList").setValue("");
        }
    }

    private void onSearchFriendClick(View view) {
        SearchFriendActivity.start(getActivity());
    }

    private void onSearchClick(View view) {
        SearchActivity.start(getActivity());
    }

    @Override
    public void initData() {
        // 加号入口点击
        setDebouncingClickListener(binding.titleRightIcon, this::onSearchFriendClick);
        setDebouncingClickListener(binding.fragmentContactSearchEdt, this::onSearchClick);


        // The fragment is the lifecycle owner of this observer, and the payload is ignored; each
        // post just re-reads FeatureFlags.fileHelperVisible.
        LiveDataBus.getInstance()
                .with("showFileHelper")
                .observe(this, msg -> updateFileHelperHeader(msg));
    }

    private void updateFileHelperHeader(Object msg) {
        if (FeatureFlags.fileHelperVisible){
            // Index 1 places the file helper right after the new-friend header at index 0; a header
            // already shown is not added twice.
            if (fileHelperHeader.getParent() == null) {
                adapter.addHeaderView(fileHelperHeader, 1);
            }
        } else {
            adapter.removeHeaderView(fileHelperHeader);
        }
    }

    private void setupRecyclerView() {
        // 1. 初始化适配器
        List<String> dataList = new ArrayList<>();
        // 添加一个占位数据
        dataList.add("default");
        // The adapter starts with one placeholder entry rather than an empty list.
        adapter = new FrgFriendAdapter(R.layout.item_frg_contact_rv, dataList);

        // 2. 添加头部视图
        // 2.1 添加“新的好友”
        HeaderContactNewFriendBinding newFriendHeader = HeaderContactNewFriendBinding.inflate(LayoutInflater.from(getActivity()));
        View itemView = newFriendHeader.getRoot();
        newFriendNumView = newFriendHeader.tvContactTopItemNewFriendNum;
        // Badge text, for example: 5 gives "5", 120 gives "99+", and 0 or a negative count hides
        // the badge. setNewFriendCount repeats the same rule.
        if(newFriendCount > 0) {
            String str = newFriendCount > 99 ? "99+" : newFriendCount + "";
            newFriendNumView.setVisibility(View.VISIBLE);
            newFriendNumView.setText(str);
        } else {
            newFriendNumView.setVisibility(View.GONE);
        }
        // The new-friend header always takes position 0; the file-helper index 1 used here and in
        // updateFileHelperHeader relies on that.
        adapter.addHeaderView(itemView, 0);
        // 2.2 添加 “文件传輸助手”
        fileHelperHeader = HeaderContactFileHelperBinding.inflate(LayoutInflater.from(getActivity())).getRoot();
        fileHelperHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The file helper is looked up under the logged-in user's UID and the fixed
                // ContactEntity.USER_FILE_HELPER id; a missing row is handled in
                // startFileHelperChat.
                ContactEntity friend = ContactDaoManager.getInstance().getFriend(AppSettings.getInstance().getLoginInfo().getUserUID(), ContactEntity.USER_FILE_HELPER);
                startFileHelperChat(friend);
            }
        });
        if (FeatureFlags.fileHelperVisible){
            adapter.addHeaderView(fileHelperHeader, 1);
        }

        // 2.3 添加“群聊”
        View groupItemView = HeaderContactGroupChatBinding.inflate(LayoutInflater.from(getActivity())).getRoot();
        // Appended at the current header count, so the group row lands at index 2 when the file
        // helper was added and at 1 when it was not. A file helper inserted later at index 1 still
        // goes before it.
        adapter.addHeaderView(groupItemView, adapter.getHeaderLayoutCount());

        // 3. 点击事件监听
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 发起跳转
                Intent intent = new Intent(getActivity(), NewFriendActivity.class);
                // Launched through resultLauncher rather than startActivity so that
                // onNewFriendResult receives the result code.
                resultLauncher.launch(intent);
            }
        });

        groupItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = IntentFactory.create("com.garmevo.im.chat.activity.GroupApplyListActivity");
                startActivity(intent);
            }
        });

        // 4. 绑定适配器
        binding.fragmentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.fragmentRecyclerView.setAdapter(adapter);
    }

    private void startFileHelperChat(ContactEntity friend){
        // With no file-helper contact stored, a toast with the business_code_44004 string is shown
        // and no screen opens.
        if(null == friend){
            ToastHelper.showHighTextIfNotEmpty(getStringById(R.string.business_code_44004));
            return;
        }

        Intent intent = IntentFactory.create("com.garmevo.im.chat.activity.FileHelperChatActivity");
        intent.putExtra("chatId", friend.getFriendUserUID());
        // The display name follows getNickNameOrRemark: the disabled label, else the remark, else
        // the nickname.
        intent.putExtra("chatName", friend.getNickNameOrRemark());
        intent.putExtra("chatAvatar", friend.getAvatar());
        startActivity(intent);
    }

    /**
     * Safe to call before the view exists; the count is stored for setupRecyclerView, and the
     * badge is updated at once only when it is already inflated.
     */
    public void setNewFriendCount(int newFriendCount) {
        this.newFriendCount = newFriendCount;
        if(newFriendNumView != null) {
            if(newFriendCount > 0) {
                String str = newFriendCount > 99 ? "99+" : newFriendCount + "";
                newFriendNumView.setVisibility(View.VISIBLE);
                newFriendNumView.setText(str);
            } else {
                newFriendNumView.setVisibility(View.GONE);
            }
        }
    }
}
