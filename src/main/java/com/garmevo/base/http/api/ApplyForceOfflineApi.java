/*
 * Request for Api.applyUnban: the caller sets code and banType through chained setters, and the
 * object is sent with a JSON body.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 * 解封
 */
public class ApplyForceOfflineApi implements IRequestApi, IRequestType {
    private String code;

    /**
     * Defaults to 0 when setBanType is not called.
     */
    private int banType;

    public ApplyForceOfflineApi setCode(String code) {
        this.code = code;
        return this;
    }

    public ApplyForceOfflineApi setBanType(int banType) {
        this.banType = banType;
        return this;
    }


    @Override
    public @NonNull String getApi() {
        return Api.applyUnban;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

}
