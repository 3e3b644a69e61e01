/*
 * Holds the parameters of a JSON request to the "/biz/dialogs/settingReaded" endpoint; callers
 * fill it through chained setters, and the EasyHttp library takes the path from getApi and the
 * body encoding from getBodyType.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ConversationReadApi implements IRequestApi , IRequestType {
    /**
     * Has no note of its own; it is set through setUserUid, which returns this like the other
     * setters so a request is built in one chain.
     */
    private String userUid;
    /** 好友对话 */
    private String peerUid;
    /** 会话类型 0 好友 1 群组 */
    private int dialogType;

    public ConversationReadApi setPeerUid(String peerUid) {
        this.peerUid = peerUid;
        return this;
    }

    /**
     * Left unset, dialogType stays 0, which the field note maps to a friend dialog, so a group
     * dialog needs setDialogType(1).
     */
    public ConversationReadApi setDialogType(int dialogType) {
        this.dialogType = dialogType;
        return this;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public @NonNull String getApi() {
        return "/biz/dialogs/settingReaded";
    }

    public ConversationReadApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

}
