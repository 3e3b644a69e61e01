/*
 * Wraps the map of per-conversation translation settings, keyed by current user id, that
 * TranslateManager turns into JSON and saves under one conversation tag.
 */
package com.garmevo.base.translate;

import java.util.Map;

/**
 * description：会话翻译实体类
 */
public class TranslateChatEntity {
    /**
     * Null until set; TranslateManager checks for null and puts in a new HashMap before adding
     * entries.
     */
    private Map<String, TranslateEntity> translateEntityMap;

    public void setTranslateEntityMap(Map<String, TranslateEntity> translateEntityMap) {
        this.translateEntityMap = translateEntityMap;
    }

    @Override
    public String toString() {
        return "TranslateChatEntity{" +
                "translateEntityMap=" + translateEntityMap +
                '}';
    }

    public Map<String, TranslateEntity> getTranslateEntityMap() {
        return translateEntityMap;
    }
}
