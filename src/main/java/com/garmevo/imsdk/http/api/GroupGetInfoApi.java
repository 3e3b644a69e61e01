/*
 * Describes one call to the server path /biz/group/getGroupInfo through the EasyHttp request
 * library. A caller chains setGroupId and setUserUid, and the library takes the path from getApi.
 * Because getBodyType returns JSON, the library sends the object's two fields as a JSON body. The
 * nested Response holds the group record from the reply, including a list of GroupMemberListDTO
 * entries and one GroupNoticeDTO. Response and both nested types are plain holders with a getter
 * and a setter per field and no checks, so each value stays exactly as set. Unset fields keep Java
 * defaults: null for objects and lists, 0 for numbers.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

/**
 * The object itself is the request: its instance fields, not the setters, decide what is sent, and
 * each field name is used as a key. Renaming groupId or userUid changes the JSON key the server
 * receives.
 */
public class GroupGetInfoApi implements IRequestApi, IRequestType {
    /**
     * Both request fields start as null until the matching setter runs. Neither setter checks its
     * argument, so null or an empty string passes straight into the body.
     */
    private String groupId;
    private String userUid;

    @Override
    @NonNull
    public String getApi() {
        // This is a relative path; the library joins it to the server base address it is
        // configured with.
        return "/biz/group/getGroupInfo";
    }

