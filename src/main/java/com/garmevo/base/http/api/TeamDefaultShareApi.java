package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import unnamed.RequestBodyType;
import unnamed.ApiRequest;

/**
 * Requests the default team share data for userUid, which stays null unless setUserUid is called.
 */
public class TeamDefaultShareApi implements RequestBodyType, ApiRequest {

    private String userUid;

    public TeamDefaultShareApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @Override
    @NonNull
    public String getApi() {
        return Api.defaultTeamShare;
    }

    @Override
    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
