/*
 * Request for Api.BLACKLIST_OPERATE that names the acting user, the target user and a status
 * string, sent with a JSON body.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 * 操作黑名单
 */
public class BlacklistOperateApi implements IRequestApi, IRequestType {
    private String userUid; //发起操作用户UID
    private String friendUserUid; //操作黑名单用户UID
    private String status; //操作状态1,拉黑,0解除拉黑

    public BlacklistOperateApi() {
        // A new request means block until setStatus(false) is called.
        status = "1";
    }

    /**
     * Maps the boolean to the string the body carries: true gives "1" and false gives "0", so no
     * other status value can be set.
     */
    public BlacklistOperateApi setStatus(boolean status) {
        if (status) {
            this.status = "1";
        } else {
            this.status = "0";
        }
        return this;
    }

    public BlacklistOperateApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @Override
    public @NonNull String getApi() {
        return Api.BLACKLIST_OPERATE;
    }

    public BlacklistOperateApi setFriendUserUid(String friendUserUid) {
        this.friendUserUid = friendUserUid;
        return this;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }
}
