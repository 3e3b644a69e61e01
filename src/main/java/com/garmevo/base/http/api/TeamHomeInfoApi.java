/*
 * Posts userUid, the only field, as JSON to the Api.teamHomeInfo path.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class TeamHomeInfoApi implements IRequestType, IRequestApi {

    /**
     * Null until setUserUid runs; nothing here checks it before sending.
     */
    private String userUid;

    @Override
    @NonNull
    public String getApi() {
        return Api.teamHomeInfo;
    }

    public TeamHomeInfoApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @Override
    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
