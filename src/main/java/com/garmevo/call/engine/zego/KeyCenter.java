/*
 * Holds the app ID and app sign in one shared instance; ZegoEngineImpl.init reads both into the
 * engine profile, so set them before that call.
 */
package com.garmevo.call.engine.zego;

public final class KeyCenter {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static KeyCenter instance = new KeyCenter();
    private long appID = 0;
    private String appSign = "";

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public long getAppID() {
        return appID;
    }

    public void setAppID(long appID) {
        this.appID = appID;
    }

    public static KeyCenter getInstance() {
        return instance;
    }

    public String getAppSign() {
        return appSign;
    }

    private KeyCenter() {
        // prevent from creating extra instances
    }
}
