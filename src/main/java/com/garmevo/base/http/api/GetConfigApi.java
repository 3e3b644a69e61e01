/*
 * Requests configuration as JSON from the path in Api.getConfig; projectId starts as an empty
 * string, and no method in this class assigns it.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class GetConfigApi implements IRequestApi, IRequestType {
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
