/*
 * Models a section of an invite picker and the entries inside it. Each ContactInviteBean has a
 * title, a type taken from the three INVITE_LIST constants, flags for whether its children are
 * shown and whether it is selected, and a list of InviteChildBean. An InviteChildBean holds both
 * contact fields and group fields, so one class serves a friend, a recent conversation or a group,
 * and getPeerUid and getNickNameOrRemark choose among those fields. ContactSelectVO parses lists
 * of InviteChildBean from JSON and branches on type, dialogType, peerUid and groupId.
 */
package com.garmevo.im.chat.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.StringUtils;
import com.garmevo.imsdk.contact.R;

import java.util.List;

@Keep
public class ContactInviteBean {

    /**
     * ContactSelectVO matches these values against InviteChildBean.type. Types 0 and 1 are split
     * further by dialogType, while type 2 always yields a group.
     */
    public static final int INVITE_LIST_NEARLY = 0;  //最近好友
    public static final int INVITE_LIST_SUBSET = 1;// 好友列表
    public static final int INVITE_LIST_GROUP = 2;// 群聊列表

    private String title;
    /**
     * Both flags start false and are plain state set by callers. Selecting a section does not
     * change the isSelected flag of any of its children.
     */
    private boolean showChiled = false;
    private boolean isSelected = false;
    private  int type;


    /**
     * list stays null until setList is called, so check it before iterating.
     */
    private List<InviteChildBean> list;

    public List<InviteChildBean> getList() {
        return list;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setShowChiled(boolean showChiled) {
        this.showChiled = showChiled;
    }

    public int getType() {
        return type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowChiled() {
        return showChiled;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setList(List<InviteChildBean> list) {
        this.list = list;
    }


    @Keep
    public static class InviteChildBean {

        private static final String TAG = "ContactEntity";
        public static final String USER_FILE_HELPER = "100002";  //文件助手
        /**
         * Boxed Long, so id is null rather than 0 until it is set.
         */
        private Long id;
        private String ugUuid;
        private String userName;
        /**
         * Starts at -1, so an entry whose type is never set matches none of the INVITE_LIST
         * constants and is skipped by ContactSelectVO.fullListConvert2SimpleList. The class has
         * only the implicit no-arg constructor, so Gson keeps this -1 when the JSON omits type.
         */
        private int type = -1;
        /**
         * ContactSelectVO treats dialogType 0 as a one-to-one chat; any other value sends the
         * entry down the group path.
         */
        private int dialogType;
        private String myId;
        // 好友ID（单聊ID）
        private String friendUserUID;
        // 对方Id
        private String peerUid;
        // 群ID(群聊ID)
        private String groupId;
        private String groupName;
        private String groupAvatar;
        private String remarks;
        private String descRemark;
        private String avatar;
        private String headWearUrl;
        private String nickname;
        private String roleName;
        private String roleNameEn;
        private String pinyin;
        private String jianpin;
        private String word;

        private int msgNoPromt;
        private int msgTop;
        private String lastMsgId;
        private long dialogTime;//时间
        /**
         * Per-entry selection flag, separate from the parent section's isSelected.
         */
        private boolean isSelected = false;

        private int userType;

        // 4 = 已禁用
        private int disableStatus;

        private int unReadCount;
        private long pinnedTime;

        /**
         * Starts at 0 and keeps that value when neither the JSON nor a caller supplies one.
         */
        private int onlineStatus = 0;

        private boolean dnd;


        public void setMyId(String myId) {
            this.myId = myId;
        }

        /**
         * Resolves the display name in a fixed order. A disabled member (disableStatus 4) always
         * gets the localized member_status_disabled text. Otherwise a non-empty remarks wins, then
         * a non-empty nickname, then userName, which may itself be null. Example: remarks "",
         * nickname "n1" and userName "u1" return "n1".
         */
        public String getNickNameOrRemark() {

            if (isStatusDisabled()) {
                return StringUtils.getString(R.string.member_status_disabled);
            }

            return TextUtils.isEmpty(remarks) ? (TextUtils.isEmpty(nickname) ? userName : nickname) : remarks;
        }


        public String getAvatar() {

            return avatar;
        }

        public long getDialogTime() {
            return dialogTime;
        }

        public String getJianpin() {
            return jianpin;

        }

        public void setDialogTime(long dialogTime) {
            this.dialogTime = dialogTime;
        }

        public String getFriendUserUID() {
            return friendUserUID;
        }

        public int getDisableStatus() {
            return disableStatus;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getHeadWearUrl() {
            return headWearUrl;
        }

        public int getUnReadCount() {
            return unReadCount;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public long getPinnedTime() {
            return pinnedTime;
        }

        public void setMsgNoPromt(int msgNoPromt) {
            this.msgNoPromt = msgNoPromt;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getNickname() {
            return nickname;
        }

        public void setRoleNameEn(String roleNameEn) {
            this.roleNameEn = roleNameEn;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public int getType() {
            return type;
        }

        public void setDisableStatus(int disableStatus) {
            this.disableStatus = disableStatus;
        }

        public String getUgUuid() {
            return ugUuid;
        }

        public String getMyId() {
            return myId;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setPeerUid(String peerUid) {
            this.peerUid = peerUid;
        }

        public int getUserType() {
            return userType;
        }

        public int getDialogType() {
            return dialogType;
        }

        public int getMsgTop() {
            return msgTop;
        }

        public void setPinnedTime(long pinnedTime) {
            this.pinnedTime = pinnedTime;
        }

        public boolean isDnd() {
            return dnd;
        }

        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setDialogType(int dialogType) {
            this.dialogType = dialogType;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPeerUid() {

            // Falls back through three ids: peerUid if non-empty, else friendUserUID if non-empty,
            // else groupId returned as is, even when it is null. One getter therefore serves both
            // single and group entries. Example: peerUid null, friendUserUID "" and groupId "g7"
            // return "g7".
            return TextUtils.isEmpty(this.peerUid) ? (TextUtils.isEmpty(this.friendUserUID) ? this.groupId : this.friendUserUID) : this.peerUid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getGroupAvatar() {
            return groupAvatar;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupAvatar(String groupAvatar) {
            this.groupAvatar = groupAvatar;
        }

        public void setJianpin(String jianpin) {
            this.jianpin= jianpin;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setLastMsgId(String lastMsgId) {
            this.lastMsgId = lastMsgId;
        }

        public String getUserName() {
            return userName;
        }

        public void setDescRemark(String descRemark) {
            this.descRemark = descRemark;
        }

        public String getLastMsgId() {
            return lastMsgId;
        }

        public void setHeadWearUrl(String headWearUrl) {
            this.headWearUrl = headWearUrl;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setDnd(boolean dnd) {
            this.dnd = dnd;
        }

        public boolean isStatusDisabled() {
            // getNickNameOrRemark relies on this check to replace a disabled member's name with
            // the disabled-member text.
            return this.disableStatus == 4;
        }

        public String getRoleNameEn() {
            return roleNameEn;
        }

        public String getWord() {
            return word;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setUgUuid(String ugUuid) {
            this.ugUuid = ugUuid;
        }

        public Long getId() {
            return id;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public int getMsgNoPromt() {
            return this.msgNoPromt;
        }

        public void setFriendUserUID(String friendUserUID) {
            this.friendUserUID = friendUserUID;
        }

        public int getOnlineStatus() {
            return this.onlineStatus;
        }

        public String getDescRemark () {
            return descRemark;
        }

        public void setUnReadCount(int unReadCount) {
            this.unReadCount = unReadCount;
        }

        public void setMsgTop(int msgTop) {
            this.msgTop = msgTop;
        }
    }
}
