/*
 * Posts an appType and a qaUuid as JSON to the path held in Api.quickWebDelete. Both setters
 * return this, and either value stays null if its setter is skipped.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class QuickWebDeleteApi  implements IRequestApi, IRequestType {

    private String appType;
    private String qaUuid;
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public QuickWebDeleteApi setAppType(String appType) {
        this.appType = appType;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return Api.quickWebDelete;
    }

    public QuickWebDeleteApi setQaUuid(String qaUuid) {
        this.qaUuid = qaUuid;
        return this;
    }
}
