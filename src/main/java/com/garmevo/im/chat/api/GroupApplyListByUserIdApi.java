/*
 * Carries the same request fields as GroupApplyListApi (groupId, userUid, paging and beStatus) but
 * sends them as JSON to the groupApplyListByUserId path. It defines no getters and no nested reply
 * type. Callers fill it with chained setters, and here the user setter is named setUserUid.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 * 申请列表
 */
public class GroupApplyListByUserIdApi implements IRequestType, IRequestApi {

    private String groupId;

    private int pageSize;
    private int pageNumber;
    private String userUid;

    public GroupApplyListByUserIdApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @Override
    public @NonNull String getApi() {
        return ApiPath.groupApplyListByUserId;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }
    public GroupApplyListByUserIdApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }
    /**
     * 加入状态(全部:"",否则:1)
     */
    private String beStatus;

    /**
     * Same mapping as in GroupApplyListApi: true stores the empty string, false stores "1", and
     * without a call the field stays null.
     */
    public GroupApplyListByUserIdApi setBeStatus(boolean all) {
        if (all) {
            beStatus = "";
        } else {
            beStatus = "1";
        }
        return this;
    }

    public GroupApplyListByUserIdApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }
    public GroupApplyListByUserIdApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
