/*
 * Posts userUid, the only body field, as JSON to the Api.defaultTeamShare path.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class TeamDefaultShareApi implements IRequestType, IRequestApi {

    /**
     * Null until set, and the class does not check it before sending.
     */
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
