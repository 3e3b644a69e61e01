/*
 * Builds the JSON request that deletes one group notice, identified by groupId and noticeId, on
 * behalf of userUid; each setter stores one field and returns this for chaining.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 删除群公告
 */
public class GroupNoticeDeleteApi implements IRequestApi, IRequestType {

    /**
     * groupId and noticeId together pick the notice; both stay null unless set.
     */
    private String groupId;
    private String noticeId;
    private String userUid;

    public GroupNoticeDeleteApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public GroupNoticeDeleteApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public GroupNoticeDeleteApi setNoticeId(String noticeId) {
        this.noticeId = noticeId;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @NonNull
    @Override
    public String getApi() {
        // Path only, relative to the configured base URL.
        return "/biz/group/delGroupNotice";
    }
}
