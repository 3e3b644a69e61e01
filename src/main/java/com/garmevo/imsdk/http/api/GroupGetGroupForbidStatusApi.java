/*
 * Describes a JSON request for the group forbid state of one user in one group, sent to
 * getGroupForbidState. The nested Response holds the reply as plain values: an int group-chat
 * flag, expire and update times as strings, and the forbidding user's uid, nickname and icon. It
 * has only getters, setters and a toString for logging.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class GroupGetGroupForbidStatusApi implements IRequestApi, IRequestType {
    private String userUid, groupId;
    public GroupGetGroupForbidStatusApi() {

    }

    public GroupGetGroupForbidStatusApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/group/getGroupForbidState";
    }

    public GroupGetGroupForbidStatusApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * Has no constructor, so every string starts as null and isGroupChat starts at 0 until the
     * setters run.
     */
    public static class Response {

        private int isGroupChat;
        /**
         * Kept as a string with no parsing. Comparing it with the current time is left to the
         * caller.
         */
        private String expireTime;
        private String updateTime;
        private String forbidUserIcon;
        private String forbidUserNickName;
        private String forbidUserUid;

        public String getForbidUserUid() {
            return forbidUserUid;
        }

        @Override
        public String toString() {
            // Prints the six fields in declaration order, with isGroupChat unquoted because it is
            // an int.
            return "Response{" +
                    "isGroupChat=" + isGroupChat +
                    ", expireTime='" + expireTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", forbidUserIcon='" + forbidUserIcon + '\'' +
                    ", forbidUserNickName='" + forbidUserNickName + '\'' +
                    ", forbidUserUid='" + forbidUserUid + '\'' +
                    '}';
        }

        public int getIsGroupChat() {
            return isGroupChat;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setIsGroupChat(int isGroupChat) {
            this.isGroupChat = isGroupChat;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getForbidUserNickName() {
            return forbidUserNickName;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setForbidUserUid(String forbidUserUid) {
            this.forbidUserUid = forbidUserUid;
        }

        public void setForbidUserNickName(String forbidUserNickName) {
            this.forbidUserNickName = forbidUserNickName;
        }

        public String getForbidUserIcon() {
            return forbidUserIcon;
        }

        public void setForbidUserIcon(String forbidUserIcon) {
            this.forbidUserIcon = forbidUserIcon;
        }
    }
}
