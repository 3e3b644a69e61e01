package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import unnamed.hu1;
import unnamed.st1;

/**
 * Share request for one team, identified only by teamId and sent as a JSON body.
 */
public class TeamShareApi implements hu1, st1 {
    
    private String teamId;
    public TeamShareApi setTeamId(String teamId) {
        this.teamId = teamId;
        return this;
    }
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
    @NonNull
    @Override
    public String getApi() {
        return Api.teamShare;
    }
}
