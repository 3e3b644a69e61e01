/*
 * Builds the app-update request for Api.update and holds its reply. The constructor fills language
 * from MultiLanguageManager and fixes platform at 1. The caller adds the current version through
 * setVersion before sending, and the fields go out as a JSON body. UpdateResult carries the reply,
 * and its getStoreUrl turns a relative store path into a full one.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.io.Serializable;

import unnamed.AppSettings;
import unnamed.MultiLanguageManager;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 * description: 应用更新
 */
public class AppUpdateApi implements IRequestApi, IRequestType {

    /**
     * 显示语言Code
     */
    private String language;
    /**
     * 平台
     */
    private int platform;
    //当前版本号
    private String version;

    /**
     * Language is captured once, at construction, so a language switch after the object is built
     * is not reflected in the request.
     */
    public AppUpdateApi() {
        this.language = MultiLanguageManager.getInstance().getLanguageCode();
        this.platform = 1;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public @NonNull String getApi() {
        return Api.update;
    }

    /**
     * Returns this so it can be chained after the constructor; if it is never called, version
     * stays null.
     */
    public AppUpdateApi setVersion(String version) {
        this.version = version;
        return this;
    }


    /**
     * {@link AppUpdateApi}
     */
    public static class UpdateResult implements Serializable {

        /**
         * 强制更新
         * false 不强制
         * true 强制
         */
        private boolean forceUpdate;

        private String versionNumber;
        private String updateDescription;

        /**
         * 提醒类型
         */
        private int reminderType;

        public void setStoreUrl(String storeUrl) {
            this.storeUrl = storeUrl;
        }

        public String getUpdateDescription() {
            return updateDescription;
        }

        public void setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public String getVersionNumber() {
            return versionNumber;
        }

        public void setUpdateDescription(String updateDescription) {
            this.updateDescription = updateDescription;
        }

        public void setVersionNumber(String versionNumber) {
            this.versionNumber = versionNumber;
        }

        public String getStoreUrl() {
            // Only a non-null value that does not already start with http is prefixed; null is
            // returned as is.
            if(storeUrl!=null&&!storeUrl.startsWith("http")){
                // Writes the joined value back into the field, so a second call sees the http
                // prefix and does not prefix again: with base B and a stored path /pkg, both calls
                // return B/pkg.
                storeUrl=AppSettings.getInstance().getBaseUrl()+storeUrl;
            }
            return storeUrl;
        }

        /**
         * 商店地址
         */
        private String storeUrl;

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public void setReminderType(int reminderType) {
            this.reminderType = reminderType;
        }

        public int getReminderType() {
            return reminderType;
        }
    }
}
