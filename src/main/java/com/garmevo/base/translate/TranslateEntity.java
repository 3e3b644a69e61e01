/*
 * Holds one translation setting: an on/off switch, the channel and target language each as code
 * and display name, and a numeric translateId. TranslateManager saves instances as Gson JSON,
 * either alone for a user pair or inside a TranslateChatEntity map, so these fields make up the
 * stored format. The channel code and language code are what a translation request sends.
 */
package com.garmevo.base.translate;

/**
 * description： 翻译设置实体类
 */
public class TranslateEntity {
    /**
     * The switch that translateContent checks when its checkMode argument is true.
     */
    private boolean openTranslate;
    private String translateChannelCode;
    private String translateChannelName;
    private String translateLanguageCode;
    private String translateLanguageName;

    /**
     * Stays 0 until a value is set; TranslateManager copies the saved id into new entities when
     * only channel or language change.
     */
    private long translateId = 0;

    public void setTranslateChannelName(String mTranslateChannelName) {
        this.translateChannelName = mTranslateChannelName;
    }

    public void setTranslateLanguageName(String mTranslateLanguageName) {
        this.translateLanguageName = mTranslateLanguageName;
    }

    public String getTranslateLanguageName() {
        return translateLanguageName;
    }

    public boolean isOpenTranslate() {
        return openTranslate;
    }

    public long getTranslateId() {
        return translateId;
    }

    public void setTranslateChannelCode(String mTranslateChannelCode) {
        this.translateChannelCode = mTranslateChannelCode;
    }

    public String getTranslateLanguageCode() {
        return translateLanguageCode;
    }

    public void setOpenTranslate(boolean openTranslate) {
        this.openTranslate = openTranslate;
    }

    public String getTranslateChannelCode() {
        return translateChannelCode;
    }

    public void setTranslateLanguageCode(String mTranslateLanguageCode) {
        this.translateLanguageCode = mTranslateLanguageCode;
    }

    public void setTranslateId(long translateId) {
        this.translateId = translateId;
    }

    public String getTranslateChannelName() {
        return translateChannelName;
    }

    /**
     * The labels use autoTranslate names that differ from the field names, and the id is quoted
     * like a string. The saved JSON comes from Gson, not from this method.
     */
    @Override
    public String toString() {
        return "TranslateEntity{" +
                "openAutoTranslate=" + openTranslate +
                ", autoTranslateChannelCode='" + translateChannelCode + '\'' +
                ", autoTranslateChannelName='" + translateChannelName + '\'' +
                ", autoTranslateLanguageCode='" + translateLanguageCode + '\'' +
                ", autoTranslateLanguageName='" + translateLanguageName + '\'' +
                ", translateId='" + translateId + '\'' +
                '}';
    }
}
