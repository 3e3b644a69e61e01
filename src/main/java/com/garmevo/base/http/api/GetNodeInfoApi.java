package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import unnamed.IRequestBodyType;
import unnamed.IRequestApi;

/**
 * Declares no fields; only the path and the JSON body type come from this class.
 */
public class GetNodeInfoApi  implements IRequestBodyType, IRequestApi {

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
