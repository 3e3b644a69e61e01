/*
 * Lets the user pick members of one group chat, either to start or extend a group call or to
 * remove them from the group; the intent extras read in initView choose the mode. onEvent expects
 * initView to have run first, since it uses the adapter that initView creates. It then wires the
 * listeners and loads members through MessageRepository. Members are turned into sorted
 * ContactEntity lists on an IO thread and stored in members, and the adapter is updated on the UI
 * thread. The header's right button either submits call members after a permission check or asks
 * for confirmation and then removes the selected members.
 */
package com.garmevo.imsdk.contact.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.api.UserInfoApi;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.adapter.ContactInviteAdapter;
import com.garmevo.imsdk.contact.databinding.ActivityContactInviteBinding;
import com.garmevo.imsdk.contact.model.ContactEntity;
import com.garmevo.imsdk.contact.pop.RemoveGroupContactPop;
import com.garmevo.imsdk.netty.model.GroupMember;
import com.garmevo.imsdk.netty.model.call.CallMemberDTO;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import unnamed.CallAbilityManager;
import unnamed.AppSettings;
import unnamed.ErrorMessageHelper;
import unnamed.GroupMembersCallback;
import unnamed.GroupPrivateChatCallback;
import unnamed.IntentFactory;
import unnamed.MemberListCallback;
import unnamed.MessageFacade;
import unnamed.MessageRepository;
import unnamed.ContactComparator;
import unnamed.ToastHelper;

public class ContactRemoveActivity extends BaseActivity<ActivityContactInviteBinding> {

    private ImageView backIv;
    private TextView titleTv;
    private TextView rightTv;

    /**
     * Only compared with 1: when it is 1, members whose role is 1 are left out of the removal
     * list, and the filtered search gets a different flag.
     */
    private int groupRole;
    private boolean isGroupCall;
    private boolean isGroupCallVideo;
    private boolean isGroupCallAddMember;
    /**
     * In group-call mode, updateConfirmButton, initView and onGroupMembersLoaded call size and
     * contains on this list without a null check, so the extra must be supplied in that mode.
     */
    private ArrayList<String> invitedContactIds;
    private String chatId;
    private String callId;
    private String selfUid = "";
    private String selfNickname = "";
    private String selfAvatar = "";

    private LinearLayoutManager layoutManager;
    private ContactInviteAdapter adapter;
    /**
     * Written from IO threads and read on the UI thread, which is why a copy-on-write list is used
     * for both this and searchResults.
     */
    private List<ContactEntity> members = new CopyOnWriteArrayList<>();
    private List<ContactEntity> searchResults = new CopyOnWriteArrayList<>();
    /**
     * Bumped on every text change; each async search captures it and drops its result if it has
     * changed since, so only the latest query reaches the adapter.
     */
    private int searchSeq;



