/*
 * Builds a JSON request that updates the existing user group found by ugUuid for userUid. ugName
 * and ugOrder carry the new values. ugOrder is a boxed Long, so a caller that only renames can
 * leave it null instead of sending a position of 0.
 */
package com.garmevo.imsdk.contact.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class SubsetModifyApi implements IRequestApi, IRequestType {
    private String ugName;
    private Long ugOrder;
    private String ugUuid;
    private String userUid;

    public SubsetModifyApi setUgOrder(Long ugOrder) {
        this.ugOrder = ugOrder;
        return this;
    }

    public SubsetModifyApi setUgUuid(String ugUuid) {
        this.ugUuid = ugUuid;
        return this;
    }

    @NonNull
    public String getApi() {
        return "/biz/userGroup/updateUserGroup";
    }

    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public SubsetModifyApi setUgName(String ugName) {
        this.ugName = ugName;
        return this;
    }

    public SubsetModifyApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }
}
