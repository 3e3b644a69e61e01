/*
 * Sends a group id, a user id, a list of Request entries and an invite description to
 * /biz/group/groupMemberInviteJoin as one JSON body. Each Request becomes a nested object holding
 * nickName and userUid.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

public class GroupInvitePersonApi implements IRequestApi, IRequestType {

    private String groupId;
    private String userUid;
    /**
     * The list is held by reference, not copied. Changes the caller makes to it after
     * setGroupMemberParams are seen through this field.
     */
    private List<Request> groupMemberParams;
    /**
     * Null unless setInviteDesc is called; any string, including an empty one, is stored as given.
     */
    private String inviteDesc;

    public GroupInvitePersonApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public GroupInvitePersonApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
    @NonNull
    @Override
    public String getApi() {
        return "/biz/group/groupMemberInviteJoin";
    }

    public GroupInvitePersonApi setGroupMemberParams(List<Request> groupMemberParams) {
        this.groupMemberParams = groupMemberParams;
        return this;
    }

    public GroupInvitePersonApi setInviteDesc(String inviteDesc) {
        this.inviteDesc = inviteDesc;
        return this;
    }

    public static class Request {


        public String getUserUid() {
            return userUid;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * Takes nickName first and userUid second. Swapping the arguments still compiles because
         * both are Strings, so check the order at each call.
         */
        public Request(String nickName, String userUid) {
            this.nickName = nickName;
            this.userUid = userUid;
        }

        private String nickName;
        private String userUid;
        public void setUserUid(String userUid) {
            this.userUid = userUid;
        }
        @Override
        public String toString() {
            // The label printed is RequestGroupMember, not the class name Request.
            return "RequestGroupMember{" +
                    "nickName='" + nickName + '\'' +
                    ", userUid='" + userUid + '\'' +
                    '}';
        }
    }
}
