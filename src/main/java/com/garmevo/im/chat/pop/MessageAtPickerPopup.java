/*
 * Shows a bottom sheet of mention candidates that the user can search and pick from; picking an
 * item reports it to a PickListener and closes the sheet. The full candidate list lives in
 * allItems, and typing narrows it by remarks into filteredItems. When nothing matches locally,
 * MessageRepository is asked to search the group's members, and AtPickerItem rows are built from
 * the results. searchText holds the current query; it lets late server replies be discarded and
 * lets setItems re-apply the active search. onDismiss clears the query, so a reopened sheet starts
 * from the full list.
 */
package com.garmevo.im.chat.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.adapter.MessageAtPickerPopupAdapter;
import com.garmevo.imsdk.netty.model.GroupMember;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppSettings;
import unnamed.MessageRepository;
import unnamed.MemberListCallback;

/**
 * Description: 消息@ 列表选择 Popup
 */
public class MessageAtPickerPopup extends BottomPopupView {

    public PickListener pickListener;
    public View closeButton;
    public RecyclerView recyclerView;
    public MessageAtPickerPopupAdapter adapter;
    public EditText searchEdit;
    /**
     * allItems holds every candidate passed in through the constructor or setItems. filteredItems
     * holds the current search result, from local matches or from the server.
     */
    public List<AtPickerItem> allItems = new CopyOnWriteArrayList<>();
    public List<AtPickerItem> filteredItems = new CopyOnWriteArrayList<>();
    public String groupId;
    public String searchText;
    public int cursor = 0;
    /**
     * offset is passed as the offset argument when dismiss re-applies the popup size; it is 0
     * unless changed from outside.
     */
    public int offset = 0;

    public interface PickListener {
        void onPick(AtPickerItem item);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_message_at_picker;
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 70% of the screen height, for example 1680 pixels on a 2400-pixel
        // screen.
        return (int) (ScreenUtils.getScreenHeight() * 0.7);
    }

