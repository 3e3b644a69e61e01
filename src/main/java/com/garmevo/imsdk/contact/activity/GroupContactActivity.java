/*
 * Shows a group's members and, depending on the operateType extra, lets the user view details,
 * pick a new owner, choose admins or choose members to mute. initView reads the extras, sets the
 * title and header button, builds the adapter and loads members; onEvent wires the back, search,
 * clear, header and row clicks. Loaded members are filtered per mode into members, with some rows
 * pre-checked, and search swaps the adapter list without touching members. The header button sends
 * only newly checked uids, either as an admin update or as a mute request with a duration picked
 * in a bottom sheet, and closes with RESULT_OK on success.
 */
package com.garmevo.imsdk.contact.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.view.custom.CustomRightBluePopup;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.adapter.ForbidDialogAdapter;
import com.garmevo.imsdk.contact.adapter.GroupContactAdapter;
import com.garmevo.imsdk.contact.databinding.ActivityGroupContactBinding;
import com.garmevo.imsdk.netty.model.GroupMember;
import com.luck.picture.lib.utils.UiModeUtil;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ForbidResultListener;
import unnamed.GroupMembersCallback;
import unnamed.MemberListCallback;
import unnamed.MessageRepository;
import unnamed.ErrorMessageHelper;
import unnamed.ToastHelper;

/**
 * 功能：群联系人列表
 */
public class GroupContactActivity extends BaseActivity<ActivityGroupContactBinding> {
    /**
     * Read from the mChatId extra; every repository call uses it, and when it is empty no members
     * are loaded.
     */
    public String chatId;
    public ImageView backIv;
    public TextView titleTv;
    public GroupContactAdapter adapter;
    /**
     * Full filtered member list for the current mode; the adapter is reset to it whenever the
     * search box is emptied.
     */
    public List<GroupMember> members = new CopyOnWriteArrayList<>();
    public List<GroupMember> searchResults = new CopyOnWriteArrayList<>();
    public boolean isHideContactDetail = false; //是否隐藏联系人详情
    /**
     * Only assigned when the extra is present, otherwise left false; it is passed to the adapter
     * when the adapter is created.
     */
    public boolean isOpenActive;
    public int operateType = 0; //0:原始群聊联系人 1:转让群主 2:管理 3:禁言
    /**
     * forbidTimes and forbidTitles are parallel arrays indexed by the row picked in the mute
     * sheet; they are loaded only when operateType is 3, so they stay null in the other modes.
     */
    public int[] forbidTimes;
    public String[] forbidTitles;
    /**
     * Read with a default of 0; when it is 1, mute mode also hides members whose role is 1 and
     * excludes the owner from search.
     */
    public int groupRole;
    /**
     * Uids passed in by the caller; this may be null when the extra is missing. In mute mode,
     * matching members start checked.
     */
    public ArrayList<String> alreadySelectIds;

    @Override
    public void initView() {

        chatId = getIntent().getStringExtra("mChatId");

        isHideContactDetail = getIntent().getBooleanExtra("isHideContactDetail", false);

        if (getIntent().hasExtra("isOpenActive")) {
            isOpenActive = getIntent().getBooleanExtra("isOpenActive", false);
        }

        operateType = getIntent().getIntExtra("operateType", 0);

        groupRole = getIntent().getIntExtra("groupRole", 0);

        alreadySelectIds = getIntent().getStringArrayListExtra("alreadySelectIds");

        backIv = mBinding.areaActionBar.headerLeftBackIv;
        titleTv = mBinding.areaActionBar.headerTitleTv;

        String title = getString(R.string.contact_group_title);
        if (operateType == 1) {
            title = getString(R.string.group_manager_change_master);
        } else if (operateType == 2) {
            title = getString(R.string.contact_group_admin);
        } else if (operateType == 3) {
            title = getString(R.string.contact_forbid_single);
            forbidTitles = getResources().getStringArray(R.array.forbid_title_array);
            forbidTimes = getResources().getIntArray(R.array.forbid_time);
        }

        titleTv.setText(title);

        // The header button only submits a selection, so it is shown only for the admin and mute
        // modes.
        if (operateType == 2 || operateType == 3) {
            mBinding.areaActionBar.headerRightTv.setVisibility(View.VISIBLE);
        } else {
            mBinding.areaActionBar.headerRightTv.setVisibility(View.GONE);
        }

        //初始化适配器
        initAdapter();

        // Must run after initAdapter because it reads the adapter's checked lists; with nothing
        // checked, it disables the button.
        updateConfirmButton();

        //刷新数据
        refreshData();
    }

