/*
 * Holds one user's default translation setup, read from or written as JSON by field name. Sending
 * and receiving each have a channel and a target language, stored both as a code and as a display
 * name. It carries the same eight fields as UploadTranslateDefaultConfigApi, plus userUid, with
 * plain getters and setters and no checks or defaults.
 */
package com.garmevo.im.mine.bean;

import androidx.annotation.Keep;

@Keep
public class DefaultTranslateConfigBean {

    private String sendChannel;
    private String sendTargetLang;
    private String receiveTargetLang;
    private String receiveChannel;

    private String sendChannelName;
    private String receiveChannelName;
    private String sendTargetLangName;
    private String receiveTargetLangName;


    /**
     * Owner of this setup; it starts null until the JSON or setUserUid fills it.
     */
    private String userUid;


    public void setReceiveChannel(String receiveChannel) {
        this.receiveChannel = receiveChannel;
    }

    public void setSendChannel(String sendChannel) {
        this.sendChannel = sendChannel;
    }

    public String getSendChannel() {
        return sendChannel;
    }

    public void setReceiveChannelName(String receiveChannelName) {
        this.receiveChannelName = receiveChannelName;
    }

    public String getSendTargetLang() {
        return sendTargetLang;
    }

    public String getSendTargetLangName() {
        return sendTargetLangName;
    }

    public void setReceiveTargetLangName(String receiveTargetLangName) {
        this.receiveTargetLangName = receiveTargetLangName;
    }

    public String getReceiveChannel() {
        return receiveChannel;
    }

    public String getUserUid() {
        return userUid;
    }

    public String getReceiveChannelName() {
        return receiveChannelName;
    }

    public void setSendTargetLang(String sendTargetLang) {
        this.sendTargetLang = sendTargetLang;
    }

    public void setSendTargetLangName(String sendTargetLangName) {
        this.sendTargetLangName = sendTargetLangName;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    public void setSendChannelName(String sendChannelName) {
        this.sendChannelName = sendChannelName;
    }

    public String getReceiveTargetLangName() {
        return receiveTargetLangName;
    }

    public String getReceiveTargetLang() {
        return receiveTargetLang;
    }

    public String getSendChannelName() {
        return sendChannelName;
    }

    public void setReceiveTargetLang(String receiveTargetLang) {
        this.receiveTargetLang = receiveTargetLang;
    }

}
