/*
 * Sends a sticker id and a user id as a form body to the getInfoByStickersId path of stickersSet,
 * looking up a set from one of its stickers rather than from the set's own id.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

public class StickersPackageDetailByStickersIdApi implements IRequestApi, IRequestType {
    /**
     * Both fields stay null until their chained setters are called.
     */
    private String stickersId;
    private String userUid;

    public StickersPackageDetailByStickersIdApi setStickersId(String s) {
        this.stickersId = s;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/stickersSet/getInfoByStickersId";
    }

    public StickersPackageDetailByStickersIdApi setUserUid(String s) {
        this.userUid = s;
        return this;
    }
}
