/*
 * Posts a group id, a user id, a list of member ids and a delMemberMsg flag to
 * /biz/group/kickGroupMember, all in one JSON body. The setters chain and may run in any order.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

public class GroupKickOutPersonApi  implements IRequestApi, IRequestType {
    private String groupId;
    private String userUid;
    /**
     * Defaults to false, so the flag is sent as false unless setDelMemberMsg(true) is called.
     */
    private boolean delMemberMsg;
    /**
     * Held by reference, not copied, and null when setGroupMemberUidList is never called.
     */
    private List<String> groupMemberUidList;
    @NonNull
    @Override
    public String getApi() {
        return "/biz/group/kickGroupMember";
    }

    public GroupKickOutPersonApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public GroupKickOutPersonApi setGroupMemberUidList(List<String> groupMemberUidList) {
        this.groupMemberUidList = groupMemberUidList;
        return this;
    }
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public GroupKickOutPersonApi setDelMemberMsg(boolean delMemberMsg) {
        this.delMemberMsg = delMemberMsg;
        return this;
    }

    public GroupKickOutPersonApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }
}
