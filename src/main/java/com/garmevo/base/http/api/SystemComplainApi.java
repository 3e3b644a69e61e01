/*
 * Posts complaint data as JSON to the Api.systemComplain path through the default client. The body
 * carries a nickname, target fields, an email, a comment, a content-group number, images and
 * userUid, each set through a chained setter. ServerComplainApi holds the same fields plus
 * productCode, and adds its own client setup.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class SystemComplainApi implements IRequestApi, IRequestType {

    private String nickname;
    private String ufbTo;
    private String ufbToType;
    private String ufbToGroupId;
    private String ufbToUserId;
    private String ufbUserEmail;
    private String ufbComment;
    /**
     * The only int field, so it is sent as 0 when setUfbContentGroup is not called; the strings
     * stay null.
     */
    private int ufbContentGroup;
    private String ufbImages;
    private String userUid;

    public SystemComplainApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public SystemComplainApi setUfbToGroupId(String ufbToGroupId) {
        this.ufbToGroupId = ufbToGroupId;
        return this;
    }

    public SystemComplainApi setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public SystemComplainApi setUfbTo(String ufbTo) {
        this.ufbTo = ufbTo;
        return this;
    }

    public SystemComplainApi setUfbContentGroup(int ufbContentGroup) {
        this.ufbContentGroup = ufbContentGroup;
        return this;
    }

    public SystemComplainApi setUfbUserEmail(String ufbUserEmail) {
        this.ufbUserEmail = ufbUserEmail;
        return this;
    }

    @Override
    @NonNull
    public String getApi() {
        // Uses the constant unchanged, whereas ServerComplainApi removes /biz from it.
        return Api.systemComplain;
    }

    @Override
    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public SystemComplainApi setUfbToUserId(String ufbToUserId) {
        this.ufbToUserId = ufbToUserId;
        return this;
    }

    public SystemComplainApi setUfbImages(String ufbImages) {
        this.ufbImages = ufbImages;
        return this;
    }

    public SystemComplainApi setUfbToType(String ufbToType) {
        this.ufbToType = ufbToType;
        return this;
    }

    public SystemComplainApi setUfbComment(String ufbComment) {
        this.ufbComment = ufbComment;
        return this;
    }

}
