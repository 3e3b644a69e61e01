package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import unnamed.RequestBodyType;
import unnamed.ApiRequest;

/**
 * Has no fields, so the path alone defines the request.
 */
public class TeamGetRandomCodeApi implements RequestBodyType, ApiRequest {

    @Override
    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    @NonNull
    public String getApi() {
        return Api.getTeamRandomCode;
    }
}
