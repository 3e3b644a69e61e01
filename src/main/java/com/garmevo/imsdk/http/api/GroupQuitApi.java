/*
 * Builds the JSON request for userUid to leave the group named by groupId; both setters return
 * this, so they chain.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 退出群聊
 */
public class GroupQuitApi implements IRequestApi, IRequestType {

    private String groupId;
    private String userUid;

    @NonNull
    @Override
    public String getApi() {
        // Relative path; the library joins the configured host to it.
        return "/biz/group/quitGroup";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public GroupQuitApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public GroupQuitApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }
}
