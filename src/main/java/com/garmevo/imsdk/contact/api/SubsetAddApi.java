/*
 * Builds a JSON request that creates a user group named ugName for the user userUid. Both values
 * are set through chained setters and have no getters, and either one stays null if its setter is
 * skipped.
 */
package com.garmevo.imsdk.contact.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class SubsetAddApi implements IRequestApi, IRequestType {
    private String ugName;
    private String userUid;

    public SubsetAddApi setUgName(String ugName) {
        this.ugName = ugName;
        return this;
    }

    public SubsetAddApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    public String getApi() {
        return "/biz/userGroup/createUserGroup";
    }

    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
