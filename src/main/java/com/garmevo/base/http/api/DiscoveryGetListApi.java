/*
 * Request for Api.discoveryGetList with no fields, so the JSON body carries no parameters, and the
 * empty constructor is all a caller needs.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 * 点评发现页文章信息列表 查询
 */
public class DiscoveryGetListApi implements IRequestApi, IRequestType {

    public DiscoveryGetListApi() {
    }

    @Override
    public @NonNull String getApi() {
        return Api.discoveryGetList;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }
}
