/*
 * Builds a JSON request that deletes the user group identified by ugUuid for the user userUid.
 * Unlike creation, the group is named by its id rather than its name, so the caller must already
 * know that id.
 */
package com.garmevo.imsdk.contact.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class SubsetDeleteApi implements IRequestApi, IRequestType {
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
