/*
 * Plain data holder for one sensitive-word row, with fields matching the SENSITIVE_WORD_ENTITY
 * columns one for one. The DAO fills it through the full constructor or the setters, and reads it
 * back through the getters. @Keep tells code shrinking to retain the class and its members.
 */
package com.garmevo.base.db.model;

import androidx.annotation.Keep;

@Keep
public class SensitiveWordEntity {
    /**
     * Primitive, so an entity built with the no-argument constructor and never given setId has id
     * 0, which is the key it is stored under.
     */
    private long id;
    private int filterType;
    private int sceneType;
    private int status;
    private String updateTime;
    private String wordText;
    private String server;

    /**
     * Argument order follows the column order that the DAO's readEntity uses when calling this
     * constructor.
     */
    public SensitiveWordEntity(long id, int filterType, int sceneType, int status,
                               String updateTime, String wordText, String server) {
        this.id = id;
        this.filterType = filterType;
        this.sceneType = sceneType;
        this.status = status;
        this.updateTime = updateTime;
        this.wordText = wordText;
        this.server = server;
    }

    /**
     * Leaves the int fields at 0 and the String fields null until the setters are called.
     */
    public SensitiveWordEntity() {
    }


    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public int getFilterType() {
        return filterType;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWordText(String wordText) {
        this.wordText = wordText;
    }

    public String getWordText() {
        return wordText;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getServer() {
        return server;
    }


}
