package com.garmevo.imsdk.contact.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import unnamed.hu1;
import unnamed.st1;

/**
 * Fetches the user groups of userUid and sends the request as a JSON body.
 */
public class SubsetListApi implements st1, hu1 {
    /**
     * This is a boxed Long, so it stays null rather than 0 until setLastSyncTime is called.
     */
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
