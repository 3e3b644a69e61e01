/*
 * Holds one user's default translation settings as plain strings, together with the owning
 * userUid. The settings form two parallel groups, send and receive, each with a target language,
 * its name, a channel and its name. Nothing here validates or links the fields, so a code and its
 * name field can disagree if they are set separately. Every field is null until its setter runs.
 */
package com.garmevo.im.chat.bean;

import androidx.annotation.Keep;

@Keep
public class DefaultTranslateConfigBean {

    private String sendTargetLang;

    private String sendTargetLangName;
    private String userUid;
    private String sendChannel;

    private String sendChannelName;


    /**
     * The receive-side fields mirror the send side one for one, so add any new setting to both
     * groups.
     */
    private String receiveTargetLang;

    private String receiveTargetLangName;

    private String receiveChannel;

    private String receiveChannelName;

    public String getReceiveChannelName() {
        return receiveChannelName;
    }

    public void setSendTargetLangName(String sendTargetLangName) {
        this.sendTargetLangName = sendTargetLangName;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    public void setSendTargetLang(String sendTargetLang) {
        this.sendTargetLang = sendTargetLang;
    }

    public void setReceiveTargetLang(String receiveTargetLang) {
        this.receiveTargetLang = receiveTargetLang;
    }

    public String getSendTargetLang() {
        return sendTargetLang;
    }

    public void setSendChannel(String sendChannel) {
        this.sendChannel = sendChannel;
    }

    public String getUserUid() {
        return userUid;
    }

    public void setReceiveChannel(String receiveChannel) {
        this.receiveChannel = receiveChannel;
    }

    public String getSendChannel() {
        return sendChannel;
    }

    public String getReceiveChannel() {
        return receiveChannel;
    }

    public String getSendTargetLangName() {
        return sendTargetLangName;
    }

    public String getReceiveTargetLangName() {
        return receiveTargetLangName;
    }

    public void setReceiveTargetLangName(String receiveTargetLangName) {
        this.receiveTargetLangName = receiveTargetLangName;
    }

    public void setReceiveChannelName(String receiveChannelName) {
        this.receiveChannelName = receiveChannelName;
    }

    public String getSendChannelName() {
        return sendChannelName;
    }

    public String getReceiveTargetLang() {
        return receiveTargetLang;
    }

    public void setSendChannelName(String sendChannelName) {
        this.sendChannelName = sendChannelName;
    }
}
