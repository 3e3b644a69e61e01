/*
 * Sends the user uid together with an account and password to ApiPath.characterAccountBind as a
 * JSON body, each value set by a chained setter that returns this.
 */
package com.garmevo.im.mine.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class CharacterAccountBindApi implements IRequestApi, IRequestType {
    private String userUid;
    private String account;
    /**
     * Stored exactly as passed to setPassword; this class applies no encoding before the library
     * serializes it.
     */
    private String password;

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public CharacterAccountBindApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public CharacterAccountBindApi setAccount(String account) {
        this.account = account;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.characterAccountBind;
    }

    public CharacterAccountBindApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

}
