/*
 * Asks the groupNoticeCheck path about one notice, identified by the id set through setNoticeId.
 * It is the only request class in this package that returns BodyType.FORM, so its field goes out
 * as form data rather than inside a JSON body.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 * 检查群公告是否存在
 */
public class GroupNoticeCheckApi implements IRequestType, IRequestApi {


    @Override
    public @NonNull String getApi() {
        return ApiPath.groupNoticeCheck;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.FORM;
    }

    private String noticeId;

    public GroupNoticeCheckApi setNoticeId(String noticeId) {
        this.noticeId = noticeId;
        return this;
    }
}
