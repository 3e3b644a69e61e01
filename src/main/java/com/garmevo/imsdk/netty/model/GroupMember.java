/*
 * Describes one group member as a plain serializable bean with identity, name, role and score
 * fields. Identity is the user uid alone: equals and hashCode ignore every other field. Several
 * getters pick a display name from remarks, in-group nickname and user nickname in a fixed order,
 * while getRealSendName leaves remarks out.
 */
package com.garmevo.imsdk.netty.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Objects;

@Keep
public class GroupMember implements Serializable {
    private String userUid;
    private String userName;
    private String userAvatar;
    private String userNickname;
    private String nicknameInGroup;
    private String remarks;
    /**
     * -1 until setRole is called, so an unset role differs from the int default of 0.
     */
    private int role = -1;
    private boolean areMyFriend;
    private String joinTime;
    private int disableStatus;
    private String roleName;
    private String roleNameEn;
    private String headWearUrl;
    private int isDel;
    private int roleId;
    private long latestUpdateTime;
    private long activityScore;
    private long dailyScore;

    public void setActivityScore(long activityScore) {
        this.activityScore = activityScore;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getRoleNameEn() {
        return roleNameEn;
    }

    public int getRole() {
        return role;
    }

    public int getRoleId() {
        return roleId;
    }

    /**
     * Hashes only userUid to match equals; two members with the same uid count as one in a HashSet
     * even when their names or roles differ.
     */
    @Override
    public int hashCode() {
        return Objects.hash(userUid);
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public boolean isAreMyFriend() {
        return areMyFriend;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRoleName() {
        return roleName;
    }

    /**
     * No disable status is read here; the result always equals getRealShowName. TextUtils.isEmpty
     * treats null and "" alike, so an empty remark falls through to the next name.
     */
    public String getRealShowNameWithDisabledStatus() {
        String nickName = remarks;
        if (TextUtils.isEmpty(nickName)) {
            nickName = nicknameInGroup;
            if (TextUtils.isEmpty(nickName)) {
                return userNickname;
            } else {
                return nickName;
            }
        } else {
            return nickName;
        }
    }

    public String getUserName() {
        return userName;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getNicknameInGroup() {
        return nicknameInGroup;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        if(obj == null || getClass() != obj.getClass()){
            return false;
        }
        GroupMember groupMember = (GroupMember) obj;
        return Objects.equals(userUid, groupMember.userUid);
    }

    public String getHeadWearUrl() {
        return headWearUrl;
    }

    public String getUserUid() {
        return userUid;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRoleNameEn(String roleNameEn) {
        this.roleNameEn = roleNameEn;
    }

    /**
     * Skips remarks. With remarks "Al", nicknameInGroup "Bo" and userNickname "Bob" this returns
     * "Bo", while getShowNickName returns "Al". An empty nicknameInGroup gives userNickname, which
     * may itself be null.
     */
    public String getRealSendName() {
        if(TextUtils.isEmpty(nicknameInGroup)){
            return userNickname;
        }else{
            return nicknameInGroup;
        }
    }

    public void setNicknameInGroup(String nicknameInGroup) {
        this.nicknameInGroup = nicknameInGroup;
    }

    public void setAreMyFriend(boolean areMyFriend) {
        this.areMyFriend = areMyFriend;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getDisableStatus() {
        return disableStatus;
    }

    @Override
    public String toString() {
        return "GroupMember{" +
                "userUid='" + userUid + '\'' +
                ", userName='" + userName + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                ", userNickname='" + userNickname + '\'' +
                ", nicknameInGroup='" + nicknameInGroup + '\'' +
                ", remarks='" + remarks + '\'' +
                ", role=" + role +
                ", areMyFriend=" + areMyFriend +
                ", joinTime='" + joinTime + '\'' +
                ", disableStatus=" + disableStatus +
                ", roleName='" + roleName + '\'' +
                ", roleNameEn='" + roleNameEn + '\'' +
                ", headWearUrl='" + headWearUrl + '\'' +
                ", isDel=" + isDel +
                ", roleId=" + roleId +
                ", latestUpdateTime=" + latestUpdateTime +
                ", activityScore=" + activityScore +
                ", dailyScore=" + dailyScore +
                '}';
    }

    /**
     * Same order as getRealShowName, written as early returns. The last step, userNickname, is
     * returned without any emptiness check.
     */
    public String getShowNickName() {
        if (!TextUtils.isEmpty(remarks)) {
            return remarks;
        }
        if (!TextUtils.isEmpty(nicknameInGroup)) {
            return nicknameInGroup;
        }

        return userNickname;
    }

    public void setHeadWearUrl(String headWearUrl) {
        this.headWearUrl = headWearUrl;
    }

    public long getDailyScore() {
        return dailyScore;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setLatestUpdateTime(long latestUpdateTime) {
        this.latestUpdateTime = latestUpdateTime;
    }

    public long getActivityScore() {
        return activityScore;
    }

    /**
     * Example: remarks null, nicknameInGroup "" and userNickname "Bob" return "Bob", because both
     * earlier names count as empty.
     */
    public String getRealShowName() {
        String nickName = remarks;
        if (TextUtils.isEmpty(nickName)) {
            nickName = nicknameInGroup;
            if (TextUtils.isEmpty(nickName)) {
                return userNickname;
            } else {
                return nickName;
            }
        } else {
            return nickName;
        }
    }

    public long getLatestUpdateTime() {
        return latestUpdateTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setDisableStatus(int disableStatus) {
        this.disableStatus = disableStatus;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * True only for disableStatus 4; every other value, including the default 0, counts as not
     * disabled.
     */
    public boolean isStatusDisabled(){
        return disableStatus == 4;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    public void setDailyScore(long dailyScore) {
        this.dailyScore = dailyScore;
    }
}
