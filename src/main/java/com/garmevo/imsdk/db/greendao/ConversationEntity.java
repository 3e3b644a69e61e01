/*
 * Holds one conversation between the signed-in account (myId) and one peer. It carries display
 * data such as name, avatar and role names, along with timing and pinning, unread count,
 * do-not-disturb state and draft, plus a last message and a history row object. Equality and
 * hashing use only myId and peerUid, so two instances for the same pair match in sets and lists
 * however their other fields differ. As a Parcelable, writeToParcel, the Parcel constructor and
 * readFromParcel must move the same fields in the same order, and CREATOR builds instances through
 * the Parcel constructor.
 */
package com.garmevo.imsdk.db.greendao;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.garmevo.imsdk.http.api.FindSingleMessageApi;
import com.garmevo.imsdk.netty.model.MsgBean;

import java.util.Objects;

import unnamed.MessageRepository;

@Keep
public class ConversationEntity implements Parcelable {

    public ConversationEntity() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Required by Parcelable; it rebuilds single objects through the Parcel constructor and
     * allocates arrays of the requested size.
     */
    public static final Creator<ConversationEntity> CREATOR = new Creator<ConversationEntity>() {

        @Override
        public ConversationEntity createFromParcel(Parcel source) {
            return new ConversationEntity(source);
        }

        @Override
        public ConversationEntity[] newArray(int size) {
            return new ConversationEntity[size];
        }
    };

    /**
     * Boxed so that it can be null; writeValue and readValue carry that null through a Parcel.
     */
    private Long id;

    /**
     * This initializer runs at the start of every constructor, even those that then overwrite
     * myId. MessageRepository must therefore already have an account whenever an instance is
     * created.
     */
    private String myId = MessageRepository.getInstance().getAccount().getUserId();

    private int dialogType;
    private String peerUid;
    private String userName;
    private String avatar;

    private long dialogTime;
    private String lastMsgId;
    private int unReadCount;
    private long pinnedTime;
    private boolean dnd;

    private String roleName;
    private String roleNameEn;
    private String headWearUrl;
    /**
     * Defaults to 0. writeToParcel unboxes it with writeInt, so it must not be null when the
     * object is parcelled.
     */
    private Integer delFlag = 0;
    private int readTag;

    /**
     * Like lastMessage below, this is not set by the all-fields constructor and is not part of
     * equality; it is filled only through its setter or a Parcel.
     */
    private FindSingleMessageApi.Response.RowsBean messageDialogHistory;

    private MsgBean lastMessage;


