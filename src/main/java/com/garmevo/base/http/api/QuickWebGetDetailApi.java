/*
 * Posts qaUuid and qaPwd, each filled through a chained setter, as a JSON body to the
 * Api.quickWebGetDetail path.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class QuickWebGetDetailApi implements IRequestApi, IRequestType {
    /**
     * Both fields stay null until their setters run, and nothing here checks them before the
     * request is sent.
     */
    private String qaUuid;
    private String qaPwd;

    public QuickWebGetDetailApi setQaUuid(String qaUuid) {
        this.qaUuid = qaUuid;
        return this;
    }

    @Override
    @NonNull
    public String getApi() {
        return Api.quickWebGetDetail;
    }

    @Override
    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public QuickWebGetDetailApi setQaPwd(String qaPwd) {
        this.qaPwd = qaPwd;
        return this;
    }
}
