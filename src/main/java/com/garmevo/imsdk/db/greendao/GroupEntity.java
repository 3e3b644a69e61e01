/*
 * Holds one group's settings and the current user's view of that group as plain mutable fields,
 * plus two nested value types for a group notice and a member forbid record. An instance is filled
 * either by the no-arg constructor followed by setters or by the long constructor, and is read
 * back through getters and toString. Many boolean fields have two accessor pairs, such as
 * setNeedVerify and setIsNeedVerify, that read and write the same field, so callers using either
 * naming see one shared value. No method validates, clamps or converts anything: nulls and any
 * numbers are stored exactly as given.
 */
package com.garmevo.imsdk.db.greendao;

import androidx.annotation.Keep;

import com.garmevo.imsdk.netty.model.GroupMember;

import java.util.List;
import java.util.Objects;

@Keep
public class GroupEntity {
    private String myId;

    private String groupId;

    private String groupAvatar;

    private String groupName;

    private int groupStatus;

    /**
     * No code here keeps memberCount at or below maxMemberCount; both are stored and returned as
     * given.
     */
    private int memberCount;

    private String nicknameInGroup;

    /**
     * Read through both getMsgNoPromt and isMsgNoPromt, which return this same field;
     * setMsgNoPromt is its only setter.
     */
    private boolean msgNoPromt;

    /**
     * Read through both isMsgTop and getMsgTop; setMsgTop is the only writer.
     */
    private boolean msgTop;

    private int userGroupRole;

    private String userUid;

    private String avatar;

    /**
     * Has one plain getter and setter and is a separate value from GroupNoticeDTO's own
     * createTime.
     */
    private long createTime;

    private int maxMemberCount;

    /**
     * Written by setGroupChat and setIsGroupChat alike and read by isGroupChat and getIsGroupChat;
     * all four touch this one field.
     */
    private boolean isGroupChat;

    /**
     * setNeedVerify and setIsNeedVerify both assign here, and isNeedVerify and getIsNeedVerify
     * both return it.
     */
    private boolean isNeedVerify;

    /**
     * Shares the four-accessor pattern: setPrivateChat or setIsPrivateChat to write, isPrivateChat
     * or getIsPrivateChat to read.
     */
    private boolean isPrivateChat;

    /**
     * setNetCall and setIsNetCall write it; isNetCall and getIsNetCall read it.
     */
    private boolean isNetCall;

    /**
     * setMessageInform and setIsMessageInform write it; isMessageInform and getIsMessageInform
     * read it.
     */
    private boolean isMessageInform;

    /**
     * Unlike most flags here it has only the setIsShowHistory and getIsShowHistory pair.
     */
    private boolean isShowHistory;

    /**
     * setActiveEnabled and setIsActiveEnabled write it; isActiveEnabled and getIsActiveEnabled
     * read it.
     */
    private boolean isActiveEnabled;

    /**
     * Has one setter, setIsGroupInformStatus, and two readers, isGroupInformStatus and
     * getIsGroupInformStatus.
     */
    private boolean isGroupInformStatus;

    //本地排序时间
    private long localSendTime;

    /**
     * The long constructor does not set this, so it stays null until setGroupMemberList runs. The
     * setter keeps the caller's list reference rather than a copy, so later changes to that list
     * show through getGroupMemberList and toString.
     */
    private List<GroupMember> groupMemberList;

    /**
     * Also left out of the long constructor, so it stays null until setGroupNotice is called;
     * callers of getGroupNotice must handle null.
     */
    private GroupNoticeDTO groupNotice;

    /**
     * setShowQrCode and setIsShowQrCode both write here, and isShowQrCode and getIsShowQrCode both
     * read it.
     */
    private boolean isShowQrCode;

    /**
     * Four accessors share this field: setCloseSearchUser and setIsCloseSearchUser to write,
     * getCloseSearchUser and getIsCloseSearchUser to read.
     */
    private boolean isCloseSearchUser;

