/*
 * Describes a JSON request that updates a group's avatar. The caller sets the acting user, the
 * group and the new avatar through chained setters. The HTTP library then sends the fields to the
 * path given by getApi.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class GroupAvatarModifyApi implements IRequestApi, IRequestType {
    /**
     * The field names give the body keys, not the setter names. setGroupAvatar, for example, fills
     * the key avatar.
     */
    private String userUid, groupId, avatar;
    public GroupAvatarModifyApi() {

    }

    public GroupAvatarModifyApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/group/updateGroupAvatar";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public GroupAvatarModifyApi setGroupAvatar(String groupAvatar) {
        avatar = groupAvatar;
        return this;

    }

    public GroupAvatarModifyApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

}
