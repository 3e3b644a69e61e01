/*
 * Posts userUid as a JSON body to the Api.inviteApi path. ShareInviteResult models the reply as an
 * invitation code, a registerHtml string and a friend count.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class ShareInviteApi implements IRequestApi, IRequestType {

    /**
     * This is the only body field, and it stays null until setUserUid runs.
     */
    private String userUid;

    @Override
    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public ShareInviteApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @Override
    @NonNull
    public String getApi() {
        return Api.inviteApi;
    }

    /**
     * Holds the reply values as received. friendNum is 0 and the strings are null when the reply
     * omits them.
     */
    public static class ShareInviteResult {

        private String invitationCode;
        private String registerHtml;
        private int friendNum;

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setRegisterHtml(String registerHtml) {
            this.registerHtml = registerHtml;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public String getRegisterHtml() {
            return registerHtml;
        }

        public int getFriendNum() {
            return friendNum;
        }

        public void setFriendNum(int friendNum) {
            this.friendNum = friendNum;
        }
    }
}
