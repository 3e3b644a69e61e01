/*
 * Builds a JSON request that fetches the user groups of userUid. lastSyncTime is a boxed Long, so
 * leaving it unset keeps it null rather than 0, and a caller can tell "never set" apart from an
 * explicit zero.
 */
package com.garmevo.imsdk.contact.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class SubsetListApi implements IRequestApi, IRequestType {
    private Long lastSyncTime;
    private String userUid;

    public SubsetListApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    public String getApi() {
        return "/biz/userGroup/selectUserGroup";
    }

    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public SubsetListApi setLastSyncTime(Long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
        return this;
    }
}
