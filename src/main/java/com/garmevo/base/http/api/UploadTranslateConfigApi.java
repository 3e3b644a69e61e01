/*
 * Uploads a user's translation settings in one JSON request to a path written literally in getApi.
 * The settings come in two matching groups, one unprefixed and one whose fields are prefixed
 * receive, each with a channel, channel name, target language, language name and switch. A level,
 * a dialog id and a record id sit alongside them, and every setter returns this so all groups can
 * be filled in one chain.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class UploadTranslateConfigApi implements IRequestApi, IRequestType {
    
    private String userUid;
    private String channel;
    private String channelName;
    private String targetLang;
    private String targetLangName;
    /**
     * The two switches are ints with no range check; left unset they stay 0.
     */
    private int translateSwitch;
    /**
     * The only field with a starting value other than the Java default: it is 1 and keeps that
     * value unless setLevel is called.
     */
    private int level = 1;
    private String dialogId;
    /**
     * A primitive long, so an unset id reads as 0 rather than null and cannot be told apart from
     * an explicit 0.
     */
    private long id;
    
    private String receiveChannel;
    private String receiveChannelName;
    private String receiveTargetLang;
    private String receiveTargetLangName;
    private int receiveTranslateSwitch;
    
    public UploadTranslateConfigApi setReceiveChannel(String receiveChannel) {
        this.receiveChannel = receiveChannel;
        return this;
    }
    
    public UploadTranslateConfigApi setReceiveChannelName(String receiveChannelName) {
        this.receiveChannelName = receiveChannelName;
        return this;
    }
    
    @NonNull
    @Override
    public String getApi() {
        // Unlike most requests here, the path is a literal string rather than an Api constant, so
        // a change to the Api paths does not reach it.
        return "/biz/userTranslate/uploadConfig";
    }
    public UploadTranslateConfigApi setLevel(int level) {
        this.level = level;
        return this;
    }
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
    public UploadTranslateConfigApi setDialogId(String dialogId) {
        this.dialogId = dialogId;
        return this;
    }
    public UploadTranslateConfigApi setReceiveTranslateSwitch(int receiveTranslateSwitch) {
        this.receiveTranslateSwitch = receiveTranslateSwitch;
        return this;
    }
    public UploadTranslateConfigApi setReceiveTargetLangName(String receiveTargetLangName) {
        this.receiveTargetLangName = receiveTargetLangName;
        return this;
    }
    public UploadTranslateConfigApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }
    public UploadTranslateConfigApi setId(long id) {
        this.id = id;
        return this;
    }
    public UploadTranslateConfigApi setChannelName(String channelName) {
        this.channelName = channelName;
        return this;
    }
    public UploadTranslateConfigApi setReceiveTargetLang(String receiveTargetLang) {
        this.receiveTargetLang = receiveTargetLang;
        return this;
    }
    public UploadTranslateConfigApi setChannel(String channel) {
        this.channel = channel;
        return this;
    }
    public UploadTranslateConfigApi setTargetLang(String targetLang) {
        this.targetLang = targetLang;
        return this;
    }
    public UploadTranslateConfigApi setTranslateSwitch(int translateSwitch) {
        this.translateSwitch = translateSwitch;
        return this;
    }
    public UploadTranslateConfigApi setTargetLangName(String targetLangName) {
        this.targetLangName = targetLangName;
        return this;
    }
}
