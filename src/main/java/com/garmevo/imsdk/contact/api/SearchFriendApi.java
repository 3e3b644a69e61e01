/*
 * Builds a lookup request that carries one user name. It also defines SearchResult, the shape of a
 * single found user. A caller sets userName and passes the request to the HTTP library. Each
 * result then exposes the user's ids, display fields and role through plain getters.
 */
package com.garmevo.imsdk.contact.api;

import androidx.annotation.NonNull;

import java.io.Serializable;

import com.hjq.http.config.IRequestApi;

/**
 * Looks up a user by user name. It implements only IRequestApi, not hu1, and declares no getBodyType,
 * unlike the other requests in this package.
 */
public class SearchFriendApi implements IRequestApi, Serializable {
    /**
     * This is the only request parameter, and it stays null until setUserName is called.
     */
    private String userName;

    /**
     * Holds one user returned by the search. Every field has a public getter and setter, so a JSON
     * parser or a caller can fill it. Serializable lets a result be stored in an Intent or Bundle.
     */
    public static final class SearchResult implements Serializable {
        /**
         * Read through isAdded, which follows bean naming for boolean properties, rather than
         * through getAdded.
         */
        private boolean added;
        private String avatar;
        private String headWearUrl;

        private String nickname;
        /**
         * A role is carried three ways: a numeric id, a name and an English name. Each is set on
         * its own, so nothing keeps the three consistent.
         */
        private int roleId;
        private String roleName;
        private String roleNameEn;
        private String userName;
        private String userUID;

        public void setRoleNameEn(String roleNameEn) {
            this.roleNameEn = roleNameEn;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getHeadWearUrl() {
            return this.headWearUrl;
        }

        public String getUserUID() {
            return this.userUID;
        }

        public void setHeadWearUrl(String headWearUrl) {
            this.headWearUrl = headWearUrl;
        }

        public void setUserUID(String userUID) {
            this.userUID = userUID;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNickname() {
            return this.nickname;
        }

        public String getAvatar() {
            return this.avatar;
        }

        public void setAdded(boolean added) {
            this.added = added;
        }

        public String getRoleName() {
            return this.roleName;
        }

        public String getUserName() {
            return this.userName;
        }

        public int getRoleId() {
            return this.roleId;
        }

        public String getRoleNameEn() {
            return this.roleNameEn;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public boolean isAdded() {
            return this.added;
        }
    }

    public SearchFriendApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    @NonNull
    public String getApi() {
        // The version segment is part of the fixed path, so moving to another server API version
        // means editing this string.
        return "/biz/search/v1_0_11/searchUserByUserName";
    }

    public String getUserName() {
        return this.userName;
    }
}
