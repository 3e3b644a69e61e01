/*
 * Describes a JSON request that asks for a group's forbid entries, keyed by group and acting user,
 * sent to the path from getApi. The nested Response is a holder for one forbidden user's record.
 * It holds the times, identity, avatar, role and head-wear image, with only getters, setters and a
 * toString for logging.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class GroupFindAllForbidApi implements IRequestApi, IRequestType {
    private String userUid, groupId;
    public GroupFindAllForbidApi() {

    }

    public GroupFindAllForbidApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }


    public GroupFindAllForbidApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/group/findAllForbid";
    }
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * Stores one user's forbid record. Only roleId is numeric. The times stay as strings and are
     * never parsed here, so any date handling belongs to the caller.
     */
    public static class Response {

        /**
         * Kept as a string, and no check orders it against updateTime.
         */
        private String expireTime;
        private String updateTime;
        private String forbidUserUid;
        private String forbidUserNickName;
        private String forbidUserIcon;
        /**
         * The role is held in two text forms, roleName and roleNameEn, next to the numeric roleId.
         * Nothing keeps the three in agreement.
         */
        private String roleName;
        private String roleNameEn;
        private String headWearUrl;
        private int roleId;

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getHeadWearUrl() {
            return headWearUrl;
        }

        public void setForbidUserNickName(String forbidUserNickName) {
            this.forbidUserNickName = forbidUserNickName;
        }

        @Override
        public String toString() {
            // Prints all nine fields in declaration order, which makes a whole record visible in
            // one log line.
            return "Response{" +
                    "expireTime='" + expireTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", forbidUserUid='" + forbidUserUid + '\'' +
                    ", forbidUserNickName='" + forbidUserNickName + '\'' +
                    ", forbidUserIcon='" + forbidUserIcon + '\'' +
                    ", roleName='" + roleName + '\'' +
                    ", roleNameEn='" + roleNameEn + '\'' +
                    ", headWearUrl='" + headWearUrl + '\'' +
                    ", roleId='" + roleId + '\'' +
                    '}';
        }

        public String getForbidUserNickName() {
            return forbidUserNickName;
        }

        public void setForbidUserUid(String forbidUserUid) {
            this.forbidUserUid = forbidUserUid;
        }


        public void setRoleNameEn(String roleNameEn) {
            this.roleNameEn = roleNameEn;
        }

        public String getRoleNameEn() {
            return roleNameEn;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setForbidUserIcon(String forbidUserIcon) {
            this.forbidUserIcon = forbidUserIcon;
        }



        public String getForbidUserUid() {
            return forbidUserUid;
        }

        public String getForbidUserIcon() {
            return forbidUserIcon;
        }

        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setHeadWearUrl(String headWearUrl) {
            this.headWearUrl = headWearUrl;
        }

        public String getExpireTime() {
            return expireTime;
        }
    }
}
