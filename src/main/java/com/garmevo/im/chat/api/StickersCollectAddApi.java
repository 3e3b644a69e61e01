/*
 * Builds the JSON request for the stickersCollect add path. It carries the user id, a sticker key,
 * content and thumbnail URLs, pixel dimensions and a size, all set through chained setters.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

public class StickersCollectAddApi implements IRequestApi, IRequestType {
    /**
     * width and height are ints and size is a long; each reads 0 if its setter is skipped.
     */
    private int width;
    private String stickersKey;
    private String userUid;
    /**
     * thumbUrl and contentUrl are separate fields, each null until set.
     */
    private String thumbUrl;
    private long size;
    private String contentUrl;
    private int height;

    /**
     * Setters store their value unchanged and return this. None checks for a positive size, a
     * non-empty URL or a non-null key.
     */
    public StickersCollectAddApi setWidth(int width) {
        this.width = width;
        return this;
    }

    public StickersCollectAddApi setStickersKey(String stickersKey) {
        this.stickersKey = stickersKey;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public StickersCollectAddApi setSize(long size) {
        this.size = size;
        return this;
    }

    public StickersCollectAddApi setThumbUrl(String s) {
        this.thumbUrl = s;
        return this;
    }

    public StickersCollectAddApi setContentUrl(String s) {
        this.contentUrl = s;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/stickersCollect/add";
    }

    public StickersCollectAddApi setUserUid(String s) {
        this.userUid = s;
        return this;
    }

    public StickersCollectAddApi setHeight(int height) {
        this.height = height;
        return this;
    }
}
