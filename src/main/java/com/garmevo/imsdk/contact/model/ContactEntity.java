/*
 * Holds one contact and derives from it the name shown and the pinyin sort keys. Names are chosen
 * in a fixed order: a disabled contact (disableStatus 4) shows the disabled label, otherwise the
 * remark, then the nickname, with getNickNameOrUserName falling back further to the username.
 * generatePy builds pinyin, first letter and abbreviation from the same name getNickNameOrRemark
 * returns, so sorting follows what is displayed. Equality and hashing use friendUserUID only, so
 * collections treat records with the same UID as one contact.
 */
package com.garmevo.imsdk.contact.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.StringUtils;
import com.garmevo.imsdk.contact.R;

import java.util.Objects;

import unnamed.PinyinHelper;

@Keep
public class ContactEntity {
    private final static String TAG = "ContactEntity";
    private String friendUserUID;
    private String nickname;
    private String nicknamePinyin;
    private String remarks;
    private String remarksPinyin;
    private String descRemark;
    private String userName;
    private String avatar;
    private String latestIp;//最近登录地址
    private String latestArea;//最近登录地区
    private int msgTop;
    private int msgNoPromt;
    private String pinyin;
    private String jianpin;
    private String word;
    /**
     * Only the value 4 is treated as disabled, by isStatusDisabled; it replaces the display name
     * and the name used for pinyin.
     */
    private int disableStatus;
    /**
     * The value 1 is what isUserTypeSystem and isUserFileHelper test for.
     */
    private int userType;
    /**用户的在线状态：0=离线，1=上线;*/
    private int onlineStatus;
    private String ugUuid;
    private long canMsgTime;//可以开始发信息的时间

    private String roleName;    // 角色名称（中文）
    private String roleNameEn;    // 角色名称（英文）
    private String headWearUrl; //主播个人信息头像框
    private Integer status;
    private Integer roleId;

    /**
     * Fixed friendUserUID of the file-helper contact, used for the lookup in FriendFragment and by
     * isUserFileHelper.
     */
    public static final String USER_FILE_HELPER = "100002";

    /**
     * canMsgTime is not among the parameters, so it stays 0 after this constructor.
     */
    public ContactEntity(String friendUserUID, String nickname, String remarks, String descRemark, String userName, String avatar, int msgTop, int msgNoPromt, String pinyin, String jianpin, String word, int disableStatus, int userType, int onlineStatus, String ugUuid, String roleName, String roleNameEn, String headWearUrl, Integer status, Integer roleId, String nicknamePinyin, String remarksPinyin, String latestIp, String latestArea) {
        this.friendUserUID = friendUserUID;
        this.nickname = nickname;
        this.remarks = remarks;
        this.descRemark = descRemark;
        this.userName = userName;
        this.avatar = avatar;
        this.msgTop = msgTop;
        this.msgNoPromt = msgNoPromt;
        this.pinyin = pinyin;
        this.jianpin = jianpin;
        this.word = word;
        this.disableStatus = disableStatus;
        this.userType = userType;
        this.onlineStatus = onlineStatus;
        this.ugUuid = ugUuid;
        this.roleName = roleName;
        this.roleNameEn = roleNameEn;
        this.headWearUrl = headWearUrl;
        this.status = status;
        this.roleId = roleId;
        this.nicknamePinyin = nicknamePinyin;
        this.remarksPinyin = remarksPinyin;
        this.latestIp = latestIp;
        this.latestArea = latestArea;
    }

    public ContactEntity(){
        this.onlineStatus = 0;
    }
    public String getFriendUserUID() {
        return friendUserUID;
    }

