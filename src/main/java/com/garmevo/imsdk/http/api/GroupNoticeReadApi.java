/*
 * Builds the JSON request that reports a group notice as read, naming the notice by groupId and
 * noticeId and the reader by userUid; each setter stores one field and returns this for chaining.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class GroupNoticeReadApi implements IRequestApi, IRequestType {

    private String groupId;
    private String noticeId;
    private String userUid;

    @NonNull
    @Override
    public String getApi() {
        // Relative path, joined to the configured host.
        return "/biz/group/groupNoticeRead";
    }

    public GroupNoticeReadApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public GroupNoticeReadApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public GroupNoticeReadApi setNoticeId(String noticeId) {
        this.noticeId = noticeId;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
