/*
 * Posts teamName, inviteCode and isDefaultTeam, each set through a chained setter, as a JSON body
 * to the Api.createTeam path.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class TeamCreateApi implements IRequestType, IRequestApi {

    private String inviteCode;
    /**
     * This is an int rather than a boolean, so it is sent as 0 unless setIsDefaultTeam supplies
     * another value; the two strings stay null until set.
     */
    private int isDefaultTeam;
    private String teamName;

    @Override
    @NonNull
    public String getApi() {
        return Api.createTeam;
    }

    @Override
    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public TeamCreateApi setIsDefaultTeam(int isDefaultTeam) {
        this.isDefaultTeam = isDefaultTeam;
        return this;
    }

    public TeamCreateApi setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
        return this;
    }

    public TeamCreateApi setTeamName(String teamName) {
        this.teamName = teamName;
        return this;
    }
}
