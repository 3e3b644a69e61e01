/*
 * Request for removing a tag, posted as JSON to the tag-remove route. The tag is named by tagId
 * together with the conversation, type and user fields set through the chaining setters.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ChatLinkDeleteApi implements IRequestApi, IRequestType {

    //标签id
    private String tagId;
    //会话id
    private String dialog;
    //类型
    private int tagType;
    //用户id
    private String userUid;

    @Override
    public @NonNull
    String getApi() {
        return ApiPath.deleteChatLink;
    }

    @Override
    public @NonNull
    BodyType getBodyType() {
        return BodyType.JSON;
    }

    public ChatLinkDeleteApi setTagId(String tagId) {
        this.tagId = tagId;
        return this;
    }

    public ChatLinkDeleteApi setDialog(String dialog) {
        this.dialog = dialog;
        return this;
    }

    /**
     * Left unset, tagType goes out as 0, not as an absent value.
     */
    public ChatLinkDeleteApi setTagType(int tagType) {
        this.tagType = tagType;
        return this;
    }

    public ChatLinkDeleteApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }


}
