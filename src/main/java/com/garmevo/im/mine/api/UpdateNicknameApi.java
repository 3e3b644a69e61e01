/*
 * Sends a user id and a new nickname to the nickname update path. The chained setters fill the two
 * fields, getApi supplies the path from ApiPath, and getBodyType marks the body as JSON.
 */
package com.garmevo.im.mine.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class UpdateNicknameApi implements IRequestApi, IRequestType {
    private String userUid;
    private String nickname;

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.updateNickname;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public UpdateNicknameApi setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public UpdateNicknameApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

}
