/*
 * Sends a new group name, together with the group id and a user id, to /biz/group/groupName in a
 * JSON body. The three setters chain by returning this.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class GroupNameModifyApi implements IRequestApi, IRequestType {

    private String groupId;
    private String userUid;

    public GroupNameModifyApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public GroupNameModifyApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public GroupNameModifyApi setGroupName(String groupName) {
        this.groupName = groupName;
        return this;
    }

    /**
     * Declared after its setter, which Java permits. The key sent is the field name groupName.
     */
    private String groupName;

    @NonNull
    @Override
    public String getApi() {
        return "/biz/group/groupName";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
