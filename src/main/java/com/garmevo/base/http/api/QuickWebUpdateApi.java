/*
 * Sends an update for one quick-web entry as a JSON body to the Api.quickWebUpdate path. Callers
 * fill the name, picture, link, password fields and qaUuid through chained setters. Unset fields
 * keep Java defaults: null for the strings and 0 for qaPwdOpen.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class QuickWebUpdateApi implements IRequestApi, IRequestType {

    private String qaAppPic;

    private String qaAppUrl;

    private String qaName;

    private String qaPwd;
    /**
     * Sent in the same body as qaPwd, so a single request carries both password values.
     */
    private String qaPwdBefore;
    /**
     * This is an int rather than a boolean, so it is 0 unless setQaPwdOpen supplies another value.
     */
    private int qaPwdOpen;

    private String qaUuid;

    public QuickWebUpdateApi setQaPwd(String qaPwd) {
        this.qaPwd = qaPwd;
        return this;
    }

    public QuickWebUpdateApi setQaUuid(String qaUuid) {
        this.qaUuid = qaUuid;
        return this;
    }

    public QuickWebUpdateApi setQaAppPic(String qaAppPic) {
        this.qaAppPic = qaAppPic;
        return this;
    }

    public QuickWebUpdateApi setQaAppUrl(String qaAppUrl) {
        this.qaAppUrl = qaAppUrl;
        return this;
    }

    public QuickWebUpdateApi setQaPwdBefore(String qaPwdBefore) {
        this.qaPwdBefore = qaPwdBefore;
        return this;
    }

    public QuickWebUpdateApi setQaName(String qaName) {
        this.qaName = qaName;
        return this;
    }

    @Override
    @NonNull
    public String getApi() {
        return Api.quickWebUpdate;
    }

    public QuickWebUpdateApi setQaPwdOpen(int qaPwdOpen) {
        this.qaPwdOpen = qaPwdOpen;
        return this;
    }

    @Override
    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
