/*
 * Sends a user's notification settings (new-message, shake and voice flags) to the system-setting
 * update path as a JSON body. Each setter returns this, so only the flags a caller sets before
 * sending are filled.
 */
package com.garmevo.im.mine.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class UpdateSystemSettingApi implements IRequestApi, IRequestType {

    private String userUid;
    /**
     * The flags are strings, not booleans, so the caller picks the exact text the server receives.
     * The setter names drop the "is" prefix: setNewMsgNotify writes isNewMsgNotify, setShakeNotice
     * writes isShakeNotice, and setVoiceNotice writes isVoiceNotice.
     */
    private String isNewMsgNotify;
    private String isShakeNotice;
    private String isVoiceNotice;

    public UpdateSystemSettingApi setVoiceNotice(String isVoiceNotice) {
        this.isVoiceNotice = isVoiceNotice;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public UpdateSystemSettingApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public UpdateSystemSettingApi setShakeNotice(String isShakeNotice) {
        this.isShakeNotice = isShakeNotice;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.updateSystemSetting;
    }

    public UpdateSystemSettingApi setNewMsgNotify(String isNewMsgNotify) {
        this.isNewMsgNotify = isNewMsgNotify;
        return this;
    }

}