    public MessageAtPickerPopup(@NonNull Context context, List<AtPickerItem> items, String groupId, PickListener listener) {
        super(context);
        this.pickListener = listener;
        filteredItems.clear();
        allItems.clear();
        this.groupId = groupId;
        allItems.addAll(items);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        closeButton = findViewById(R.id.bt_close);
        searchEdit = findViewById(R.id.et_search);
        recyclerView = findViewById(R.id.rv);
        // Searching is offered only when a group id is given; otherwise the box is hidden and the
        // list always shows allItems.
        searchEdit.setVisibility(TextUtils.isEmpty(groupId) ? GONE : VISIBLE);
        // The adapter is created here, before the watcher below and the final setList call use it.
        setupRecyclerView();
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Clearing the box restores the full list directly instead of filtering with an
                // empty key.
                if (length == 0) {
                    searchText = "";
                    adapter.setList(allItems);
                } else {
                    searchText = s.toString();
                    filterItems(s.toString());
                }
            }
        });
        adapter.setList(allItems);
    }

    /**
     * Local matching is a case-sensitive substring test on remarks only, and items without remarks
     * never match. For example, key "Li" matches remarks "Lily" but not "lily" or a blank remark.
     * While the server is queried, the adapter keeps showing whatever it showed before.
     */
    public final void filterItems(String key) {
        filteredItems.clear();
        for (int i = 0; i < allItems.size(); i++) {
            AtPickerItem item = allItems.get(i);
            String remarks = item.getRemarks();
            if (!TextUtils.isEmpty(remarks) && remarks.contains(key)) {
                filteredItems.add(item);
            }
        }

        if (filteredItems.size() > 0) {
            adapter.setList(filteredItems);
        } else {
            // 本地没有匹配时，向服务端搜索群成员（跳过 role 为 3 的成员）
            MessageRepository.getInstance().searchGroupMembers(groupId, key, new MemberListCallback() {
                @Override
                public void onResult(List<GroupMember> list) {
                    // Results for a key that is no longer in the box are ignored.
                    if (!key.equals(searchText)) {
                        return;
                    }
                    // Server results replace any previous result. Their rows are built with the
                    // eight-argument constructor and no remarks, so they display by group nickname
                    // or nickname.
                    filteredItems.clear();
                    for (GroupMember groupMember : list) {
                        if (groupMember.getRole() == 3) {
                            continue;
                        }
                        filteredItems.add(new AtPickerItem(groupMember.getUserUid(), groupMember.getUserAvatar(), groupMember.getUserNickname(), groupMember.getRealSendName(), groupMember.getNicknameInGroup(), groupMember.getRoleName(), groupMember.getRoleNameEn(), groupMember.getHeadWearUrl()));
                    }
                    adapter.setList(filteredItems);
                }
            });
        }
    }

    public final void setupRecyclerView() {
        // Role names are shown only when the setting is exactly the string "true".
        boolean showName = "true".equals(AppSettings.getInstance().getShowRoleName());
        adapter = new MessageAtPickerPopupAdapter(showName);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is read from the adapter's current data, so a position maps to
                // whichever list, filtered or full, is on screen.
                AtPickerItem item = MessageAtPickerPopup.this.adapter.getData().get(position);
                if (item == null) return;
                // With no listener the tap does nothing and the sheet stays open.
                if (pickListener != null) {
                    pickListener.onPick(item);
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // When the box held text, emptying it fires the watcher's empty case, so the adapter is
        // reset to allItems for the next showing.
        searchText = "";
        searchEdit.setText(searchText);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // After the base dismiss, the content view is sized again using the max width, the 70% max
        // height, the popup width and offset.
        XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(), getMaxWidth(), getMaxHeight(), getPopupWidth(), offset, null);
    }

    /**
     * One mention candidate. Remarks are set only through setRemarks. userSendName gets its own
     * argument only in the eight-argument constructor; the other two filled constructors copy the
     * nickname into it.
     */
    public static class AtPickerItem {
        public String userUid;
        public String userAvatar;
        public String userNickname;
        public String nicknameInGroup;
        public String userSendName;
        public String remarks;
        /**
         * 角色名称
         */
        public String roleName;
        /**
         * 角色英文名称
         */
        public String roleNameEn;
        /**
         * 头像挂件url
         */
        public String headWearUrl;

        public String getRoleName() {
            return roleName;
        }

        public AtPickerItem() {
        }

        public AtPickerItem(String userUid, String userAvatar, String userNickname) {
            this.userUid = userUid;
            this.userAvatar = userAvatar;
            this.userNickname = userNickname;
            this.userSendName = userNickname;
        }

        public AtPickerItem(String userUid, String userAvatar, String userNickname, String userSendName, String nickInGroup, String roleName, String roleNameEn, String headWearUrl) {
            this.userUid = userUid;
            this.userAvatar = userAvatar;
            this.userNickname = userNickname;
            this.nicknameInGroup = nickInGroup;
            this.userSendName = userSendName;
            this.roleName = roleName;
            this.roleNameEn = roleNameEn;
            this.headWearUrl = headWearUrl;
        }

        public AtPickerItem(String userUid, String userAvatar, String userNickname, String roleName, String roleNameEn, String headWearUrl) {
            this.userUid = userUid;
            this.userAvatar = userAvatar;
            this.userNickname = userNickname;
            this.userSendName = userNickname;
            this.roleName = roleName;
            this.roleNameEn = roleNameEn;
            this.headWearUrl = headWearUrl;
        }

        public String getUserUid() {
            return userUid;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public String getNicknameInGroup() {
            return nicknameInGroup;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Returns the first non-empty value of remarks, group nickname and nickname. For example,
         * with no remarks and group nickname "Ann" it returns "Ann" even if a nickname is set.
         */
        public String getDisplayName() {
            if (TextUtils.isEmpty(remarks)) {
                if (TextUtils.isEmpty(nicknameInGroup)){
                    return userNickname;
                } else {
                    return nicknameInGroup;
                }
            } else {
                return remarks;
            }
        }

        public String getRoleNameEn() {
            return roleNameEn;
        }

        @Override
        public String toString() {
            return "AtPickerVO{" +
                    "userUid='" + userUid + '\'' +
                    ", userAvatar='" + userAvatar + '\'' +
                    ", userNickname='" + userNickname + '\'' +
                    ", nicknameInGroup='" + nicknameInGroup + '\'' +
                    ", userSendName='" + userSendName + '\'' +
                    ", roleName='" + roleName + '\'' +
                    ", roleNameEn='" + roleNameEn + '\'' +
                    ", headWearUrl='" + headWearUrl + '\'' +
                    ", remarks='" + remarks + '\'' +
                    '}';
        }
    }

    /**
     * Replaces the candidates. Before onCreate the adapter is null and the items are only stored.
     * After it, the full list is shown when no query is active; otherwise the active query runs
     * again, which may trigger a server search.
     */
    public void setItems(List<AtPickerItem> items) {
        filteredItems.clear();
        allItems.clear();
        allItems.addAll(items);
        if (TextUtils.isEmpty(searchText)) {
            if (adapter != null) adapter.setList(allItems);
        } else {
            if (adapter != null) {
                filterItems(searchText);
            }
        }
    }
}
