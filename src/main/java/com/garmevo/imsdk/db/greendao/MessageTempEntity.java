/*
 * Pairs a chatId with an fp string as a small mutable record kept by @Keep, filled either through
 * the two-argument constructor or through the no-arg constructor plus setters.
 */
package com.garmevo.imsdk.db.greendao;

import androidx.annotation.Keep;

@Keep
public class MessageTempEntity {
    private String chatId;

    private String fp;

    public MessageTempEntity() {

    }

    public String getChatId() {
        return this.chatId;
    }

    public String getFp() {
        return this.fp;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setFp(String fp) {
        this.fp = fp;
    }

    public MessageTempEntity(String chatId, String fp) {
        this.chatId = chatId;
        this.fp = fp;
    }
}
