/*
 * Sends a label name together with the sender's userUid and two id lists, one of users and one of
 * groups, as JSON to the groupSendCreateLabel path. Unlike the other request classes in this
 * package, it implements Serializable itself, so a filled-in request can pass through Java
 * serialization before it is sent.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.io.Serializable;
import java.util.List;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 * 群发添加标签
 * */
public class GroupSendCreateLabelApi implements IRequestApi, IRequestType, Serializable {

    private String userUid;
    private String label;
    /**
     * Both lists are stored as the references given, not copied, and stay null if their setters
     * are never called.
     */
    private List<String> userUidList;
    private List<String> groupUidList;

    public GroupSendCreateLabelApi setUserUidList(List<String> userUidList) {
        this.userUidList = userUidList;
        return this;
    }

    public GroupSendCreateLabelApi setGroupUidList(List<String> groupUidList) {
        this.groupUidList = groupUidList;
        return this;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public @NonNull String getApi() {
        return ApiPath.groupSendCreateLabel;
    }

    public GroupSendCreateLabelApi setLabel(String label) {
        this.label = label;
        return this;
    }

    public GroupSendCreateLabelApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

}
