/*
 * Builds a JSON POST-style request for the group activity display endpoint. The HTTP library gets
 * the path from getApi and the body format from getBodyType, and builds the body from this
 * object's fields. The chained setters fill those fields.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class GroupActiveLevelApi implements IRequestApi, IRequestType {
    private String groupId;
    private String userUid;
    /**
     * Kept separate from userUid. Each has its own setter, and both go into the body as separate
     * keys.
     */
    private String userUidStr;
    /**
     * A primitive int, so if setIsActiveEnabled is never called the body still carries 0 for this
     * key.
     */
    private int isActiveEnabled;

    public GroupActiveLevelApi setUserUidStr(String userUidStr) {
        this.userUidStr = userUidStr;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/group/groupActivityShow";
    }
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public GroupActiveLevelApi setIsActiveEnabled(int isActiveEnabled) {
        this.isActiveEnabled = isActiveEnabled;
        return this;
    }

    public GroupActiveLevelApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public GroupActiveLevelApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }
}
