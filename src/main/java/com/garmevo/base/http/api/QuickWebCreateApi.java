/*
 * Posts an entry's name, app URL, picture, password and an int password switch as JSON to the path
 * held in Api.quickWebCreate. Every setter returns this, so all fields can be filled in one chain.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class QuickWebCreateApi  implements IRequestApi, IRequestType {

    private String qaPwd;
    private String qaName;
    private String qaAppUrl;
    private String qaAppPic;
    /**
     * qaPwdOpen is 0 unless setQaPwdOpen is called; this class does not make qaPwd depend on it.
     */
    private int qaPwdOpen;
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public QuickWebCreateApi setQaName(String qaName) {
        this.qaName = qaName;
        return this;
    }

    public QuickWebCreateApi setQaAppPic(String qaAppPic) {
        this.qaAppPic = qaAppPic;
        return this;
    }

    public QuickWebCreateApi setQaAppUrl(String qaAppUrl) {
        this.qaAppUrl = qaAppUrl;
        return this;
    }
    public QuickWebCreateApi setQaPwd(String qaPwd) {
        this.qaPwd = qaPwd;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return Api.quickWebCreate;
    }


    public QuickWebCreateApi setQaPwdOpen(int qaPwdOpen) {
        this.qaPwdOpen = qaPwdOpen;
        return this;
    }
}
