/*
 * Builds the JSON request posted to the sendHairMessage path. The caller sets the message type,
 * the body text, the user and the label through chained setters. getMtype is the only getter, so
 * mtype is the only value that can be read back after building.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

public class GroupSendSendMessageApi implements IRequestApi, IRequestType {
    private int mtype;
    private String body;
    private String userUid;
    private String labelId;

    /**
     * The body is stored as given; nothing here checks that it fits the chosen mtype.
     */
    public GroupSendSendMessageApi setBody(String body) {
        this.body = body;
        return this;
    }

    public GroupSendSendMessageApi setMtype(int mtype) {
        this.mtype = mtype;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/groupHair/sendHairMessage";
    }

    public GroupSendSendMessageApi setUserUid(String s) {
        this.userUid = s;
        return this;
    }

    public GroupSendSendMessageApi setLabelId(String labelId) {
        this.labelId = labelId;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public int getMtype() {
        return mtype;
    }
}
