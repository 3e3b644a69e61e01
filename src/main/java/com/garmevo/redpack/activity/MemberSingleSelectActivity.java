/*
 * Lets the user pick one member of a group chat and hands that member back to the caller. initView
 * reads the chat id, builds the list adapter and loads the members; fetchMembers keeps them, minus
 * the logged-in user, in members, which the list shows. Typing in the search box replaces the rows
 * with search replies, and clearing the box puts members back. Tapping a row ends the activity
 * with RESULT_OK and the chosen GroupMember under the "result" extra.
 */
package com.garmevo.redpack.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.im.readpack.R;
import com.garmevo.im.readpack.databinding.ActivityMemberSingleSelectBinding;
import com.garmevo.imsdk.contact.adapter.GroupContactAdapter;
import com.garmevo.imsdk.netty.model.GroupMember;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import unnamed.GroupMembersCallback;
import unnamed.AppSettings;
import unnamed.ErrorMessageHelper;
import unnamed.MemberListCallback;
import unnamed.MessageRepository;
import unnamed.ToastHelper;

public class MemberSingleSelectActivity extends BaseActivity<ActivityMemberSingleSelectBinding> {

    /**
     * Full member list of the chat, without the current user; the list shows it whenever the
     * search box is empty.
     */
    public List<GroupMember> members = new CopyOnWriteArrayList<>();
    public List<GroupMember> searchResults = new CopyOnWriteArrayList<>();
    public String chatId;
    public GroupContactAdapter adapter;

    /**
     * initView reads the id back from the same "chatId" extra. An absent or empty id means no
     * members are requested.
     */
    public static Intent newIntent(Context context, String chatId) {
        Intent intent = new Intent(context, MemberSingleSelectActivity.class);
        intent.putExtra("chatId", chatId);
        return intent;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.contact_group_title));
        chatId = getIntent().getStringExtra("chatId");
        initAdapter();
        loadMembers();
    }

    public final void initAdapter() {
        adapter = new GroupContactAdapter(R.layout.item_group_contact, false);
        adapter.setOperateType(0);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setNestedScrollingEnabled(false);
    }

    public final void loadMembers() {
        // The spinner shows only on a first load, while members is still empty, so a later reload
        // keeps the current rows without a dialog.
        if (members.size() == 0) {
            showLoadingDialog("");
        }
        fetchMembers();
        // With no chat id, fetchMembers sends no request, so no callback would close the dialog;
        // it is closed here instead. When a request is sent, both of its callbacks close it.
        if (TextUtils.isEmpty(chatId)) {
            hideDialog();
        }
    }

    public final void fetchMembers() {
        final String currentUserUid = AppSettings.getInstance().getLoginInfo().getUserUID();
        if (!TextUtils.isEmpty(chatId)) {
            MessageRepository.getInstance().getGroupMembers(chatId, new GroupMembersCallback() {
                @Override
                public void onSuccess(List<GroupMember> list) {
                    hideDialog();
                    if (list != null) {
                        // leave out the current user
                        List<GroupMember> result = list.stream().filter(i ->
                                !currentUserUid.equals(i.getUserUid())).collect(Collectors.toList());
                        // Clearing and refilling replaces the contents in place, so members stays
                        // the same list object that the search box restores on empty text.
                        members.clear();
                        members.addAll(result);
                        adapter.setList(members);
                    }
                }

                @Override
                public void onFail(int code, String info) {
                    hideDialog();
                    ToastHelper.showHighTextIfNotEmpty(
                            ErrorMessageHelper.getInstance().getMessage(code, info));
                }
            });
        }
    }

    @Override
    public void onEvent() {
        mBinding.memberSearchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // INVISIBLE rather than GONE keeps the clear icon's space in the layout as text
                // comes and goes.
                mBinding.clearIv.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                if (editable.length() == 0) {
                    adapter.setList(members);
                } else {
                    searchMembers(editable.toString());
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The activity's adapter is read for its typed getData(). Position indexes
                // whichever list is shown now, the full list or the search results.
                GroupMember groupMember = MemberSingleSelectActivity.this.adapter.getData().get(position);
                if (groupMember != null) {
                    Intent intent = new Intent();
                    intent.putExtra("result", groupMember);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Asks the repository for members of this chat that match keyword and shows the list it
     * returns in place of the current rows. members itself is left untouched, so clearing the box
     * restores it.
     */
    public final void searchMembers(String keyword) {
        searchResults.clear();
        MessageRepository.getInstance().searchGroupMembers(chatId, keyword, false, true, true,
                new MemberListCallback() {
                    @Override
                    public void onResult(List<GroupMember> list) {
                        adapter.setList(list);
                    }
                });
    }
}
