/*
 * Holds the query for "/biz/message/findGroupMessage", a JSON request for one group's messages on
 * behalf of a user. Paging is described by pageNumber, pageSize and pageStart, and the message
 * range by sMsgId, endSMsgId and isThanMsgId. Every setter returns this, so a caller sets only the
 * bounds it needs and the rest keep 0 or null.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class FindGroupMessageApi implements IRequestApi , IRequestType {
    /** 群组id */
    private String groupId;
    /** 截至至 */
    private String sMsgId;
    /** 路由至 */
    private String isThanMsgId;
    /** 页码 */
    private int pageNumber;
    /** 页码大小 */
    private int pageSize;
    /** 当前用户id */
    private String userUid;
    /**
     * Neither field has a note; nothing here derives pageStart from pageNumber or endSMsgId from
     * sMsgId, so each is sent exactly as set.
     */
    private int pageStart;
    private String endSMsgId;

    public FindGroupMessageApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }


    public FindGroupMessageApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public FindGroupMessageApi setIsThanMsgId(String isThanMsgId) {
        this.isThanMsgId = isThanMsgId;
        return this;
    }

    @Override
    public @NonNull String getApi() {
        return "/biz/message/findGroupMessage";
    }

    public FindGroupMessageApi setPageStart(int pageStart) {
        this.pageStart = pageStart;
        return this;
    }

    public FindGroupMessageApi setEndSMsgId(String endSMsgId) {
        this.endSMsgId = endSMsgId;
        return this;
    }

    public FindGroupMessageApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public FindGroupMessageApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    /**
     * The setter name keeps the lower-case "s" of the field sMsgId; the single-chat query uses the
     * same spelling.
     */
    public FindGroupMessageApi setsMsgId(String sMsgId) {
        this.sMsgId = sMsgId;
        return this;
    }

}
