/*
 * A plain holder for one friend-application record: a key, a status code, a last-update time kept
 * as a string, and a read flag.
 */
package com.garmevo.imsdk.contact.model;

import androidx.annotation.Keep;

/**好友申请记录表**/
@Keep
public class FriendApplyEntity {
    private final static String TAG = "FriendApplyEntity";
    private String hashKey;
    /**申请状态：0等待验证 1已同意（未发起会话）2已拒绝 3已同意（已发起会话） 6已添加**/
    private Integer beStatus;
    /**最后更新的时间**/
    private String latestUpdateTime;
    //添加是否已读状态 0：未读 1：已读（初始值最大是1 1位是否没确认消息，0位是否点击进入会话化会话消息）
    private Integer isRead;

    public FriendApplyEntity() {
    }

    /**
     * Stores the four values as given, with no checks.
     */
    public FriendApplyEntity(String hashKey, Integer beStatus, String latestUpdateTime, Integer isRead) {
        this.hashKey = hashKey;
        this.beStatus = beStatus;
        this.latestUpdateTime = latestUpdateTime;
        this.isRead = isRead;
    }

    public String getHashKey() {
        return hashKey;
    }

    public void setHashKey(String hashKey) {
        this.hashKey = hashKey;
    }

    public Integer getBeStatus() {
        return beStatus;
    }

    public void setBeStatus(Integer beStatus) {
        this.beStatus = beStatus;
    }

    public String getLatestUpdateTime() {
        return latestUpdateTime;
    }

    public void setLatestUpdateTime(String latestUpdateTime) {
        this.latestUpdateTime = latestUpdateTime;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }
}
