/*
 * Fetches a user's profile. The request object carries a user name, uid and nickname, each with a
 * chained setter and a plain getter, and sends them as JSON to a literal path. The reply is read
 * into the nested UserInfo bean. Both the request and UserInfo implement Serializable, so either
 * can be written with Java serialization, for example as an Intent extra.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.io.Serializable;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class UserInfoApi implements IRequestApi, IRequestType, Serializable {
    
    /**
     * Unlike the other request classes here, these fields also have getters, so code holding the
     * request can read back what it carries.
     */
    private String userName;
    private String userUid;
    private String nickName;
    public UserInfoApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }
    public UserInfoApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
    public String getNickName() {
        return nickName;
    }
    
    @NonNull
    @Override
    public String getApi() {
        return "/biz/user/userInfo";
    }
    public String getUserName() {
        return userName;
    }
    
    public UserInfoApi setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }
    public String getUserUid() {
        return userUid;
    }
    
    /**
     * Profile bean filled from the reply. Int fields default to 0, Strings to null and
     * hasSecurityCode to false for anything not set.
     */
    public static class UserInfo implements Serializable {
        private int userType;
        private String userUid;
        private int userSex;
        private String userName;
        private String headWearUrl;
        private String userMail;
        private String userRegion;
        private String userPhone;
        private String avatar;
        private String nickname;
        private String userBackgroundFile;
        private int roleId;
        /**
         * roleName and roleNameEn hold two labels beside the same roleId. Only their getters and
         * setters touch them, and no code here picks between them.
         */
        private String roleName;
        private String roleNameEn;
        /**
         * Raw status code kept as received; isStatusDisabled is the only place here that
         * interprets it.
         */
        private int disableStatus;
        /**
         * An int stored as received, with no helper to interpret it, unlike disableStatus.
         */
        private int showOfflineStatus;
        private boolean hasSecurityCode;
        
        public int getUserType() {
            return userType;
        }
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
        public int getShowOfflineStatus() {
            return showOfflineStatus;
        }
        public String getAvatar() {
            return avatar;
        }
        public String getUserName() {
            return userName;
        }
        /**
         * True only for the exact value 4. A disableStatus of 4 gives true, while 0, 3 or 5 give
         * false, so every other status counts as not disabled here.
         */
        public boolean isStatusDisabled() {
            return disableStatus == 4 ;
        }
        public String getUserRegion() {
            return userRegion;
        }
        public int getRoleId() {
            return roleId;
        }
        public void setDisableStatus(int disableStatus) {
            this.disableStatus = disableStatus;
        }
        public void setUserRegion(String userRegion) {
            this.userRegion = userRegion;
        }
        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
        public void setUserMail(String userMail) {
            this.userMail = userMail;
        }
        public void setUserName(String userName) {
            this.userName = userName;
        }
        public void setHeadWearUrl(String headWearUrl) {
            this.headWearUrl = headWearUrl;
        }
        public String getRoleName() {
            return roleName;
        }
        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }
        public void setShowOfflineStatus(int showOfflineStatus) {
            this.showOfflineStatus = showOfflineStatus;
        }
        public String getUserUid() {
            return userUid;
        }
        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }
        public void setUserSex(int userSex) {
            this.userSex = userSex;
        }
        public String getUserBackgroundFile() {
            return userBackgroundFile;
        }
        public boolean isHasSecurityCode() {
            return hasSecurityCode;
        }
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
        public void setUserType(int userType) {
            this.userType = userType;
        }
        public String getRoleNameEn() {
            return roleNameEn;
        }
        public String getUserMail() {
            return userMail;
        }
        public String getUserPhone() {
            return userPhone;
        }
        public void setHasSecurityCode(boolean hasSecurityCode) {
            this.hasSecurityCode = hasSecurityCode;
        }
        public String getNickname() {
            return nickname;
        }
        public int getDisableStatus() {
            return disableStatus;
        }
        public void setUserBackgroundFile(String userBackgroundFile) {
            this.userBackgroundFile = userBackgroundFile;
        }
        public void setRoleNameEn(String roleNameEn) {
            this.roleNameEn = roleNameEn;
        }
        public void setUserUid(String userUid) {
            this.userUid = userUid;
        }
        public int getUserSex() {
            return userSex;
        }
        public String getHeadWearUrl() {
            return headWearUrl;
        }
    }
    
}
