/*
 * Asks the Api.getTeamRandomCode path for a code. The class has no fields, so the JSON body
 * carries no parameters.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class TeamGetRandomCodeApi implements IRequestType, IRequestApi {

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
