/*
 * Asks /biz/userTranslate/all for a user's translation settings, sending the user id and a
 * last-sync time as JSON through chained setters that return this. The nested Bean holds one
 * returned settings record. It has a set of unprefixed channel, language and switch fields and a
 * matching set prefixed with receive. Each pairs a code field with a name field. Bean holds data
 * only and does not call back into the request.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class GetTranslateConfigApi implements IRequestApi, IRequestType {

    private String userUid;

    /**
     * Held as text and sent exactly as given; this class neither parses nor checks its format, and
     * it stays null if setLastSyncTime is never called.
     */
    private String lastSyncTime;
    @NonNull
    @Override
    public String getApi() {
        return "/biz/userTranslate/all";
    }

    public GetTranslateConfigApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public GetTranslateConfigApi setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
        return this;
    }

    /**
     * Final data holder for one record. Each of its fourteen fields has exactly one getter and one
     * setter, and each accessor only reads or writes its own field.
     */
    public final static class Bean {

        /**
         * id is a long, so server ids above the int range are kept without truncation.
         */
        private long id;
        private String userUid;
        private String channel;
        private String targetLang;
        private String dialogId;
        /**
         * The switches and level are plain ints that are stored and returned unchanged; no method
         * here checks their range or compares records by them.
         */
        private int translateSwitch;
        private String receiveChannel;
        private String receiveTargetLang;
        private int receiveTranslateSwitch;
        private int level;
        private String channelName;
        private String targetLangName;
        private String receiveChannelName;
        private String receiveTargetLangName;

        public void setTargetLangName(String targetLangName) {
            this.targetLangName = targetLangName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        /**
         * Getters and setters are interleaved in no fixed order; look for a name, not a position,
         * when adding a field.
         */
        public String getChannel() {
            return channel;
        }

        public int getTranslateSwitch() {
            return translateSwitch;
        }

        public String getReceiveTargetLang() {
            return receiveTargetLang;
        }

        public int getLevel() {
            return level;
        }

        public String getTargetLang() {
            return targetLang;
        }

        public String getReceiveTargetLangName() {
            return receiveTargetLangName;
        }

        public String getReceiveChannelName() {
            return receiveChannelName;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setUserUid(String userUid) {
            this.userUid = userUid;
        }

        public void setReceiveChannel(String receiveChannel) {
            this.receiveChannel = receiveChannel;
        }

        public void setTranslateSwitch(int translateSwitch) {
            this.translateSwitch = translateSwitch;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setReceiveChannelName(String receiveChannelName) {
            this.receiveChannelName = receiveChannelName;
        }

        public void setTargetLang(String targetLang) {
            this.targetLang = targetLang;
        }

        public String getDialogId() {
            return dialogId;
        }

        public String getReceiveChannel() {
            return receiveChannel;
        }

        public void setReceiveTranslateSwitch(int receiveTranslateSwitch) {
            this.receiveTranslateSwitch = receiveTranslateSwitch;
        }

        public int getReceiveTranslateSwitch() {
            return receiveTranslateSwitch;
        }

        public String getTargetLangName() {
            return targetLangName;
        }

        public String getUserUid() {
            return userUid;
        }

        public void setDialogId(String dialogId) {
            this.dialogId = dialogId;
        }

        public void setReceiveTargetLangName(String receiveTargetLangName) {
            this.receiveTargetLangName = receiveTargetLangName;
        }

        public long getId() {
            return id;
        }

        public void setReceiveTargetLang(String receiveTargetLang) {
            this.receiveTargetLang = receiveTargetLang;
        }
    }

}
