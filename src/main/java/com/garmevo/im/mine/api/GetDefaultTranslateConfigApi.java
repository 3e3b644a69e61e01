/*
 * Fetches the translation defaults for the uid given to setUserUid, sending only that uid as JSON
 * to ApiPath.getUserTranslateDefault, one of the final paths that cannot be reassigned.
 */
package com.garmevo.im.mine.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class GetDefaultTranslateConfigApi implements IRequestApi, IRequestType {
    private String userUid;

    public GetDefaultTranslateConfigApi setUserUid(String userUid) {
        this.userUid = userUid;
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
        return ApiPath.getUserTranslateDefault;
    }
}