    /**
     * Not set by the long constructor, so it stays 0 until setCanMsgTime is called.
     */
    private long canMsgTime;


    public boolean isPrivateChat() {
        return isPrivateChat;
    }

    public String getNicknameInGroup() {
        return nicknameInGroup;
    }

    /**
     * Leaves every reference field null, every number 0 and every flag false until setters fill
     * them.
     */
    public GroupEntity() {

    }

    public void setNeedVerify(boolean needVerify) {
        isNeedVerify = needVerify;
    }

    public boolean getIsCloseSearchUser() {
        return this.isCloseSearchUser;
    }

    public long getLocalSendTime() {
        return this.localSendTime;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    public void setActiveEnabled(boolean activeEnabled) {
        isActiveEnabled = activeEnabled;
    }

    public void setIsShowHistory(boolean isShowHistory) {
        this.isShowHistory = isShowHistory;
    }

    public boolean isNeedVerify() {
        return this.isNeedVerify;
    }

    public void setIsGroupInformStatus(boolean isGroupInformStatus) {
        this.isGroupInformStatus = isGroupInformStatus;
    }

    public void setNicknameInGroup(String nicknameInGroup) {
        this.nicknameInGroup = nicknameInGroup;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getGroupAvatar() {
        return this.groupAvatar;
    }

    public boolean getIsMessageInform() {
        return this.isMessageInform;
    }

    public boolean getIsPrivateChat() {
        return this.isPrivateChat;
    }

    public boolean isActiveEnabled() {
        return isActiveEnabled;
    }

    public boolean isShowQrCode() {
        return this.isShowQrCode;
    }

    public void setMsgTop(boolean msgTop) {
        this.msgTop = msgTop;
    }

    public void setIsGroupChat(boolean isGroupChat) {
        this.isGroupChat = isGroupChat;
    }

    public int getMaxMemberCount() {
        return this.maxMemberCount;
    }

    public boolean getIsNeedVerify() {
        return this.isNeedVerify;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public boolean isMsgTop() {
        return msgTop;
    }

    public void setIsNetCall(boolean isNetCall) {
        this.isNetCall = isNetCall;
    }

    public void setGroupChat(boolean groupChat) {
        isGroupChat = groupChat;
    }

    public void setIsShowQrCode(boolean isShowQrCode) {
        this.isShowQrCode = isShowQrCode;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUserGroupRole() {
        return this.userGroupRole;
    }

    public void setCloseSearchUser(boolean isCloseSearchUser) {
        this.isCloseSearchUser = isCloseSearchUser;
    }

    public boolean getIsGroupInformStatus() {
        return this.isGroupInformStatus;
    }

    public boolean isGroupChat() {
        return isGroupChat;
    }

    public boolean getIsShowQrCode() {
        return this.isShowQrCode;
    }

    public boolean getIsShowHistory() {
        return this.isShowHistory;
    }

    public int getMemberCount() {
        return this.memberCount;
    }

    public boolean isNetCall() {
        return isNetCall;
    }

    public boolean getIsGroupChat() {
        return this.isGroupChat;
    }

    public void setPrivateChat(boolean privateChat) {
        isPrivateChat = privateChat;
    }

    public void setCanMsgTime(long canMsgTime) {
        this.canMsgTime = canMsgTime;
    }

    public void setMessageInform(boolean messageInform) {
        isMessageInform = messageInform;
    }

    public String getUserUid() {
        return this.userUid;
    }

    public void setUserGroupRole(int userGroupRole) {
        this.userGroupRole = userGroupRole;
    }

    public void setLocalSendTime(long localSendTime) {
        this.localSendTime = localSendTime;
    }

    public boolean getMsgNoPromt() {
        return this.msgNoPromt;
    }

    public void setIsNeedVerify(boolean isNeedVerify) {
        this.isNeedVerify = isNeedVerify;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupMemberList(List<GroupMember> groupMemberList) {
        this.groupMemberList = groupMemberList;
    }

    public void setNetCall(boolean netCall) {
        isNetCall = netCall;
    }

    public void setIsCloseSearchUser(boolean isCloseSearchUser) {
        this.isCloseSearchUser = isCloseSearchUser;
    }

    public boolean isMsgNoPromt() {
        return msgNoPromt;
    }

    public void setGroupNotice(GroupNoticeDTO groupNotice) {
        this.groupNotice = groupNotice;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    public void setMsgNoPromt(boolean msgNoPromt) {
        this.msgNoPromt = msgNoPromt;
    }

    public boolean getMsgTop() {
        return this.msgTop;
    }

    public void setShowQrCode(boolean isShowQrCode) {
        this.isShowQrCode = isShowQrCode;
    }

    public GroupNoticeDTO getGroupNotice() {
        return this.groupNotice;
    }

    public boolean getIsNetCall() {
        return this.isNetCall;
    }

    public void setIsMessageInform(boolean isMessageInform) {
        this.isMessageInform = isMessageInform;
    }

    public String getAvatar() {
        return this.avatar;
    }

    @Override
    public String toString() {
        // Concatenates every field, including the member list through List.toString and the notice
        // through GroupNoticeDTO.toString, so the output grows with the member count. Null
        // references print as the text null instead of throwing.
        return "GroupEntity{" +
                "myId='" + myId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", groupAvatar='" + groupAvatar + '\'' +
                ", groupName='" + groupName + '\'' +
                ", groupStatus=" + groupStatus +
                ", memberCount=" + memberCount +
                ", nicknameInGroup='" + nicknameInGroup + '\'' +
                ", msgNoPromt=" + msgNoPromt +
                ", msgTop=" + msgTop +
                ", userGroupRole=" + userGroupRole +
                ", userUid='" + userUid + '\'' +
                ", avatar='" + avatar + '\'' +
                ", createTime=" + createTime +
                ", maxMemberCount=" + maxMemberCount +
                ", isGroupChat=" + isGroupChat +
                ", isNeedVerify=" + isNeedVerify +
                ", isPrivateChat=" + isPrivateChat +
                ", isNetCall=" + isNetCall +
                ", isMessageInform=" + isMessageInform +
                ", isShowHistory=" + isShowHistory +
                ", isActiveEnabled=" + isActiveEnabled +
                ", isGroupInformStatus=" + isGroupInformStatus +
                ", localSendTime=" + localSendTime +
                ", groupMemberList=" + groupMemberList +
                ", groupNotice=" + groupNotice +
                ", isShowQrCode=" + isShowQrCode +
                ", isCloseSearchUser=" + isCloseSearchUser +
                ", canMsgTime=" + canMsgTime +
                '}';
    }

    public String getMyId() {
        return this.myId;
    }

    public int getGroupStatus() {
        return this.groupStatus;
    }

    public boolean isGroupInformStatus() {
        return isGroupInformStatus;
    }

    public boolean getIsActiveEnabled() {
        return this.isActiveEnabled;
    }

    public void setMaxMemberCount(int maxMemberCount) {
        this.maxMemberCount = maxMemberCount;
    }

    public long getCanMsgTime() {
        return this.canMsgTime;
    }

    public List<GroupMember> getGroupMemberList() {
        return this.groupMemberList;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public boolean getCloseSearchUser() {
        return this.isCloseSearchUser;
    }

    public boolean isMessageInform() {
        return isMessageInform;
    }

    public void setIsActiveEnabled(boolean isActiveEnabled) {
        this.isActiveEnabled = isActiveEnabled;
    }

    public void setIsPrivateChat(boolean isPrivateChat) {
        this.isPrivateChat = isPrivateChat;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getGroupName() {
        return this.groupName;
    }

    /**
     * Sets 25 of the 28 fields in parameter order. groupMemberList, groupNotice and canMsgTime
     * keep their defaults of null, null and 0, so code building a complete entity must call those
     * setters afterwards. Many parameters of the same type sit side by side, for example the run
     * of booleans, so swapping two arguments still compiles and stores the values in the wrong
     * fields.
     */
    public GroupEntity(String myId, String groupId, String groupAvatar, String groupName, int groupStatus, int memberCount, String nicknameInGroup, boolean msgNoPromt, boolean msgTop, int userGroupRole, String userUid, String avatar, long createTime, int maxMemberCount, boolean isGroupChat, boolean isNeedVerify, boolean isPrivateChat, boolean isNetCall, boolean isMessageInform, boolean isShowHistory, boolean isActiveEnabled, boolean isGroupInformStatus, long localSendTime, boolean isShowQrCode, boolean isCloseSearchUser) {
        this.myId = myId;
        this.groupId = groupId;
        this.groupAvatar = groupAvatar;
        this.groupName = groupName;
        this.groupStatus = groupStatus;
        this.memberCount = memberCount;
        this.nicknameInGroup = nicknameInGroup;
        this.msgNoPromt = msgNoPromt;
        this.msgTop = msgTop;
        this.userGroupRole = userGroupRole;
        this.userUid = userUid;
        this.avatar = avatar;
        this.createTime = createTime;
        this.maxMemberCount = maxMemberCount;
        this.isGroupChat = isGroupChat;
        this.isNeedVerify = isNeedVerify;
        this.isPrivateChat = isPrivateChat;
        this.isNetCall = isNetCall;
        this.isMessageInform = isMessageInform;
        this.isShowHistory = isShowHistory;
        this.isActiveEnabled = isActiveEnabled;
        this.isGroupInformStatus = isGroupInformStatus;
        this.localSendTime = localSendTime;
        this.isShowQrCode = isShowQrCode;
        this.isCloseSearchUser = isCloseSearchUser;
    }

    /**
     * Notice record whose identity is the pair groupId and noticeId. equals and hashCode ignore
     * content, translation, times and status fields, so two objects for the same notice compare
     * equal even if one holds older text.
     */
    public static class GroupNoticeDTO {

        private String content;
        private String translateContent;
        private String groupId;
        private String noticeCreateNickname;
        private String userHeader;
        private String noticeId;
        private String noticeCreateUid;
        private long createTime;
        private int status;
        private int topStatus;
        private int readStatus;

        public long getCreateTime() {
            return createTime;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getTranslateContent() {
            return translateContent;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            // The exact getClass check means a subclass instance never equals a plain
            // GroupNoticeDTO, which keeps equals symmetric.
            if (o == null || getClass() != o.getClass()) return false;
            GroupNoticeDTO that = (GroupNoticeDTO) o;
            // Objects.equals treats two nulls as equal. For example, two notices with groupId "g"
            // and no noticeId set are equal, and so are two notices with neither id set.
            return Objects.equals(groupId, that.groupId) && Objects.equals(noticeId, that.noticeId);
        }

        /**
         * The accessor is spelled NickName while the field is noticeCreateNickname;
         * setNoticeCreateNickName is its matching setter, and toString uses the NickName spelling.
         */
        public String getNoticeCreateNickName() {
            return noticeCreateNickname;
        }

        @Override
        public String toString() {
            return "GroupNoticeDTO{" +
                    "content='" + content + '\'' +
                    ", translateContent='" + translateContent + '\'' +
                    ", groupId='" + groupId + '\'' +
                    ", noticeCreateNickName='" + noticeCreateNickname + '\'' +
                    ", userHeader='" + userHeader + '\'' +
                    ", noticeId='" + noticeId + '\'' +
                    ", createTime=" + createTime +
                    ", status=" + status +
                    ", topStatus=" + topStatus +
                    ", readStatus=" + readStatus +
                    '}';
        }

        public void setNoticeCreateNickName(String noticeCreateNickName) {
            this.noticeCreateNickname = noticeCreateNickName;
        }

        public int getTopStatus() {
            return topStatus;
        }

        public void setNoticeCreateUid(String noticeCreateUid) {
            this.noticeCreateUid = noticeCreateUid;
        }

        public void setUserHeader(String userHeader) {
            this.userHeader = userHeader;
        }

        public String getNoticeCreateUid() {
            return noticeCreateUid;
        }

        @Override
        public int hashCode() {
            // Built from the same two fields as equals, so equal notices hash alike. Changing
            // groupId or noticeId after the object is placed in a HashSet or used as a HashMap key
            // leaves it in the wrong bucket, so set both ids before inserting.
            return Objects.hash(groupId, noticeId);
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUserHeader() {
            return userHeader;
        }

        public void setTranslateContent(String translateContent) {
            this.translateContent = translateContent;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setTopStatus(int topStatus) {
            this.topStatus = topStatus;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getNoticeId() {
            return noticeId;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }

        public int getStatus() {
            return status;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Plain forbid record with no equals or hashCode override, so two instances are equal only
     * when they are the same object. Nothing here relates startTimeMilli and endTimeMilli to
     * isForbidForever or checks that the start comes before the end.
     */
    public static class GroupMemberForbidDTO {

        private long endTimeMilli;
        private long startTimeMilli;
        private String forbidUserUid;
        private String forbidUserNickName;
        private String forbidUserIcon;
        private boolean isForbidForever;
        private String roleName;
        private String roleNameEn;
        private String headWearUrl;
        private int roleId;

        public void setHeadWearUrl(String headWearUrl) {
            this.headWearUrl = headWearUrl;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public String getRoleNameEn() {
            return this.roleNameEn;
        }

        public String getHeadWearUrl() {
            return this.headWearUrl;
        }

        /**
         * Prints all ten fields; null strings appear as the text null.
         */
        @Override
        public String toString() {
            return "GroupMemberForbidDTO{" +
                    "endTimeMilli=" + endTimeMilli +
                    ", startTimeMilli=" + startTimeMilli +
                    ", forbidUserUid='" + forbidUserUid + '\'' +
                    ", forbidUserNickName='" + forbidUserNickName + '\'' +
                    ", forbidUserIcon='" + forbidUserIcon + '\'' +
                    ", isForbidForever=" + isForbidForever +
                    ", roleName='" + roleName + '\'' +
                    ", roleNameEn='" + roleNameEn + '\'' +
                    ", headWearUrl='" + headWearUrl + '\'' +
                    ", roleId=" + roleId +
                    '}';
        }

        public void setForbidUserUid(String forbidUserUid) {
            this.forbidUserUid = forbidUserUid;
        }

        public long getEndTimeMilli() {
            return endTimeMilli;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setRoleNameEn(String roleNameEn) {
            this.roleNameEn = roleNameEn;
        }

        public void setStartTimeMilli(long startTimeMilli) {
            this.startTimeMilli = startTimeMilli;
        }

        public String getForbidUserNickName() {
            return forbidUserNickName;
        }

        public String getForbidUserIcon() {
            return this.forbidUserIcon;
        }

        public long getStartTimeMilli() {
            return startTimeMilli;
        }

        public void setEndTimeMilli(long endTimeMilli) {
            this.endTimeMilli = endTimeMilli;
        }

        public int getRoleId() {
            return roleId;
        }

        /**
         * Paired with isForbidForever(); both accessor names drop the is prefix that the field
         * name carries.
         */
        public void setForbidForever(boolean forbidForever) {
            isForbidForever = forbidForever;
        }

        public String getForbidUserUid() {
            return forbidUserUid;
        }

        public void setForbidUserIcon(String forbidUserIcon) {
            this.forbidUserIcon = forbidUserIcon;
        }

        public boolean isForbidForever() {
            return isForbidForever;
        }

        public String getRoleName() {
            return this.roleName;
        }

        public void setForbidUserNickName(String forbidUserNickName) {
            this.forbidUserNickName = forbidUserNickName;
        }
    }
}
