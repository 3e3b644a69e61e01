/*
 * Applies for a user to join a group. It posts the group id, the acting user, an optional inviter
 * and description, and two status ints as JSON to /biz/group/groupMemberApplyJoin. Every setter
 * returns this, so a request is built in one chained expression and then passed to the HTTP
 * library.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class JoinGroupApi implements IRequestApi, IRequestType {

    private String inviteUserId;/*邀请人*/
    private String groupId;/*群id*/
    private String userUid;/*操作者uid*/
    private String applyDesc;/*申请描述*/
    /**
     * The two status ints default to 0 when left unset; no method here checks their range.
     */
    private int topStatus;
    private int adviceStatus;
    /**
     * Starts at 4 and keeps that value unless setInviteType replaces it.
     */
    private int inviteType = 4;// 邀请方式
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public JoinGroupApi setInviteType(int inviteType) {
        this.inviteType = inviteType;
        return this;
    }

    public JoinGroupApi setApplyDesc(String applyDesc) {
        this.applyDesc = applyDesc;
        return this;
    }

    public JoinGroupApi setInviteUserId(String inviteUserId) {
        this.inviteUserId = inviteUserId;
        return this;
    }

    public JoinGroupApi setTopStatus(int topStatus) {
        this.topStatus = topStatus;
        return this;
    }

    public JoinGroupApi setAdviceStatus(int adviceStatus) {
        this.adviceStatus = adviceStatus;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/group/groupMemberApplyJoin";
    }

    public JoinGroupApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public JoinGroupApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }
}
