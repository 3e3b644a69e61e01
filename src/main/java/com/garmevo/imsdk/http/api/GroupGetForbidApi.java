/*
 * Describes a JSON request for a group's forbid state, keyed by group and acting user, sent to the
 * groupForbid path. The nested Response keeps the start and end of a period both as epoch-style
 * millisecond longs and as strings, plus two int flags for group chat and group forbid.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class GroupGetForbidApi implements IRequestApi, IRequestType {
    private String userUid, groupId;
    public GroupGetForbidApi() {

    }

    public GroupGetForbidApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/group/groupForbid";
    }

    public GroupGetForbidApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public static class Response {
        /**
         * The millisecond values and the string times are stored independently. Setting one never
         * updates the other, so a caller that changes endTime must also change endTimeMilli.
         */
        private long endTimeMilli;
        private long startTimeMilli;
        private String endTime;
        private String startTime;
        /**
         * Both flags are ints that default to 0 when unset, and their other values are not defined
         * in this class.
         */
        private int isGroupChat;
        private int isGroupForbid;

        public void setStartTimeMilli(long startTimeMilli) {
            this.startTimeMilli = startTimeMilli;
        }

        public long getStartTimeMilli() {
            return startTimeMilli;
        }

        public String getEndTime() {
            return endTime;
        }

        public long getEndTimeMilli() {
            return endTimeMilli;
        }

        public int getIsGroupForbid() {
            return isGroupForbid;
        }

        public int getIsGroupChat() {
            return isGroupChat;
        }
        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTimeMilli(long endTimeMilli) {
            this.endTimeMilli = endTimeMilli;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setIsGroupForbid(int isGroupForbid) {
            this.isGroupForbid = isGroupForbid;
        }

        @Override
        public String toString() {
            // Prints every field, with the numeric ones unquoted, for example
            // Response{endTimeMilli=0, startTimeMilli=0, endTime='null', ...}.
            return "Response{" +
                    "endTimeMilli=" + endTimeMilli +
                    ", startTimeMilli=" + startTimeMilli +

                    ", endTime='" + endTime + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", isGroupChat=" + isGroupChat +
                    ", isGroupForbid=" + isGroupForbid +
                    '}';
        }

        public void setIsGroupChat(int isGroupChat) {
            this.isGroupChat = isGroupChat;
        }
    }
}
