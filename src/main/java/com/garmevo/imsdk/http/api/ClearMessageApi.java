/*
 * Request that clears the messages of one chat, sent as JSON to the clear-message route. chatType
 * and receiveId together select the chat, and userUid names the requesting user.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ClearMessageApi implements IRequestApi, IRequestType {


    /**
     * 聊天类型
     */
    private int chatType;
    @Override
    public @NonNull
    String getApi() {
        return ApiPath.clearMessage;
    }

    @Override
    public @NonNull
    BodyType getBodyType() {
        return BodyType.JSON;
    }
    /**
     *  接收方id(群id/用户id)
     */
    private String receiveId;
    /**
     * The HTTP library reads fields wherever they are declared, so userUid sitting after the
     * methods does not change the body.
     */
    private String userUid;

    public ClearMessageApi setChatType(int chatType) {
        this.chatType = chatType;
        return this;
    }

    public ClearMessageApi setReceiveId(String receiveId) {
        this.receiveId = receiveId;
        return this;
    }

    public ClearMessageApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }
}
