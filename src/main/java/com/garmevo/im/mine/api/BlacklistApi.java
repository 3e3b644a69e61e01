/*
 * Requests the blacklist for the user uid set through setUserUid, posted as JSON to
 * ApiPath.blackList. It also defines BlackUser, a Serializable entry holding one friend's uid,
 * names, avatar, role and disable status. BlackUser picks a display name from three sources and
 * derives its word field from that name with PinyinHelper. Because of this, generatePy has to run
 * after nickname, remarks or disableStatus change, or word will not match what getNickNameOrRemark
 * returns.
 */
package com.garmevo.im.mine.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.model.BodyType;
import com.garmevo.im.mine.R;

import java.io.Serializable;

import com.hjq.http.config.IRequestType;
import unnamed.PinyinHelper;
import com.hjq.http.config.IRequestApi;

public class BlacklistApi implements IRequestApi, IRequestType {
    private String userUid;

    public BlacklistApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.blackList;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public static class BlackUser implements Serializable {


        private String friendUserUID;
        private String nickname;
        private String avatar;
        private String remarks;
        private String word;
        private String headWearUrl; //头像框框url

        private String roleName;//角色名
        private String roleNameEn;//角色英文名
        private int disableStatus;  //账号停用状态  4:停用
        private int roleId;

        public int getRoleId() {
            return roleId;
        }

        public void setFriendUserUID(String userUID) {
            friendUserUID = userUID;
        }

        public String getNickname() {
            return nickname;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setHeadWearUrl(String headWearUrl) {
            this.headWearUrl = headWearUrl;
        }

        public String getWord() {
            return word;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public String getFriendUserUID() {
            return friendUserUID;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setDisableStatus(int disableStatus) {
            this.disableStatus = disableStatus;
        }

        /**
         * Only the value 4 counts as disabled; every other value, including the default 0, returns
         * false.
         */
        public boolean isStatusDisabled() {
            return disableStatus == 4;
        }

        public String getRoleNameEn() {
            return roleNameEn;
        }

        public int getDisableStatus() {
            return disableStatus;
        }

        /**
         * Picks the same name as getNickNameOrRemark and stores its pinyin in word, overwriting
         * anything set through setWord. For a disabled member the pinyin comes from the localized
         * disabled label, so word reflects that label rather than the member's own name.
         */
        public void generatePy() {
            String nickNameOrRemark = isStatusDisabled() ? StringUtils.getString(R.string.member_status_disabled) : TextUtils.isEmpty(remarks) ? nickname : remarks;
            word = PinyinHelper.getPinyin(nickNameOrRemark);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setRoleNameEn(String roleNameEn) {
            this.roleNameEn = roleNameEn;
        }

        /**
         * A disableStatus of 4 wins over everything and returns the member_status_disabled string.
         * Otherwise remarks is used, unless TextUtils.isEmpty finds it null or empty, in which
         * case nickname is used. Example: remarks "" and nickname "Lin" gives "Lin"; remarks
         * "Boss" gives "Boss".
         */
        public String getNickNameOrRemark() {
            return isStatusDisabled() ? StringUtils.getString(R.string.member_status_disabled) : TextUtils.isEmpty(remarks) ? nickname : remarks;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getHeadWearUrl() {
            return headWearUrl;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
