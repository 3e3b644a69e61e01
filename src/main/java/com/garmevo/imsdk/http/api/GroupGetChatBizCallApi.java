/*
 * Describes a JSON request that reads the current net-call info of a group, keyed only by group
 * id. The nested Response holds the call id, an int call type, and the list of receiving users as
 * ReceiveUserDTO entries with nickname, uid and avatar.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

public class GroupGetChatBizCallApi implements IRequestApi, IRequestType {
    /**
     * The only body field. Unlike the sibling group requests, no user uid is sent.
     */
    private String groupId;

    public GroupGetChatBizCallApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/call/getGroupNetCallInfo";
    }
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * The fields are declared after the accessors, but they are ordinary instance fields.
     * receiveUserInfo stays null until its setter is called.
     */
    public static class Response {

        public int getCallType() {
            return callType;
        }

        public List<ReceiveUserDTO> getReceiveUserInfo() {
            return receiveUserInfo;
        }

        public void setCallId(String callId) {
            this.callId = callId;
        }

        public void setReceiveUserInfo(List<ReceiveUserDTO> receiveUserInfo) {
            this.receiveUserInfo = receiveUserInfo;
        }

        public String getCallId() {
            return callId;
        }

        public void setCallType(int callType) {
            this.callType = callType;
        }

        private String callId;
        private List<ReceiveUserDTO> receiveUserInfo;
        /**
         * An int whose values are not defined in this class, and it defaults to 0 when unset.
         */
        private int callType;

        /**
         * One receiving user in a call. It holds only the three string values, with no checks.
         */
        public static class ReceiveUserDTO {

            private String nickname;
            private String userUid;
            private String avatar;

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getUserUid() {
                return userUid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setUserUid(String userUid) {
                this.userUid = userUid;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
