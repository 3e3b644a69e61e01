/*
 * Builds a JSON request that sets remark and descRemark for the friend friendUserUid, as seen by
 * the user userUid. Each setter returns this, so all four fields are normally filled in one chain,
 * and a field skipped in that chain stays null.
 */
package com.garmevo.imsdk.contact.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class UpdateRemarkApi implements IRequestApi, IRequestType {
    private String descRemark;
    private String friendUserUid;
    private String remark;
    private String userUid;

    public UpdateRemarkApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public UpdateRemarkApi setDescRemark(String descRemark) {
        this.descRemark = descRemark;
        return this;
    }

    public UpdateRemarkApi setFriendUserUid(String friendUserUid) {
        this.friendUserUid = friendUserUid;
        return this;
    }

    public UpdateRemarkApi setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    @NonNull
    public String getApi() {
        return "/biz/friend/friendRemarkDesc";
    }

    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
