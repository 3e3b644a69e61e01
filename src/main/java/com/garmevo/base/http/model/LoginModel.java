/*
 * A serializable holder for what a login returns: the user's identity and profile, two
 * notification flags, and the token pair used for later requests. Every field is a String with a
 * plain getter, and all but scKey also have a setter. toString prints the token pair and most
 * profile fields, but leaves out roleName, roleNameEn, headWearUrl and scKey.
 */
package com.garmevo.base.http.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LoginModel implements Serializable {
    private String userName;
    private String nickname;
    private String userSex;
    private String avatar;
    private String roleName;
    private String userUID;
    private String roleNameEn;

    private String multSign;
    private String headWearUrl;// 佩戴中的头像框地址
    /**
     * Kept as a String rather than a boolean, and nothing here parses it, so callers must compare
     * the raw value themselves.
     */
    private String isVoiceNotice; // 是否开启声音提醒
    private String isShakeNotice; // 是否开启振动提醒
    /**
     * Filled from the login response or set later through setToken, and paired with refreshToken.
     */
    private String token;
    private String refreshToken;
    /** in place of a token: the login waits for the device security code (SecurityCodeLoginApi) */
    private String scKey;

    public String getScKey() {
        return scKey;
    }

    /**
     * Pieces are joined without separators after token and refreshToken, so those two run together
     * in the output.
     */
    @Override
    public String toString() {
        return "Bean{" +
                "token='" + token + "'" +
                "refreshToken='" + refreshToken + "'" +
                ", userName='" + userName + '\'' +
                ", nickname='" + nickname + '\'' +
                ", userSex='" + userSex + '\'' +
                ", userUID='" + userUID + "'" +
                ", avatar='" + avatar + '\'' +
                ", multSign='" + multSign + '\'' +
                ", isVoiceNotice='" + isVoiceNotice + '\'' +
                ", isShakeNotice='" + isShakeNotice + '\'' +

                '}';
    }

    public String getMultSign() {
        return multSign;
    }

    public String getHeadWearUrl() {
        return headWearUrl;
    }

    public void setHeadWearUrl(String headWearUrl) {
        this.headWearUrl = headWearUrl;
    }

    public void setMultSign(String multSign) {
        this.multSign = multSign;
    }

    public String getIsShakeNotice() {
        return isShakeNotice;
    }

    public void setIsShakeNotice(String isShakeNotice) {
        this.isShakeNotice = isShakeNotice;
    }

    public String getRoleNameEn() {
        return roleNameEn;
    }

    public void setRoleNameEn(String roleNameEn) {
        this.roleNameEn = roleNameEn;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserUID() {
        return userUID;
    }

    public void setUserUID(String userUID) {
        this.userUID = userUID;
    }

    public String getIsVoiceNotice() {
        return isVoiceNotice;
    }

    public void setIsVoiceNotice(String isVoiceNotice) {
        this.isVoiceNotice = isVoiceNotice;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
