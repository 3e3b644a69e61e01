/*
 * Posts teamId, the only field, as JSON to the Api.teamDetailInfo path.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class TeamInfoApi implements IRequestType, IRequestApi {

    /**
     * Null until setTeamId runs; nothing here checks it before sending.
     */
    private String teamId;

    @Override
    @NonNull
    public String getApi() {
        return Api.teamDetailInfo;
    }

    @Override
    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public TeamInfoApi setTeamId(String teamId) {
        this.teamId = teamId;
        return this;
    }
}
