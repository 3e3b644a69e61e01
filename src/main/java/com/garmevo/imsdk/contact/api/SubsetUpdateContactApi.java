/*
 * Builds a JSON request to the user-group-user update endpoint that carries three string ids:
 * uguUgUuid, uguUserUid and userUid. Each has its own chained setter and no getter, and any id
 * left unset stays null in the request object.
 */
package com.garmevo.imsdk.contact.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class SubsetUpdateContactApi implements IRequestApi, IRequestType {
    private String uguUgUuid;
    private String uguUserUid;
    private String userUid;

    public SubsetUpdateContactApi setUguUgUuid(String uguUgUuid) {
        this.uguUgUuid = uguUgUuid;
        return this;
    }

    public SubsetUpdateContactApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public SubsetUpdateContactApi setUguUserUid(String uguUserUid) {
        this.uguUserUid = uguUserUid;
        return this;
    }

    @NonNull
    public String getApi() {
        return "/biz/userGroupUser/updateUserGroupUser";
    }
}
