/*
 * Request naming one team to share: setTeamId fills the only field it carries and chains, getApi
 * takes the path from the Api constants, and the body goes out as JSON.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class TeamShareApi implements IRequestType, IRequestApi {
    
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
