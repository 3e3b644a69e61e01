/*
 * Builds the JSON request that grants or removes manager rights for the members listed in
 * groupMemberUidList within groupId, acting as userUid. operationType chooses the direction, and
 * each setter returns this so calls chain.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

public class GroupSetOrRemoveManagerApi implements IRequestApi, IRequestType {
    private String groupId;
    /**
     * 设置或取消管理员
     */
    private int operationType;
    private String userUid;
    /**
     * 群成员uid集合
     */
    private List<String> groupMemberUidList;

    public GroupSetOrRemoveManagerApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public GroupSetOrRemoveManagerApi setOperationType(int operationType) {
        this.operationType = operationType;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public GroupSetOrRemoveManagerApi setGroupMemberUidList(List<String> groupMemberUidList) {
        this.groupMemberUidList = groupMemberUidList;
        return this;
    }

    public GroupSetOrRemoveManagerApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        // Relative path, joined to the configured base URL.
        return "/biz/group/groupAdminMember";
    }
}
