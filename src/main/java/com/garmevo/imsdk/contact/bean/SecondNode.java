/*
 * Holds one contact, group or conversation entry as a leaf node for a node-tree list adapter. It
 * carries identity, display, pinning, unread and selection state in mutable fields. An instance is
 * created with only a title, and every other field is filled through setters afterwards. Identity
 * is resolved by getPeerUid, which falls back from the peer id to the friend id to the group id.
 * Both equals and hashCode go through it, so nodes compare by that resolved id alone.
 * getNickNameOrRemark picks the text to show, and a fixed string replaces it when the disable
 * status marks the member as disabled.
 */
package com.garmevo.imsdk.contact.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.garmevo.imsdk.contact.R;

import java.util.List;
import java.util.Objects;

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
public class SecondNode extends BaseNode {

    private static final String TAG = "ContactEntity";

    public static final String USER_FILE_HELPER = "100002";


    private String title;
    private int msgNoPromt;
    private int msgTop;
    private Long id;
    private String avatar;
    private String nickname;
    private String remarks;

    private String pinyin;


    private String jianpin;
    private String word;
    private String peerUid;
    private String myId;
    /**
     * isStatusDisabled treats only the value 4 as disabled; any other value, including the default
     * 0, counts as not disabled.
     */
    private int disableStatus;
    /**
     * Starts at -1 instead of 0, so getType returns -1 until setType is called.
     */
    private int type = -1;
    private String friendUserUID;
    /**
     * Selection flag read and written through isSelected and setSelected; it plays no part in
     * equals or hashCode.
     */
    private boolean isSelected = false;
    private String userName;
    private String ugUuid;
    private String roleNameEn;
    private String roleName;
    private String descRemark;
    private String groupAvatar;
    private String headWearUrl;
    private String groupName;
    private String groupId;
    private int userType;
    private long pinnedTime;
    /**
     * Defaults to true, unlike the other boolean fields, and stays true until setEnabled changes
     * it.
     */
    private boolean enabled = true;
    private String lastMsgId;
    private boolean dnd;
    private int onlineStatus = 0;
    private int dialogType;
    private long dialogTime;
    private int unReadCount;

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isDnd() {
        return dnd;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUgUuid(String ugUuid) {
        this.ugUuid = ugUuid;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }


    public String getMyId() {
        return myId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setDialogTime(long dialogTime) {
        this.dialogTime = dialogTime;
    }

    public void setHeadWearUrl(String headWearUrl) {
        this.headWearUrl = headWearUrl;
    }

    public void setRoleNameEn(String roleNameEn) {
        this.roleNameEn = roleNameEn;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    /**
     * Always returns null, so the adapter treats this node as a leaf with nothing to expand.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }


    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setDnd(boolean dnd) {
        this.dnd = dnd;
    }

    /**
     * Resolves the id in priority order: a non-empty peerUid wins, else a non-empty friendUserUID,
     * else a non-empty groupId, else the empty string. For example, peerUid null, friendUserUID ""
     * and groupId "g7" give "g7". It never returns null, because the last fallback is an empty
     * string.
     */
    public String getPeerUid() {
        return !TextUtils.isEmpty(peerUid) ? peerUid :
                TextUtils.isEmpty(friendUserUID) ? (TextUtils.isEmpty(groupId) ? "" : groupId) : friendUserUID;

    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public String getDescRemark() {
        return descRemark;
    }

    public Long getId() {
        return id;
    }

    public long getPinnedTime() {
        return pinnedTime;
    }

    public String getHeadWearUrl() {
        return headWearUrl;
    }

    public void setMsgTop(int msgTop) {
        this.msgTop = msgTop;
    }

    /**
     * A disabled member always shows the disabled string resource, whatever names are set.
     * Otherwise a non-empty remark wins, then a non-empty nickname, then userName as it is. With
     * remarks "" and nickname "Ann" the result is "Ann"; with both empty or null the result is
     * userName, which may itself be null.
     */
    public String getNickNameOrRemark() {
        return isStatusDisabled() ? StringUtils.getString(R.string.member_status_disabled) :
                TextUtils.isEmpty(remarks) ? (TextUtils.isEmpty(nickname) ? userName : nickname) : remarks;
    }

    public String getAvatar() {
        return avatar;
    }


    /**
     * Two nodes are equal when their resolved peer ids match, even if names, avatars or flags
     * differ. Nodes with no ids at all both resolve to "" and so compare equal. The exact-class
     * check means a subclass instance never equals a SecondNode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SecondNode node = (SecondNode) o;
        return Objects.equals(getPeerUid(), node.getPeerUid());
    }

    /**
     * Hashes the same resolved id that equals compares, keeping the two consistent for hash-based
     * collections. Changing peerUid, friendUserUID or groupId after insertion changes the hash.
     */
    @Override
    public int hashCode() {
        return getPeerUid() != null ? getPeerUid().hashCode() : 0;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setDescRemark(String descRemark) {
        this.descRemark = descRemark;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public String getRoleNameEn() {
        return roleNameEn;
    }


    public String getGroupId() {
        return groupId;
    }


    /**
     * Sets only the title; every other field keeps its default until a setter runs.
     */
    public SecondNode(String title) {
        this.title = title;
    }


    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getMsgTop() {
        return msgTop;
    }

    public void setId(Long id) {
        this.id = id;
    }


    /**
     * Compares against 4 exactly, so disableStatus values such as 3 or 5 are not treated as
     * disabled.
     */
    public boolean isStatusDisabled() {
        return disableStatus == 4;
    }


    public String getRemarks() {
        return remarks;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setJianpin(String jianpin) {
        this.jianpin = jianpin;
    }

    public int getType() {
        return type;
    }

    public int getMsgNoPromt() {
        return msgNoPromt;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getUgUuid() {
        return ugUuid;
    }

    public void setFriendUserUID(String friendUserUID) {
        this.friendUserUID = friendUserUID;
    }

    public String getFriendUserUID() {
        return friendUserUID;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getJianpin() {
        return jianpin;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setLastMsgId(String lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public int getDisableStatus() {
        return disableStatus;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setMsgNoPromt(int msgNoPromt) {
        this.msgNoPromt = msgNoPromt;
    }

    public void setPinnedTime(long pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setPeerUid(String peerUid) {
        this.peerUid = peerUid;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    public void setDisableStatus(int disableStatus) {
        this.disableStatus = disableStatus;
    }


    public int getUserType() {
        return userType;
    }

    public String getWord() {
        return word;
    }

    public String getLastMsgId() {
        return lastMsgId;
    }

    public long getDialogTime() {
        return dialogTime;
    }
}
