/*
 * Describes a JSON request that deletes member history in a group. The caller sets the acting
 * user, the group, a reason and the list of target uids through chained setters. The library
 * serializes those fields to the path given by getApi.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.ArrayList;

public class GroupDelMemberHistoryApi implements IRequestApi, IRequestType {
    private String userUid, groupId, reason;
    /**
     * Typed as ArrayList rather than List, so callers must pass that concrete type. The reference
     * is kept as given, not copied.
     */
    private ArrayList<String> targetUidList;

    @NonNull
    @Override
    public String getApi() {
        return "/biz/group/deleteGroupMemberHistory";
    }
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public GroupDelMemberHistoryApi setTargetUidList(ArrayList<String> targetUidList) {
        this.targetUidList = targetUidList;
        return this;
    }

    public GroupDelMemberHistoryApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }


    public GroupDelMemberHistoryApi setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public GroupDelMemberHistoryApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }
}
