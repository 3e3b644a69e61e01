/*
 * Sends the same three fields as CharacterAccountBindApi (user uid, account and password), but to
 * ApiPath.characterAccountRegister. Each setter returns this so the values chain, and any value
 * left unset stays null.
 */
package com.garmevo.im.mine.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class CharacterAccountRegisterApi implements IRequestApi, IRequestType {
    private String userUid;
    private String account;
    /**
     * Set as passed, with no length or format check in this class.
     */
    private String password;

    public CharacterAccountRegisterApi setAccount(String account) {
        this.account = account;
        return this;
    }

    public CharacterAccountRegisterApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public CharacterAccountRegisterApi setPassword(String password) {
        this.password = password;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.characterAccountRegister;
    }


}