    public void setFriendUserUID(String friendUserUID) {
        this.friendUserUID = friendUserUID;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getDisableStatus() {
        return disableStatus;
    }

    public void setDisableStatus(int disableStatus) {
        this.disableStatus = disableStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNicknamePinyin() {
        return nicknamePinyin;
    }

    public  void setNicknamePinyin(String nicknamePinyin) {
       this.nicknamePinyin = nicknamePinyin;
    }

    /**备注存在 返回备注，备注不存在返回服务器昵称**/
    public String getNickNameOrRemark(){
        // The disabled check comes first, so a disabled contact shows the disabled label even when
        // it has a remark.
        if(isStatusDisabled()) {
            return StringUtils.getString(R.string.member_status_disabled);
        }

        // A null or empty remark falls back to the nickname, which is returned as is even if it is
        // also empty.
        return TextUtils.isEmpty(remarks)?nickname:remarks;
    }

    public String getNickNameOrUserName(){
        if(isStatusDisabled()) {
            return StringUtils.getString(R.string.member_status_disabled);
        }

        // Example: remarks "" and nickname null with userName "u1" gives "u1"; remarks "Boss"
        // gives "Boss" whatever the other two hold.
        return TextUtils.isEmpty(remarks) ? TextUtils.isEmpty(nickname) ? userName : nickname : remarks;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getMsgTop() {
        return msgTop;
    }

    public void setMsgTop(int msgTop) {
        this.msgTop = msgTop;
    }

    public int getMsgNoPromt() {
        return msgNoPromt;
    }

    public void setMsgNoPromt(int msgNoPromt) {
        this.msgNoPromt = msgNoPromt;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getRemarksPinyin() {
       return remarksPinyin;
    }

    public void setRemarksPinyin(String remarksPinyin) {
        this.remarksPinyin = remarksPinyin;
    }

    public String getJianpin() {
        return jianpin;
    }

    public void setJianpin(String jianpin) {
        this.jianpin = jianpin;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDescRemark() {
        return descRemark;
    }

    public void setDescRemark(String descRemark) {
        this.descRemark = descRemark;
    }

    /**是否是用户的文件传输助手**/
    public boolean isUserFileHelper(){
        // Both parts must hold: userType 1 and the UID equal to USER_FILE_HELPER. The type is
        // tested first, so the UID is only read for type 1.
        return userType == 1 && friendUserUID.equals(USER_FILE_HELPER);
    }

    /**是否是被禁用的**/
    public boolean isStatusDisabled() {
        return disableStatus == 4;
    }

    /**用户类型 0普通用户 1官方账号 2可编辑人员**/
    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * The same test as the first half of isUserFileHelper, so every file helper is also a system
     * account.
     */
    public boolean isUserTypeSystem(){
        return userType==1;
    }

    /**是否在线：0=离线，1=上线*/
    public boolean isOnline(){
        return onlineStatus==1;
    }

    public String getHeadWearUrl() {
        return headWearUrl;
    }

    public void setHeadWearUrl(String headWearUrl) {
        this.headWearUrl = headWearUrl;
    }


    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**订阅组ID*/
    public String getUgUuid() {
        return ugUuid;
    }

    public void setUgUuid(String ugUuid) {
        this.ugUuid = ugUuid;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    /**角色名称（中文）*/
    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**角色名称（英文）*/
    public String getRoleNameEn() {
        return roleNameEn;
    }

    public void setRoleNameEn(String roleNameEn) {
        this.roleNameEn = roleNameEn;
    }


    /**最近登录ip*/
    public String getLatestIp() {
        return latestIp;
    }

    public void setLatestIp(String latestIp) {
        this.latestIp = latestIp;
    }
    /**最近登录区域*/
    public String getLatestArea() {
        return latestArea;
    }

    public void setLatestArea(String latestArea) {
        this.latestArea = latestArea;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }
    /**用户的在线状态：0=离线，1=上线;*/
    public int getOnlineStatus() {
        return onlineStatus;
    }
    /**生成所有的拼音**/
    public void generatePy(){
        try {
            // The same order as getNickNameOrRemark is used, so the sort keys match the name on
            // screen.
            String nickName = isStatusDisabled()?StringUtils.getString(R.string.member_status_disabled)
                    :TextUtils.isEmpty(remarks) ? nickname : remarks;//优先备注名

            pinyin = PinyinHelper.getPinyin(nickName);
            word = PinyinHelper.getFirstLetter(nickName);
            jianpin = PinyinHelper.getAbbreviation(nickName);
        } catch (Exception e) {
            if (TextUtils.isEmpty(pinyin)) {
                pinyin = "9";
            }
            if (TextUtils.isEmpty(word)) {
                word = "#";
            }
            if (TextUtils.isEmpty(jianpin)) {
                jianpin = "9";
            }
        }
        // 拼音生成结果的日志文本（未输出）
        String pyLog = "generatePy:------> " + pinyin + "    " + word + "     " + jianpin;
    }

    /**可以开始发信息的时间*/
    public long getCanMsgTime() {
        return canMsgTime;
    }

    public void setCanMsgTime(long canMsgTime) {
        this.canMsgTime = canMsgTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance is never equal to a plain ContactEntity.
        if (o == null || getClass() != o.getClass()) return false;
        ContactEntity contact = (ContactEntity) o;
        // Only the UID is compared, so two records with null UIDs are equal.
        return Objects.equals(friendUserUID, contact.friendUserUID);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null UID hashes to 0, the same for all such records.
        return friendUserUID!=null?friendUserUID.hashCode():0;
    }
}
