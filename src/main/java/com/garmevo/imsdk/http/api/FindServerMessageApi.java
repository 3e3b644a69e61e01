/*
 * Holds a JSON query for "/biz/message/findServerMessage" built from the ints current and size and
 * the strings uid and fromUid; the chained setters fill it, and getApi and getBodyType tell
 * EasyHttp where and how to send it.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class FindServerMessageApi implements IRequestApi, IRequestType {
    /**
     * No default page is substituted, so a request built without setCurrent or setSize carries 0
     * for each.
     */
    private int current;
    private String uid;
    private String fromUid;
    private int size;

    @Override
    public @NonNull String getApi() {
        return "/biz/message/findServerMessage";
    }

    public FindServerMessageApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    public FindServerMessageApi setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public FindServerMessageApi setFromUid(String fromUid) {
        this.fromUid = fromUid;
        return this;
    }

    public FindServerMessageApi setSize(int size) {
        this.size = size;
        return this;
    }


    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }
}