    /**
     * Returns this so calls chain, e.g. new GroupGetInfoApi().setGroupId(g).setUserUid(u). The
     * order of the two setters does not matter because each writes only its own field.
     */
    public GroupGetInfoApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        // JSON makes the library write the fields as one JSON object in the request body rather
        // than as form parameters.
        return BodyType.JSON;
    }

    /**
     * Calling it twice keeps only the last value; the earlier one is overwritten.
     */
    public GroupGetInfoApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    /**
     * Reply model for this request, filled from the server's JSON. It holds no link back to the
     * request object, so its groupId and userUid are whatever the reply carries, not necessarily
     * what the caller sent.
     */
    public static class Response {

        /**
         * Strings stay null when the reply leaves them out, so getGroupName, getAvatar and the
         * like can return null.
         */
        private String groupId;
        private String groupName;
        private String groupAvatar;
        /**
         * nicknameInGroup and avatar sit beside groupName and groupAvatar as separate fields.
         * setAvatar never touches groupAvatar, and setGroupName never touches nicknameInGroup.
         */
        private String nicknameInGroup;
        private String userUid;
        private String avatar;
        /**
         * Every int from groupStatus to isActiveEnabled is stored as received, with no range
         * check. A value never set reads back as 0, which a caller cannot tell apart from a real 0
         * sent by the server.
         */
        private int groupStatus;
        private int memberCount;
        private int msgNoPromt;
        private int msgTop;
        private int userGroupRole;
        private int userInGroup;
        private int isNeedVerify;
        private int isPrivateChat;
        private int isNetCall;
        private int isMessageInform;
        private int isShowHistory;
        private int groupInformStatus;
        private int isShowQrCode;
        private int closeSearchUser;
        private int isActiveEnabled;
        /**
         * Null, not an empty list, when nothing set it. getGroupMemberList hands back this same
         * list object, so changes a caller makes through it show up inside this Response.
         */
        private List<GroupMemberListDTO> groupMemberList;
        /**
         * A single notice object, null when none was set; getGroupNotice().getContent() then
         * throws a NullPointerException.
         */
        private GroupNoticeDTO groupNotice;
        /**
         * Held as a long, so a number beyond the int range of 2147483647 is kept whole. No unit or
         * conversion is applied here.
         */
        private long canMsgTime;
        public void setCanMsgTime(long canMsgTime) {
            this.canMsgTime = canMsgTime;
        }

        public GroupNoticeDTO getGroupNotice() {
            return groupNotice;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getIsPrivateChat() {
            return isPrivateChat;
        }

        public void setGroupMemberList(List<GroupMemberListDTO> groupMemberList) {
            this.groupMemberList = groupMemberList;
        }

        public void setUserUid(String userUid) {
            this.userUid = userUid;
        }

        public int getIsMessageInform() {
            return isMessageInform;
        }

        public int getCloseSearchUser() {
            return closeSearchUser;
        }

        public void setIsNeedVerify(int isNeedVerify) {
            this.isNeedVerify = isNeedVerify;
        }

        public String getNicknameInGroup() {
            return nicknameInGroup;
        }

        public int getUserGroupRole() {
            return userGroupRole;
        }

        public long getCanMsgTime() {
            return canMsgTime;
        }

        public int getGroupInformStatus() {
            return groupInformStatus;
        }

        public void setMsgTop(int msgTop) {
            this.msgTop = msgTop;
        }

        public void setIsActiveEnabled(int isActiveEnabled) {
            this.isActiveEnabled = isActiveEnabled;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupAvatar(String groupAvatar) {
            this.groupAvatar = groupAvatar;
        }

        public int getMsgNoPromt() {
            return msgNoPromt;
        }

        public void setUserInGroup(int userInGroup) {
            this.userInGroup = userInGroup;
        }

        public List<GroupMemberListDTO> getGroupMemberList() {
            return groupMemberList;
        }

        public void setIsPrivateChat(int isPrivateChat) {
            this.isPrivateChat = isPrivateChat;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setUserGroupRole(int userGroupRole) {
            this.userGroupRole = userGroupRole;
        }

        public int getIsNetCall() {
            return isNetCall;
        }

        public int getIsNeedVerify() {
            return isNeedVerify;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupStatus(int groupStatus) {
            this.groupStatus = groupStatus;
        }

        public int getGroupStatus() {
            return groupStatus;
        }

        public int getIsShowQrCode() {
            return isShowQrCode;
        }

        @Override
        public String toString() {
            // Builds a debug string field by field. The member list and the notice print through
            // their own toString methods, and a null string prints as the text null, e.g.
            // groupName='null'.
            return "Response{" +
                    "groupId='" + groupId + '\'' +
                    ", groupName='" + groupName + '\'' +
                    ", groupAvatar='" + groupAvatar + '\'' +
                    ", nicknameInGroup='" + nicknameInGroup + '\'' +
                    ", userUid='" + userUid + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", groupStatus=" + groupStatus +
                    ", memberCount=" + memberCount +
                    ", msgNoPromt=" + msgNoPromt +
                    ", msgTop=" + msgTop +
                    ", userGroupRole=" + userGroupRole +
                    ", userInGroup=" + userInGroup +
                    ", isNeedVerify=" + isNeedVerify +
                    ", isPrivateChat=" + isPrivateChat +
                    ", isNetCall=" + isNetCall +
                    ", isMessageInform=" + isMessageInform +
                    ", isShowHistory=" + isShowHistory +
                    ", groupInformStatus=" + groupInformStatus +
                    ", isShowQrCode=" + isShowQrCode +
                    ", closeSearchUser=" + closeSearchUser +
                    ", groupMemberList=" + groupMemberList +
                    ", groupNotice=" + groupNotice +
                    ", canMsgTime=" + canMsgTime +
                    '}';
        }

        public String getUserUid() {
            return userUid;
        }

        public String getGroupAvatar() {
            return groupAvatar;
        }

        public void setNicknameInGroup(String nicknameInGroup) {
            this.nicknameInGroup = nicknameInGroup;
        }

        public void setIsMessageInform(int isMessageInform) {
            this.isMessageInform = isMessageInform;
        }

        public int getUserInGroup() {
            return userInGroup;
        }

        public void setMemberCount(int memberCount) {
            this.memberCount = memberCount;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGroupInformStatus(int groupInformStatus) {
            this.groupInformStatus = groupInformStatus;
        }

        public int getIsActiveEnabled() {
            return isActiveEnabled;
        }

        public void setMsgNoPromt(int msgNoPromt) {
            this.msgNoPromt = msgNoPromt;
        }

        public void setIsNetCall(int isNetCall) {
            this.isNetCall = isNetCall;
        }

        public void setIsShowQrCode(int isShowQrCode) {
            this.isShowQrCode = isShowQrCode;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getIsShowHistory() {
            return isShowHistory;
        }

        public void setIsShowHistory(int isShowHistory) {
            this.isShowHistory = isShowHistory;
        }

        public int getMsgTop() {
            return msgTop;
        }

        public void setGroupNotice(GroupNoticeDTO groupNotice) {
            this.groupNotice = groupNotice;
        }

        public int getMemberCount() {
            return memberCount;
        }

        public void setCloseSearchUser(int closeSearchUser) {
            this.closeSearchUser = closeSearchUser;
        }

        /**
         * One member entry in groupMemberList. Like its parent, it only stores what it is given
         * and derives nothing.
         */
        public static class GroupMemberListDTO {

            /**
             * This userUid belongs to the member. Nothing in the code ties it to Response.userUid,
             * and setting one leaves the other unchanged.
             */
            private String userUid;
            private String userAvatar;
            private String userNickname;
            private String nicknameInGroup;
            private String remarks;

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            /**
             * role and roleId are kept as two independent ints. Nothing here derives one from the
             * other, so setting one leaves the other as it was.
             */
            private int role;

            /**
             * Reads headWearUrl, which is declared further down. Java resolves fields anywhere in
             * the class body, so the position has no effect.
             */
            public String getHeadWearUrl() {
                return headWearUrl;
            }

            /**
             * roleName and roleNameEn are independent strings; neither is computed from role,
             * roleId or the other.
             */
            private String roleName;
            private String roleNameEn;
            private String headWearUrl;
            private int roleId;

            public String getUserUid() {
                return userUid;
            }

            public String getRoleName() {
                return roleName;
            }

            public void setHeadWearUrl(String headWearUrl) {
                this.headWearUrl = headWearUrl;
            }

            public int getRoleId() {
                return roleId;
            }

            public void setUserUid(String userUid) {
                this.userUid = userUid;
            }

            public void setRoleId(int roleId) {
                this.roleId = roleId;
            }

            public void setNicknameInGroup(String nicknameInGroup) {
                this.nicknameInGroup = nicknameInGroup;
            }

            public int getRole() {
                return role;
            }

            @Override
            public String toString() {
                // Quotes only the first four strings; roleName, roleNameEn and headWearUrl print
                // without quotes. An empty roleName therefore shows as ", roleName=," with nothing
                // after the equals sign.
                return "GroupMemberListDTO{" +
                        "userUid='" + userUid + '\'' +
                        ", userAvatar='" + userAvatar + '\'' +
                        ", userNickname='" + userNickname + '\'' +
                        ", nicknameInGroup='" + nicknameInGroup + '\'' +
                        ", role=" + role +
                        ", roleName=" + roleName +
                        ", roleNameEn=" + roleNameEn +
                        ", headWearUrl=" + headWearUrl +
                        '}';
            }

            public String getRoleNameEn() {
                return roleNameEn;
            }

            public void setUserNickname(String userNickname) {
                this.userNickname = userNickname;
            }

            public void setRoleNameEn(String roleNameEn) {
                this.roleNameEn = roleNameEn;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRole(int role) {
                this.role = role;
            }

            public String getUserNickname() {
                return userNickname;
            }

            public void setUserAvatar(String userAvatar) {
                this.userAvatar = userAvatar;
            }

            public String getNicknameInGroup() {
                return nicknameInGroup;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public String getUserAvatar() {
                return userAvatar;
            }
        }

        /**
         * The announcement attached to the group. The block comment below gives one sample value
         * per field.
         */
        public static class GroupNoticeDTO {
            /**
             * groupId : test1
             * content : 大家好
             * noticeId : 1
             * status : 0
             * topStatus : 0
             * translateContent : i u jn;g
             * createTime : 5445345345
             * noticeCreateNickName : 创建者
             */

            private String groupId;
            private String content;
            /**
             * noticeId is a String, so compare two ids with equals rather than ==.
             */
            private String noticeId;
            /**
             * status and topStatus are stored as given. 0 is both the default and a value the
             * server may send, so it does not signal absence.
             */
            private int status;
            private int topStatus;
            /**
             * translateContent is a separate field from content; setting one never changes the
             * other.
             */
            private String translateContent;
            /**
             * Copied as a plain long, with no conversion to a date or time zone here.
             */
            private long createTime;
            private String noticeCreateNickName;

            public void setNoticeId(String noticeId) {
                this.noticeId = noticeId;
            }

            public void setNoticeCreateNickName(String noticeCreateNickName) {
                this.noticeCreateNickName = noticeCreateNickName;
            }

            public void setTopStatus(int topStatus) {
                this.topStatus = topStatus;
            }

            public void setTranslateContent(String translateContent) {
                this.translateContent = translateContent;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getStatus() {
                return status;
            }

            public String getTranslateContent() {
                return translateContent;
            }

            public String getContent() {
                return content;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getNoticeId() {
                return noticeId;
            }

            public String getGroupId() {
                return groupId;
            }

            public int getTopStatus() {
                return topStatus;
            }

            public String getNoticeCreateNickName() {
                return noticeCreateNickName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            @Override
            public String toString() {
                // Lists content and translateContent before the ids. Strings print in single
                // quotes and numbers print bare.
                return "GroupNoticeDTO{" +
                        "content='" + content + '\'' +
                        "translateContent='" + translateContent + '\'' +
                        ", groupId='" + groupId + '\'' +
                        ", noticeCreateNickName='" + noticeCreateNickName + '\'' +
                        ", noticeId='" + noticeId + '\'' +
                        ", createTime=" + createTime +
                        ", status=" + status +
                        ", topStatus=" + topStatus +
                        '}';
            }
        }
    }
}
