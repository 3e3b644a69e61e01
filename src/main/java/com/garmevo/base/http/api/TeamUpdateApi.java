/*
 * Request that updates a team's details: chained setters fill the team id, new name and
 * default-team flag, getApi takes its path from the Api constants, and the body is JSON.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class TeamUpdateApi implements IRequestType, IRequestApi {
    
    private String teamId;
    private String teamName;
    /**
     * A String, not a boolean, so it carries whatever text the caller passes and stays null if
     * unset.
     */
    private String isDefaultTeam;
    public TeamUpdateApi setTeamName(String teamName) {
        this.teamName = teamName;
        return this;
    }
    @NonNull
    @Override
    public String getApi() {
        return Api.updateTeamInfo;
    }
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
    public TeamUpdateApi setIsDefaultTeam(String isDefaultTeam) {
        this.isDefaultTeam = isDefaultTeam;
        return this;
    }
    public TeamUpdateApi setTeamId(String teamId) {
        this.teamId = teamId;
        return this;
    }
    
}
