/*
 * Holds the JSON request for "/biz/friend/detailByUserUidAndFriendUserUid", keyed by the current
 * user's uid and a friend's uid, with the nested Response describing one friend record. Response
 * is a plain bean with no null guards, and its ints are 0 when a value is missing. The request is
 * Serializable, so it can be written out as a whole with Java serialization.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.Serializable;

public class FriendInfoApi implements IRequestApi, IRequestType, Serializable {
    private String userUid;
    private String friendUserUid;

    @Override
    public @NonNull String getApi() {
        return "/biz/friend/detailByUserUidAndFriendUserUid";
    }


    public FriendInfoApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public FriendInfoApi setFriendUserUid(String friendUserUid) {
        this.friendUserUid = friendUserUid;
        return this;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }


    /**
     * Static nesting lets Response be built without a FriendInfoApi instance; unlike the request,
     * it does not implement Serializable.
     */
    public static class Response {

        private String avatar;
        private String descRemark;
        /**
         * The name ends in upper-case "UID", unlike friendUserUid in the request, so a name-based
         * mapper treats the two as different keys.
         */
        private String friendUserUID;
        /**
         * Has no note; like msgTop it is an int that is stored and returned unchanged.
         */
        private int msgNoPromt;
        // 是否置顶，1是，0不是
        private int msgTop;
        private String nickname;
        private String remarks;
        private String userName;

        public int getMsgNoPromt() {
            return msgNoPromt;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setMsgTop(int msgTop) {
            this.msgTop = msgTop;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getDescRemark() {
            return descRemark;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * By the field note, 1 means pinned and 0 not pinned; other values are passed through
         * unchecked.
         */
        public int getMsgTop() {
            return msgTop;
        }

        /**
         * The label reads "UserInfo" and the two ints are quoted, e.g. msgTop='1', so log lines
         * from this class begin with UserInfo{ rather than Response{.
         */
        @Override
        public String toString() {
            return "UserInfo{" +
                    "avatar='" + avatar + '\'' +
                    ", descRemark='" + descRemark + '\'' +
                    ", friendUserUID='" + friendUserUID + '\'' +
                    ", msgNoPromt='" + msgNoPromt + '\'' +
                    ", msgTop='" + msgTop + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", remarks='" + remarks + '\'' +
                    ", userName='" + userName + '\'' +
                    '}';
        }

        public String getNickname() {
            return nickname;
        }

        public void setMsgNoPromt(int msgNoPromt) {
            this.msgNoPromt = msgNoPromt;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getFriendUserUID() {
            return friendUserUID;
        }


        public String getUserName() {
            return userName;
        }

        public void setDescRemark(String descRemark) {
            this.descRemark = descRemark;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFriendUserUID(String friendUserUID) {
            this.friendUserUID = friendUserUID;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
