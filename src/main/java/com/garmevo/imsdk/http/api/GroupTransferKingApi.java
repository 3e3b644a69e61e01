/*
 * Builds the JSON request to the group owner transfer path, carrying groupId, the acting userUid
 * and ownerUid; each setter stores one field and returns this for chaining.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class GroupTransferKingApi implements IRequestApi, IRequestType {

    private String groupId;
    private String userUid;
    /**
     * Separate from userUid; the two are sent under different keys.
     */
    private String ownerUid;

    public GroupTransferKingApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        // Path only, relative to the configured host.
        return "/biz/group/groupTransferOwner";
    }

    public GroupTransferKingApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public GroupTransferKingApi setOwnerUid(String ownerUid) {
        this.ownerUid = ownerUid;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
