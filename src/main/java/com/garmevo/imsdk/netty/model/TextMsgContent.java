/*
 * Models a text chat message: the text, an at-mention map kept as a JSON string, a server
 * translation and a locally added translation. from parses received JSON with Gson and then
 * rebuilds the transient lists of mentioned users and URLs, which Gson does not store. obtain
 * builds an outgoing message and fills the same URL list. The display getters choose, in order,
 * the local translation, then the server translation, then the original text.
 */
package com.garmevo.imsdk.netty.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.TextSpanUtil;
import unnamed.TextUrlUtils;

@Keep
public class TextMsgContent extends MsgContent {
    private String mContent;
    /**
     * A JSON object string mapping user id to name, as read by from. "{}" means the message has no
     * mentions.
     */
    private String mAtInfo ;
    private String translate ;
    //本地添加的翻译属性
    private String translateLocal ;
    /**
     * Transient, so it is not in the JSON. from rebuilds it from mAtInfo, and it stays null when
     * the at-info is 2 characters or shorter.
     */
    private transient List<AtUser> mAtUsers;
    private transient List<String> mUrls;

    public TextMsgContent() {
    }


    public static TextMsgContent from(String data) {
        TextMsgContent msgContent = null;
        msgContent = new Gson().fromJson(data, TextMsgContent.class);
        // An at-info longer than 2 characters is parsed as a JSON object, and each entry becomes
        // an AtUser; for example {"u1":"name1"} gives AtUser(u1, name1). "{}" or an empty string
        // skips this step. A value that is not a string, or text that is not an object, throws
        // inside the try, so users added before the failure are kept and the rest are dropped.
        if(msgContent.getAtInfo().length()>2) {
            List<AtUser> users = new ArrayList<>();
            try {
                JsonObject object = new Gson().fromJson(msgContent.getAtInfo(), JsonObject.class);
                Set<Map.Entry<String, JsonElement>> set = object.entrySet();
                for (Map.Entry<String, JsonElement> entry : set) {
                    String key = entry.getKey();
                    String val = entry.getValue().getAsString();
                    users.add(new AtUser(key, val));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            msgContent.setAtUsers(users);
        }
        // URLs are taken from getContent, so a null text is scanned as an empty string.
        msgContent.setUrls(TextUrlUtils.extractUrls(msgContent.getContent()));
        return msgContent;
    }
    public static TextMsgContent obtain(String sendContent) {
        return obtain(sendContent, null);
    }

    public static TextMsgContent obtain(String content, ArrayList<HashMap<String, Object>> mAtUsers) {
        TextMsgContent msgContent = new TextMsgContent();
        // With no mentions the at-info is set to "{}", the value from treats as empty. Otherwise
        // TextSpanUtil.fillAtSpans receives the message, the text and the mention maps.
        if(mAtUsers==null||mAtUsers.isEmpty()){
            msgContent.setAtInfo("{}");
            msgContent.setContent(content);
        }else {
            TextSpanUtil.fillAtSpans(msgContent,content, mAtUsers);
        }
        // Runs after either branch, so the URL list matches whatever content is now set.
        msgContent.setUrls(TextUrlUtils.extractUrls(msgContent.getContent()));
        return msgContent;
    }
    /**
     * Null-safe: returns an empty string when no text is set. getTopMsgContent and
     * getRealShowContent read the raw field instead.
     */
    public String getContent() {
        return mContent == null ? "" : mContent;
    }

    public String getTranslate() {
        return translate == null ? "" : translate;
    }

    public String getAtInfo() {
        return mAtInfo == null ? "" : mAtInfo;
    }

    @Override
    public String toString() {
        return "TextMsgContent{" +
                "mContent='" + mContent + '\'' +
                ", mAtInfo='" + mAtInfo + '\'' +
                ", translate='" + translate + '\'' +
                ", translateLocal='" + translateLocal + '\'' +
                ", mAtUsers=" + mAtUsers +
                ", mUrls=" + mUrls +
                '}';
    }

    public String getTopMsgContent() {
       return TextUtils.isEmpty(translate) ? mContent : translate;
    }

    public String getRealShowContent() {
        // Example: local "hola", server "hi" and text "x" give "hola". With the local value empty
        // it gives "hi", and with both translations empty it gives "x", which may itself be null.
        return !TextUtils.isEmpty(translateLocal)?translateLocal:(TextUtils.isEmpty(translate) ? mContent : translate);
    }

    public String getRealShowTranslate() {
        // Returns the local translation if it is non-empty, else the server one, which may be
        // null.
        return !TextUtils.isEmpty(translateLocal) ? translateLocal : translate;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public String getTranslateLocal() {
        return translateLocal;
    }

    public void setTranslateLocal(String translateLocal) {
        this.translateLocal = translateLocal;
    }

    public void setAtInfo(String atInfo) {
        this.mAtInfo = atInfo;
    }

    public List<AtUser> getAtUsers() {
        return mAtUsers;
    }

    public void setAtUsers(List<AtUser> atUsers) {
        this.mAtUsers = atUsers;
    }

    public List<String> getUrls() {
        return mUrls;
    }

    public void setUrls(List<String> urls) {
        this.mUrls = urls;
    }

    /**
     * Equality and hashCode use uid only, so two mentions of one user with different names count
     * as duplicates in sets.
     */
    public static class AtUser {
        private String uid;
        private String name;

        public AtUser(String uid) {
            this.uid = uid;
        }

        public AtUser(String uid, String name) {
            this.uid = uid;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }

        @Override
        public int hashCode() {
            return Objects.hash(uid);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            AtUser atInfoObj = (AtUser) o;
            return Objects.equals(uid, atInfoObj.uid);
        }

        @Override
        public String toString() {
            return "AtUserInfo{" +
                    "uid='" + uid + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
