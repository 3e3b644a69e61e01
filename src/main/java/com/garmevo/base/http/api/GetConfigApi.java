package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import unnamed.IRequestBodyType;
import unnamed.IRequestApi;

public class GetConfigApi implements IRequestApi, IRequestBodyType {
    /**
     * Starts as an empty string rather than null, and this class has no setter for it.
     */
    private String projectId = "";

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @NonNull
    @Override
    public String getApi() {
        return Api.getConfig;
    }
}
