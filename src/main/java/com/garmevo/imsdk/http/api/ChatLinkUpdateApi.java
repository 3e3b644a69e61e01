/*
 * Request that edits an existing tag. tagId picks the tag, while tagName and tagUrl carry its new
 * values alongside the conversation, type and user fields; everything is sent as JSON to the
 * tag-update route.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ChatLinkUpdateApi implements IRequestApi, IRequestType {

    /**
     * 标签名称
     */
    private String tagName;
    /**
     * 网页url地址
     */
    private String tagUrl;
    //会话id
    private String dialog;
    //类型
    private int tagType;
    //用户id
    private String userUid;
    //更新标签id
    private String tagId;

    @Override
    public @NonNull
    String getApi() {
        return ApiPath.updateChatLink;
    }

    @Override
    public @NonNull
    BodyType getBodyType() {
        return BodyType.JSON;
    }


    public ChatLinkUpdateApi setTagName(String tagName) {
        this.tagName = tagName;
        return this;
    }

    public ChatLinkUpdateApi setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
        return this;
    }

    public ChatLinkUpdateApi setDialog(String dialog) {
        this.dialog = dialog;
        return this;
    }

    /**
     * Left unset, tagType goes out as 0.
     */
    public ChatLinkUpdateApi setTagType(int tagType) {
        this.tagType = tagType;
        return this;
    }

    public ChatLinkUpdateApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    /**
     * Until this is called, tagId stays null and the request names no tag to update.
     */
    public ChatLinkUpdateApi setTagId(String tagId) {
        this.tagId = tagId;
        return this;
    }

}
