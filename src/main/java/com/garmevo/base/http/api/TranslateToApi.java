/*
 * Requests translation of one piece of text. Setters fill the user, text, target language, channel
 * and current language, the body is JSON, and the path comes from the Api constants. The
 * translated text comes back in Response.content.
 */
package com.garmevo.base.http.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import unnamed.MultiLanguageManager;
import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class TranslateToApi implements IRequestApi, IRequestType {
    
    
    private String userUid;
    private String content;
    private String to;
    /**
     * Defaults to the language code read from MultiLanguageManager when the object is built;
     * setCurrentLang can replace it afterwards.
     */
    private String currentLang = MultiLanguageManager.getInstance().getLanguageCode();
    private String channelCode;
    
    public TranslateToApi setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }
    @NonNull
    @Override
    public String getApi() {
        return Api.translateTo;
    }
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
    public TranslateToApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }
    public TranslateToApi setTo(String to) {
        this.to = to;
        return this;
    }
    public TranslateToApi setContent(String content) {
        // Null or empty input becomes an empty string and anything else is trimmed: "  hi "
        // becomes "hi" and "   " becomes "". Once this setter runs, content is never null.
        this.content = TextUtils.isEmpty(content) ? "" : content.trim();
        return this;
    }
    public TranslateToApi setCurrentLang(String currentLang) {
        this.currentLang = currentLang;
        return this;
    }
    public  static class Response{
        private String content;
        
        public String getContent() {
            return content;
        }
        @Override
        public String toString() {
            return "Response{" +
                    "content='" + content + '\'' +
                    '}';
        }
        public void setContent(String content) {
            this.content = content;
        }
    }
    
    
}
