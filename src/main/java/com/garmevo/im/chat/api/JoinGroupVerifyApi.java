/*
 * Builds a JSON request for the joinGroupStatus path from a group id, a user id and a yes/no
 * status. Unlike most request classes here, it exposes getters for all three fields, so a caller
 * can read back what will be sent.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

public class JoinGroupVerifyApi implements IRequestApi, IRequestType {
    private String groupId;
    private String userUid;
    /**
     * status is a string: "1" or "0" once setStatus has run, and null before.
     */
    private String status;

    public JoinGroupVerifyApi setUserUid(String s) {
        this.userUid = s;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/group/joinGroupStatus";
    }

    public String getUserUid() {
        return userUid;
    }

    public String getStatus() {
        return status;
    }

    public JoinGroupVerifyApi setGroupId(String s) {
        this.groupId = s;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Maps the flag to text: setStatus(true) stores "1" and setStatus(false) stores "0". getStatus
     * returns that string, not a boolean.
     */
    public JoinGroupVerifyApi setStatus(boolean status) {
        if (status) {
            this.status = "1";
        } else {
            this.status = "0";
        }
        return this;
    }
}