    @Override
    public void onEvent() {
        click(backIv, this::onBackClick);
        mBinding.contactSearchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text restores the full list instead of running an empty search.
                mBinding.clearIv.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                if (s.length() == 0) {
                    adapter.setList(members);
                } else {
                    searchMembers(s.toString());
                }
            }
        });
        click(mBinding.clearIv, this::clearSearch);
        click(mBinding.areaActionBar.headerRightTv, this::onHeaderRightClick);
        // Row clicks go to MemberClickListener; this relies on adapter having been built in
        // initView.
        adapter.setOnItemClickListener(new MemberClickListener(this));
    }

    /**
     * 搜索群成员
     */
    public final void searchMembers(String query) {
        searchResults.clear();
        // General members are always included; isIncludeAdmin is false in modes 1 to 3, and
        // isIncludeOwner is false only in mode 3 when groupRole is 1.
        boolean isGeneralMember = true;
        boolean isIncludeAdmin = true;
        boolean isIncludeOwner = true;
        if (operateType == 1 || operateType == 2) {
            isIncludeAdmin = false;
            isIncludeOwner = true;
        } else if (operateType == 3) {
            isIncludeAdmin = false;
            isIncludeOwner = groupRole != 1;
        }
        MessageRepository.getInstance().searchGroupMembers(chatId, query, isGeneralMember, isIncludeOwner, isIncludeAdmin, new MemberListCallback() {
            @Override
            public void onResult(List<GroupMember> members) {
                // Results for a query that is no longer in the box are ignored.
                if (!query.equals(mBinding.contactSearchEdt.getText().toString())) {
                    return;
                }
                // Search results replace the adapter list only; members is left as is, so clearing
                // the box can restore it.
                adapter.setList(members);
            }
        });
    }

    /**
     * 加载群成员
     */
    public final void loadMembers() {
        if (!TextUtils.isEmpty(chatId)) {
            MessageRepository.getInstance().getGroupMembers(chatId, new GroupMembersCallback() {
                @Override
                public void onSuccess(List<GroupMember> retList) {
                    hideDialog();
                    // A null list leaves the previous members in place.
                    if (retList == null) return;
                    members.clear();
                    // Each mode filters retList before it reaches members: modes 1 and 2 drop
                    // roles 2 and 3, mode 3 also drops role 1 when groupRole is 1, and mode 0
                    // keeps everyone.
                    if (operateType == 1) {
                        for (GroupMember member : retList) {
                            if (member.getRole() == 3 || member.getRole() == 2) {
                                continue;
                            }
                            members.add(member);
                        }
                    } else if (operateType == 3) {
                        List<GroupMember> preCheckedMembers = new CopyOnWriteArrayList<>();
                        for (GroupMember member : retList) {
                            if (member.getRole() == 3 || member.getRole() == 2 || (groupRole == 1 && member.getRole() == 1)) {
                                continue;
                            }
                            // Members whose uid the caller passed in start checked; they are still
                            // added to members, so they stay visible.
                            if (alreadySelectIds != null && alreadySelectIds.contains(member.getUserUid())) {
                                preCheckedMembers.add(member);
                            }
                            members.add(member);
                        }
                        // Setting the pre-checked list before refreshHeader lets the button count
                        // leave these rows out.
                        adapter.setPreCheckedMembers(preCheckedMembers);
                        refreshHeader();
                    } else if (operateType == 2) {
                        List<GroupMember> preCheckedMembers = new CopyOnWriteArrayList<>();
                        for (GroupMember member : retList) {
                            if (member.getRole() == 3 || member.getRole() == 2) {
                                continue;
                            }
                            // In admin mode, members with role 1 start checked, so only members
                            // checked on top of them count as a change.
                            if (member.getRole() == 1) {
                                preCheckedMembers.add(member);
                            }
                            members.add(member);
                        }
                        adapter.setPreCheckedMembers(preCheckedMembers);
                        refreshHeader();
                    } else {
                        members.addAll(retList);
                    }
                    adapter.setList(members);
                }

                @Override
                public void onFail(int errorCode, String message) {
                    hideDialog();
                    // On failure a toast is shown; the current list stays.
                    ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getMessage(errorCode, message));
                }
            });
        }
    }

    /**
     * 刷新数据
     */
    public final void refreshData() {
        // The loading dialog is shown only when no members are loaded yet, so later refreshes keep
        // the current list visible.
        if (members.size() == 0) {
            showLoadingDialog("");
        }

        loadMembers();

        // With no chatId, loadMembers makes no request and no callback would hide the dialog, so
        // it is hidden here.
        if (TextUtils.isEmpty(chatId)) {
            hideDialog();
        }
    }

    /**
     * 清除搜索关键字
     */
    private void clearSearch(View v) {
        mBinding.contactSearchEdt.setText("");
    }

    public final void showForbidDialog() {
        // forbidTitles is only loaded in mute mode, so the sheet never opens in the other modes.
        if (forbidTitles != null && forbidTitles.length > 0) {
            ArrayList<String> forbidTitleList = new ArrayList<>();
            Collections.addAll(forbidTitleList, forbidTitles);
            BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.bottom_sheet_dialog);
            View contentView = LayoutInflater.from(this).inflate(R.layout.bottomsheet_forbid, null);
            RecyclerView forbidRV = contentView.findViewById(R.id.forbid_rv);
            AppCompatImageView forbidCloseIv = contentView.findViewById(R.id.forbid_close);

            if (UiModeUtil.isDarkMode(this)) {
                forbidCloseIv.setImageResource(R.drawable.ic_arrow_down_night);
            }
            forbidCloseIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });
            // Touches outside do not dismiss the sheet, and it opens fully expanded.
            dialog.setCanceledOnTouchOutside(false);
            dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            forbidRV.setLayoutManager(new LinearLayoutManager(this));
            BaseQuickAdapter adapter = new ForbidDialogAdapter(R.layout.item_forbid);
            adapter.setList(forbidTitleList);
            forbidRV.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The clicked row takes its duration from forbidTimes at the same index, so
                    // row 2 uses forbidTimes[2] as timeMinute; a value of -1 goes through a
                    // confirmation popup instead of calling the repository directly.
                    if (forbidTimes != null && forbidTimes.length > position) {
                        int timeMinute = forbidTimes[position];
                        ArrayList<String> ids = getUnselectedUids();
                        // When no new member is checked, nothing is sent and the sheet stays open.
                        if (ids != null && ids.size() > 0) {
                           if (timeMinute == -1) {
                                dialog.cancel();
                                showForbidForeverPopup(position, ids);
                            } else {
                                showLoadingDialog("");
                                // The sheet is cancelled before the request; on failure only a
                                // toast appears, and the user must reopen the sheet from the
                                // header button.
                                dialog.cancel();
                                MessageRepository.getInstance().setMembersForbidden(chatId, 1, timeMinute, ids, new ForbidResultListener() {
                                    @Override
                                    public void onSuccess() {
                                        hideDialog();
                                        // The bound check guards only the title lookup; the result
                                        // is set and the screen finishes either way.
                                        if (position < forbidTitles.length) {
                                            ToastHelper.showHighTextIfNotEmpty(StringUtils.getString(R.string.contact_group_contact_forbid_already, forbidTitles[position]));
                                        }
                                        setResult(RESULT_OK);
                                        finish();
                                    }

                                    @Override
                                    public void onFail(int errorCode, String message) {
                                        hideDialog();
                                        ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getMessage(errorCode, message));
                                    }
                                });
                            }
                        }
                    }
                }
            });
            dialog.setContentView(contentView);
            dialog.show();
        }
    }

    /**
     * 永久禁言弹窗
     */
    public void showForbidForeverPopup(int position, ArrayList<String> ids) {
        // Only the confirm click sends the request; dismissing the popup sends nothing.
        CustomRightBluePopup popup = new CustomRightBluePopup(this, getString(R.string.contact_forbidden_forever_tips), "");
        new XPopup.Builder(this).asCustom(popup).show();
        popup.setOnConfirmClickListener(new CustomRightBluePopup.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                forbidMembers(position, ids);
            }
        });
    }

    /**
     * 永久禁言选中成员
     */
    public final void forbidMembers(int position, ArrayList<String> ids) {
        showLoadingDialog("");
        // -1 here matches the forbidTimes entry that led to this popup.
        MessageRepository.getInstance().setMembersForbidden(chatId, 1, -1, ids, new ForbidResultListener() {
            @Override
            public void onSuccess() {
                hideDialog();
                if (position < forbidTitles.length) {
                    ToastHelper.showHighTextIfNotEmpty(StringUtils.getString(R.string.contact_group_contact_forbid_already, forbidTitles[position]));
                }
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(int errorCode, String message) {
                hideDialog();
                ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance().getMessage(errorCode, message));
            }
        });
    }

    /**
     * 获取新选中成员的uid（不含预先选中的成员）
     */
    public final ArrayList<String> getUnselectedUids() {
        // Returns the uids of checked members that were not pre-checked, so checked A, B and C
        // with A pre-checked gives the uids of B and C; returns null when the adapter has no
        // checked list.
        if (adapter.getCheckedMembers() != null) {
            ArrayList<String> ids = new ArrayList<>();
            for (GroupMember member : adapter.getCheckedMembers()) {
                if (!adapter.getPreCheckedMembers().contains(member)) {
                    ids.add(member.getUserUid());
                }
            }
            return ids;
        }
        return null;
    }

    private void onHeaderRightClick(View v) {
        if (operateType == 3) {
            showForbidDialog();
        } else if (operateType == 2) {
            // Sends only newly checked uids; ForbidResultCallback closes the screen with RESULT_OK
            // on success.
            MessageRepository.getInstance().updateAdminMembers(chatId, getUnselectedUids(), true, new ForbidResultCallback(this));
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    public final void initAdapter() {
        adapter = new GroupContactAdapter(R.layout.item_group_contact, isOpenActive);
        adapter.setOperateType(operateType);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setNestedScrollingEnabled(false);
    }

    public void refreshHeader() {
        updateConfirmButton();
    }

    @SuppressLint("SetTextI18n")
    public final void updateConfirmButton() {
        int size = adapter.getCheckedMembers().size();
        if (operateType == 2 || operateType == 3) {
            // The count shown is checked minus pre-checked, clamped at 0. With 5 checked and 2
            // pre-checked, the finish text is followed by (3) and the button is enabled; with 2
            // and 2, no count is shown and the button is disabled.
            int sizeLeft = adapter.getCheckedMembers().size() - adapter.getPreCheckedMembers().size();
            if (sizeLeft < 0) {
                sizeLeft = 0;
            }
            String tSize = sizeLeft > 0 ? "(" + sizeLeft + ")" : "";
            mBinding.areaActionBar.headerRightTv.setEnabled(sizeLeft > 0);
            mBinding.areaActionBar.headerRightTv.setText(StringUtils.getString(R.string.contact_finish) + tSize);
        }
    }
}
