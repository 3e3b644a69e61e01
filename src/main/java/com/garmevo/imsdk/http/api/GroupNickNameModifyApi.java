/*
 * Sends a group id, a user id and a nickname to /biz/group/groupNickName as one JSON body, built
 * through chained setters.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class GroupNickNameModifyApi implements IRequestApi, IRequestType {
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    private String groupId;
    public GroupNickNameModifyApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public GroupNickNameModifyApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    private String userUid;


    @NonNull
    @Override
    public String getApi() {
        return "/biz/group/groupNickName";
    }

    public GroupNickNameModifyApi setGroupNickName(String groupNickName) {
        // The parameter is named groupNickName, but it writes the field groupNickname. The field
        // name is the key sent, so the body carries groupNickname.
        this.groupNickname = groupNickName;
        return this;
    }

    /**
     * Renaming this field changes the JSON key the server receives.
     */
    private String groupNickname;
}
