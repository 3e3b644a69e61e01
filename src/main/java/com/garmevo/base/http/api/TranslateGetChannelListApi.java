/*
 * Requests the list of translation channels for a user. It carries the uid from setUserUid and the
 * language code captured at construction, uses a JSON body and the path from the Api constants,
 * and reads each channel into a Response holding a code and a display name.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import unnamed.MultiLanguageManager;
import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class TranslateGetChannelListApi implements IRequestApi, IRequestType {
    
    private String userUid;
    /**
     * Fixed at construction from MultiLanguageManager and has no setter, so a request built before
     * a language change keeps the old code.
     */
    private String currentLang = MultiLanguageManager.getInstance().getLanguageCode();
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
    @NonNull
    @Override
    public String getApi() {
        return Api.translateGetChannelList;
    }
    
    public TranslateGetChannelListApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }
    
    public static class Response {
        private String channelCode;
        private String channelName;
        
        public String getChannelName() {
            return channelName;
        }
        @Override
        public String toString() {
            return "Response{" +
                    "channelCode='" + channelCode + '\'' +
                    ", channelName='" + channelName + '\'' +
                    '}';
        }
        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }
        public String getChannelCode() {
            return channelCode;
        }
        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }
    }
    
    
}
