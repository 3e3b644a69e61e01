package com.garmevo.imsdk.contact.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import unnamed.hu1;
import unnamed.st1;

/**
 * Creates a user group named ugName for userUid and sends it as a JSON body. Unlike PassApplyApi,
 * it is not Serializable.
 */
public class SubsetAddApi implements st1, hu1 {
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
