/*
 * Builds a request to /biz/groupMember/listGroupManager carrying a group id and a user id, sent as
 * a JSON body through the EasyHttp interfaces. Response models one manager entry: four strings and
 * an int role, each stored and returned without checks.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * The field names groupId and userUid become the JSON keys. Both setters return this, so they
 * chain in either order.
 */
public class GroupGetManagerListApi  implements IRequestApi, IRequestType {
    private String groupId;
    private String userUid;
    public GroupGetManagerListApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;

    }

    public GroupGetManagerListApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/groupMember/listGroupManager";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }


    public static class Response {

        /**
         * Strings are null when unset, and role reads 0 in that case, the same as a real 0.
         */
        private String userUid;
        private String userAvatar;
        private String userNickname;
        private String nicknameInGroup;

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public String getNicknameInGroup() {
            return nicknameInGroup;
        }

        public void setUserUid(String userUid) {
            this.userUid = userUid;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public String getUserUid() {
            return userUid;
        }

        public int getRole() {
            return role;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setNicknameInGroup(String nicknameInGroup) {
            this.nicknameInGroup = nicknameInGroup;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        /**
         * Declared after the accessors that use it; Java allows this, and the order has no effect.
         */
        private int role;

        @Override
        public String toString() {
            // Quotes the strings and prints role bare, e.g. Response{userUid='u1', ..., role=2}.
            return "Response{" +
                    "userUid='" + userUid + '\'' +
                    ", userAvatar='" + userAvatar + '\'' +
                    ", userNickname='" + userNickname + '\'' +
                    ", nicknameInGroup='" + nicknameInGroup + '\'' +
                    ", role=" + role +
                    '}';
        }
    }
}
