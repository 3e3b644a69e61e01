/*
 * Describes the JSON request that creates a group. It also defines the data types for the member
 * entries and the returned group. The caller sets the acting user, the owner's uid and nickname,
 * and a list of Request member entries. The library serializes these fields to the createGroup
 * path. Response and its nested GroupMemberListDTO are plain holders for group data with a member
 * list. They only store values through their getters and setters and do no checks.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

public class GroupCreateApi implements IRequestApi, IRequestType {
    private String userUid, ownerUid, ownerNickname;
    /**
     * Each entry pairs a nickname with a user uid. The list reference is stored as passed, not
     * copied, so changes the caller makes to it later still show up before sending.
     */
    private List<Request> groupMemberParams;

    /**
     * No null or empty check is made here. Whatever list is given, including null, becomes the
     * body value.
     */
    public GroupCreateApi setGroupMemberParams(List<Request> groupMemberParams) {
        this.groupMemberParams = groupMemberParams;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public GroupCreateApi setOwnerNickname(String ownerNickname) {
        this.ownerNickname = ownerNickname;
        return this;

    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/group/createGroup";
    }

    public GroupCreateApi setOwnerUid(String ownerUid) {
        this.ownerUid = ownerUid;
        return this;
    }


    public GroupCreateApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    /**
     * One member entry for the body. The constructor takes both values at once, and the setters
     * can replace them afterwards.
     */
    public static class Request {

        private String nickName;
        private String userUid;

        public String getNickName() {
            return nickName;
        }

        public Request(String nickName, String userUid) {
            this.nickName = nickName;
            this.userUid = userUid;
        }

        public String getUserUid() {
            return userUid;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserUid(String userUid) {
            this.userUid = userUid;
        }

        @Override
        public String toString() {
            // The label printed here is RequestGroupMember rather than the class name, so a log
            // line reads like RequestGroupMember{nickName='a', userUid='b'}.
            return "RequestGroupMember{" +
                    "nickName='" + nickName + '\'' +
                    ", userUid='" + userUid + '\'' +
                    '}';
        }
    }

    /**
     * Holds a group's id, name, avatar, size limits and members. The counts are stored exactly as
     * set, and nothing here checks groupMemberCount against maxMemberCount or against the list
     * size.
     */
    public static class Response {
        private String groupAvatar;
        private String groupId;
        private int maxMemberCount;
        private String groupName;
        private int groupMemberCount;

        @Override
        public String toString() {
            // The member list prints through each GroupMemberListDTO's own toString. One member
            // therefore shows up nested, for example
            // groupMemberList=[GroupMemberListDTO{userUid='u1', ...}].
            return "Response{" +
                    "groupId='" + groupId + '\'' +
                    ", groupName='" + groupName + '\'' +
                    ", groupAvatar='" + groupAvatar + '\'' +
                    ", maxMemberCount=" + maxMemberCount +
                    ", groupMemberCount=" + groupMemberCount +
                    ", groupMemberList=" + groupMemberList +
                    '}';
        }

        public void setGroupMemberList(List<GroupMemberListDTO> groupMemberList) {
            this.groupMemberList = groupMemberList;
        }

        public void setMaxMemberCount(int maxMemberCount) {
            this.maxMemberCount = maxMemberCount;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupMemberCount(int groupMemberCount) {
            this.groupMemberCount = groupMemberCount;
        }

        public void setGroupAvatar(String groupAvatar) {
            this.groupAvatar = groupAvatar;
        }

        /**
         * This field is declared among the methods but is still an ordinary instance field. Until
         * setGroupMemberList is called it stays null, and the getter returns null.
         */
        private List<GroupMemberListDTO> groupMemberList;
        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public int getMaxMemberCount() {
            return maxMemberCount;
        }

        public List<GroupMemberListDTO> getGroupMemberList() {
            return groupMemberList;
        }

        public String getGroupAvatar() {
            return groupAvatar;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getGroupMemberCount() {
            return groupMemberCount;
        }

        /**
         * One group member. It keeps both a general nickname and a nickname inside the group, plus
         * an int role whose values are not defined in this class.
         */
        public static class GroupMemberListDTO {

            private String userUid;
            private String userAvatar;
            private String userNickname;
            private String nicknameInGroup;
            private int role;

            public String getNicknameInGroup() {
                return nicknameInGroup;
            }

            public void setNicknameInGroup(String nicknameInGroup) {
                this.nicknameInGroup = nicknameInGroup;
            }

            public int getRole() {
                return role;
            }

            public void setUserUid(String userUid) {
                this.userUid = userUid;
            }

            public void setUserNickname(String userNickname) {
                this.userNickname = userNickname;
            }

            @Override
            public String toString() {
                return "GroupMemberListDTO{" +
                        "userUid='" + userUid + '\'' +
                        ", userAvatar='" + userAvatar + '\'' +
                        ", userNickname='" + userNickname + '\'' +
                        ", nicknameInGroup='" + nicknameInGroup + '\'' +
                        ", role=" + role +
                        '}';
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

            public void setUserAvatar(String userAvatar) {
                this.userAvatar = userAvatar;
            }

            public void setRole(int role) {
                this.role = role;
            }

        }
    }
}
