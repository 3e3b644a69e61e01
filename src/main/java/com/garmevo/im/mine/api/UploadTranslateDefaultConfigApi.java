/*
 * Uploads a user's default translation setup: a target language and a channel for sending and for
 * receiving, each with a display name. A caller chains the setters it needs and passes the object
 * to the HTTP layer, which sends the fields as a JSON body to the path in getApi. The field set
 * matches DefaultTranslateConfigBean apart from the setters, so the same data can be read back
 * into that bean.
 */
package com.garmevo.im.mine.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class UploadTranslateDefaultConfigApi implements IRequestApi, IRequestType {

    /**
     * Any of the nine fields left unset stays null when the request is sent.
     */
    private String userUid;
    private String receiveTargetLang;
    private String sendTargetLang;
    private String receiveChannel;
    private String sendChannel;

    /**
     * Each name field sits beside a code field above, such as sendChannelName beside sendChannel.
     * Nothing here checks that a name matches its code, so callers must set both together.
     */
    private String sendChannelName;
    private String receiveChannelName;
    private String sendTargetLangName;
    private String receiveTargetLangName;

    public UploadTranslateDefaultConfigApi setSendTargetLangName(String sendTargetLangName) {
        this.sendTargetLangName = sendTargetLangName;
        return this;
    }

    public UploadTranslateDefaultConfigApi setSendChannelName(String sendChannelName) {
        this.sendChannelName = sendChannelName;
        return this;
    }

    public UploadTranslateDefaultConfigApi setReceiveChannel(String receiveChannel) {
        this.receiveChannel = receiveChannel;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public UploadTranslateDefaultConfigApi setReceiveTargetLangName(String receiveTargetLangName) {
        this.receiveTargetLangName = receiveTargetLangName;
        return this;
    }

    public UploadTranslateDefaultConfigApi setSendChannel(String sendChannel) {
        this.sendChannel = sendChannel;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        // This path is written inline rather than taken from ApiPath, so changing ApiPath does not
        // affect this request.
        return "/biz/userTranslateDefault/upload";
    }

    public UploadTranslateDefaultConfigApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public UploadTranslateDefaultConfigApi setReceiveChannelName(String receiveChannelName) {
        this.receiveChannelName = receiveChannelName;
        return this;
    }

    public UploadTranslateDefaultConfigApi setReceiveTargetLang(String receiveTargetLang) {
        this.receiveTargetLang = receiveTargetLang;
        return this;
    }

    public UploadTranslateDefaultConfigApi setSendTargetLang(String sendTargetLang) {
        this.sendTargetLang = sendTargetLang;
        return this;
    }

}
