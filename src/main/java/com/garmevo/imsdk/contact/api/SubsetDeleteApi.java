package com.garmevo.imsdk.contact.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import unnamed.hu1;
import unnamed.st1;

/**
 * Deletes the user group identified by ugUuid on behalf of userUid. The body is JSON, and setters
 * return this for chaining.
 */
public class SubsetDeleteApi implements st1, hu1 {
    private String ugUuid;
    private String userUid;

    public SubsetDeleteApi setUgUuid(String ugUuid) {
        this.ugUuid = ugUuid;
        return this;
    }

    public SubsetDeleteApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    public String getApi() {
        return "/biz/userGroup/deleteUserGroup";
    }

    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
