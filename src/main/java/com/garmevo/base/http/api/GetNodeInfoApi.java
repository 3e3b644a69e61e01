/*
 * Request with no fields that asks for node information at the path held in Api.getNodeInfo,
 * declaring a JSON body.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class GetNodeInfoApi  implements IRequestType, IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return Api.getNodeInfo;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
