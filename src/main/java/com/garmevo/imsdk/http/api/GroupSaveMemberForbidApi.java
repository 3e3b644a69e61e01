/*
 * Builds the request that mutes or unmutes chosen members of a group and models the state the
 * server returns. The fields are sent as a JSON body keyed by field name and give the group, the
 * acting user, the members in forbidUidList, the operation and expireTime. Each setter stores one
 * value and returns this for chaining. The nested Response carries start and end values, each
 * given both as text and as a long, plus two group-level int flags.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.ArrayList;

public class GroupSaveMemberForbidApi implements IRequestApi, IRequestType {
    private String groupId;
    /**
     * 禁言或取消禁言
     */
    private int operationType;
    private String userUid;
    /**
     * 需要禁言的群成员列表
     */
    private ArrayList<String> forbidUidList;
    /**
     * 禁言到期时长
     */
    private int expireTime;

    public GroupSaveMemberForbidApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public GroupSaveMemberForbidApi setOperationType(int operationType) {
        this.operationType = operationType;
        return this;
    }

    public GroupSaveMemberForbidApi setForbidUidList(ArrayList<String> forbidUidList) {
        this.forbidUidList = forbidUidList;
        return this;
    }

    public GroupSaveMemberForbidApi setExpireTime(int expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        // Relative path, joined to the configured base URL.
        return "/biz/group/saveGroupMemberForbidV2";
    }

    public GroupSaveMemberForbidApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }


    /**
     * Names must match the server's keys, since the parser maps values by name.
     */
    public static class Response {
        private long endTimeMilli;
        private long startTimeMilli;
        private String endTime;
        private String startTime;
        /**
         * Int flags; they stay 0 if the server omits them.
         */
        private int isGroupChat;
        private int isGroupForbid;

        public String getStartTime() {
            return startTime;
        }

        public void setIsGroupChat(int isGroupChat) {
            this.isGroupChat = isGroupChat;
        }

        public int getIsGroupForbid() {
            return isGroupForbid;
        }

        public void setIsGroupForbid(int isGroupForbid) {
            this.isGroupForbid = isGroupForbid;
        }

        public long getEndTimeMilli() {
            return endTimeMilli;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTimeMilli(long endTimeMilli) {
            this.endTimeMilli = endTimeMilli;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getIsGroupChat() {
            return isGroupChat;
        }

        public void setStartTimeMilli(long startTimeMilli) {
            this.startTimeMilli = startTimeMilli;
        }

        public long getStartTimeMilli() {
            return startTimeMilli;
        }

        @Override
        public String toString() {
            // Prints every field for logging; a null string shows as the text null.
            return "Response{" +
                    "endTimeMilli=" + endTimeMilli +
                    ", startTimeMilli=" + startTimeMilli +
                    ", endTime='" + endTime + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", isGroupChat=" + isGroupChat +
                    ", isGroupForbid=" + isGroupForbid +
                    '}';
        }
    }
}