    public void setLastMessage(MsgBean lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getMyId() {
        return myId;
    }

    public String getPeerUid() {
        return peerUid;
    }

    public void setPeerUid(String peerUid) {
        this.peerUid = peerUid;
    }

    public String getLastMsgId() {
        return lastMsgId;
    }

    public void setLastMsgId(String lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public boolean isDnd() {
        return dnd;
    }

    public void setDnd(boolean dnd) {
        this.dnd = dnd;
    }

    public long getPinnedTime() {
        return pinnedTime;
    }

    public void setPinnedTime(long pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    private String draft;


    public String getRoleNameEn() {
        return roleNameEn;
    }

    public void setRoleNameEn(String roleNameEn) {
        this.roleNameEn = roleNameEn;
    }

    public String getHeadWearUrl() {
        return headWearUrl;
    }

    public void setHeadWearUrl(String headWearUrl) {
        this.headWearUrl = headWearUrl;
    }

    public Integer getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }

    public int getReadTag() {
        return readTag;
    }

    public void setReadTag(int readTag) {
        this.readTag = readTag;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    /**
     * Sets every stored field except lastMessage and messageDialogHistory, which stay null. The
     * myId passed here replaces the value taken from MessageRepository.
     */
    public ConversationEntity(Long id, String myId, int dialogType, String peerUid, String userName,
                              String avatar, long dialogTime, String lastMsgId, int unReadCount, long pinnedTime, boolean dnd,
                              String roleName, String roleNameEn, String headWearUrl, Integer delFlag, int readTag,
                              String draft) {
        this.id = id;
        this.myId = myId;
        this.dialogType = dialogType;
        this.peerUid = peerUid;
        this.userName = userName;
        this.avatar = avatar;
        this.dialogTime = dialogTime;
        this.lastMsgId = lastMsgId;
        this.unReadCount = unReadCount;
        this.pinnedTime = pinnedTime;
        this.dnd = dnd;
        this.roleName = roleName;
        this.roleNameEn = roleNameEn;
        this.headWearUrl = headWearUrl;
        this.delFlag = delFlag;
        this.readTag = readTag;
        this.draft = draft;
    }

    /**
     * Reads in exactly the order writeToParcel writes, including draft before readTag at the end.
     */
    public ConversationEntity(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        myId = in.readString();
        this.dialogType = in.readInt();
        this.peerUid = in.readString();
        this.userName = in.readString();
        this.avatar = in.readString();
        this.dialogTime = in.readLong();
        this.lastMsgId = in.readString();
        this.unReadCount = in.readInt();
        this.pinnedTime = in.readLong();
        // dnd travels as one byte, 1 for true and 0 for false, and any non-zero byte reads back as
        // true.
        this.dnd = in.readByte() != 0;
        this.lastMessage = in.readParcelable(MsgBean.class.getClassLoader());
        this.messageDialogHistory = (FindSingleMessageApi.Response.RowsBean) in.readParcelable(FindSingleMessageApi.Response.RowsBean.class.getClassLoader());
        this.roleName = in.readString();
        this.roleNameEn = in.readString();
        this.headWearUrl = in.readString();
        // readInt yields an int that autoboxes into delFlag, so after unparcelling it is never
        // null.
        this.delFlag = in.readInt();
        this.draft = in.readString();
        this.readTag = in.readInt();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getDialogTime() {
        return dialogTime;
    }

    public void setDialogTime(long dialogTime) {
        this.dialogTime = dialogTime;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    /**
     * Returns the same value as isDnd.
     */
    public boolean getDnd() {
        return this.dnd;
    }

    public FindSingleMessageApi.Response.RowsBean getMessageDialogHistory() {
        return messageDialogHistory;
    }

    public void setMessageDialogHistory(FindSingleMessageApi.Response.RowsBean messageDialogHistory) {
        this.messageDialogHistory = messageDialogHistory;
    }

    public MsgBean getLastMessage() {
        return lastMessage;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConversationEntity that = (ConversationEntity) o;
        // Only the account and peer ids count. Either may be null, and two nulls match through
        // Objects.equals.
        return Objects.equals(myId, that.myId) && Objects.equals(peerUid, that.peerUid);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal objects always produce equal hashes.
        return Objects.hash(myId, peerUid);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null id survives the round trip.
        dest.writeValue(this.id);
        dest.writeString(myId);
        dest.writeInt(this.dialogType);
        dest.writeString(this.peerUid);
        dest.writeString(this.userName);
        dest.writeString(this.avatar);
        dest.writeLong(this.dialogTime);
        dest.writeString(this.lastMsgId);
        dest.writeInt(this.unReadCount);
        dest.writeLong(this.pinnedTime);
        dest.writeByte((byte) (this.dnd ? 1 : 0));
        // The nested Parcelables are written with the caller's flags and read back using their own
        // class loaders.
        dest.writeParcelable(this.lastMessage, flags);
        dest.writeParcelable(this.messageDialogHistory, flags);
        dest.writeString(this.roleName);
        dest.writeString(this.roleNameEn);
        dest.writeString(this.headWearUrl);
        dest.writeInt(this.delFlag);
        dest.writeString(this.draft);
        dest.writeInt(this.readTag);
    }

    @Override
    public String toString() {
        // Includes every stored field; the two nested objects are rendered through their own
        // toString.
        return "ConversationEntity{" +
                "id=" + id +
                ", myId='" + myId + '\'' +
                ", dialogType=" + dialogType +
                ", peerUid='" + peerUid + '\'' +
                ", userName='" + userName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", dialogTime=" + dialogTime +
                ", lastMsgId='" + lastMsgId + '\'' +
                ", unReadCount=" + unReadCount +
                ", pinnedTime=" + pinnedTime +
                ", dnd=" + dnd +
                ", roleName='" + roleName + '\'' +
                ", roleNameEn='" + roleNameEn + '\'' +
                ", headWearUrl='" + headWearUrl + '\'' +
                ", delFlag=" + delFlag +
                ", readTag=" + readTag +
                ", messageDialogHistory=" + messageDialogHistory +
                ", lastMessage=" + lastMessage +
                ", draft='" + draft + '\'' +
                '}';
    }


    /**
     * Refills an existing instance from a Parcel, using the same field order as the Parcel
     * constructor. Changing any one of the three field sequences means changing the other two as
     * well.
     */
    public void readFromParcel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        myId = in.readString();
        this.dialogType = in.readInt();
        this.peerUid = in.readString();
        this.userName = in.readString();
        this.avatar = in.readString();
        this.dialogTime = in.readLong();
        this.lastMsgId = in.readString();
        this.unReadCount = in.readInt();
        this.pinnedTime = in.readLong();
        this.dnd = in.readByte() != 0;
        this.lastMessage = in.readParcelable(MsgBean.class.getClassLoader());
        this.messageDialogHistory = (FindSingleMessageApi.Response.RowsBean) in.readParcelable(FindSingleMessageApi.Response.RowsBean.class.getClassLoader());
        this.roleName = in.readString();
        this.roleNameEn = in.readString();
        this.headWearUrl = in.readString();
        this.delFlag = in.readInt();
        this.draft = in.readString();
        this.readTag = in.readInt();
    }

}
