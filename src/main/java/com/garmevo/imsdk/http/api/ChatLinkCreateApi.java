/*
 * Request object for creating a conversation tag. A caller chains the setters, then the HTTP
 * library reads getApi for the tag-add route and getBodyType to send the object's fields as a JSON
 * body, so the field names are the keys the server receives.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ChatLinkCreateApi implements IRequestApi, IRequestType {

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

    @Override
    public @NonNull
    String getApi() {
        return ApiPath.createChatLink;
    }

    @Override
    public @NonNull
    BodyType getBodyType() {
        return BodyType.JSON;
    }


    public ChatLinkCreateApi setTagName(String tagName) {
        this.tagName = tagName;
        return this;
    }

    public ChatLinkCreateApi setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
        return this;
    }

    public ChatLinkCreateApi setDialog(String dialog) {
        this.dialog = dialog;
        return this;
    }

    /**
     * tagType is a primitive int, so a request built without this setter sends 0.
     */
    public ChatLinkCreateApi setTagType(int tagType) {
        this.tagType = tagType;
        return this;
    }

    public ChatLinkCreateApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }


}
