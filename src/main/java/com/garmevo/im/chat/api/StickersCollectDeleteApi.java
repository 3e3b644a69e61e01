/*
 * Builds the JSON request for the stickersCollect remove path from a user id and a list of ids, so
 * one call can name several entries.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.util.List;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

public class StickersCollectDeleteApi implements IRequestApi, IRequestType {
    private List<String> idList;
    private String userUid;

     

    @NonNull
    @Override
    public String getApi() {
        return "/biz/stickersCollect/remove";
    }

     

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

     

    public StickersCollectDeleteApi setUserUid(String s) {
        this.userUid = s;
        return this;
    }

     

    /**
     * Keeps the caller's list reference rather than a copy; null and duplicate entries are stored
     * as they are.
     */
    public StickersCollectDeleteApi setIdList(List<String> idList) {
        this.idList = idList;
        return this;
    }
}
