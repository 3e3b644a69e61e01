/*
 * Loads one user's system settings. setUserUid fills the JSON body, which is sent to a path
 * written here as a literal. SystemSettingInfo models the reply as three int notification flags:
 * shake, voice and new message.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.io.Serializable;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class SystemSettingApi implements IRequestApi, IRequestType {

    private String userUid;

    public SystemSettingApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @Override
    @NonNull
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    @NonNull
    public String getApi() {
        // Because this path is a literal rather than an Api constant, changes to the shared
        // constants do not reach it.
        return "/biz/system/getSystemSetByuId";
    }

    /**
     * Serializable, so the settings can be stored or handed on as one object. Each flag is an int
     * passed through as received, and is 0 when the reply omits it.
     */
    public static class SystemSettingInfo implements Serializable {

        private int isShakeNotice;
        private int isVoiceNotice;
        private int isNewMsgNotify;

        public void setIsNewMsgNotify(int isNewMsgNotify) {
            this.isNewMsgNotify = isNewMsgNotify;
        }

        public int getIsNewMsgNotify() {
            return isNewMsgNotify;
        }

        public void setIsVoiceNotice(int isVoiceNotice) {
            this.isVoiceNotice = isVoiceNotice;
        }

        public int getIsVoiceNotice() {
            return isVoiceNotice;
        }

        public void setIsShakeNotice(int isShakeNotice) {
            this.isShakeNotice = isShakeNotice;
        }

        public int getIsShakeNotice() {
            return isShakeNotice;
        }
    }
}