    @Override
    public void onEvent() {
        click(backIv, this::onBackClicked);
        click(rightTv, this::onRightClicked);

        mBinding.contactSearchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.clearIv.setVisibility((s.length() > 0 ? View.VISIBLE : View.INVISIBLE));
                // Incremented before the empty-text branch as well, so a search still in flight
                // when the box is cleared cannot overwrite the restored full list.
                searchSeq++;
                if (s.length() == 0) {
                    adapter.setList(members);
                } else {
                    searchMembers(s.toString());
                }
            }
        });
        click(mBinding.clearIv, this::clearSearch);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Uses the outer adapter field because the callback parameter of the same name
                // hides it.
                ContactEntity contactEntity = ContactRemoveActivity.this.adapter.getData().get(position);
                if (null == contactEntity) {
                    return;
                }
                ContactRemoveActivity.this.adapter.toggleSelection(contactEntity);
                updateConfirmButton();
            }
        });
        loadInitialMembers();

    }

    private void onBackClicked(View view) {
        this.getOnBackPressedDispatcher().onBackPressed();
    }

    private void onRightClicked(View view) {
        // Call mode skips the confirmation popup; removal mode passes the popup's boolean on to
        // the server request as isClean.
        if (isGroupCall) {
            submitCallMembersAsync();
            return;
        }
        RemoveGroupContactPop removeGroupContactPop = new RemoveGroupContactPop(ContactRemoveActivity.this);
        new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(removeGroupContactPop).show();
        removeGroupContactPop.setOnConfirmClickListener(isClear -> {
            onRemoveConfirmed(isClear);
        });
    }

    private void onRemoveConfirmed(boolean isClear) {
        removeSelectedMembers(isClear);
    }

    /**
     * Returns Unit because it is handed to checkCallPermission as a callback. When adding to an
     * existing call, only the picked members are sent. When starting a new call, the current user
     * is appended to the list first.
     */
    private Unit submitCallMembers() {
        ArrayList<CallMemberDTO> groupCallMembers = new ArrayList<>();
        List<ContactEntity> selectedContacts = adapter.getCheckedContacts();
        for (ContactEntity selectedContact : selectedContacts) {
            CallMemberDTO callMemberDTO = new CallMemberDTO();
            callMemberDTO.setId(selectedContact.getFriendUserUID());
            callMemberDTO.setAvatar(selectedContact.getAvatar());
            callMemberDTO.setName(selectedContact.getNickname());
            groupCallMembers.add(callMemberDTO);
        }
        // Adding to a running call needs callId, while starting a new call needs chatId and the
        // video flag.
        if (isGroupCallAddMember) {
            CallAbilityManager.getInstance().addGroupCallMembers(callId, groupCallMembers);
        } else {
            // add self
            CallMemberDTO callMemberDTO = new CallMemberDTO();
            callMemberDTO.setId(selfUid);
            callMemberDTO.setAvatar(selfAvatar);
            callMemberDTO.setName(selfNickname);
            groupCallMembers.add(callMemberDTO);
            CallAbilityManager.getInstance().startGroupCall(chatId, groupCallMembers, isGroupCallVideo);
        }
        // Closing here goes through onHandleOnBackPressed, which brings the call page back to the
        // front in add-member mode.
        this.getOnBackPressedDispatcher().onBackPressed();
        return null;
    }

    @Override
    public boolean onHandleOnBackPressed() {
        if (isGroupCall) {
            if (isGroupCallAddMember) {
                // 通话场景下返回，转入通话页面
                CallAbilityManager.getInstance().restartCallPageToFront();
            }
        }
        return false;
    }

    private void submitCallMembersAsync() {
        // Passed as a callback, so members are only submitted if checkCallPermission invokes it.
        CallAbilityManager.getInstance().checkCallPermission(this::submitCallMembers);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        chatId = getIntent().getStringExtra("mChatId");
        callId = getIntent().getStringExtra("mCallId");
        groupRole = getIntent().getIntExtra("mGroupRole", 0);
        isGroupCall = getIntent().getBooleanExtra("isGroupCall", false);
        isGroupCallVideo = getIntent().getBooleanExtra("isGroupCallVideo", false);
        isGroupCallAddMember = getIntent().getBooleanExtra("isGroupCallAddMember", false);
        invitedContactIds = getIntent().getStringArrayListExtra("invitedContactIds");
        backIv = mBinding.getRoot().findViewById(R.id.header_left_back_iv);
        titleTv = mBinding.getRoot().findViewById(R.id.header_title_tv);
        rightTv = mBinding.getRoot().findViewById(R.id.header_right_tv);
        if (isGroupCall) {
            titleTv.setText(getString(R.string.contact_select_title));
            // Before members load, the count shows the number of invited ids, for example "(2)"
            // when two ids were passed.
            rightTv.setText(StringUtils.getString(R.string.complete) + "(" +
                    invitedContactIds.size() + ")");
        } else {
            titleTv.setText(getString(R.string.contact_remove_title));
            // An empty format argument gives the label with no count until something is selected.
            rightTv.setText(getResources().getString(R.string.contact_remove, ""));
        }
        UserInfoApi.UserInfo userInfo = AppSettings.getInstance().getUserInfo();
        // A missing user record leaves the self id, name and avatar as empty strings, which are
        // then used for the self entry of a new call and for the self-skip check.
        selfUid = userInfo == null ? "" : userInfo.getUserUid();
        selfNickname = userInfo == null ? "" : userInfo.getNickname();
        selfAvatar = userInfo == null ? "" : userInfo.getAvatar();
        mBinding.sidebarView.setVisibility(View.GONE);
        initAdapter();
    }

    private void initAdapter() {
        adapter = new ContactInviteAdapter(R.layout.item_contact_invite, false, this);
        layoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setNestedScrollingEnabled(false);
    }

    private void loadInitialMembers() {
        // The loading dialog appears only when no members have been loaded yet.
        if (members.size() == 0) {
            showLoadingDialog("");
        }
        requestMembers();
    }

    private void requestMembers() {
        // Without a chat id, no request is made.
        if (TextUtils.isEmpty(chatId)) {
            return;
        }
        MessageRepository.getInstance().getGroupMembers(chatId, new GroupMembersCallback() {
            @Override
            public void onSuccess(List<GroupMember> groupMembers) {
                // Conversion and sorting run off the main thread, and the dialog is hidden in
                // onSuccess once doInBackground finishes; the adapter update is posted separately
                // by the loader methods.
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        hideDialog();
                    }

                    @Override
                    public Void doInBackground() {
                        if (isGroupCall) {
                            onGroupMembersLoaded(groupMembers);
                        } else {
                            setCandidateMembers(groupMembers);
                        }
                        return null;
                    }
                });
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                hideDialog();
                ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getErrorMessage(errorCode, errorMsg));
            }
        });
    }

    private void clearSearch(View view) {
        mBinding.contactSearchEdt.setText("");
    }

    private void searchMembers(String condition) {
        // Clearing immediately empties the backing list, while the displayed list changes only
        // when a current result arrives.
        searchResults.clear();
        final int seq = searchSeq;

        if (isGroupCall) {
            MessageRepository.getInstance().searchGroupMembers(chatId, condition, new MemberListCallback() {
                @Override
                public void onResult(List<GroupMember> list) {
                    ThreadUtils.runOnUiThread(() -> {
                        // The check runs on the UI thread, where searchSeq is also changed, so it
                        // compares against the latest keystroke.
                        if (seq == searchSeq) {
                            loadContactsFromMembers(list);
                        }
                    });
                }
            });
        } else {
            // This differs from the call-mode search by using the filtered variant, with one flag
            // set to groupRole != 1.
            MessageRepository.getInstance().searchGroupMembersWithFilter(chatId, condition, false, groupRole != 1, false, new MemberListCallback() {
                @Override
                public void onResult(List<GroupMember> list) {
                    ThreadUtils.runOnUiThread(() -> {
                        if (seq == searchSeq) {
                            loadContactsFromMembers(list);
                        }
                    });
                }
            });
        }
    }

    private void loadContactsFromMembers(List<GroupMember> groupMembers) {
        // Captured again because another keystroke can arrive while the conversion below runs in
        // the background.
        final int seq = searchSeq;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<ContactEntity>>() {
            @Override
            public void onSuccess(List<ContactEntity> result) {
                // A newer query has started, so this result is dropped rather than replacing the
                // list.
                if (seq != searchSeq) {
                    return;
                }
                searchResults.clear();
                searchResults.addAll(result);
                adapter.setList(searchResults);
            }

            @Override
            public List<ContactEntity> doInBackground() {
                List<ContactEntity> list = new ArrayList<>();
                // A null member list gives an empty result, which empties the displayed list.
                if (groupMembers == null) {
                    return list;
                }
                for (GroupMember member : groupMembers) {
                    ContactEntity entity = new ContactEntity();
                    entity.setAvatar(member.getUserAvatar());
                    entity.setNickname(member.getRealShowName());
                    entity.setFriendUserUID(member.getUserUid());
                    entity.setRoleName(member.getRoleName());
                    entity.setRoleNameEn(member.getRoleNameEn());
                    entity.setHeadWearUrl(member.getHeadWearUrl());
                    entity.generatePy();
                    list.add(entity);
                }
                // Each entity gets its pinyin generated before the list is sorted with
                // ContactComparator.
                Collections.sort(list, new ContactComparator());
                return list;
            }
        });
    }

    private void onGroupMembersLoaded(List<GroupMember> groupMembers) {
        if (groupMembers == null) {
            return;
        }

        List<ContactEntity> memberList = new ArrayList<>();
        List<ContactEntity> selectedMembers = new ArrayList<>();
        for (GroupMember member : groupMembers) {
            // Role-3 members never appear in the call picker.
            if (member.getRole() == 3) {
                continue;
            }
            ContactEntity entity = new ContactEntity();
            entity.setAvatar(member.getUserAvatar());
            entity.setNickname(member.getRealShowName());
            entity.setRoleName(member.getRoleName());
            entity.setRoleNameEn(member.getRoleNameEn());
            entity.setHeadWearUrl(member.getHeadWearUrl());
            entity.setFriendUserUID(member.getUserUid());
            entity.generatePy();
            memberList.add(entity);

            // 只来填充之前已邀请好友的列表
            if (invitedContactIds.contains(entity.getFriendUserUID())) {
                selectedMembers.add(entity);
            }
        }
        Collections.sort(memberList, new ContactComparator());
        members.clear();
        members.addAll(memberList);
        // The adapter is only touched on the UI thread, after members already holds the sorted
        // list.
        ThreadUtils.runOnUiThread(() -> {
            applySelectedMembers(selectedMembers);
        });
    }

    private void setCandidateMembers(List<GroupMember> groupMembers) {
        if (groupMembers == null) {
            return;
        }

        List<ContactEntity> memberList = new ArrayList<>();
        for (GroupMember member : groupMembers) {
            // 跳过自己以及不可移除的成员
            if (TextUtils.equals(member.getUserUid(), selfUid)) {
                continue;
            }
            if (member.getRole() == 3) {
                continue;
            }
            if (member.getRole() == 2) {
                continue;
            }
            if (groupRole == 1 && member.getRole() == 1) {
                continue;
            }
            ContactEntity entity = new ContactEntity();
            entity.setAvatar(member.getUserAvatar());
            entity.setNickname(member.getRealShowName());
            entity.setFriendUserUID(member.getUserUid());
            entity.setRoleName(member.getRoleName());
            entity.setRoleNameEn(member.getRoleNameEn());
            entity.setHeadWearUrl(member.getHeadWearUrl());
            entity.generatePy();
            memberList.add(entity);
        }
        Collections.sort(memberList, new ContactComparator());

        members.clear();
        members.addAll(memberList);
        // The adapter and button are refreshed on the UI thread because this runs inside the IO
        // task.
        ThreadUtils.runOnUiThread(this::refreshAdapterList);
    }

    private void refreshAdapterList() {
        adapter.setList(members);
        updateConfirmButton();
    }

    private void applySelectedMembers(List<ContactEntity> selectedMembers) {
        adapter.setList(members);
        // Selection is applied after setList so it applies to the list just loaded.
        adapter.addSelectedContacts(selectedMembers);
        updateConfirmButton();
    }

    @SuppressLint("SetTextI18n")
    private void updateConfirmButton() {
        int selectedCount = adapter.getSelectedContacts().size();

        if (isGroupCall) {
            // The button is enabled only when more are selected than were already invited; with 2
            // invited, it enables at 3 selected (3 > 2) and shows "(3)".
            rightTv.setEnabled(selectedCount > invitedContactIds.size());
            rightTv.setText(StringUtils.getString(R.string.complete) + "(" + selectedCount + ")");
        } else {
            // In removal mode, at least one selection is needed; with 3 selected the format
            // argument is "(3)", and with none it is empty.
            rightTv.setEnabled(selectedCount >= 1);
            if (selectedCount >= 1) {
                rightTv.setText(StringUtils.getString(R.string.contact_remove, "(" + selectedCount + ")"));
            } else {
                rightTv.setText(StringUtils.getString(R.string.contact_remove, ""));
            }
        }
    }

    private void removeSelectedMembers(boolean isClean) {
        List<ContactEntity> selected = adapter.getSelectedContacts();
        // With nothing selected, no request is sent and no dialog is shown.
        if (selected.size() > 0) {
            showLoadingDialog("");
            MessageRepository.getInstance().removeGroupMembers(this.chatId, getFriendUserIds(selected), isClean, new GroupPrivateChatCallback() {

                @Override
                public void onSuccess() {
                    // For each removed uid, the removed members are passed to
                    // MessageFacade.containsGroupMember before the dialog is hidden.
                    for (ContactEntity entity : selected) {
                        MessageFacade.getInstance().containsGroupMember(chatId, entity.getFriendUserUID());
                    }
                    hideDialog();
                    ToastHelper.showHighTextIfNotEmpty(getString(R.string.contact_remove_success));
                    // Opens the group settings screen by class name with a refresh flag and then
                    // closes this screen.
                    Intent intent = IntentFactory.create("com.garmevo.im.chat.activity.GroupChatSettingActivity");
                    intent.putExtra("chatId", chatId);
                    intent.putExtra("isNeedRefresh", true);
                    startActivity(intent);
                    getOnBackPressedDispatcher().onBackPressed();
                }

                @Override
                public void onFail(int code, String errorMsg) {
                    // On failure the screen stays open with the selection unchanged, so the user
                    // can retry.
                    hideDialog();
                    String promptMessage = ErrorMessageHelper.getInstance().getErrorMessage(code, errorMsg);
                    ToastHelper.showHighTextIfNotEmpty(promptMessage);
                }

            });
        }
    }

    /**
     * Returns the uids in the same order as the given list; an empty list gives an empty result.
     */
    public final ArrayList<String> getFriendUserIds(List<ContactEntity> list) {
        ArrayList<String> strings = new ArrayList<>();
        if (list.size() > 0) {
            for (ContactEntity entity : list) {
                strings.add(entity.getFriendUserUID());
            }
        }
        return strings;
    }
}
