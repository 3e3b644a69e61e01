/*
 * Posts teamId and memberId, each set through a chained setter, as a JSON body to the
 * Api.teamKickMember path.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class TeamKickMemberApi implements IRequestType, IRequestApi {

    /**
     * Both ids default to null, and nothing here requires either one before the request is sent.
     */
    private String teamId;

    private String memberId;

    @Override
    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    @NonNull
    public String getApi() {
        return Api.teamKickMember;
    }

    public TeamKickMemberApi setTeamId(String teamId) {
        this.teamId = teamId;
        return this;
    }

    public TeamKickMemberApi setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }
}
