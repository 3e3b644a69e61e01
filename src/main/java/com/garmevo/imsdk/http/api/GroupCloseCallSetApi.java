/*
 * Describes a JSON request that sets a group's net-call status. The chained setters fill the
 * group, the user and the status, and the library sends these fields to the path in getApi.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class GroupCloseCallSetApi implements IRequestApi, IRequestType {
    private String groupId;
    private String userUid;
    /**
     * Defaults to 0 when setStatus is never called. That 0 is sent like any other value, so an
     * omitted call still changes nothing silently only if 0 is meant.
     */
    private int status;

    public GroupCloseCallSetApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public GroupCloseCallSetApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/group/updateGroupNetCallStatus";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public GroupCloseCallSetApi setStatus(int status) {
        this.status = status;
        return this;
    }
}
