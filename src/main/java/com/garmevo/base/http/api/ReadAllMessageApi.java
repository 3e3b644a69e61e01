/*
 * Posts userUid as a JSON body to a path written here as a literal rather than taken from an Api
 * constant.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class ReadAllMessageApi implements IRequestApi, IRequestType {

    private String userUid;

    public ReadAllMessageApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @Override
    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    @NonNull
    public String getApi() {
        // Because this path is a literal, edits to the shared Api constants do not change it.
        return "/biz/message/readAllMessage";
    }
}
