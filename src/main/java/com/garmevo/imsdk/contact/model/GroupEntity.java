/*
 * Holds one group chat with its sort keys and identity. generatePy derives pinyin, first letter
 * and abbreviation from groupName alone and falls back to "9", "#" and "9" where a key is left
 * empty after a failure. Equality and hashing use groupId only, so setGroupId changes how the
 * object matches in sets and maps.
 */
package com.garmevo.imsdk.contact.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.Objects;

import unnamed.PinyinHelper;

@Keep
public class GroupEntity {
    private String groupId;
    private String groupName;
    private String groupAvatar;
    private int msgTop;
    private int msgNoPromt;
    private String pinyin;
    private String jianpin;
    private String word;
    private int groupStatus;
    private int leaveGroupStatus;
    /**
     * The no-argument constructor leaves every int at 0, which the getter comments read as a
     * normal, not dissolved, group.
     */
    public GroupEntity() {
    }

    public GroupEntity(String groupId, String groupName, String groupAvatar, int msgTop, int msgNoPromt, String pinyin, String jianpin, String word,int groupStatus,int leaveGroupStatus) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupAvatar = groupAvatar;
        this.msgTop = msgTop;
        this.msgNoPromt = msgNoPromt;
        this.pinyin = pinyin;
        this.jianpin = jianpin;
        this.word = word;
        this.groupStatus = groupStatus;
        this.leaveGroupStatus = leaveGroupStatus;
    }


    /**群是否已解散（0-正常,1-已解散）*/
    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    /**退出群状态（0-正常退出,1-踢出,2-被禁言）*/
    public int getLeaveGroupStatus() {
        return leaveGroupStatus;
    }

    public void setLeaveGroupStatus(int leaveGroupStatus) {
        this.leaveGroupStatus = leaveGroupStatus;
    }

    /**
     * groupId drives equals and hashCode, so changing it while the object is a key in a hash-based
     * collection leaves it unreachable there.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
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

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    /**生成所有的拼音**/
    public void generatePy(){
        try {
            // Unlike ContactEntity, there is no remark or disabled branch; the keys come only from
            // groupName.
            final String nickName = groupName;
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
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupEntity contact = (GroupEntity) o;
        // Only groupId is compared, so two groups with null ids are equal.
        return Objects.equals(groupId, contact.groupId);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null groupId hashes to 0.
        return groupId!=null?groupId.hashCode() :0;
    }
}
